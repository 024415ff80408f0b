package com.apps.myindex;

import static com.zalravo.qc_yutonghang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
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

import backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    @Test
    public void launcherOpensUnderTheApplicationAndListsTheBackendProducts() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AsExceptionApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(index_a_home.class.getName(), launch.getComponent().getClassName());

        index_a_home home = Robolectric.buildActivity(index_a_home.class, launch).setup().get();
        LinearLayout list = (LinearLayout) home.findViewById(R.id.home_list);
        assertTrue(waitFor(() -> list.getChildCount() == 10));
        TextView firstTitle = (TextView) list.getChildAt(0).findViewById(R.id.home_item_title);
        assertEquals(StubBackend.products.get(0).get("title"), firstTitle.getText().toString());
        TextView firstPrice = (TextView) list.getChildAt(0).findViewById(R.id.home_item_price);
        assertEquals(StubBackend.products.get(0).get("price"), firstPrice.getText().toString());
    }
}
