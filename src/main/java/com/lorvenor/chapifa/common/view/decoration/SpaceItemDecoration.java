/*
 * Sets each item's offsets from its adapter position minus headerCount and, in grid modes, from
 * its column and the span count. List items and full-width grid rows get space below, plus side
 * space and top space on the first item when includeEdge is set. Grid cells split the horizontal
 * space by column, so every column loses the same width and every gap between columns is exactly
 * space. A type that does not match the layout manager falls back to list spacing.
 */
package com.lorvenor.chapifa.common.view.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Even spacing around list items. The first headerCount positions get no spacing.
 * type 0 is a vertical list, 1 a grid and 2 a staggered grid; includeEdge also spaces the outer
 * edges.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int headerCount;
    private final boolean includeEdge;
    private final int type;

    public SpaceItemDecoration(int space, int headerCount, boolean includeEdge, int type) {
        this.space = space;
        this.headerCount = headerCount;
        this.includeEdge = includeEdge;
        this.type = type;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view with no adapter position gives −1, which is below any headerCount of 0 or more,
        // so it gets no offsets.
        int position = parent.getChildAdapterPosition(view);
        if (position < headerCount) {
            return;
        }
        int index = position - headerCount;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spanCount = 1;
        int column = 0;
        if (type == 1 && layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            spanCount = gridLayoutManager.getSpanCount();
            // Span lookups take the raw adapter position, because the grid indexes the whole
            // adapter, headers included.
            column = gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, spanCount);
            if (gridLayoutManager.getSpanSizeLookup().getSpanSize(position) == spanCount) {
                // A full-width row, such as a footer, is spaced like a list item.
                spanCount = 1;
                column = 0;
            }
        } else if (type == 2 && layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // A full-span staggered item is spaced as a one-column list item.
            column = params.isFullSpan() ? 0 : params.getSpanIndex();
            if (params.isFullSpan()) {
                spanCount = 1;
            }
        }
        if (spanCount <= 1) {
            if (includeEdge) {
                outRect.left = space;
                outRect.right = space;
                if (index == 0) {
                    outRect.top = space;
                }
            }
            // In list mode, every item after the headers gets space below it, with or without
            // edges.
            outRect.bottom = space;
            return;
        }
        if (includeEdge) {
            // With the edge included, the space is 30 and there are 3 columns: column 0 gets left
            // 30 and right 10, column 1 gets 20 and 20, and column 2 gets 10 and 30. Each outer
            // edge is then 30, and each inner gap is 10 + 20 = 30.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            // The first spanCount items after the headers are treated as the top row.
            if (index < spanCount) {
                outRect.top = space;
            }
            outRect.bottom = space;
        } else {
            // Without edges, the same 30 and 3 columns give column 0 left 0 and right 20, column 1
            // 10 and 10, and column 2 20 and 0. Outer edges are 0 and inner gaps are 30.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            // Without edges, rows after the first get their vertical gap on top, so nothing is
            // added above the first row or below the last.
            if (index >= spanCount) {
                outRect.top = space;
            }
        }
    }
}
