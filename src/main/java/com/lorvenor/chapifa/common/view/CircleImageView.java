/*
 * ImageView that draws its image inside a circle. The clip path is rebuilt whenever the size
 * changes and is applied around the normal drawing. CENTER_CROP is set in every constructor so the
 * image fills the bounds behind the circle.
 */
package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView clipped to a circle, for avatars.
 */
public class CircleImageView extends ImageView {

    private final Path clipPath = new Path();

    public CircleImageView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        // The circle is centred and its radius is half the shorter side. For example, 120x80 gives
        // radius 40 at (60, 40), which cuts off the left and right edges.
        clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restoreToCount limit the clip to the image's own drawing.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
