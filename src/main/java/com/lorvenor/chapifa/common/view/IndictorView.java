/*
 * Draws indicatorsSize rounded pills in a centred row, the one at selectIndex twice as wide as the
 * rest. setIndicatorsSize also re-measures because the wanted width depends on the count, while
 * setSelectIndex only redraws.
 */
package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of page dots for a banner; the selected page is a wider bar.
 */
public class IndictorView extends View {

    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    private int indicatorsSize;
    private int selectIndex;

    public IndictorView(Context context) {
        this(context, null);
    }

    public IndictorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        normalPaint.setColor(0x66FFFFFF);
        selectPaint.setColor(0xFFFFFFFF);
    }

    public void setIndicatorsSize(int indicatorsSize) {
        this.indicatorsSize = indicatorsSize;
        requestLayout();
        invalidate();
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dot = (int) (6 * density);
        // The measured width is count x 12 dp plus 6 dp, a little more than the drawn row, and
        // onDraw centres the row in it; with 3 dots at density 1 the view is 42 px, the row 32 px,
        // starting at x = 5.
        int width = indicatorsSize <= 0 ? 0 : indicatorsSize * dot * 2 + dot;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(dot, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no count, measure gave zero width and nothing is drawn.
        if (indicatorsSize <= 0) {
            return;
        }
        float dot = 6 * density;
        float gap = 4 * density;
        float total = (indicatorsSize - 1) * (dot + gap) + dot * 2;
        float left = (getWidth() - total) / 2;
        float top = (getHeight() - dot) / 2;
        for (int i = 0; i < indicatorsSize; i++) {
            // If selectIndex is outside 0 to indicatorsSize - 1, no pill is wide.
            float width = i == selectIndex ? dot * 2 : dot;
            rect.set(left, top, left + width, top + dot);
            // A corner radius of half the height gives round ends; each step then moves right by
            // the pill's width plus a 4 dp gap.
            canvas.drawRoundRect(rect, dot / 2, dot / 2, i == selectIndex ? selectPaint : normalPaint);
            left += width + gap;
        }
    }
}
