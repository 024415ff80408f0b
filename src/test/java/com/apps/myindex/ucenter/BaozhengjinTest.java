/*
 * Robolectric tests of the deposit list, plus static helpers that UcenterListsTest reuses for its
 * paged lists. Each test logs in as alice against the stub backend. Pages arrive asynchronously,
 * 10 rows to a page. The tests cover loading via the footer, stopping after the last page, a tab
 * filter kept in KeyValueStore, and a pull-down refresh. clickFooter and pastTheLastPage assume
 * the adapter puts the load-more footer at its last position.
 */
package com.apps.myindex.ucenter;

import static com.zalravo.qc_yutonghang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.as.db.KeyValueStore;
import com.apps.myindex.index_d_ucenter;
import com.zalravo.qc_yutonghang.R;
import com.zalravo.qc_yutonghang.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class BaozhengjinTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.storeLogin("alice", "secret1");
    }

    /** The texts of one view id in the rows the list shows. */
    static List<String> shown(ListView list, int id) {
        List<String> out = new ArrayList<>();
        // Walks the laid-out child views rather than adapter positions, so only rows currently on
        // screen are read; children without the id are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View t = list.getChildAt(i).findViewById(id);
            if (t != null) out.add(((TextView) t).getText().toString());
        }
        return out;
    }

    /** A click on the list's footer (the last adapter position). */
    static void clickFooter(ListView list) {
        // The footer view comes straight from the adapter with no recycled view, so the click
        // reaches the load-more handler only if that view carries the listener.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
    }

    /** A load-more click past the last page: no page is requested, and the footer stops after 2 s. */
    static void pastTheLastPage(ListView list, List<?> items, int all) {
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        footer.performClick();
        long until = System.currentTimeMillis() + 500;
        // The condition is only elapsed wall time, so waitFor's result is ignored; the half second
        // gives any reply to a page request time to arrive.
        waitFor(() -> System.currentTimeMillis() > until); // a page request would have ended the loading by now
        View progress = footer.findViewById(R.id.xlistview_footer_progressbar);
        // A progress bar that is still visible means no page request ran and ended the loading.
        assertEquals(View.VISIBLE, progress.getVisibility());
        // 2.1 s of looper time passes the 2 s stop, so the delayed hiding of the progress bar
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(View.INVISIBLE, progress.getVisibility());
        assertEquals(all, items.size());
    }

    /** A finger pulls the list's top down by 300 px and lets go. */
    static void pullDown(ListView list) {
        long t = SystemClock.uptimeMillis();
        // Going from y 100 to 400 gives the 300 px pull; the final UP repeats 400, so the release
        // adds no movement.
        float[] ys = {100, 250, 400, 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // All four events share down time t, are spaced 50 ms apart and sit at x 100 with no
            // meta state.
            MotionEvent e = MotionEvent.obtain(t, t + i * 50, actions[i], 100, ys[i], 0);
            list.dispatchTouchEvent(e);
            // Returns the event to the platform's pool once it has been dispatched.
            e.recycle();
        }
    }

    @Test
    public void userCentreOpensDepositsPageOneThenLoadMoreAppendsPageTwoAndStopsAtTheLast() {
        index_d_ucenter u = Robolectric.buildActivity(index_d_ucenter.class).setup().get();
        u.findViewById(R.id.my_baozhengjin).performClick();
        Intent next = shadowOf(u).getNextStartedActivity();
        assertEquals(ucenter_baozhengjin.class.getName(), next.getComponent().getClassName());
        ucenter_baozhengjin b = Robolectric.buildActivity(ucenter_baozhengjin.class, next).setup().get();
        ListView list = (ListView) b.findViewById(R.id.listview);
        // 10 rows with maxPage 2 means page one of two has arrived; the shown check waits until
        // the adapter has drawn the rows.
        assertTrue(waitFor(() -> b.items.size() == 10 && b.maxPage == 2 && !shown(list, R.id.bzj_product_title).isEmpty()));
        assertEquals("拍品1", shown(list, R.id.bzj_product_title).get(0));
        assertEquals("已退还", shown(list, R.id.bzj_state_ty).get(0));
        assertEquals(View.GONE, b.noDataView.getVisibility());
        clickFooter(list);
        assertTrue(waitFor(() -> b.items.size() == 13)); // alice's 13 rows, none of bob's
        assertEquals("拍品13", b.items.get(12).get("product_title"));
        // With 13 rows, page 2 was the last, so another footer click must request nothing.
        pastTheLastPage(list, b.items, 13);
    }

    @Test
    public void aTabStoresItsTyAndTheReopenedScreenShowsOnlyThoseRows() {
        ucenter_baozhengjin all = Robolectric.buildActivity(ucenter_baozhengjin.class).setup().get();
        all.findViewById(R.id.bzj_w).performClick();
        // The tab click finishes this screen and starts a fresh one, whose intent is used below.
        assertTrue(all.isFinishing());
        assertEquals("w", new KeyValueStore(all).load("my_baozhengjin_ty").get("value"));
        ucenter_baozhengjin w = Robolectric.buildActivity(ucenter_baozhengjin.class, shadowOf(all).getNextStartedActivity()).setup().get();
        ListView list = (ListView) w.findViewById(R.id.listview);
        // With the "w" filter only 3 rows come back, which fit on one page.
        assertTrue(waitFor(() -> w.items.size() == 3 && shown(list, R.id.bzj_state_ty).size() == 3 && w.maxPage == 1));
        assertEquals(List.of("未退还", "未退还", "未退还"), shown(list, R.id.bzj_state_ty));
        // The selected tab's label takes the help text colour.
        assertEquals(w.getResources().getColor(R.color.help_text_color), ((TextView) w.findViewById(R.id.bzj_w_text)).getCurrentTextColor());
    }

    @Test
    public void pullToRefreshReloadsPageOneAndRecordsTheTime() {
        ucenter_baozhengjin b = Robolectric.buildActivity(ucenter_baozhengjin.class).setup().get();
        ListView list = (ListView) b.findViewById(R.id.listview);
        // Also waits for the loading dialog to close, so the first load is over before the pull
        // begins.
        assertTrue(waitFor(() -> b.items.size() == 10 && !b.loadingDialog.isShowing()));
        synchronized (StubBackend.class) {
            // Changes the first deposit on the backend so the refreshed page has a visible
            // difference.
            StubBackend.deposits.get(0).put("product_title", "新拍品");
        }
        pullDown(list);
        assertTrue(waitFor(() -> shown(list, R.id.bzj_product_title).contains("新拍品")));
        // The count stays at 10 because the refresh replaced page 1 rather than appending to it.
        assertEquals(10, b.items.size());
        // The refresh stores its time under this key, so a non-empty value shows the pull-down
        // path ran.
        assertFalse(new KeyValueStore(b).load("log_refresh_time_baozhengjin_2").get("value").isEmpty());
    }
}
