/*
 * Launches the app against the local test backend and prints the backend's base URL, the started
 * activity's class and window size, and every non-blank text visible in the window. It then saves
 * a PNG rendering of the whole decor view under target. The screen qualifiers fix a 360 by 640 dp
 * window at xhdpi, so the output is the same from run to run.
 */
package com.lorvenor.chapifa;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start: mvn -B -q test -Dtest=Start (surefire's default *Test pattern leaves it out of the normal run). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in at " + AppDriver.server().baseUrl());
        Activity activity = AppDriver.startApp();
        View root = activity.getWindow().getDecorView();
        System.out.println("Started " + activity.getClass().getName() + " (" + root.getWidth() + "x" + root.getHeight() + " px)");
        printOnScreen(root);
        // The decor view must already be laid out, because a zero width or height makes
        // createBitmap throw.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /** The text that shows inside the window (the pager's other tabs are laid out beside it). */
    private static void printOnScreen(View v) {
        // A view outside the window's visible area returns before its children are visited, so an
        // off-screen pager page is skipped as a whole.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) {
            System.out.println(((TextView) v).getText());
        }
        // The instanceof test sits in the loop condition, so a plain view runs zero iterations.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            printOnScreen(((ViewGroup) v).getChildAt(i));
        }
    }
}
