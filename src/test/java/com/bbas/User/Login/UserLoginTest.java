/*
 * Checks the login screen against the stub backend and the login gate of the user screens. A good
 * login stores the token both in the key-value store under local_uname_token and in the
 * application object; a missing or refused token makes a user screen start UserLogin. The last
 * test counts the app's network threads to show that repeated checks and logins reuse them.
 */
package com.bbas.User.Login;

import static com.zalravo.qc_yutonghang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.as.db.KeyValueStore;
import com.apps.myindex.index_c_shopcart;
import com.as.myexception.AsExceptionApplication;
import com.zalravo.qc_yutonghang.R;
import com.zalravo.qc_yutonghang.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class UserLoginTest {
    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    /**
     * The stored token is the "value" column of the local_uname_token row.
     */
    private static String storedToken() {
        return new KeyValueStore(RuntimeEnvironment.getApplication()).load("local_uname_token").get("value");
    }

    /**
     * Tips appear as toasts with a custom view, so the text is read from its tips_msg child and
     * not from the toast's own text.
     */
    private static String tip() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tips_msg)).getText().toString();
    }

    /**
     * Each call builds a new login screen, types both fields and submits, so every call stands
     * alone.
     */
    private static UserLogin submit(String uname, String upwd) {
        UserLogin login = Robolectric.buildActivity(UserLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.login_uname)).setText(uname);
        ((EditText) login.findViewById(R.id.login_upwd)).setText(upwd);
        login.findViewById(R.id.login_submit).performClick();
        return login;
    }

    @Test
    public void rightPasswordStoresATokenTheBackendAccepts() {
        UserLogin login = submit("alice", "secret1");
        assertTrue(waitFor(login::isFinishing));
        String token = storedToken();
        // The backend maps each token it issued to the user's uid, and alice's is "1".
        assertEquals("1", StubBackend.tokens.get(token));
        assertEquals(token, ((AsExceptionApplication) RuntimeEnvironment.getApplication()).unameToken);
        // the gate now lets a user screen through, and it loads that user's data
        Activity cart = Robolectric.buildActivity(index_c_shopcart.class).setup().get();
        ListView rows = (ListView) cart.findViewById(R.id.shop_card_listview);
        assertTrue(waitFor(() -> rows.getCount() == 3));
        // Had the cart found no valid login, it would have started UserLogin, and that start would
        // be recorded here.
        assertEquals(null, shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordOrEmptyFieldStoresNothingAndShowsTheTip() {
        submit("alice", "");
        assertEquals("请输入用户名和密码", tip()); // refused before any request
        assertFalse(ShadowToast.getLatestToast().getView().getContext() instanceof Activity); // the tip kept for the process holds no screen
        UserLogin login = submit("alice", "wrong");
        // The wrong password goes to the backend, so its tip appears only after the reply.
        assertTrue(waitFor(() -> "用户名或密码错误".equals(tip())));
        assertEquals("", storedToken());
        assertFalse(login.isFinishing());
    }

    @Test
    public void noTokenAndARefusedTokenBothStartUserLogin() {
        // The backend refuses the token "refused", while the empty one is caught before any
        // request; both cases must end at UserLogin.
        for (String token : new String[]{"", "refused"}) {
            new KeyValueStore(RuntimeEnvironment.getApplication()).saveOrUpdate("local_uname_token", token, "");
            Activity cart = Robolectric.buildActivity(index_c_shopcart.class).setup().get();
            // The token is the failure message, so a failing round names which case broke.
            assertTrue(token, waitFor(() -> shadowOf(cart).peekNextStartedActivity() != null));
            Intent next = shadowOf(cart).getNextStartedActivity();
            assertEquals(UserLogin.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void repeatedLoginChecksAndLoginsStartNoNewRequestThreads() {
        // With a refused token stored, each login check redirects to UserLogin.
        new KeyValueStore(RuntimeEnvironment.getApplication()).saveOrUpdate("local_uname_token", "refused", "");
        UserLogin login = Robolectric.buildActivity(UserLogin.class).setup().get();
        long before = 0;
        for (int i = 0; i < 4; i++) {
            if (i == 1) {
                before = TestSupport.networkThreads(); // the first round may start the app's one queue
            }
            login.check_user_login_IsOk(login);
            login.login("alice", "wrong");
            // Each round waits for its own redirect and then takes it off the queue, so the next
            // round's peek sees only new starts.
            assertTrue(waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
            shadowOf(login).getNextStartedActivity();
        }
        assertEquals(before, TestSupport.networkThreads());
    }
}
