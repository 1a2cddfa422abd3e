/*
 * Places adapter items on horizontal pages of rows by columns cells and scrolls them by one value,
 * offsetX, measured in pixels from the left edge of page 0. Each page is as wide as the padded
 * width, so item i sits on page i / (rows * columns), and fill derives every position from that
 * and offsetX. onLayoutChildren and scrollHorizontallyBy both clamp the offset and then call fill,
 * which attaches only the items that overlap the view. The package-level page helpers let
 * PagerGridSnapHelper turn the offset into page targets.
 */
package com.lorvenor.chapifa.common.view.gridelayout;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Horizontal pages of rows x columns items. Items fill a page row by row before the next page
 * starts; each item gets an equal share of the page.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    private final int rows;
    private final int columns;
    private final int onePageSize;
    /**
     * Scroll position in pixels, kept between 0 and maxOffset.
     */
    private int offsetX;

    /**
     * Pages always run horizontally; orientation is accepted for the vertical-paging variant
     * that the app does not use.
     */
    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = rows;
        this.columns = columns;
        this.onePageSize = rows * columns;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    private int usableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int itemWidth() {
        return usableWidth() / columns;
    }

    private int itemHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
    }

    private int pageCount() {
        // Ceiling division. For example, 17 items on 8-cell pages give (17 + 7) / 8 = 3 pages, and
        // no items give 0.
        return (getItemCount() + onePageSize - 1) / onePageSize;
    }

    private int maxOffset() {
        // The offset that puts the last page at the left edge. It is 0 when there is one page or
        // none.
        return Math.max(0, (pageCount() - 1) * usableWidth());
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        // Only a wrapping height is measured by hand here, since isAutoMeasureEnabled returns
        // false.
        if (heightMode == View.MeasureSpec.EXACTLY || getItemCount() == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        // A wrapping height is rows times the height of the first item at its column width.
        int width = View.MeasureSpec.getSize(widthSpec);
        View first = recycler.getViewForPosition(0);
        int childWidth = (width - getPaddingLeft() - getPaddingRight()) / columns;
        first.measure(View.MeasureSpec.makeMeasureSpec(childWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = first.getMeasuredHeight() * rows + getPaddingTop() + getPaddingBottom();
        recycler.recycleView(first);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offsetX = 0;
            return;
        }
        // Pulls the offset back into range when the item count or width has shrunk since the last
        // layout.
        offsetX = Math.min(offsetX, maxOffset());
        fill(recycler);
    }

    private void fill(RecyclerView.Recycler recycler) {
        // Every view is detached first and only the visible ones are fetched back, so the scrap
        // left afterwards holds exactly what scrolled out.
        detachAndScrapAttachedViews(recycler);
        int width = usableWidth();
        int itemWidth = itemWidth();
        int itemHeight = itemHeight();
        for (int i = 0; i < getItemCount(); i++) {
            int page = i / onePageSize;
            int index = i % onePageSize;
            // Example: with 2 rows, 4 columns and width 1000 (itemWidth 250), item 10 is on page 1
            // at index 2, which is column 2, row 0. So left = paddingLeft + 1000 + 500 - offsetX.
            int left = getPaddingLeft() + page * width + (index % columns) * itemWidth - offsetX;
            int top = getPaddingTop() + (index / columns) * itemHeight;
            if (left + itemWidth <= 0 || left >= getWidth()) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            // The used-space arguments leave each child exactly one cell; the layout call below
            // then sets its bounds to that cell.
            measureChildWithMargins(child, width - itemWidth, getHeight() - getPaddingTop() - getPaddingBottom() - itemHeight);
            layoutDecoratedWithMargins(child, left, top, left + itemWidth, top + itemHeight);
        }
        // Iterates over a copy because recycling removes views from the scrap list.
        for (RecyclerView.ViewHolder holder : new java.util.ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Returns only the part of dx that stayed in range, so the RecyclerView can tell it has
        // reached the edge. For example, offset 900, max 1000 and dx 300 scroll by 100.
        int newOffset = Math.max(0, Math.min(offsetX + dx, maxOffset()));
        int consumed = newOffset - offsetX;
        offsetX = newOffset;
        fill(recycler);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        offsetX = Math.min(position / onePageSize * usableWidth(), maxOffset());
        requestLayout();
    }

    @Override
    public android.graphics.PointF computeScrollVectorForPosition(int targetPosition) {
        int targetOffset = targetPosition / onePageSize * usableWidth();
        // Only the direction matters here: -1, 0 or 1 along x.
        return new android.graphics.PointF(Integer.signum(targetOffset - offsetX), 0);
    }

    /**
     * Distance to scroll so that the given page starts at the left edge.
     */
    int distanceToPage(int page) {
        return Math.max(0, Math.min(page * usableWidth(), maxOffset())) - offsetX;
    }

    int currentPage() {
        int width = usableWidth();
        // Rounds to the nearest page. With width 1000, offset 1400 gives page 1 and offset 1600
        // gives page 2.
        return width == 0 ? 0 : (offsetX + width / 2) / width;
    }

    int pageOfOffset(int velocityX) {
        int width = usableWidth();
        if (width == 0) {
            return 0;
        }
        // Example at offset 1400 and width 1000: a positive velocity gives page 2, a negative one
        // gives page 1, and zero gives the nearest page, 1. The result is then clamped to the
        // pages that exist.
        int page = offsetX / width;
        if (velocityX > 0 && offsetX % width != 0) {
            page++;
        } else if (velocityX == 0) {
            page = currentPage();
        }
        return Math.max(0, Math.min(page, pageCount() - 1));
    }

    int pageOfPosition(int position) {
        return position / onePageSize;
    }

    int firstPositionOfPage(int page) {
        return page * onePageSize;
    }
}
