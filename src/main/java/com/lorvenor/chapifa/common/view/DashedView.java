/*
 * Draws one straight dashed stroke through the middle of the view, along whichever side is longer;
 * a square view gets a horizontal line. The paint and path are reused across draws, and setBgColor
 * changes only the paint colour before asking for a redraw.
 */
package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dashed line along the longer side of the view, in a colour set by setBgColor.
 */
public class DashedView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public DashedView(Context context) {
        this(context, null);
    }

    public DashedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFCACACA);
        paint.setStrokeWidth(density);
        // Dashes are 4 dp long with 3 dp gaps, scaled by screen density, starting at phase 0.
        paint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setBgColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // The stroke width is reset to the short side on each draw, so the dashes fill the view's
        // full thickness; e.g. a 6 x 300 px view draws a vertical line at x = 3 with 6 px wide
        // dashes.
        if (getHeight() > getWidth()) {
            paint.setStrokeWidth(getWidth());
            path.moveTo(getWidth() / 2f, 0);
            path.lineTo(getWidth() / 2f, getHeight());
        } else {
            paint.setStrokeWidth(getHeight());
            path.moveTo(0, getHeight() / 2f);
            path.lineTo(getWidth(), getHeight() / 2f);
        }
        canvas.drawPath(path, paint);
    }
}
