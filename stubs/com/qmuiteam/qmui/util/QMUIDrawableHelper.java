// Stand-in for QMUI 1.x com.qmuiteam.qmui.util.QMUIDrawableHelper: renders a view into a Bitmap.
package com.qmuiteam.qmui.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class QMUIDrawableHelper {

    /** Draws the view as it is laid out; null when it has no size yet. */
    public static Bitmap createBitmapFromView(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(canvas);
        return bitmap;
    }
}
