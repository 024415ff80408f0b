/*
 * Starts the backend, then launches the activity that the package manager reports as this
 * package's launcher, the way Android would. It waits until the home list has rows, prints every
 * visible non-empty text in the window's view tree in depth-first order, and draws the decor view
 * into a PNG file.
 */
package com.zalravo.qc_yutonghang;

import static com.zalravo.qc_yutonghang.TestSupport.waitFor;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): the stand-in backend, then the Application and the launcher
 * activity as Android starts them; prints the texts the window shows and writes target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        TestSupport.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        // The launcher class is looked up from the launch intent instead of being named here, so
        // the run follows whatever the manifest declares. setup() takes the activity through
        // create, start, resume and visible.
        android.app.Activity home = Robolectric.buildActivity(
                Class.forName(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                        .getComponent().getClassName()).asSubclass(android.app.Activity.class)).setup().get();
        LinearLayout list = (LinearLayout) home.findViewById(R.id.home_list);
        // The result of waitFor is ignored. If the list is still empty after 10 s, the texts and
        // screenshot are still produced from whatever the window shows.
        waitFor(() -> list.getChildCount() > 0);
        View root = home.getWindow().getDecorView();
        System.out.println("== " + app.getClass().getName() + " / " + home.getClass().getName());
        printTexts(root);
        // The width and height come from the layout that setup() already ran. The class-level
        // NATIVE graphics mode is what lets draw put real pixels into this bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // or the stream constructor throws.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/home.png");
    }

    private static void printTexts(View v) {
        // Both INVISIBLE and GONE views are skipped together with their whole subtree, so hidden
        // children never print.
        if (v.getVisibility() != View.VISIBLE) return;
        // Buttons and edit fields are TextView subclasses, so their labels print too.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
        }
    }
}
