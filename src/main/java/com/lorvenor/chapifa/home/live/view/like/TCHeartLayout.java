/*
 * addHeart adds a HeartView at bottom centre, filled with a colour picked at random from COLORS. A
 * 2.5-second ValueAnimator then moves it up by translation, swings it sideways on a sine wave and
 * fades it, and removes it at the end. HeartView redraws its shape from two cubic curves scaled to
 * its own size. The animators are not kept anywhere, so nothing here can pause or stop them.
 */
package com.lorvenor.chapifa.home.live.view.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Random;

/**
 * Live room like hearts: each addHeart() floats a heart of a random colour from the bottom to
 * the top with a sway, fading out.
 */
public class TCHeartLayout extends RelativeLayout {

    private static final int[] COLORS = {0xFFFF3B5C, 0xFFFFB400, 0xFF4CAF50, 0xFF2196F3, 0xFF9C27B0};

    private final Random random = new Random();

    public TCHeartLayout(Context context) {
        this(context, null);
    }

    public TCHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeart() {
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        final HeartView heart = new HeartView(getContext(), COLORS[random.nextInt(COLORS.length)]);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(heart, params);
        // This is the distance from the laid-out bottom position to the top edge, for example 1000
        // − 84 = 916 px for an 84 px heart. Before layout it falls back to 8 heart sizes.
        final float travel = getHeight() > 0 ? getHeight() - size : size * 8;
        // A random amplitude in the range −size to size. Its sign decides whether the heart first
        // swings right or left.
        final float sway = size * (random.nextFloat() - 0.5f) * 2;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                heart.setTranslationY(-travel * t);
                // One full sine period spans the flight, so at t = 1 the sideways offset is back
                // to 0, because sin 2π = 0.
                heart.setTranslationX((float) Math.sin(t * Math.PI * 2) * sway);
                heart.setAlpha(1 - t);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        animator.start();
    }

    private static class HeartView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        HeartView(Context context, int color) {
            super(context);
            paint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            path.reset();
            path.moveTo(w / 2, h * 0.3f);
            // The two curves run from the notch at 30% height down each side to the tip at 90%.
            // Their control points lie outside 0 to w and above 0, which rounds the two upper
            // lobes.
            path.cubicTo(w * 0.15f, -h * 0.05f, -w * 0.2f, h * 0.45f, w / 2, h * 0.9f);
            path.cubicTo(w * 1.2f, h * 0.45f, w * 0.85f, -h * 0.05f, w / 2, h * 0.3f);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
