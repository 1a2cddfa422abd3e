/*
 * Draws a bitmap scaled to cover the whole view and centred, then clipped to a shape with a
 * straight top and a bottom edge that dips in a quadratic curve. setImageUrl decodes a drawable
 * resource into the one stored bitmap and asks for a redraw. onDraw rebuilds the clip path and the
 * scaling matrix from the current size on every draw, so the bitmap is the only state kept between
 * draws.
 */
package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws an image scaled to fill the view, with the lower edge cut into a downward arc.
 */
public class PerfectArcView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Path path = new Path();
    private final Matrix matrix = new Matrix();
    private Bitmap bitmap;

    public PerfectArcView(Context context) {
        this(context, null);
    }

    public PerfectArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(int resId) {
        bitmap = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The straight sides end arcHeight above the bottom, and the control point sits arcHeight
        // below it. The curve's midpoint then falls exactly on the bottom edge: for a height of
        // 600, arcHeight is 100, the sides end at 500, the control point is at 700, and the
        // midpoint is at 0.25·500 + 0.5·700 + 0.25·500 = 600.
        int arcHeight = getHeight() / 6;
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth(), getHeight() - arcHeight);
        path.quadTo(getWidth() / 2f, getHeight() + arcHeight, 0, getHeight() - arcHeight);
        path.close();
        // The larger ratio makes the bitmap cover both sides. For a 1080×600 view and a 540×400
        // bitmap, the ratios are 2 and 1.5, so the scale is 2 and the bitmap becomes 1080×800; the
        // translate of (600 − 800) / 2 = −100 then crops 100 px from the top and the bottom.
        float scale = Math.max((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        // Saving and restoring keeps the clip from affecting anything drawn on this canvas
        // afterwards.
        int save = canvas.save();
        canvas.clipPath(path);
        canvas.drawBitmap(bitmap, matrix, paint);
        canvas.restoreToCount(save);
    }
}
