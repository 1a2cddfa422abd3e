/*
 * The snap helper and a child attach listener are installed once per RecyclerView in
 * onAttachedToWindow. The listener turns attach and detach events into onInitComplete and
 * onPageRelease. The two scroll methods record the latest scroll step in drift, which gives the
 * release direction. When scrolling stops with a single child on screen, onScrollStateChanged
 * reports onPageSelected.
 */
package com.lorvenor.chapifa.home.live.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * LinearLayoutManager with full-page snapping, so a RecyclerView of full-screen items pages like
 * a ViewPager. It reports the first page once laid out, each page that settles, and each page
 * that leaves the screen with the direction of travel.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
    private OnPageChangeListener onPageChangeListener;
    private RecyclerView recyclerView;
    /**
     * Sign of the last scroll step. In a non-reversed layout a positive value moves toward higher
     * positions, so a page released while drift is 0 or more counts as moving to the next page.
     */
    private int drift;

    private final RecyclerView.OnChildAttachStateChangeListener childAttachStateChangeListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    // A lone attached child is taken as the first page being laid out. During a
                    // scroll the incoming page attaches beside the current one, making the count
                    // 2, so nothing is reported then.
                    if (onPageChangeListener != null && getChildCount() == 1) {
                        onPageChangeListener.onInitComplete();
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    if (onPageChangeListener != null) {
                        // The direction comes from the last scroll step, not from where the
                        // released view sat relative to the new page.
                        onPageChangeListener.onPageRelease(drift >= 0, getPosition(view));
                    }
                }
            };

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // This guard stops repeated attaches to the same RecyclerView from adding the child
        // listener twice, which would send every page event twice.
        if (recyclerView != view) {
            pagerSnapHelper.attachToRecyclerView(view);
            view.addOnChildAttachStateChangeListener(childAttachStateChangeListener);
            recyclerView = view;
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View snapView = pagerSnapHelper.findSnapView(this);
            if (snapView == null) {
                return;
            }
            int position = getPosition(snapView);
            // Reported only when one child is attached, meaning the snapped page fills the screen.
            // isBottom is true for the last adapter position, for example position 9 of 10 items.
            if (onPageChangeListener != null && getChildCount() == 1) {
                onPageChangeListener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    public interface OnPageChangeListener {
        void onInitComplete();

        void onPageRelease(boolean isNext, int position);

        void onPageSelected(int position, boolean isBottom);
    }
}
