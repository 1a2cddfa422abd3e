/*
 * Sizes a ViewPager to the height of the fragment shown on its current page, so it can sit inside
 * a scrolling layout without a fixed height. onMeasure asks the adapter for the current page's
 * fragment and measures that fragment's view with no height limit. It caches the result in a field
 * and forces the pager to exactly that height. resetHeight then copies the cached height into the
 * pager's RelativeLayout params.
 */
package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class ContentViewPager extends ViewPager {

    /**
     * Last measured height of the current page's view; it is 0 until a page view has been
     * measured, and it keeps the previous value when the current fragment has no view yet.
     */
    private int height = 0;
    private int currentIndex;

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public ContentViewPager(Context context) {
        super(context);
    }

    public ContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 得到当前页的视图
        int index = getCurrentItem();
        // The adapter must be set and must return Fragments for each position, because the result
        // is cast without a check.
        Fragment fragment = (Fragment) getAdapter().instantiateItem(this, index);
        View mChild = fragment.getView();
        if (mChild != null) {
            // UNSPECIFIED lets the child report its full content height instead of being limited
            // by the height the parent offers the pager.
            mChild.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = mChild.getMeasuredHeight();
        }

        // With no children yet the parent's spec is kept; otherwise the pager is fixed to the
        // cached height, so a page view measuring 1200px gives EXACTLY 1200.
        heightMeasureSpec = (getChildCount() == 0) ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Uses the height cached by the last measure pass, and casts the params to RelativeLayout's,
     * so the pager must sit in a RelativeLayout.
     */
    public void resetHeight(int current) {
        this.currentIndex = current;
        // Resizes only when the index points at an existing child view.
        if (getChildCount() > current) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            } else {
                layoutParams.height = height;
            }
            setLayoutParams(layoutParams);
        }

    }
}
