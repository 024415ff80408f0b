/*
 * Robolectric tests of the user-centre tab, run against a stub backend with a stored login. The
 * screen fills its counts, nickname, balance and avatar asynchronously, so the checks go through
 * waitFor. The avatar is told apart by bitmap width: 8 px for the downloaded face, 32 px for a
 * file placed in the app directory beforehand. A stored face timestamp makes the screen keep that
 * local file. A pull-to-refresh after changing the stub's user record must show the new values.
 */
package com.apps.myindex;

import static com.zalravo.qc_yutonghang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.as.db.KeyValueStore;
import com.app.web.AppUtils;
import com.zalravo.qc_yutonghang.R;
import com.zalravo.qc_yutonghang.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class UcenterTest {
    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean faceShown(index_d_ucenter u) {
        ImageView face = (ImageView) u.findViewById(R.id.circlea_user_face);
        // Width 8 separates the downloaded face from the 32 px stored copy in the next test, so
        // this is true only once the download has been shown.
        return face.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) face.getDrawable()).getBitmap().getWidth() == 8;
    }

    @Test
    public void loggedInShowsTheUsersDataAndDownloadedFace() throws Exception {
        TestSupport.storeLogin("alice", "secret1");
        // Deleting the cached face forces the screen to fetch it, and the file-length check below
        // then confirms the fetch.
        new File(AppUtils.appDirectory + "face1.png").delete();
        index_d_ucenter u = Robolectric.buildActivity(index_d_ucenter.class).setup().get();
        assertTrue(waitFor(() -> text(u, R.id.sixin_num).equals("3") && text(u, R.id.order_num_2).equals("2")
                && text(u, R.id.ucenter_nickname).equals("Alice") && faceShown(u)));
        assertEquals("88.00", text(u, R.id.ucenter_money_num));
        assertEquals("1|2|0|0", text(u, R.id.order_num_1) + "|" + text(u, R.id.order_num_2) + "|"
                + text(u, R.id.order_num_3) + "|" + text(u, R.id.order_num_4));
        assertTrue(new File(AppUtils.appDirectory + "face1.png").length() > 0);
        // Loading the user's data started no other activity.
        assertNull(shadowOf(u).getNextStartedActivity());
    }

    @Test
    public void laterVisitShowsTheStoredFaceWithoutDownloadingIt() throws Exception {
        TestSupport.storeLogin("alice", "secret1");
        File stored = new File(AppUtils.appDirectory + "face1.png");
        // Creates the app directory in case it does not exist yet, so the copy below has somewhere
        // to go.
        stored.getParentFile().mkdirs();
        Files.copy(new File("src/main/res/drawable/check_box_on.png").toPath(), stored.toPath(), StandardCopyOption.REPLACE_EXISTING);
        long size = stored.length();
        // Records a face download time of now, which this test relies on to make the screen keep
        // the stored file instead of fetching it.
        new KeyValueStore(RuntimeEnvironment.getApplication()).saveOrUpdate("load_face_save_timetamp", System.currentTimeMillis() + "", "");
        index_d_ucenter u = Robolectric.buildActivity(index_d_ucenter.class).setup().get();
        ImageView face = (ImageView) u.findViewById(R.id.circlea_user_face);
        assertTrue(waitFor(() -> text(u, R.id.ucenter_nickname).equals("Alice")));
        assertTrue(face.getDrawable() instanceof BitmapDrawable);
        // 32 px is the copied drawable's width rather than the 8 px downloaded face, and the
        // unchanged length shows the file was not rewritten.
        assertEquals(32, ((BitmapDrawable) face.getDrawable()).getBitmap().getWidth());
        assertEquals(size, stored.length());
    }

    @Test
    public void pullToRefreshEndsAndReloads() throws Exception {
        TestSupport.storeLogin("bob", "secret2");
        index_d_ucenter u = Robolectric.buildActivity(index_d_ucenter.class).setup().get();
        assertTrue(waitFor(() -> text(u, R.id.ucenter_nickname).equals("Bob") && text(u, R.id.order_num_4).equals("1")));
        synchronized (StubBackend.class) {
            // Index 1 must be bob's record, because the check below expects the new nickname on
            // bob's screen; "tk" feeds the fourth order count, which changes from 1 to 4.
            StubBackend.users.get(1).put("nickname", "Bobby");
            StubBackend.users.get(1).put("tk", "4");
        }
        u.refreshLayout.setRefreshing(true);
        u.onRefresh();
        // Runs the main looper 3.1 s ahead so the delayed end of the refresh fires before the
        // spinner is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertFalse(u.refreshLayout.isRefreshing());
        assertTrue(waitFor(() -> text(u, R.id.ucenter_nickname).equals("Bobby") && text(u, R.id.order_num_4).equals("4")));
    }
}
