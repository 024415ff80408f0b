/*
 * Robolectric tests of the bank-card list and the add-card flow against the stub backend.
 * openCards logs in, keeps the controller so the list can be restarted later, and waits for the
 * loading dialog to close. shownRows lays the list out and reads each card row after any header
 * rows. A delete asks first, and only a confirmed delete changes the list and the stub's cards.
 * Adding goes through the bank picker, whose result is fed back to the add screen by hand. A
 * submit is refused locally for an unknown holder, a missing bank or a bad number. Backend state
 * is read only while holding the StubBackend class lock.
 */
package com.apps.myindex.ucenter.card;

import static com.zalravo.qc_yutonghang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalravo.qc_yutonghang.R;
import com.zalravo.qc_yutonghang.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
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
        // These toasts use a custom view, so the message is read from its tips_msg text.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tips_msg)).getText().toString();
    }

    /** The backend's cards as uid:kahao_S:ka_title. */
    private static String backendCards() {
        synchronized (StubBackend.class) {
            // Joining uid, masked number and title gives one string, so a single equality check
            // compares the cards together with their owners.
            return StubBackend.cards.stream().map(r -> r.get("uid") + ":" + r.get("kahao_S") + ":" + r.get("ka_title"))
                    .collect(Collectors.toList()).toString();
        }
    }

    /** Lets replies to requests already sent arrive (half a second). */
    private static void settle() {
        long end = System.currentTimeMillis() + 500;
        // The condition is only elapsed time, so the result is ignored.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private ActivityController<ucenter_BankCard> cardsCtl;
    private ucenter_BankCard cards;

    private void openCards(String uname, String upwd, int rows) throws Exception {
        TestSupport.storeLogin(uname, upwd);
        // The controller is kept so a test can stop this screen and restart it later.
        cardsCtl = Robolectric.buildActivity(ucenter_BankCard.class).setup();
        cards = cardsCtl.get();
        // The row count is only meaningful once the dialog has closed and the load is over.
        assertTrue(waitFor(() -> !cards.loadingDialog.isShowing()));
        assertEquals(rows, cards.adapter.getCount());
    }

    /** The list's rows as shown: ka_title kahao_S. */
    private String shownRows() {
        ListView list = cards.listView;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < cards.adapter.getCount(); i++) {
            // The header offset keeps adapter item i aligned with its child view.
            View row = list.getChildAt(i + list.getHeaderViewsCount());
            b.append(b.length() == 0 ? "" : "|").append(text(row, R.id.card_ka_title)).append(" ").append(text(row, R.id.card_kahao_S));
        }
        return b.toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private void clickDelete(int row) {
        // Called for its layout pass, so the rows exist before one is clicked.
        shownRows();
        cards.listView.getChildAt(row + cards.listView.getHeaderViewsCount()).findViewById(R.id.card_delete).performClick();
    }

    @Test
    public void listsTheUsersCards() throws Exception {
        openCards("alice", "secret1", 2);
        assertEquals("工商银行 **** **** **** 1234|建设银行 **** **** **** 5678", shownRows());
        assertEquals(View.GONE, cards.findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void deleteAsksAndOnlyAConfirmedDeleteRemovesTheCardHereAndOnTheBackend() throws Exception {
        openCards("alice", "secret1", 2);
        clickDelete(0);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要删除吗？", shadowOf(ask).getMessage().toString());
        // Cancel must close the dialog and leave both cards in place.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // idle() runs queued main-thread work, such as the dismissal, before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertEquals(2, cards.adapter.getCount());

        clickDelete(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first card is gone locally right after the confirm.
        assertEquals("建设银行 **** **** **** 5678", shownRows());
        // Alice, who is uid 1 since her 5678 card remains, keeps only that card, and the uid 2
        // card is untouched.
        assertTrue(waitFor(() -> backendCards().equals("[1:**** **** **** 5678:建设银行, 2:**** **** **** 9012:农业银行]")));
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null && "删除成功".equals(tip())));
    }

    @Test
    public void aCardAddedAfterPickingABankAppearsInTheList() throws Exception {
        openCards("bob", "secret2", 1);
        cards.findViewById(R.id.add_bank_card).performClick();
        Intent open = shadowOf(cards).getNextStartedActivity();
        assertEquals(ucenter_AddBank.class.getName(), open.getComponent().getClassName());
        // Pausing and stopping the list puts it in the background while the add screen is in
        // front, so the later restart reloads it.
        cardsCtl.pause().stop();
        ucenter_AddBank add = Robolectric.buildActivity(ucenter_AddBank.class, open).setup().get();
        // holderName is set once the user info arrives; the last test shows that a submit is
        // refused while it is unknown.
        assertTrue(waitFor(() -> add.holderName != null));

        add.findViewById(R.id.my_select_bank).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(ucenter_select_bank.class.getName(), pick.getComponent().getClassName());
        ucenter_select_bank select = Robolectric.buildActivity(ucenter_select_bank.class, pick).setup().get();
        assertTrue(waitFor(() -> select.adapter.getCount() == 4));
        ListView banks = (ListView) select.findViewById(R.id.my_bank_main_listview);
        // Picks the fourth of the 4 banks, position 3 with id 3; no row view is needed for the
        // item-click listener here.
        banks.performItemClick(null, 3, 3);
        assertTrue(select.isFinishing());
        assertEquals(12, shadowOf(select).getResultCode());
        // Robolectric does not pass results between activities on its own, so the picker's result
        // is handed to the add screen explicitly.
        shadowOf(add).receiveResult(pick, 12, shadowOf(select).getResultIntent());
        assertEquals(View.VISIBLE, add.findViewById(R.id.my_select_ka_logo).getVisibility());

        // The number 622588000012345 ends in 2345, which the list below shows masked.
        submit(add, "622588000012345");
        assertTrue(waitFor(add::isFinishing));
        assertEquals("添加成功", tip());
        // Restart and resume bring the list back to the front, which loads the cards again.
        cardsCtl.restart().resume();
        assertTrue(waitFor(() -> cards.adapter.getCount() == 2));
        // Bob's existing 9012 card comes first, followed by the card just added.
        assertEquals("农业银行 **** **** **** 9012|招商银行 **** **** **** 2345", shownRows());
    }

    private static Intent bankPicked(Activity from) {
        // Builds a result intent carrying the bank number, type and logo extras that the add
        // screen reads after a pick.
        return new Intent(from, ucenter_AddBank.class).putExtra("select_bank_nav", "4")
                .putExtra("select_bank_ka_type", "招商银行").putExtra("select_bank_ka_logo", "http://backend.example/img/bank4.png");
    }

    private static void submit(ucenter_AddBank add, String kahao) {
        ((EditText) add.findViewById(R.id.amy_kahao)).setText(kahao);
        add.findViewById(R.id.submit_bank_card).performClick();
    }

    @Test
    public void submitRefusesAnUnknownHolderNoBankAndABadNumberBeforeAnyRequest() throws Exception {
        // Captured before anything runs, so the final comparison shows that no refused submit
        // created a card.
        String before = backendCards();
        String token = TestSupport.storeLogin("bob", "secret2");
        synchronized (StubBackend.class) {
            // storeLogin's returned token is removed here, so the screen's user-info request
            // fails.
            StubBackend.tokens.remove(token); // getUserInfo answers state 0: the holder stays unknown
        }
        ucenter_AddBank unknown = Robolectric.buildActivity(ucenter_AddBank.class).setup().get();
        // Gives the failed user-info reply time to arrive before the submit.
        settle();
        submit(unknown, "622202020000123");
        assertEquals("持卡人姓名不能为空！", tip());

        // A fresh login gives a valid token again, so this screen learns the holder's name.
        TestSupport.storeLogin("bob", "secret2");
        ucenter_AddBank add = Robolectric.buildActivity(ucenter_AddBank.class).setup().get();
        assertTrue(waitFor(() -> text(add, R.id.my_holder_name).equals("Bob Wang")));
        submit(add, "622202020000123");
        assertEquals("请选择银行卡！", tip());
        add.findViewById(R.id.my_select_bank).performClick();
        // getNextStartedActivity returns the intent the picker was started with, which is needed
        // to match the result to its request.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), 12, bankPicked(add));
        assertEquals("招商银行", text(add, R.id.my_select_ka_type));
        submit(add, "");
        assertEquals("卡号不能为空", tip());
        // A 14-digit number is refused, while the 15-digit one in the add test was accepted.
        submit(add, "62220202000012");
        assertEquals("卡号格式错误", tip());
        settle();
        // None of the refused submits closed the screen or reached the backend.
        assertFalse(add.isFinishing());
        assertEquals(before, backendCards());
    }
}
