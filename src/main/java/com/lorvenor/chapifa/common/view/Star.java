/*
 * Draws starNum five-pointed stars spaced 1.25 star widths apart. Each star is drawn grey, then
 * gold clipped to the share of it the mark fills, so a mark of 2.5 fills two stars and the left
 * half of the third. setMark clamps the mark to 0..starNum and rounds it to halves, and
 * setStartNum re-clamps the current mark through setMark. When clicking is on and the view is
 * enabled, down, move and up events turn the touch x into a mark of at least 0.5, and the listener
 * is told only when the mark changes.
 */
package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of stars showing a mark from 0 to the star count, in halves. With clicking on, a touch sets
 * the mark and reports it.
 */
public class Star extends View {

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * Cached once so sizes in dp can be turned into pixels during measuring and drawing.
     */
    private final float density;
    private int starNum = 5;
    private float mark;
    private boolean clickable = true;
    private OnStarChangeListener onStarChangeListener;

    public Star(Context context) {
        this(context, null);
    }

    public Star(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        emptyPaint.setColor(0xFFDDDDDD);
        fullPaint.setColor(0xFFFFB400);
    }

    public void setMark(float mark) {
        // Clamped before rounding: with 5 stars, 7 becomes 5 and −1 becomes 0.
        float limited = Math.max(0, Math.min(mark, starNum));
        // Marks are kept in halves: 3.3 shows as 3.5, 3.2 as 3.
        this.mark = Math.round(limited * 2) / 2f;
        invalidate();
    }

    public float getMark() {
        return mark;
    }

    public void setStartNum(int starNum) {
        this.starNum = Math.max(starNum, 0);
        // Passes the current mark through setMark again so it shrinks when the count drops below
        // it. requestLayout is needed because the measured width depends on the count.
        setMark(mark);
        requestLayout();
    }

    public void setClick(boolean clickable) {
        this.clickable = clickable;
    }

    public void setStarChangeLister(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    /**
     * Before layout the height is 0, so a 16 dp star is assumed.
     */
    private float starSize() {
        return getHeight() > 0 ? getHeight() : 16 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height defaults to 16 dp unless the spec forces another size. The width is starNum
        // stars at 1.25 heights each, including the gap after the last star: at a height of 48
        // with 5 stars, it is 300.
        int size = (int) (16 * density);
        int height = resolveSize(size, heightMeasureSpec);
        int width = resolveSize((int) (starNum * height * 1.25f), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!clickable || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            // Touch x counts in half-star steps of step / 2. With size 48 and step 60, x = 70
            // gives ceil(140 / 60) = 3, so the mark is 1.5. A touch in the gap after a star
            // already counts toward the next half.
            float step = starSize() * 1.25f;
            float touched = (float) Math.ceil(event.getX() * 2 / step) / 2;
            // The 0.5 floor means a touch at x = 0 still selects half a star.
            float newMark = Math.max(0.5f, Math.min(touched, starNum));
            // Reporting only on a change stops a drag within one half-step from repeating the same
            // mark.
            if (newMark != mark) {
                setMark(newMark);
                if (onStarChangeListener != null) {
                    onStarChangeListener.onStarChange(mark);
                }
            }
            // Returning true keeps the gesture, so the move and up events still arrive here.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        float step = size * 1.25f;
        for (int i = 0; i < starNum; i++) {
            float left = i * step;
            buildStar(left, size);
            canvas.drawPath(starPath, emptyPaint);
            // The fill share of star i is mark − i held to 0..1. With mark 2.5, star 2 gets 0.5
            // and star 3 gets −0.5, which becomes 0 and is skipped.
            float fill = Math.max(0, Math.min(1, mark - i));
            if (fill > 0) {
                int save = canvas.save();
                // The clip covers the star box from its left edge to fill × size, so the gold
                // shows only on that part.
                canvas.clipRect(left, 0, left + size * fill, size);
                canvas.drawPath(starPath, fullPaint);
                canvas.restoreToCount(save);
            }
        }
    }

    private void buildStar(float left, float size) {
        starPath.reset();
        float cx = left + size / 2;
        float cy = size / 2;
        float outer = size / 2;
        // Ten points 36° apart alternate between the outer radius and an inner radius of 0.4 × the
        // outer one. Starting at −90° puts the first tip straight up.
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    public interface OnStarChangeListener {
        void onStarChange(Float mark);
    }
}
