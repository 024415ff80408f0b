/*
 * Drives the two-page sliding container with synthetic touch events and checks which page the
 * title text reports. A drag up from the bottom of page one brings the second page's view to the
 * top, and tapping the top text slides it back down by the container's height. The container's
 * timer is static, so it is cancelled after each test.
 */
package com.melvara;

import static com.zalravo.qc_yutonghang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.zalravo.qc_yutonghang.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SlideTopBottomTest {
    /**
     * The title texts the screen shows on each page, compared as written.
     */
    private static final String FIRST = "你在第一页   向下滑动到第二页";
    private static final String SECOND = "你在第二页   可以试一试到顶部";

    @After
    public void stopTimer() {
        // The container's timer is static and would keep running across tests if it were not
        // cancelled.
        ScrollViewContainer.timer.cancel();
    }

    private static void touch(ScrollViewContainer c, int action, float y) {
        long t = SystemClock.uptimeMillis();
        // Every event has its down time equal to its event time and x fixed at 100; only y and the
        // action vary.
        c.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100, y, 0));
    }

    @Test
    public void dragUpShowsTheSecondPageAndTopTextBringsBackTheFirst() {
        SlideTopBottom s = Robolectric.buildActivity(SlideTopBottom.class).setup().get();
        ScrollViewContainer c = s.scrollContainer;
        assertEquals(FIRST, SlideTopBottom.titleView.getText().toString());

        // A user at the bottom of the first page drags up most of a page and lets go.
        int h = c.getHeight();
        touch(c, MotionEvent.ACTION_DOWN, h - 10);
        touch(c, MotionEvent.ACTION_MOVE, 10);
        touch(c, MotionEvent.ACTION_UP, 10);
        // The slide animates, so the test waits until the second page's top reaches 0.
        assertTrue(waitFor(() -> SECOND.equals(SlideTopBottom.titleView.getText().toString()) && s.scroll2.getTop() == 0));

        s.findViewById(R.id.top_text).performClick();
        assertTrue(waitFor(() -> FIRST.equals(SlideTopBottom.titleView.getText().toString()) && s.scroll2.getTop() == h));
        // Once the slide settles, the container allows sliding again and no toast was shown along
        // the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertTrue(s.canSlide);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
