package com.lorvenor.chapifa;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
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
        System.out.print(AppDriver.texts(root));
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
