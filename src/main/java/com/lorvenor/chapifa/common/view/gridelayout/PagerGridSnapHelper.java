/*
 * Settles a PagerGridLayoutManager on page boundaries using its page helpers. onFling picks a page
 * from the fling direction and smooth-scrolls to that page's left edge itself. When scrolling
 * stops without a fling, SnapHelper uses findSnapView and calculateDistanceToFinalSnap to settle
 * on the nearest page. Other layout managers get no snapping.
 */
package com.lorvenor.chapifa.common.view.gridelayout;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

/**
 * Snaps a PagerGridLayoutManager to whole pages: a fling moves to the next or previous page,
 * and a slow drag settles on the nearer one.
 */
public class PagerGridSnapHelper extends SnapHelper {

    /**
     * Kept here because onFling needs the attached RecyclerView.
     */
    private RecyclerView recyclerView;

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager instanceof PagerGridLayoutManager) {
            PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
            int position = layoutManager.getPosition(targetView);
            // The distance is to the start of the target view's page, not to the view itself.
            out[0] = manager.distanceToPage(manager.pageOfPosition(position));
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return null;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        // Returns null when the first item of that page is not currently attached.
        return manager.findViewByPosition(manager.firstPositionOfPage(manager.currentPage()));
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        return manager.firstPositionOfPage(manager.pageOfOffset(velocityX));
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        RecyclerView.LayoutManager layoutManager = recyclerView == null ? null : recyclerView.getLayoutManager();
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return false;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int dx = manager.distanceToPage(manager.pageOfOffset(velocityX));
        if (dx != 0) {
            recyclerView.smoothScrollBy(dx, 0);
        }
        // Returns true even for a zero distance, which marks the fling as handled so the
        // RecyclerView does not fling freely.
        return true;
    }
}
