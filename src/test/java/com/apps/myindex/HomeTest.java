/*
 * Robolectric tests of the home tab index_a_home against StubBackend. They check that the launcher
 * resolves to it under AsExceptionApplication and lists the stub's products. They also check that
 * going offline shows the no-net view until a tap reloads the feed, that a pull refresh fetches
 * changed data, that scrolling makes the title bar opaque, and that two back presses exit.
 */
package com.apps.myindex;

import static com.zalravo.qc_yutonghang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.as.myexception.AsExceptionApplication;
import com.zalravo.qc_yutonghang.R;
import com.zalravo.qc_yutonghang.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.StubBackend;

/**
 * The Robolectric runner simulates Android on the JVM, so activities can be built, laid out and
 * clicked without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void setUp() {
        // The stub backend is started before every test because each test loads its data from it.
        TestSupport.startBackend();
    }

    @Test
    public void launcherOpensUnderTheApplicationAndListsTheBackendProducts() {
        Application app = RuntimeEnvironment.getApplication();
        // This holds only if the manifest names AsExceptionApplication as the application class.
        assertTrue(app instanceof AsExceptionApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher intent must resolve to index_a_home, which makes it the app's entry screen.
        assertEquals(index_a_home.class.getName(), launch.getComponent().getClassName());

        index_a_home home = Robolectric.buildActivity(index_a_home.class, launch).setup().get();
        LinearLayout list = (LinearLayout) home.findViewById(R.id.home_list);
        // Rows appear only after the backend reply arrives, so the test waits for ten children
        // before comparing the first row with the stub's first product.
        assertTrue(waitFor(() -> list.getChildCount() == 10));
        TextView firstTitle = (TextView) list.getChildAt(0).findViewById(R.id.home_item_title);
        assertEquals(StubBackend.products.get(0).get("title"), firstTitle.getText().toString());
        TextView firstPrice = (TextView) list.getChildAt(0).findViewById(R.id.home_item_price);
        assertEquals(StubBackend.products.get(0).get("price"), firstPrice.getText().toString());
    }

    /**
     * Returns null for an empty list, so a test can tell "nothing loaded" apart from any title.
     */
    private static String firstTitle(index_a_home home) {
        LinearLayout list = (LinearLayout) home.findViewById(R.id.home_list);
        return list.getChildCount() == 0 ? null
                : ((TextView) list.getChildAt(0).findViewById(R.id.home_item_title)).getText().toString();
    }

    @Test
    public void offlineShowsNoNetAndTapsAndPullsReloadTheFeed() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept so it can be restored before the retry.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the activity find no connection when it is created.
        shadowOf(cm).setActiveNetworkInfo(null);
        index_a_home home = Robolectric.buildActivity(index_a_home.class).setup().get();
        View noNet = home.findViewById(R.id.no_net);
        assertTrue(waitFor(() -> noNet.getVisibility() == View.VISIBLE));
        // With no connection, nothing may be loaded at all.
        assertEquals(null, firstTitle(home));

        // The network must be restored before the tap so the reload the no-net view starts can
        // succeed; 商品1 is the expected first title.
        shadowOf(cm).setActiveNetworkInfo(online);
        noNet.performClick();
        assertTrue(waitFor(() -> "商品1".equals(firstTitle(home))));
        assertEquals(View.GONE, noNet.getVisibility());

        // The stub is changed under the StubBackend class lock that these tests use for every
        // change to its data. Seeing "新品" afterwards proves the refresh fetched the feed again and
        // did not reuse the loaded rows.
        synchronized (StubBackend.class) {
            StubBackend.products.get(0).put("title", "新品");
        }
        // setRefreshing(true) stands for the pull gesture, and onRefresh is then called directly
        // because the gesture itself is not performed.
        home.refreshLayout.setRefreshing(true);
        home.onRefresh();
        // Main-looper time is moved forward by 3100 ms, after which the refresh indicator must be
        // off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertFalse(home.refreshLayout.isRefreshing());
        assertTrue(waitFor(() -> "新品".equals(firstTitle(home))));
    }

    @Test
    public void scrollingTurnsTheTitleBarOpaqueWithDarkText() {
        index_a_home home = Robolectric.buildActivity(index_a_home.class).setup().get();
        assertTrue(waitFor(() -> firstTitle(home) != null));
        ScrollView scroll = (ScrollView) home.findViewById(R.id.home_scroll);
        // At 125 px the bar's background alpha must be strictly between 120 and 130, about half of
        // 255, and the left title must still be white. At 400 px the alpha must be 255 and the
        // title dark.
        scroll.scrollTo(0, 125);
        assertEquals(125, scroll.getScrollY());
        int halfWay = home.titleBar.getBackground().getAlpha();
        assertTrue("about half opaque: " + halfWay, halfWay > 120 && halfWay < 130);
        assertEquals(home.getResources().getColor(R.color.my_white), home.leftTitle.getCurrentTextColor());
        scroll.scrollTo(0, 400);
        assertEquals(255, home.titleBar.getBackground().getAlpha());
        assertEquals(home.getResources().getColor(R.color.my_block), home.leftTitle.getCurrentTextColor());
    }

    @Test
    public void backTwiceWithinTwoSecondsExitsTheApp() {
        index_a_home home = Robolectric.buildActivity(index_a_home.class).setup().get();
        // The first back press only shows the toast "在按一次退出" and does not finish the page.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("在按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // A second press right after the first finishes the page and kills the process.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
        // ShadowProcess records the kill instead of ending the test JVM, so it can be asserted.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
