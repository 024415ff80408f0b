/*
 * Robolectric tests of the index_b_jingpai tab against StubBackend's halls. They cover opening it
 * from the home tab bar and row 0 switching between start time, running countdown and end time as
 * hall 0's times change. They also cover the no-net and no-data views, and recycled list rows
 * counting down only for the hall they now show. hall0 sets hall 0's start_minutes and
 * end_minutes, which per the tests' own comments follow the backend's clock.
 */
package com.apps.myindex;

import static com.zalravo.qc_yutonghang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalravo.qc_yutonghang.R;
import com.zalravo.qc_yutonghang.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import backend.StubBackend;
import cn.iwgang.countdownview.CountdownView;

@RunWith(RobolectricTestRunner.class)
public class JingpaiTest {
    @Before
    public void setUp() {
        // Every test reads its halls from the stub backend, so it is started before each one.
        TestSupport.startBackend();
    }

    @Test
    public void homeTabBarOpensTheHallsAllInRow0sRunningSession() {
        index_a_home home = Robolectric.buildActivity(index_a_home.class).setup().get();
        // The click starts an activity, Robolectric records that intent, and the next line builds
        // the tab from it.
        home.findViewById(R.id.index_b).performClick();
        index_b_jingpai tab = Robolectric.buildActivity(index_b_jingpai.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ListView list = (ListView) tab.findViewById(R.id.myindex_main_listview);
        // The stub has three halls; at least two rows must be laid out before the first two are
        // checked.
        assertTrue(waitFor(() -> list.getCount() == 3 && list.getChildCount() > 1));
        // Per the test's comment, the second hall has not started by its own times, yet its row
        // still shows row 0's countdown and hides the time text.
        for (int i = 0; i < 2; i++) { // 会场二 has not started by its own times: row 0's state holds for all
            assertEquals(StubBackend.halls.get(i).get("huichang_title"), text(list.getChildAt(i), R.id.hc_title));
            assertEquals(View.GONE, list.getChildAt(i).findViewById(R.id.hc_xx_time).getVisibility());
            assertEquals(View.VISIBLE, list.getChildAt(i).findViewById(R.id.cv_countdownView).getVisibility());
        }
        CountdownView cv = countdown(tab);
        // The first hall ends 90 minutes from now, so after a few moments the countdown reads 1 h
        // 29 min (90 min minus a few seconds is 1:29:5x).
        assertEquals(1, cv.getHour()); // ends in 90 min
        assertEquals(29, cv.getMinute());
        assertMoves(tab);
    }

    @Test
    public void notStartedShowsStartThenReloadsAtStartAndEndedShowsEndAcrossSessions() {
        // 1/60 of a minute is one second, so hall 0 starts one second from now and ends in 90
        // minutes.
        hall0(1 / 60.0, 90); // the backend's times follow its clock: move them as the session goes
        index_b_jingpai tab = Robolectric.buildActivity(index_b_jingpai.class).setup().get();
        // The pass runs twice in the same open tab, so the second session must go through every
        // state again without rebuilding the activity.
        for (int session = 0; session < 2; session++) { // the second session comes in the same open tab
            assertTrue(waitFor(() -> shows(tab, "pm_start_time")));
            // With the start moved into the past the session is running; per the comment,
            // JingpaiCountdownTask reloads by itself, and row 0 must then show a moving countdown.
            hall0(-1, 90);
            assertMoves(tab); // JingpaiCountdownTask reloads once the session starts
            // The end is set 2/60 of a minute, which is two seconds, ahead. After a refresh and
            // three seconds of looper time, the countdown must show under 3000 ms.
            hall0(-1, 2 / 60.0);
            tab.onRefresh();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertTrue(waitFor(() -> countdown(tab).getRemainTime() < 3000));
            // With both times in the past, the countdown reaching zero reloads the tab, and row 0
            // must then show the end time.
            hall0(-2, -1);
            assertTrue(waitFor(() -> shows(tab, "pm_end_time"))); // the countdown's end reloads
            // Hall 0 is reset to not started, and setLoading begins the next pass.
            hall0(1 / 60.0, 90);
            tab.setLoading();
        }
    }

    @Test
    public void noNetworkShowsNoNetAndAnEmptyListNoData() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = cm.getActiveNetworkInfo();
        // A null active network makes the tab find no connection on its first load.
        shadowOf(cm).setActiveNetworkInfo(null);
        index_b_jingpai tab = Robolectric.buildActivity(index_b_jingpai.class).setup().get();
        View noNet = tab.findViewById(R.id.no_net), noData = tab.findViewById(R.id.no_data);
        assertTrue(waitFor(() -> noNet.getVisibility() == View.VISIBLE));
        // Without a network the no-data view stays hidden; it is shown only for a reply that has
        // no halls.
        assertEquals(View.GONE, noData.getVisibility());
        shadowOf(cm).setActiveNetworkInfo(net);
        synchronized (StubBackend.class) {
            // Emptying the halls before the retry makes the next load return nothing, which must
            // switch to the no-data view.
            StubBackend.halls.clear();
        }
        noNet.performClick();
        assertTrue(waitFor(() -> noData.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, noNet.getVisibility());
    }

    @Test
    public void aRecycledRowCountsDownOnlyUnderTheHallItNowShows() {
        synchronized (StubBackend.class) {
            // Six copies of hall 0 with ids 4 to 9 make nine running halls, which is more rows
            // than the screen shows.
            for (int id = 4; id <= 9; id++) { // more running halls than fit the screen
                Map<String, Object> h = new HashMap<>(StubBackend.halls.get(0));
                h.put("huichang_id", String.valueOf(id));
                StubBackend.halls.add(h);
            }
        }
        index_b_jingpai tab = Robolectric.buildActivity(index_b_jingpai.class).setup().get();
        ListView list = (ListView) tab.findViewById(R.id.myindex_main_listview);
        assertTrue(waitFor(() -> list.getCount() == 9 && list.getChildCount() > 1));
        // Selecting positions 2, 4, 6 and 8 in turn scrolls the list so its row views are reused;
        // idle lets each layout pass run.
        for (int p = 2; p < 9; p += 2) { // the rows scrolled away are reused for the next halls
            list.setSelection(p);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // adapter.holders is keyed by hall id, so every holder must carry data for that same id,
        // meaning no reused row counts down for a hall it no longer shows.
        for (int i = 0; i < tab.adapter.holders.size(); i++) {
            assertEquals(String.valueOf(tab.adapter.holders.keyAt(i)), tab.adapter.holders.valueAt(i).getData().get("huichang_id").toString());
        }
    }

    /**
     * Sets hall 0's start and end under the class lock, in minutes; negative values put a time in
     * the past.
     */
    private static void hall0(double startMinutes, double endMinutes) {
        synchronized (StubBackend.class) {
            StubBackend.halls.get(0).put("start_minutes", startMinutes);
            StubBackend.halls.get(0).put("end_minutes", endMinutes);
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static CountdownView countdown(index_b_jingpai tab) {
        View row = ((ListView) tab.findViewById(R.id.myindex_main_listview)).getChildAt(0);
        // Returns null until the list has a first row.
        return row == null ? null : (CountdownView) row.findViewById(R.id.cv_countdownView);
    }

    /** Row 0 shows the first hall's start or end time (as the backend sent it), no countdown. */
    private static boolean shows(index_b_jingpai tab, String key) {
        View row = ((ListView) tab.findViewById(R.id.myindex_main_listview)).getChildAt(0);
        // The expected text is the tab's own items.get(0) value for the key, so any formatting the
        // backend applied passes as long as it is shown unchanged.
        return row != null && row.findViewById(R.id.cv_countdownView).getVisibility() == View.GONE
                && row.findViewById(R.id.hc_xx_time).getVisibility() == View.VISIBLE
                && text(row, R.id.hc_xx_time).equals(tab.items.get(0).get(key));
    }

    /** Row 0's countdown shows and goes down. */
    private static void assertMoves(index_b_jingpai tab) {
        // First waits for a visible countdown above zero, then for it to fall more than 100 ms
        // below the value read, which shows it is ticking rather than frozen.
        assertTrue(waitFor(() -> countdown(tab).getVisibility() == View.VISIBLE && countdown(tab).getRemainTime() > 0));
        long remain = countdown(tab).getRemainTime();
        assertTrue(waitFor(() -> countdown(tab).getRemainTime() > 0 && countdown(tab).getRemainTime() < remain - 100));
    }
}
