/*
 * Checks that the menu button opens MainTopRightDialog and that a tap on the dialog's layout shows
 * exactly one toast.
 */
package com.test.alertCeng;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalravo.qc_yutonghang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TestCCCengTest {
    @Test
    public void menuButtonOpensTheDialogWhoseItemToasts() {
        TestCCCeng t = Robolectric.buildActivity(TestCCCeng.class).setup().get();
        t.findViewById(R.id.c_click_mme).performClick();
        Intent next = shadowOf(t).getNextStartedActivity();
        assertEquals(MainTopRightDialog.class.getName(), next.getComponent().getClassName());

        // The dialog is built from the very intent the button started, so it gets the same extras.
        MainTopRightDialog d = Robolectric.buildActivity(MainTopRightDialog.class, next).setup().get();
        d.findViewById(R.id.main_dialog_layout).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
