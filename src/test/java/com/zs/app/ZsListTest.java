/*
 * Opens the list screen, taps btn14 and checks that the started intent targets the logistics
 * screen. It then launches that screen with the same intent and verifies that its back image
 * finishes it.
 */
package com.zs.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalravo.qc_yutonghang.R;
import com.zs.activities.zs_WuLiuInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZsListTest {
    @Test
    public void btn14OpensLogisticsWhoseBackCloses() {
        zs_ListActivity list = Robolectric.buildActivity(zs_ListActivity.class).setup().get();
        list.findViewById(R.id.btn14).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(zs_WuLiuInfoActivity.class.getName(), intent.getComponent().getClassName());

        // The activity is built from the recorded intent, so any extras set by the list screen
        // reach it.
        zs_WuLiuInfoActivity info = Robolectric.buildActivity(zs_WuLiuInfoActivity.class, intent).setup().get();
        info.findViewById(R.id.wuliuinfo_back_img).performClick();
        assertTrue(info.isFinishing());
    }
}
