/*
 * A ValueAnimator repeats 0 to 360 once a second at constant speed, stores each value in angle and
 * invalidates the view. onDraw draws a 270-degree arc starting at that angle, inside a square
 * centred in the view. Detaching from the window cancels the animator, the same way hide does.
 */
package com.lorvenor.chapifa.home.live.view.loadview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Spinning arc shown while a live stream buffers; show() starts it and hide() stops it.
 */
public class LoadingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f);
    private float angle;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFFFFFFFF);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    public void show() {
        // The isStarted guard stops a repeated show from restarting the spin at angle 0.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void hide() {
        // cancel only stops the updates; the view keeps drawing the arc at its last angle.
        animator.cancel();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animator.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = paint.getStrokeWidth();
        // The square's side is the shorter edge minus one stroke width, which keeps the half of
        // the stroke outside the path inside the view. For example, 100 × 80 px with a 9 px stroke
        // gives a 71 px square at (14.5, 4.5).
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        rect.set(left, top, left + size, top + size);
        canvas.drawArc(rect, angle, 270, false, paint);
    }
}
