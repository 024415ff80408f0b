/*
 * Robolectric tests of the balance screen, logged in as bob. The first test follows the user
 * centre's money entry, waits for the balance, then clicks each button and pops the
 * started-activity queue to see which ones open a screen. The second cycles the activity through
 * stop and restart three times and checks that the network thread count from TestSupport is back
 * at its baseline.
 */
package com.apps.myindex.ucenter;

import static com.zalravo.qc_yutonghang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.apps.myindex.index_d_ucenter;
import com.apps.myindex.ucenter.card.ucenter_BankCard;
import com.zalravo.qc_yutonghang.R;
import com.zalravo.qc_yutonghang.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MoneyTest {
    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void fromTheUserCentreShowsTheBalanceAndLeadsToDepositsAndCards() throws Exception {
        TestSupport.storeLogin("bob", "secret2");
        index_d_ucenter u = Robolectric.buildActivity(index_d_ucenter.class).setup().get();
        u.findViewById(R.id.ucenter_my_money).performClick();
        Intent open = shadowOf(u).getNextStartedActivity();
        assertEquals(ucenter_money.class.getName(), open.getComponent().getClassName());
        ucenter_money money = Robolectric.buildActivity(ucenter_money.class, open).setup().get();
        assertTrue(waitFor(() -> text(money, R.id.my_money_num).equals("5.00")));

        // Started intents queue until they are read, so the single null check after these two
        // clicks shows that neither one started an activity.
        money.findViewById(R.id.my_money_tx).performClick();
        money.findViewById(R.id.my_chongzhie).performClick();
        assertNull(shadowOf(money).getNextStartedActivity());
        money.findViewById(R.id.my_money_bzj).performClick();
        // Each getNextStartedActivity pops one intent, so each check sees only the click just
        // made.
        assertEquals(ucenter_baozhengjin.class.getName(), shadowOf(money).getNextStartedActivity().getComponent().getClassName());
        money.findViewById(R.id.my_money_yhk).performClick();
        assertEquals(ucenter_BankCard.class.getName(), shadowOf(money).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void comingBackToTheScreenStartsNoMoreNetworkThreads() throws Exception {
        TestSupport.storeLogin("bob", "secret2");
        ActivityController<ucenter_money> c = Robolectric.buildActivity(ucenter_money.class).setup();
        assertTrue(waitFor(() -> text(c.get(), R.id.my_money_num).equals("5.00")));
        // Read only after the first load has finished, to give the baseline.
        long before = TestSupport.networkThreads();
        for (int i = 0; i < 3; i++) {
            // Each full cycle ends in a start and resume, giving three more balance loads in all.
            c.pause().stop().restart().start().resume(); // each start loads the balance again
        }
        // Three more loads ran, yet the thread count matches the baseline.
        assertEquals(before, TestSupport.networkThreads());
    }
}
