/*
 * Passes only the new vertical offset to its one listener, after the base class has scrolled, for
 * drags, flings and calls such as scrollTo alike.
 */
package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its vertical scroll position.
 */
public class MeScrollView extends ScrollView {

    private OnScrollListener onScrollListener;

    public MeScrollView(Context context) {
        super(context);
    }

    public MeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // t is the new scrollY in pixels, 0 at the top.
            onScrollListener.onScroll(t);
        }
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }
}
