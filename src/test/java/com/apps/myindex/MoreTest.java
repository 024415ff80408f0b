/*
 * Robolectric tests of the "more" tab screen. Each test builds a fresh activity through open(),
 * then checks three things: the version label against the package manager, where the four tab
 * buttons lead, and that a pull-to-refresh ends.
 */
package com.apps.myindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.zalravo.qc_yutonghang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {
    private index_e_more open() {
        // setup() drives the activity through create, start and resume, so its views and listeners
        // exist before a test touches them.
        return Robolectric.buildActivity(index_e_more.class).setup().get();
    }

    @Test
    public void showsTheManifestVersionName() throws Exception {
        index_e_more more = open();
        PackageInfo info = more.getPackageManager().getPackageInfo(more.getPackageName(), 0);
        // Guards the equality below, since an empty version name would also match an empty label.
        assertFalse(info.versionName.isEmpty());
        assertEquals(info.versionName, ((TextView) more.findViewById(R.id.soft_version)).getText().toString());
    }

    @Test
    public void eachTabItemOpensItsTabAndClosesTheMoreTab() {
        int[] ids = {R.id.index_a, R.id.index_b, R.id.index_c, R.id.index_d};
        Class<?>[] tabs = {index_a_home.class, index_b_jingpai.class, index_c_shopcart.class, index_d_ucenter.class};
        for (int i = 0; i < ids.length; i++) {
            // A new activity is built for each tab because each click finishes the screen it was
            // made on.
            index_e_more more = open();
            more.findViewById(ids[i]).performClick();
            assertEquals(tabs[i].getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
            assertTrue(more.isFinishing());
        }
    }

    @Test
    public void pullToRefreshEnds() {
        index_e_more more = open();
        more.refreshLayout.setRefreshing(true);
        more.onRefresh();
        // Advances the main looper's clock by 3.1 s so that anything onRefresh posted with a delay
        // in that span runs before the spinner check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertFalse(more.refreshLayout.isRefreshing());
    }
}
