/*
 * Feeds every touch to one GestureDetector, which tells single from double taps. A single tap is
 * reported only after the double-tap timeout passes, so it is not reported for the first tap of a
 * double. Each double tap adds a new HeartView child at the touch point, animates it for 800 ms
 * and removes it at the end, so several hearts can be on screen at once.
 */
package com.lorvenor.chapifa.common.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Touch layer over a video: a single tap and a double tap go to the callback, and a double tap
 * also floats a heart up from where it landed.
 */
public class LoveView extends RelativeLayout {

    private DouleClickCallBack doubleClickListener;
    private final GestureDetector gestureDetector;

    public LoveView(Context context) {
        this(context, null);
    }

    public LoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (doubleClickListener != null) {
                    doubleClickListener.oneClick();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                showHeart(e.getX(), e.getY());
                if (doubleClickListener != null) {
                    doubleClickListener.doubleClick();
                }
                return true;
            }
        });
    }

    public void setDoubleClickListener(DouleClickCallBack doubleClickListener) {
        this.doubleClickListener = doubleClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    private void showHeart(float x, float y) {
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        final HeartView heart = new HeartView(getContext());
        LayoutParams params = new LayoutParams(size, size);
        // The heart's bottom centre sits on the touch point: at density 3 the size is 240 px, and
        // a tap at (500, 900) gives margins 380 and 660.
        params.leftMargin = (int) x - size / 2;
        params.topMargin = (int) y - size;
        addView(heart, params);
        AnimatorSet set = new AnimatorSet();
        // Over 800 ms the heart shrinks from 1.2 to 1 then grows to 1.5, rises by its own height,
        // and stays opaque for the first half before fading out.
        set.playTogether(
                ObjectAnimator.ofFloat(heart, "scaleX", 1.2f, 1f, 1.5f),
                ObjectAnimator.ofFloat(heart, "scaleY", 1.2f, 1f, 1.5f),
                ObjectAnimator.ofFloat(heart, "translationY", 0f, -size),
                ObjectAnimator.ofFloat(heart, "alpha", 1f, 1f, 0f));
        set.setDuration(800);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing each heart when its animation ends keeps finished hearts from piling up
                // as children.
                removeView(heart);
            }
        });
        set.start();
    }

    /**
     * A red heart filling the view.
     */
    static class HeartView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        HeartView(Context context) {
            super(context);
            paint.setColor(0xFFFF3B5C);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            path.reset();
            // Two mirrored cubic curves run from the notch at 30% of the height down to the tip at
            // 90% and back; some control points lie outside the view's bounds.
            path.moveTo(w / 2, h * 0.3f);
            path.cubicTo(w * 0.15f, -h * 0.05f, -w * 0.2f, h * 0.45f, w / 2, h * 0.9f);
            path.cubicTo(w * 1.2f, h * 0.45f, w * 0.85f, -h * 0.05f, w / 2, h * 0.3f);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    /**
     * doubleClick is called after the heart is added; oneClick only for a confirmed single tap.
     */
    public interface DouleClickCallBack {
        void doubleClick();

        void oneClick();
    }
}
