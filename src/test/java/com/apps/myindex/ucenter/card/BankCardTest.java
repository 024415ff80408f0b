package com.apps.myindex.ucenter.card;

import static com.zalravo.qc_yutonghang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zalravo.qc_yutonghang.R;
import com.zalravo.qc_yutonghang.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;

import backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String tip() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tips_msg)).getText().toString();
    }

    /** The backend's cards as uid:kahao_S:ka_title. */
    private static String backendCards() {
        synchronized (StubBackend.class) {
            return StubBackend.cards.stream().map(r -> r.get("uid") + ":" + r.get("kahao_S") + ":" + r.get("ka_title"))
                    .collect(Collectors.toList()).toString();
        }
    }

    /** Lets replies to requests already sent arrive (half a second). */
    private static void settle() {
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private static Intent bankPicked(Activity from) {
        return new Intent(from, ucenter_AddBank.class).putExtra("select_bank_nav", "4")
                .putExtra("select_bank_ka_type", "招商银行").putExtra("select_bank_ka_logo", "http://backend.example/img/bank4.png");
    }

    private static void submit(ucenter_AddBank add, String kahao) {
        ((EditText) add.findViewById(R.id.amy_kahao)).setText(kahao);
        add.findViewById(R.id.submit_bank_card).performClick();
    }

    @Test
    public void submitRefusesAnUnknownHolderNoBankAndABadNumberBeforeAnyRequest() throws Exception {
        String before = backendCards();
        String token = TestSupport.storeLogin("bob", "secret2");
        synchronized (StubBackend.class) {
            StubBackend.tokens.remove(token); // getUserInfo answers state 0: the holder stays unknown
        }
        ucenter_AddBank unknown = Robolectric.buildActivity(ucenter_AddBank.class).setup().get();
        settle();
        submit(unknown, "622202020000123");
        assertEquals("持卡人姓名不能为空！", tip());

        TestSupport.storeLogin("bob", "secret2");
        ucenter_AddBank add = Robolectric.buildActivity(ucenter_AddBank.class).setup().get();
        assertTrue(waitFor(() -> text(add, R.id.my_holder_name).equals("Bob Wang")));
        submit(add, "622202020000123");
        assertEquals("请选择银行卡！", tip());
        add.findViewById(R.id.my_select_bank).performClick();
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), 12, bankPicked(add));
        assertEquals("招商银行", text(add, R.id.my_select_ka_type));
        submit(add, "");
        assertEquals("卡号不能为空", tip());
        submit(add, "62220202000012");
        assertEquals("卡号格式错误", tip());
        settle();
        assertFalse(add.isFinishing());
        assertEquals(before, backendCards());
    }
}
