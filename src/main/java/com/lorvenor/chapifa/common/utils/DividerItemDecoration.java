/*
 * Reserves divider space beside and below RecyclerView grid items. The divider drawable comes from
 * the theme's listDivider attribute, and its intrinsic width and height become each item's right
 * and bottom offsets. getItemOffsets uses getSpanCount2, isLastRow and isLastColumn to decide
 * which offset to drop. That choice rests on the item's adapter position and the adapter's total
 * item count. onDraw passes the canvas on to drawHorizontal and drawVertical.
 */
package com.lorvenor.chapifa.common.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final int[] DIVIDER_ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable divider;

    public DividerItemDecoration(Context context) {
        // The TypedArray is recycled right after the single read, as TypedArray requires.
        final TypedArray ta = context.obtainStyledAttributes(DIVIDER_ATTRS);
        divider = ta.getDrawable(0);
        ta.recycle();

    }

    private int getSpanCount2(RecyclerView parent) {
        // -1 marks a layout manager without spans; only the grid and staggered-grid managers
        // report a real count.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager)
                    .getSpanCount();
        }
        return spanCount;
    }

    private boolean isLastColumn(RecyclerView parent, int position,
                                 int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Position p is in the last column when p+1 is a multiple of the span. Example: with
            // span 3, positions 2, 5 and 8 are in the last column.
            if ((position + 1) % spanCount == 0) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((position + 1) % spanCount == 0) {
                    return true;
                }
            } else {
                // In a horizontal staggered grid the items fill each column along the span, so the
                // last column starts at the first index of the final group. Example: 10 items with
                // span 3 gives 9.
                childCount = (childCount - 1) / spanCount * spanCount;
                if (position >= childCount) return true;
            }
        }
        return false;
    }

    private boolean isLastRow(RecyclerView parent, int position, int spanCount,
                              int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Finds the first position of the last row. Example: 10 items with span 3
            // gives 9, so only position 9 counts as last row.
            childCount = (childCount - 1) / spanCount * spanCount;
            if (position >= childCount)
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            // StaggeredGridLayoutManager 且纵向滚动
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                childCount = (childCount - 1) / spanCount * spanCount;
                // 如果是最后一行，则不需要绘制底部
                if (position >= childCount)
                    return true;
            } else {
                // In a horizontal staggered grid rows and columns swap roles, so the last row is
                // every position where p+1 is a multiple of the span.
                if ((position + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * This is the position-based overload; RecyclerView's default four-argument getItemOffsets
     * calls it with the item's layout position.
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition,
                               RecyclerView parent) {
        int spanCount = getSpanCount2(parent);
        // This is the adapter's total item count, not the number of attached children, so the last
        // row is judged by data position.
        int childCount = parent.getAdapter().getItemCount();
        // The last row is checked first, so an item in both the last row and the last column still
        // gets a right offset. Example: with span 3 and 9 items, position 8 gives (9-1)/3*3 = 6,
        // and 8 >= 6, so it gets only the right offset.
        if (isLastRow(parent, itemPosition, spanCount, childCount)) {// 如果是最后一行，则不需要绘制底部
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        } else if (isLastColumn(parent, itemPosition, spanCount, childCount)) {// 如果是最后一列，则不需要绘制右边
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(),
                    divider.getIntrinsicHeight());
        }
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawHorizontal(c, parent);
        drawVertical(c, parent);

    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {

    }

    public void drawVertical(Canvas c, RecyclerView parent) {

    }


}
