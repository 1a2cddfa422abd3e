/*
 * Fills a shape in a fixed red from the top edge down both sides, closed at the bottom by a
 * downward-bulging curve.
 */
package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Header background: the theme colour with its lower edge curved downward.
 */
public class ArcView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFE53935);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The sides stop a quarter of the height above the bottom, and the control point sits the
        // same distance below it. A quadratic curve's middle lies halfway between its end line and
        // its control point, so for height 200 the sides end at 150, the control is at 250 and the
        // curve's lowest point touches 200.
        int arcHeight = getHeight() / 4;
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth(), getHeight() - arcHeight);
        path.quadTo(getWidth() / 2f, getHeight() + arcHeight, 0, getHeight() - arcHeight);
        path.close();
        canvas.drawPath(path, paint);
    }
}
