/*
 * Follows the won-lot payment screen up to the backend's appPay call and checks that it stops when
 * that call fails. The screen reads the lot's id, price and title from its intent, loads the
 * address, takes weixin from its own chooser and then runs the lot check. Backend state is shared
 * with request threads, so it is read under the StubBackend class lock.
 */
package com.apps.pay.zhongbiao;

import static com.zalravo.qc_yutonghang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalravo.qc_yutonghang.R;
import com.zalravo.qc_yutonghang.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class PayZhongbiaoTest {
    @Before
    public void setUp() throws Exception {
        // The backend has to be running before the login is stored, so the token can be issued and
        // checked.
        TestSupport.startBackend();
        TestSupport.storeLogin("alice", "secret1");
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * The won lot's own path: address, chooser, the lot check passes; then appPay carries the token
     * with the lot id glued on (the literal between them is blank), the backend answers "error" to
     * that unknown token and the screen stops: no order, no WeChat request.
     */
    @Test
    public void aWonLotIsCheckedThenAppPayRefusesTheGluedToken() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), pay_zhongbiao.class)
                .putExtra("product_id", "201").putExtra("product_price", "301.00").putExtra("product_title", "中标品1");
        pay_zhongbiao pay = Robolectric.buildActivity(pay_zhongbiao.class, start).setup().get();
        // The screen's decor view is the root of its whole layout, so the View overload of text
        // finds any of its ids.
        View screen = pay.getWindow().getDecorView();
        assertEquals("301.00", text(screen, R.id.pay_zhongbiao_c_price));
        // The address comes from a background request and is awaited, unlike the price taken from
        // the intent.
        assertTrue(waitFor(() -> text(screen, R.id.s_address).equals("浙江省杭州市西湖区文三路1号")));

        pay.findViewById(R.id.pay_zhongbiao_select_pay_type).performClick();
        IntentForResult open = shadowOf(pay).getNextStartedActivityForResult();
        pay_zhongbiao_select_pay_type chooser = Robolectric.buildActivity(pay_zhongbiao_select_pay_type.class, open.intent).setup().get();
        chooser.findViewById(R.id.select_pay_weixin).performClick();
        // The chooser's own result code and intent go back to the pay screen unchanged, as the
        // framework would hand them over.
        shadowOf(pay).receiveResult(open.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("weixin", pay.payType);

        pay.findViewById(R.id.start_pay_zhongbiao).performClick();
        // The app's token with the lot id 201 appended straight after it, which is the token the
        // backend records when it refuses.
        String glued = pay.application.unameToken + "201";
        assertTrue(waitFor(() -> {
            synchronized (StubBackend.class) {
                return StubBackend.refusedAppPays.contains(glued);
            }
        }));
        assertEquals(null, ShadowToast.getLatestToast()); // the lot check passed: no refusal shown
        synchronized (StubBackend.class) {
            // With appPay refused, no order is stored, outTradeNo stays null and the screen stays
            // open for another try.
            assertTrue(StubBackend.payOrders.isEmpty());
        }
        assertEquals(null, pay.outTradeNo);
        assertFalse(pay.isFinishing());
    }
}
