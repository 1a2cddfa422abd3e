/*
 * Horizontal scroll view that pages through the children of its single child container, one screen
 * width per page. Each measure pass recounts the pages and rebuilds pageOffsets, and the first
 * pass that finds pages jumps to page 1. On release or cancel, a drag longer than a quarter of the
 * view width moves back or forward one page, a shorter drag snaps back to the current page, and
 * the event is consumed.
 */
package com.lorvenor.chapifa.home.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;

public class ViewPageScrollView extends HorizontalScrollView {
    /**
     * Child count of contentView, refreshed in getChildInfo.
     */
    private int pageCount = 0;
    private ViewGroup contentView = null;
    private int downX = 0;
    private int downY = 0;
    /**
     * Index into pageOffsets; the page methods keep it between 0 and pageCount - 1.
     */
    private int currentPage = 0;
    /**
     * One entry per page, each the value of QMUIDisplayHelper.getScreenWidth, rebuilt on every measure pass.
     */
    private ArrayList<Integer> pageOffsets = new ArrayList();
    /**
     * Cleared after the first measure pass that finds pages, so the jump to page 1 is tried only
     * once.
     */
    private boolean needsInitialScroll = true;
    private int[] location = new int[4];

    public ViewPageScrollView(Context context) {
        this(context, (AttributeSet) null);
    }

    public ViewPageScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPageScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.hideScrollBar();
    }

    private void hideScrollBar() {
        this.setHorizontalScrollBarEnabled(false);
    }

    private void scrollToCurrentPage() {
        // The target x is the stored width times the index: with a 1080 px screen, page 2 scrolls
        // to 2160.
        this.smoothScrollTo(this.pageOffsets.get(this.currentPage) * this.currentPage, 0);
    }

    private void scrollToNextPage() {
        // On the last page no scroll is started.
        if (this.currentPage < this.pageCount - 1) {
            ++this.currentPage;
            this.smoothScrollTo(this.pageOffsets.get(this.currentPage) * this.currentPage, 0);
        }

    }

    private void scrollToPreviousPage() {
        if (this.currentPage > 0) {
            --this.currentPage;

            this.smoothScrollTo(this.pageOffsets.get(this.currentPage) * this.currentPage, 0);
        }

    }

    public boolean setCurrentPage(int currentPage) {
        // Only interior indexes are accepted: with 4 pages, 1 and 2 return true, while 0 and 3
        // return false and leave currentPage unchanged.
        if (currentPage > 0 && currentPage < this.pageCount - 1) {
            // The runnable runs after this method returns, so it reads the currentPage assigned
            // below, and it takes the screen width directly instead of using pageOffsets.
            this.post(new Runnable() {
                @Override
                public void run() {
                    ViewPageScrollView.this.smoothScrollTo(QMUIDisplayHelper.getScreenWidth(getContext()) * ViewPageScrollView.this.currentPage, 0);
                }
            });
            this.currentPage = currentPage;
            return true;
        } else {
            return false;
        }
    }

    public void getChildInfo() {
        // Expects one direct child whose own children are the pages; with no child, pageCount
        // keeps its previous value.
        this.contentView = (ViewGroup) this.getChildAt(0);
        if (this.contentView != null) {
            this.pageCount = this.contentView.getChildCount();
            this.pageOffsets.clear();
            if (this.pageCount > 0) {
                for (int i = 0; i < this.pageCount; ++i) {
                    // Each page gets the full screen width, whatever this view's own width is.
                    this.pageOffsets.add(QMUIDisplayHelper.getScreenWidth(this.getContext()));
                }

                if (this.needsInitialScroll) {
                    // With fewer than three pages, setCurrentPage(1) is rejected, but the flag is
                    // still cleared.
                    this.setCurrentPage(1);
                    this.needsInitialScroll = false;
                }
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after super.onMeasure so the page data follows children added or removed since the
        // last pass.
        this.getChildInfo();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = (int) ev.getX();
                this.downY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The drag is measured in view coordinates: on a 1080 px wide view, more than 270
                // px changes page, and a positive distance (finger moving right) goes back.
                if (Math.abs(ev.getX() - (float) this.downX) > (float) (this.getWidth() / 4)) {
                    if (ev.getX() - (float) this.downX > 0.0F) {
                        this.scrollToPreviousPage();
                    } else {
                        this.scrollToNextPage();
                    }
                } else {
                    this.scrollToCurrentPage();
                }

                // Returning true without calling super stops the scroll view's own release
                // handling, such as a fling, from running after the page scroll.
                return true;
        }

        return super.onTouchEvent(ev);
    }
}
