/*
 * Measures children row by row and starts a new row when the next child's width plus margins would
 * pass the width inside the padding. It sizes itself to the widest row and the summed row heights
 * unless a dimension is exact. onLayout repeats the same wrapping rule with the measured sizes, so
 * the two passes must change together or children land on rows the measure did not count. With the
 * limit on, both stop at LIMIT_LINE_COUNT rows: measure sets overFlow and skips the rest, and
 * layout collapses the remaining children to zero size. Children carry MarginLayoutParams, which
 * the generate methods supply.
 */
package com.lorvenor.chapifa.common.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and wraps to a new line when a child does not fit. With
 * the limit on, only the first LIMIT_LINE_COUNT lines show, and isOverFlow() tells whether more
 * were cut off.
 */
public class FlowLayout extends ViewGroup {

    private static final int LIMIT_LINE_COUNT = 2;

    private boolean limit;
    private boolean overFlow;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        // An unspecified width makes rows unbounded, so every child stays on the first row.
        int maxLineWidth = modeWidth == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : sizeWidth - getPaddingLeft() - getPaddingRight();

        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int lineCount = 1;
        // Reset on every measure, so isOverFlow reflects only the latest pass.
        overFlow = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 check always puts the first child of a row on that row, even if it
            // is wider than the row. With a row width of 300 and three children of 120, the first
            // two fill 240, and the third would reach 360, so it starts row 2.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                // With the limit on and two rows already used, the child that would open a third
                // row marks the overflow. It and every later child are left unmeasured and
                // uncounted.
                if (limit && lineCount >= LIMIT_LINE_COUNT) {
                    overFlow = true;
                    break;
                }
                // The finished row's width and height are added to the totals before the child
                // starts the next row.
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineCount++;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The last row, or the row that was open when the limit was hit, is added here because no
        // later wrap closes it.
        width = Math.max(width, lineWidth);
        height += lineHeight;
        // An exact spec keeps the given size; any other mode reports the content size plus
        // padding.
        setMeasuredDimension(
                modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width + getPaddingLeft() + getPaddingRight(),
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the width the view actually received, which can differ from the width that was
        // measured against.
        int maxLineWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineWidth = 0;
        int lineHeight = 0;
        int lineCount = 1;
        boolean hideRest = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Once hideRest is set, no further wrapping is checked, and every later visible child
            // is collapsed.
            if (!hideRest && lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                if (limit && lineCount >= LIMIT_LINE_COUNT) {
                    hideRest = true;
                } else {
                    top += lineHeight;
                    lineCount++;
                    lineWidth = 0;
                    lineHeight = 0;
                }
            }
            if (hideRest) {
                // A zero-size layout keeps the child in the group but leaves it nothing to draw.
                child.layout(0, 0, 0, 0);
                continue;
            }
            // Each child's x is the row start plus the widths of the children already on the row,
            // including their margins, plus its own left margin.
            int childLeft = left + lineWidth + lp.leftMargin;
            int childTop = top + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    /**
     * requestLayout reruns both passes, so overFlow and the hidden children follow the new
     * setting.
     */
    public void setLimit(boolean limit) {
        this.limit = limit;
        requestLayout();
    }

    public boolean isLimit() {
        return limit;
    }

    public boolean isOverFlow() {
        return overFlow;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Params that fail this check are converted through generateLayoutParams(LayoutParams),
        // which the cast in both passes depends on.
        return p instanceof MarginLayoutParams;
    }
}
