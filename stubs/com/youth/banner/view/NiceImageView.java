// Stand-in for the youth Banner 1.4 fork's com.youth.banner.view.NiceImageView
// (an image view with rounded corners).
package com.youth.banner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Only a single corner radius for all corners is kept, and the clip covers onDraw alone, so the
 * view's background stays square.
 */
public class NiceImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Corner radius in dp. */
    public void setCornerRadius(int cornerRadiusDp) {
        cornerRadius = cornerRadiusDp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornerRadius > 0) {
            bounds.set(0, 0, getWidth(), getHeight());
            clipPath.reset();
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
