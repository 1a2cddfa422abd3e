/*
 * Draws group headers for a RecyclerView whose groups come from a PowerGroupListener, keyed by
 * data position, which is the adapter position minus headerCount. getItemOffsets opens a gap of
 * groupHeight above each item that starts a group. onDrawOver paints headers over those gaps, plus
 * one header pinned at the top for the group of the first visible child. drawGroup fills the
 * header band with the background colour and draws the listener's view into it, optionally reusing
 * views from a cache keyed by data position. Configuration comes only through Builder.
 */
package com.lorvenor.chapifa.common.view.stickyDecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.lorvenor.chapifa.common.view.stickyDecoration.listener.PowerGroupListener;

/**
 * Item decoration that puts a group header above the first item of each group and keeps the
 * current group's header pinned at the top while the list scrolls; the next header pushes it
 * out. Positions are counted after the adapter's header rows.
 */
public class StickyDecoration extends RecyclerView.ItemDecoration {

    private final PowerGroupListener groupListener;
    private final int groupHeight;
    private final Paint backgroundPaint = new Paint();
    private final boolean cacheEnable;
    private final int headerCount;
    /**
     * Header views by data position. They are reused until clearCache is called, so the cache has
     * to be cleared whenever group views change.
     */
    private final SparseArray<View> viewCache = new SparseArray<>();

    private StickyDecoration(Builder builder) {
        groupListener = builder.groupListener;
        groupHeight = builder.groupHeight;
        backgroundPaint.setColor(builder.groupBackground);
        cacheEnable = builder.cacheEnable;
        headerCount = builder.headerCount;
    }

    public void clearCache() {
        viewCache.clear();
    }

    private String groupName(int adapterPosition) {
        int position = adapterPosition - headerCount;
        // Adapter header rows get no group name.
        return position < 0 ? null : groupListener.getGroupName(position);
    }

    private boolean isFirstInGroup(int adapterPosition) {
        String name = groupName(adapterPosition);
        if (name == null) {
            return false;
        }
        // A group starts at the first data row, or wherever the name differs from the row above.
        // For example, with headerCount 1, adapter position 1 is data row 0 and starts a group
        // whenever it has a name.
        return adapterPosition - headerCount == 0 || !name.equals(groupName(adapterPosition - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) {
            outRect.top = groupHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Name of the header drawn last, so a group already drawn at the top is not drawn again at
        // its own first row.
        String drawnGroup = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            String name = groupName(position);
            // The first visible child always gets a header for its group. Later children get one
            // only when they start a group.
            if (name == null || name.equals(drawnGroup) || (i != 0 && !isFirstInGroup(position))) {
                continue;
            }
            int bottom;
            if (i == 0) {
                // The top group's header stays pinned, and the next group's header pushes it up.
                bottom = Math.max(groupHeight, child.getTop());
                for (int j = i + 1; j < parent.getChildCount(); j++) {
                    View next = parent.getChildAt(j);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (nextPosition != RecyclerView.NO_POSITION && isFirstInGroup(nextPosition)) {
                        // Example: with groupHeight 40 and the next group's row at top 60, bottom
                        // becomes min(40, 20) = 20, so the pinned header spans -20 to 20.
                        bottom = Math.min(bottom, next.getTop() - groupHeight);
                        break;
                    }
                }
            } else {
                bottom = child.getTop();
            }
            // The band sits directly above bottom, in the gap reserved by getItemOffsets.
            drawGroup(c, position - headerCount, left, bottom - groupHeight, right, bottom);
            drawnGroup = name;
        }
    }

    private void drawGroup(Canvas c, int position, int left, int top, int right, int bottom) {
        // The background is painted even when the listener returns no view.
        c.drawRect(left, top, right, bottom, backgroundPaint);
        View groupView = cacheEnable ? viewCache.get(position) : null;
        if (groupView == null) {
            groupView = groupListener.getGroupView(position);
            if (groupView == null) {
                return;
            }
            // Header views have no parent, so they are measured and laid out here to exactly the
            // band size before being drawn. A view taken from the cache skips this step.
            groupView.setLayoutParams(new RecyclerView.LayoutParams(right - left, groupHeight));
            groupView.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
            groupView.layout(0, 0, right - left, groupHeight);
            if (cacheEnable) {
                viewCache.put(position, groupView);
            }
        }
        int save = c.save();
        c.translate(left, top);
        // The canvas is translated so the view draws at its own origin and clipped to the band;
        // restoreToCount undoes both.
        c.clipRect(0, 0, right - left, groupHeight);
        groupView.draw(c);
        c.restoreToCount(save);
    }

    public static class Builder {
        private final PowerGroupListener groupListener;
        /**
         * Options that are never set stay 0 or false. A groupHeight of 0 reserves no space.
         */
        private int groupHeight;
        private int groupBackground;
        private boolean cacheEnable;
        private int headerCount;

        private Builder(PowerGroupListener groupListener) {
            this.groupListener = groupListener;
        }

        public static Builder init(PowerGroupListener groupListener) {
            return new Builder(groupListener);
        }

        public Builder setGroupHeight(int groupHeight) {
            this.groupHeight = groupHeight;
            return this;
        }

        public Builder setGroupBackground(int groupBackground) {
            this.groupBackground = groupBackground;
            return this;
        }

        public Builder setCacheEnable(boolean cacheEnable) {
            this.cacheEnable = cacheEnable;
            return this;
        }

        public Builder setHeaderCount(int headerCount) {
            this.headerCount = headerCount;
            return this;
        }

        public StickyDecoration build() {
            return new StickyDecoration(this);
        }
    }
}
