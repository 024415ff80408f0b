/*
 * Drives the shopping-cart checkout end to end against the stub backend: the cart screen builds
 * the checkout intent, the pay screen loads the address, takes a pay type from the chooser,
 * creates an order and a signed WeChat request, then polls until the provider's notify marks the
 * order paid. Each test starts the backend and stores alice's login first, so every screen runs as
 * user alice. Backend state is static and shared with background request threads, so every read or
 * write of it here holds the StubBackend class lock.
 */
package com.apps.pay.shopcart;

import static com.zalravo.qc_yutonghang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.apps.myindex.index_c_shopcart;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zalravo.qc_yutonghang.R;
import com.zalravo.qc_yutonghang.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.Map;
import java.util.Scanner;

import backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class PayShopcartTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.storeLogin("alice", "secret1");
    }

    /**
     * Reads a TextView's current text on an activity; the cast fails if the id names another
     * widget type.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The backend's orders: none or the one the screen made. */
    private static Map<String, Object> order() {
        synchronized (StubBackend.class) {
            return StubBackend.payOrders.isEmpty() ? Map.of() : StubBackend.payOrders.get(0);
        }
    }

    /** The user's pick in the pay-type chooser, handed back to the pay screen. */
    private static void choose(pay_shopcart pay, int choice) {
        // Tapping the pay-type row must start the chooser for result with request code 10, the
        // code the pay screen's result handler expects. The chooser is built from that very intent
        // and its result code and intent are fed back, as if the user had picked and the chooser
        // had closed.
        pay.findViewById(R.id.pay_shopcart_select_pay_type).performClick();
        IntentForResult open = shadowOf(pay).getNextStartedActivityForResult();
        assertEquals(10, open.requestCode);
        pay_shopcart_select_pay_type chooser = Robolectric.buildActivity(pay_shopcart_select_pay_type.class, open.intent).setup().get();
        chooser.findViewById(choice).performClick();
        shadowOf(pay).receiveResult(open.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    /**
     * The order map is the backend's own live map, so it is read under the lock; its "polls" entry
     * appears once the screen has asked the backend for the order's status.
     */
    private static boolean polled(Map<String, Object> order) {
        synchronized (StubBackend.class) {
            return order.get("polls") != null;
        }
    }

    /**
     * Lets real time pass without running the main looper, so background threads get their chance
     * while queued main-thread work, such as the next poll, stays pending.
     */
    private static void idle(long ms) {
        long until = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    @Test
    public void checkoutPaysByWeixinOnlyAfterTheProviderNotifiesThenTheCartReloads() throws Exception {
        synchronized (StubBackend.class) { // 45.60 + 19.39 = 64.99, which a cast to int makes 6498 fen
            // Rows 0 and 2 stay ticked and row 1 is unticked below, so only these two prices make
            // up the total.
            StubBackend.cart.get(0).put("product_price", "45.60");
            StubBackend.cart.get(2).put("product_price", "19.39");
        }
        index_c_shopcart cart = Robolectric.buildActivity(index_c_shopcart.class).setup().get();
        ListView list = (ListView) cart.findViewById(R.id.shop_card_listview);
        assertTrue(waitFor(() -> list.getCount() == 3));
        // A ListView makes child views only after measure and layout, so getChildAt returns null
        // without these two calls.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        list.getChildAt(1).findViewById(R.id.shopcart_item_check).performClick(); // untick 商品4

        cart.findViewById(R.id.ShopCart_jiesuan).performClick();
        IntentForResult checkout = shadowOf(cart).getNextStartedActivityForResult();
        // The cart screen waits for request code 1010; the ids arrive comma-joined in no fixed
        // order, so they are compared as sets.
        assertEquals(1010, checkout.requestCode);
        assertEquals(new HashSet<>(Arrays.asList("2", "6")),
                new HashSet<>(Arrays.asList(checkout.intent.getStringExtra("product_ids").split(","))));
        assertEquals("64.99", checkout.intent.getStringExtra("total_price"));

        pay_shopcart pay = Robolectric.buildActivity(pay_shopcart.class, checkout.intent).setup().get();
        assertEquals("64.99", text(pay, R.id.pay_shopcart_total_price));
        // The address arrives from the backend on a background request, so the name is awaited
        // before the phone and address are read.
        assertTrue(waitFor(() -> text(pay, R.id.s_xingming).equals("Alice Li")));
        assertEquals("13800000001", text(pay, R.id.s_tel));
        assertEquals("浙江省杭州市西湖区文三路1号", text(pay, R.id.s_address));

        choose(pay, R.id.select_pay_weixin);
        pay.findViewById(R.id.start_pay_shopcart).performClick();
        // The sign is the last field set on the WeChat request, so a non-null sign means the order
        // and prepay id are in place.
        assertTrue(waitFor(() -> pay.payReq.sign != null));
        Map<String, Object> order = order();
        assertEquals(pay.outTradeNo, order.get("out_trade_no"));
        assertEquals("64.99", order.get("total"));
        assertEquals("6499", order.get("total_fee"));
        // The backend stores the address as its four parts joined by "@mydot@"; here province,
        // city and district are one part and the street another.
        assertEquals("Alice Li@mydot@13800000001@mydot@浙江省杭州市西湖区@mydot@文三路1号", order.get("address"));
        assertEquals(order.get("prepay_id"), pay.payReq.prepayId);
        // The parameters go in alphabetical key order, with the key appended last, then MD5 and
        // uppercase hex give the expected sign.
        String signed = "appid=&noncestr=" + pay.payReq.nonceStr + "&package=Sign=WXPay&partnerid=&prepayid="
                + pay.payReq.prepayId + "&timestamp=" + pay.payReq.timeStamp + "&key=";
        assertEquals(HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5")
                .digest(signed.getBytes(StandardCharsets.UTF_8))), pay.payReq.sign);
        // The WeChat stub logs each request it is sent, so a log line carrying the prepay id
        // proves the request left the screen.
        assertTrue(ShadowLog.getLogsForTag(WXAPIFactory.TAG).stream().anyMatch(l -> l.msg.contains(pay.payReq.prepayId)));

        // Running five seconds of main-looper time fires the screen's delayed status poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(waitFor(() -> polled(order)));
        idle(300);
        assertFalse(pay.isFinishing()); // unpaid: the screen keeps polling

        // Posts the provider's payment notice, in WeChat's XML form, to the backend's notify
        // endpoint, which should answer SUCCESS and mark the order paid.
        HttpURLConnection c = (HttpURLConnection) new URL("http://app.example/ab_app_weixin_pay/example/notify.php").openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(("<xml><return_code>SUCCESS</return_code><result_code>SUCCESS</result_code><out_trade_no>"
                    + pay.outTradeNo + "</out_trade_no><total_fee>6499</total_fee></xml>").getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next().contains("SUCCESS"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The next poll now sees a paid order, so the screen closes with result 200022 and the
        // chosen pay type.
        assertTrue(waitFor(pay::isFinishing));
        assertEquals(200022, shadowOf(pay).getResultCode());
        assertEquals("weixin", shadowOf(pay).getResultIntent().getStringExtra("user_pay_type"));
        // Feeding that result to the cart makes it reload; only the unticked item remains, since
        // the paid items were taken out of the cart.
        shadowOf(cart).receiveResult(checkout.intent, 200022, shadowOf(pay).getResultIntent());
        assertTrue(waitFor(() -> list.getCount() == 1));
        assertEquals("商品4", ((Map<?, ?>) list.getItemAtPosition(0)).get("product_title"));
    }

    @Test
    public void theChooserMarksTheCurrentTypeAndClosingKeepsIt() {
        // No cart is built here, so the checkout extras are supplied by hand.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), pay_shopcart.class)
                .putExtra("product_ids", "2,6").putExtra("total_price", "29.00");
        pay_shopcart pay = Robolectric.buildActivity(pay_shopcart.class, start).setup().get();
        choose(pay, R.id.select_pay_weixin);
        pay.findViewById(R.id.pay_shopcart_select_pay_type).performClick();
        IntentForResult open = shadowOf(pay).getNextStartedActivityForResult();
        pay_shopcart_select_pay_type chooser = Robolectric.buildActivity(pay_shopcart_select_pay_type.class, open.intent).setup().get();
        // The reopened chooser shows a mark next to the type chosen before and hides the others.
        assertEquals(View.VISIBLE, chooser.findViewById(R.id.c_weixin).getVisibility());
        assertEquals(View.INVISIBLE, chooser.findViewById(R.id.c_yue).getVisibility());
        // Closing without a pick returns result code 13, carrying the current type back as
        // my_pay_type, so the pay screen keeps weixin.
        chooser.findViewById(R.id.ceng_close).performClick();
        assertEquals(13, shadowOf(chooser).getResultCode());
        shadowOf(pay).receiveResult(open.intent, 13, shadowOf(chooser).getResultIntent());
        assertEquals("weixin", pay.payType);
        assertEquals("weixin", shadowOf(chooser).getResultIntent().getStringExtra("my_pay_type"));
    }

    @Test
    public void aSoldProductStopsThePaymentWithTheBackendsReason() {
        synchronized (StubBackend.class) {
            // Marking product 6 as sold makes the backend refuse the order before any is created.
            StubBackend.products.stream().filter(r -> "6".equals(r.get("id"))).findFirst().get().put("is_shouchu", "1");
        }
        Intent start = new Intent(RuntimeEnvironment.getApplication(), pay_shopcart.class)
                .putExtra("product_ids", "2,6").putExtra("total_price", "29.00");
        pay_shopcart pay = Robolectric.buildActivity(pay_shopcart.class, start).setup().get();
        choose(pay, R.id.select_pay_weixin);
        pay.findViewById(R.id.start_pay_shopcart).performClick();
        // The refusal shows as a custom toast whose tips_msg holds the backend's reason naming the
        // product.
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null
                && text(ShadowToast.getLatestToast().getView(), R.id.tips_msg).equals("商品6已售出或不存在")));
        assertTrue(order().isEmpty());
    }

    /**
     * Same as the activity overload, but for any view tree, such as a toast's custom view.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
