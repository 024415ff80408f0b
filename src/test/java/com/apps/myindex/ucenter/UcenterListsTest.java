/*
 * Robolectric tests that open three paged lists from the user centre as alice and page through
 * them with the helpers from BaozhengjinTest. openFromUcenter checks that the centre starts the
 * expected screen and builds that screen from the captured intent. pagesThrough then expects 10
 * rows over two pages, a footer load up to the full count, and nothing further. Bids have 12 rows,
 * transactions 12 with a tab limited to 4 income rows, and won lots 11, each with a pay state.
 */
package com.apps.myindex.ucenter;

import static com.apps.myindex.ucenter.BaozhengjinTest.clickFooter;
import static com.apps.myindex.ucenter.BaozhengjinTest.pastTheLastPage;
import static com.apps.myindex.ucenter.BaozhengjinTest.shown;
import static com.zalravo.qc_yutonghang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.app.as.db.KeyValueStore;
import com.apps.myindex.index_d_ucenter;
import com.apps.pay.zhongbiao.pay_zhongbiao;
import com.zalravo.qc_yutonghang.R;
import com.zalravo.qc_yutonghang.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.function.IntSupplier;

/** My bids, transactions and won lots: each opened from the user centre, paged by the footer. */
@RunWith(RobolectricTestRunner.class)
public class UcenterListsTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.storeLogin("alice", "secret1");
    }

    private static <T extends Activity> T openFromUcenter(int entry, Class<T> screen) {
        index_d_ucenter u = Robolectric.buildActivity(index_d_ucenter.class).setup().get();
        u.findViewById(entry).performClick();
        Intent next = shadowOf(u).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building the screen from the captured intent passes along whatever extras the centre put
        // on it.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Page 1 shows 10 rows; the footer loads page 2 (all rows); past the last page nothing more comes. */
    private static void pagesThrough(Activity a, List<?> items, IntSupplier maxPage, int all, int titleId) {
        ListView list = (ListView) a.findViewById(R.id.listview);
        assertTrue(waitFor(() -> items.size() == 10 && maxPage.getAsInt() == 2 && !shown(list, titleId).isEmpty()));
        clickFooter(list);
        // Here all is 12 or 11, so page 2 holds the remaining 2 or 1 rows.
        assertTrue(waitFor(() -> items.size() == all));
        pastTheLastPage(list, items, all);
    }

    @Test
    public void myBidsListAndPageThroughTheUsersBids() {
        ucenter_canpai c = openFromUcenter(R.id.my_canpai, ucenter_canpai.class);
        pagesThrough(c, c.items, () -> c.maxPage, 12, R.id.cp_product_title);
        ListView list = (ListView) c.findViewById(R.id.listview);
        assertEquals("竞品1", shown(list, R.id.cp_product_title).get(0));
        // The price is shown with a text label in front and two decimals.
        assertEquals("当前价：151.00", shown(list, R.id.cp_jingpai_money).get(0));
    }

    @Test
    public void transactionsListAndPageThroughAndATabShowsOnlyItsType() {
        ucenter_jiaoyijilu all = openFromUcenter(R.id.my_jiaoyijilu, ucenter_jiaoyijilu.class);
        pagesThrough(all, all.items, () -> all.maxPage, 12, R.id.jy_title);
        all.findViewById(R.id.jiaoyi_shouru).performClick();
        // As with the deposit tabs, the tab finishes this screen and reopens it with the stored
        // type.
        assertTrue(all.isFinishing());
        assertEquals("shouru", new KeyValueStore(all).load("my_jiaoyijilu_type").get("value"));
        ucenter_jiaoyijilu shouru = Robolectric.buildActivity(ucenter_jiaoyijilu.class, shadowOf(all).getNextStartedActivity()).setup().get();
        ListView list = (ListView) shouru.findViewById(R.id.listview);
        // The filtered type has only 4 rows, so it fits on one page.
        assertTrue(waitFor(() -> shouru.items.size() == 4 && shown(list, R.id.jy_money).size() == 4 && shouru.maxPage == 1));
        assertEquals(List.of("+30.00", "+60.00", "+90.00", "+120.00"), shown(list, R.id.jy_money));
    }

    @Test
    public void wonLotsListWithTheirPayStateAndPageThrough() {
        ucenter_MyZhongbiao z = openFromUcenter(R.id.my_zhongbiao, ucenter_MyZhongbiao.class);
        pagesThrough(z, z.items, () -> z.maxPage, 11, R.id.zb_title);
        ListView list = (ListView) z.findViewById(R.id.listview);
        assertEquals(List.of("待支付，截止 2024-06-03 12:00:00", "已支付"), shown(list, R.id.zb_pay_state).subList(0, 2));
        // List positions run one ahead of the shown rows, so position 2 is the second row, the
        // paid one.
        list.performItemClick(list.getChildAt(2), 2, 0); // a paid row opens nothing
        assertNull(shadowOf(z).getNextStartedActivity());
        list.performItemClick(list.getChildAt(1), 1, 0); // the unpaid first row opens its payment
        Intent pay = shadowOf(z).getNextStartedActivity();
        assertEquals(pay_zhongbiao.class.getName(), pay.getComponent().getClassName());
        // The payment screen receives the row's id, price and title as string extras.
        assertEquals("201|301.00|中标品1", pay.getStringExtra("product_id") + "|"
                + pay.getStringExtra("product_price") + "|" + pay.getStringExtra("product_title"));
    }
}
