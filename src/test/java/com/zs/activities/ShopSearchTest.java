/*
 * Drives the shop search screens under Robolectric against the backend. It reaches them either
 * from the test list or by building them directly, and checks the loaded categories, the result
 * rows, the no-match state and the back and cancel buttons. Results are posted with a delay, so
 * every wait goes through settle, which advances the main looper's clock. next() follows each tap
 * to the activity it started and builds that activity with the recorded intent. A further pair of
 * tests leaves a screen before its request returns and comes back, then checks that the data still
 * appears and the loading dialog closes.
 */
package com.zs.activities;

import static com.zalravo.qc_yutonghang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.apps.myindex.index_e_more;
import com.zalravo.qc_yutonghang.R;
import com.zalravo.qc_yutonghang.TestSupport;
import com.zs.app.zs_ListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ShopSearchTest {
    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    /** waitFor, moving the looper's clock on: these screens post their results 1.5 s late. */
    private static boolean settle(BooleanSupplier condition) {
        // Each poll advances the looper clock by 100 ms before checking. A 1.5 s delayed post
        // therefore runs after about 15 polls, well inside waitFor's 10 s wall-clock limit.
        return waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls follow
        // consecutive starts. If nothing was started, the intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building with the recorded intent hands its extras, such as flag or url, to the new
        // screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Picks 商铺 in the type popup, types q, taps 搜索; returns the result screen. */
    private static zs_ShopSearchResultActivity searchShops(zs_ShopSearchActivity search, String q) {
        search.findViewById(R.id.linearlayout_shopsearch).performClick();
        // The popup is not reachable through the activity, so it is taken as the latest popup the
        // application shadow recorded.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // This entry is the one that sets the type label to 商铺, as the next assertion checks, and
        // it also dismisses the popup.
        pop.getContentView().findViewById(R.id.popwindow2_relativelayout2).performClick();
        assertEquals("商铺", text(search.getWindow().getDecorView(), R.id.text_shopsearchname));
        assertFalse(pop.isShowing());
        ((EditText) search.findViewById(R.id.edit_shopsearchinsert)).setText(q);
        // The button only reads 搜索 once the field has text, so setText has to come before this
        // check.
        assertEquals("搜索", text(search.getWindow().getDecorView(), R.id.text_shopsearchcancle));
        search.findViewById(R.id.text_shopsearchcancle).performClick();
        // After the tap the label is back to 取消, and the tap's started intent is consumed by
        // next().
        assertEquals("取消", text(search.getWindow().getDecorView(), R.id.text_shopsearchcancle));
        return next(search, zs_ShopSearchResultActivity.class);
    }

    @Test
    public void fromTheTestListAShopSearchShowsTheCategoriesThenTheMatchingShops() {
        // The route runs through the more screen's test list and that list's first button. Each
        // hop is checked by next() against the expected class.
        index_e_more more = Robolectric.buildActivity(index_e_more.class).setup().get();
        more.findViewById(R.id.test_list_data).performClick();
        zs_ListActivity list = next(more, zs_ListActivity.class);
        list.findViewById(R.id.btn1).performClick();
        zs_ShopSearchActivity search = next(list, zs_ShopSearchActivity.class);
        // Opening from the list passes flag 0; -1 here would mean the extra was missing.
        assertEquals(0, search.getIntent().getIntExtra("flag", -1));

        GridView grid = search.findViewById(R.id.gridview_shopsearch);
        // The count of 3 and the title at index 1 are the categories seeded in the backend's data.
        assertTrue(settle(() -> grid.getCount() == 3));
        assertEquals("服装鞋帽", text(grid.getAdapter().getView(1, null, grid), R.id.gridview_text));

        // Only the shop whose title contains 数码 matches, so exactly one row is expected.
        ListView rows = searchShops(search, "数码").findViewById(R.id.shopsearchresult_listview);
        assertTrue(settle(() -> rows.getAdapter() != null));
        assertEquals(1, rows.getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("爱丽丝数码店", text(row, R.id.shopsearchresult_shop_name));
        assertEquals("手机与配件", text(row, R.id.shopsearchresult_shop_time));
    }

    @Test
    public void aShopSearchWithNoMatchShowsNoDataAndBackCloses() {
        zs_ShopSearchActivity search = Robolectric.buildActivity(zs_ShopSearchActivity.class).setup().get();
        zs_ShopSearchResultActivity result = searchShops(search, "家具");
        LinearLayout box = result.findViewById(R.id.shopsearchresult_waiceng);
        // With no match, the result container gains a second child, an image created from the
        // wushuju drawable. The list is hidden and a custom toast carries the message.
        assertTrue(settle(() -> box.getChildCount() == 2));
        assertEquals(R.drawable.wushuju, shadowOf(((ImageView) box.getChildAt(1)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, result.findViewById(R.id.shopsearchresult_listview).getVisibility());
        assertEquals("暂未找到相关店铺", text(ShadowToast.getLatestToast().getView(), R.id.tips_msg));
        result.findViewById(R.id.shopsearchresult_back_img).performClick();
        assertTrue(result.isFinishing());
    }

    /** Opens the screen, leaves and reopens it before the looper runs, so before its request is answered. */
    private static <T extends Activity> T leftWhileLoadingAndReopened(Class<T> type, Intent intent) {
        // create, start and resume run without idling the looper, so the loading dialog is up and
        // the request is still unanswered.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).create().start().resume();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Going through pause, stop, restart and back to resume before the response lands mimics
        // leaving and returning. The response is only delivered later, when settle runs the
        // looper.
        return c.pause().stop().restart().start().resume().visible().get();
    }

    @Test
    public void leavingWhileTheCategoriesLoadThenReturningShowsThemAndClosesTheDialog() {
        zs_ShopSearchActivity search = leftWhileLoadingAndReopened(zs_ShopSearchActivity.class, null);
        GridView grid = search.findViewById(R.id.gridview_shopsearch);
        assertTrue(settle(() -> grid.getCount() == 3));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void leavingWhileTheShopsLoadThenReturningShowsThemAndClosesTheDialog() throws Exception {
        // The url extra is the one a search for 商铺 and 数码 would build. URLEncoder encodes both
        // Chinese parameters as UTF-8.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), zs_ShopSearchResultActivity.class)
                .putExtra("url", "http://shop.example/index.php/SouSuo/search?search_type="
                        + URLEncoder.encode("商铺", "utf-8") + "&q=" + URLEncoder.encode("数码", "utf-8"));
        ListView rows = leftWhileLoadingAndReopened(zs_ShopSearchResultActivity.class, intent)
                .findViewById(R.id.shopsearchresult_listview);
        assertTrue(settle(() -> rows.getAdapter() != null));
        assertEquals(1, rows.getCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cancelCloses() {
        zs_ShopSearchActivity search = Robolectric.buildActivity(zs_ShopSearchActivity.class).setup().get();
        // With no text typed the button still reads 取消, so the tap finishes the screen instead of
        // searching.
        search.findViewById(R.id.text_shopsearchcancle).performClick();
        assertTrue(search.isFinishing());
    }
}
