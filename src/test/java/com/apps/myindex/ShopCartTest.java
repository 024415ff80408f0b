/*
 * Robolectric tests of the shopping-cart tab against a stub backend started before each test.
 * open() stores a login, builds the activity, waits until the loading circle is gone and checks
 * the row count. row() forces a layout so the list has child views to read. The tests check the
 * rows, the total of ticked prices, the select-all icon, that deletion is limited to the token's
 * owner, and the empty state. The stub's cart list is read and cleared only while holding the lock
 * on StubBackend.class.
 */
package com.apps.myindex;

import static com.zalravo.qc_yutonghang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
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
public class ShopCartTest {
    private index_c_shopcart cart;
    private ListView list;

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    private void open(String uname, String upwd, int rows) throws Exception {
        TestSupport.storeLogin(uname, upwd);
        cart = Robolectric.buildActivity(index_c_shopcart.class).setup().get();
        list = (ListView) cart.findViewById(R.id.shop_card_listview);
        // The loading circle turning GONE marks the end of the load, and the row count is only
        // meaningful after that.
        assertTrue(waitFor(() -> cart.findViewById(R.id.as_my_delay_circle).getVisibility() == View.GONE));
        assertEquals(rows, list.getCount());
    }

    private String total() {
        return ((TextView) cart.findViewById(R.id.ShopCart_total_price)).getText().toString();
    }

    private int icon(ImageView v) {
        // Compares icons by the drawable resource they were created from, as recorded by
        // Robolectric's shadow.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private View row(int i) {
        // Without a measure and layout pass the ListView has no children and getChildAt returns
        // null; 480 by 2000 px gives room for every row these tests use.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getChildAt(i);
    }

    @Test
    public void showsTheUsersItemsWithTotalAndTickingChangesIt() throws Exception {
        open("alice", "secret1", 3);
        assertEquals("商品2", ((TextView) row(0).findViewById(R.id.shopcart_item_title)).getText().toString());
        assertEquals("16.50", ((TextView) row(2).findViewById(R.id.shopcart_item_price)).getText().toString());
        assertEquals("43.50", total());
        // Every row starts ticked, so 43.50 is the sum of all three prices.
        assertEquals(R.drawable.check_box_on, icon(cart.selectAllIcon));

        cart.findViewById(R.id.quan_select).performClick();
        assertEquals("0.00", total());
        assertEquals(R.drawable.check_box_off, icon(cart.selectAllIcon));
        cart.findViewById(R.id.quan_select).performClick();
        assertEquals("43.50", total());
        assertEquals(R.drawable.check_box_on, icon(cart.selectAllIcon));

        row(1).findViewById(R.id.shopcart_item_check).performClick();
        // Unticking row 1 drops the total from 43.50 to 29.00, so that row costs 14.50. With row 2
        // at 16.50, row 0 comes to 12.50.
        assertEquals("29.00", total());
        assertEquals(R.drawable.check_box_off, icon(cart.selectAllIcon));
        assertEquals(R.drawable.check_box_off, icon((ImageView) row(1).findViewById(R.id.shopcart_item_check)));

        cart.findViewById(R.id.index_d).performClick();
        assertEquals(index_d_ucenter.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
        assertTrue(cart.isFinishing());
    }

    @Test
    public void deleteRemovesTheRowHereAndOnTheBackendForItsOwnerOnly() throws Exception {
        open("bob", "secret2", 1);
        cart.delShopCart("1"); // alice's row: bob's token deletes nothing and gets the tip
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
        // Reopening as alice still shows 3 rows, so bob's delete of row "1" removed nothing.
        open("alice", "secret1", 3);
        row(1).findViewById(R.id.shopcart_item_delete).performClick();
        // The row disappears locally at once and the total falls by the same 14.50 as unticking it
        // did; the backend change is awaited on the next line.
        assertEquals(2, list.getCount());
        assertEquals("29.00", total());
        assertTrue(waitFor(() -> ids().equals("[1, 3, 4]")));
    }

    private static String ids() {
        // Takes the same lock the tests use around StubBackend, so the list is not read while the
        // backend is changing it.
        synchronized (StubBackend.class) {
            return StubBackend.cart.stream().map(r -> r.get("id")).collect(Collectors.toList()).toString();
        }
    }

    @Test
    public void anEmptyCartShowsNoData() throws Exception {
        synchronized (StubBackend.class) {
            // An empty stub cart makes alice's load return no rows, which brings up the no-data
            // view.
            StubBackend.cart.clear();
        }
        open("alice", "secret1", 0);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.no_data).getVisibility());
        assertEquals("0.00", total());
    }
}
