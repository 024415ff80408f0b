/*
 * Each upload test runs the screen's photo flow by hand: the chooser popup's result goes back to
 * the screen, then the album-pick and crop results are fed back as the system apps would send
 * them. The screen shows the cropped picture, saves it as a JPEG in the app directory and uploads
 * it to the stub backend, which keys each upload as uid/filename. Upload state is shared with
 * request threads, so it is read under the StubBackend class lock.
 */
package com.zallario.myface;

import static com.zalravo.qc_yutonghang.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.app.web.AppUtils;
import com.apps.myindex.index_d_ucenter;
import com.apps.myindex.more.myIdcodePic.UploadMyidcodePic;
import com.apps.myindex.more.myIdcodePic.UserZmyIdC;
import com.apps.myindex.more.myface.UserMyImageFace;
import com.as.myexception.AsExceptionApplication;
import com.zalravo.qc_yutonghang.R;
import com.zalravo.qc_yutonghang.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import backend.StubBackend;

/** Avatar (UploadMyface) and ID-card photo (UploadMyidcodePic): popup, album or camera, crop, save, upload. */
@RunWith(RobolectricTestRunner.class)
public class UploadPictureTest {
    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    private static Bitmap picture(int w, int h) {
        // A solid red bitmap, so only the size tells pictures apart.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        return b;
    }

    /** Writes a JPEG where the camera or the cropper would. */
    private static void writeJpeg(Uri where, int w, int h) throws Exception {
        // Only file Uris work here, since getPath is opened as a plain file path.
        try (FileOutputStream out = new FileOutputStream(where.getPath())) {
            picture(w, h).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Taps my_face, then the popup's button, and hands the popup's result back to the screen. */
    private static void choose(Activity screen, int button) {
        screen.findViewById(R.id.my_face).performClick();
        IntentForResult open = shadowOf(screen).getNextStartedActivityForResult();
        // Tapping my_face opens the popup for result with request code 10.
        assertEquals(10, open.requestCode);
        Activity popup = Robolectric.buildActivity(UserZmyFace.class, open.intent).setup().get();
        popup.findViewById(button).performClick();
        shadowOf(screen).receiveResult(open.intent, shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
    }

    private static int width(Activity a, int imageId) {
        // The image must hold a BitmapDrawable, so the width shown is the width of the bitmap the
        // screen set.
        return ((BitmapDrawable) ((ImageView) a.findViewById(imageId)).getDrawable()).getBitmap().getWidth();
    }

    private static byte[] uploaded(String key) {
        synchronized (StubBackend.class) {
            return StubBackend.uploads.get(key);
        }
    }

    @Test
    public void popupsReturnAlbumCameraCancel() {
        // The buttons are album, camera and cancel, and each popup answers them with result codes
        // 11, 12 and 13.
        int[] buttons = {R.id.mfa_ce, R.id.mfa_she, R.id.mfa_xiao};
        for (Class<? extends Activity> c : java.util.List.of(UserZmyFace.class, UserZmyIdC.class, UserMyImageFace.class))
            for (int i = 0; i < 3; i++) {
                Activity popup = Robolectric.buildActivity(c).setup().get();
                popup.findViewById(buttons[i]).performClick();
                assertTrue(popup.isFinishing());
                assertEquals(c.getSimpleName(), 11 + i, shadowOf(popup).getResultCode());
            }
    }

    @Test
    public void avatarFromTheAlbumIsCroppedShownSavedAndUploaded() throws Exception {
        TestSupport.storeLogin("alice", "secret1");
        UploadMyface face = Robolectric.buildActivity(UploadMyface.class).setup().get();
        choose(face, R.id.mfa_ce);
        IntentForResult pick = shadowOf(face).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri chosen = Uri.parse("content://media/external/images/media/7");
        shadowOf(face).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(chosen));
        IntentForResult crop = shadowOf(face).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(chosen, crop.intent.getData());
        // This crop returns the picture as a "data" bitmap extra and not as an output file.
        shadowOf(face).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", picture(200, 200)));

        assertEquals(200, width(face, R.id.my_piccca));
        byte[] saved = Files.readAllBytes(new File(AppUtils.appDirectory + "us193.jpg").toPath());
        // Bytes 0xFF 0xD8 start every JPEG, so the saved file is a JPEG and not a raw bitmap.
        assertEquals((byte) 0xFF, saved[0]);
        assertEquals((byte) 0xD8, saved[1]);
        // Alice's uid is 1, so the upload key and the user's new face URL both carry "1/".
        assertTrue(waitFor(() -> uploaded("1/us193.jpg") != null));
        assertArrayEquals(saved, uploaded("1/us193.jpg"));
        assertEquals("http://backend.example/uploads/1/us193.jpg", StubBackend.users.get(0).get("face"));
    }

    @Test
    public void aCropWithoutAPictureSavesAndUploadsNothing() throws Exception {
        TestSupport.storeLogin("alice", "secret1");
        UploadMyface face = Robolectric.buildActivity(UploadMyface.class).setup().get();
        choose(face, R.id.mfa_ce);
        IntentForResult pick = shadowOf(face).getNextStartedActivityForResult();
        shadowOf(face).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        IntentForResult crop = shadowOf(face).getNextStartedActivityForResult();
        // Two results the screen must ignore: extras with no "data" bitmap, and a cancelled crop
        // with neither a Uri nor extras.
        shadowOf(face).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("crop", "true")); // extras, no "data"
        shadowOf(face).receiveResult(crop.intent, Activity.RESULT_CANCELED, new Intent()); // neither a uri nor extras
        assertNull(uploaded("1/us193.jpg"));
    }

    @Test
    public void idCardFromTheAlbumIsCroppedShownSavedAndUploadedUnderTheUid() throws Exception {
        TestSupport.storeLogin("alice", "secret1");
        // Opening the user centre loads userInfo as uid@_@name, and the ID-card screen takes the
        // uid for its upload key from there.
        Robolectric.buildActivity(index_d_ucenter.class).setup();
        assertTrue(waitFor(() -> AsExceptionApplication.getInstance().userInfo.equals("1@_@alice")));
        UploadMyidcodePic id = Robolectric.buildActivity(UploadMyidcodePic.class).setup().get();
        // With no camera feature reported, picking the camera starts nothing.
        shadowOf(id.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, false);
        choose(id, R.id.mfa_she);
        assertNull(shadowOf(id).getNextStartedActivityForResult());
        choose(id, R.id.mfa_ce);
        IntentForResult pick = shadowOf(id).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri chosen = Uri.parse("content://media/external/images/media/8");
        shadowOf(id).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(chosen));
        IntentForResult crop = shadowOf(id).getNextStartedActivityForResult();
        assertEquals(chosen, crop.intent.getData());
        // This crop writes to the output Uri the screen passed, so the test writes an 800 by 400
        // JPEG there and returns a null intent.
        Uri cut = crop.intent.getParcelableExtra("output");
        writeJpeg(cut, 800, 400);
        shadowOf(id).receiveResult(crop.intent, Activity.RESULT_OK, null);

        assertEquals(800, width(id, R.id.my_picccacc));
        byte[] saved = Files.readAllBytes(new File(AppUtils.appDirectory + "idcode1.jpg").toPath());
        assertTrue(waitFor(() -> uploaded("1/idcode1.jpg") != null));
        assertArrayEquals(saved, uploaded("1/idcode1.jpg"));
        // The screen deletes the crop's output file once it has saved and shown the picture.
        assertFalse(new File(cut.getPath()).exists());
    }
}
