/*
 * Forwards each scroll change of the tab strip, new and old offsets, to one listener after the
 * base class has handled it. The tab row scrolls sideways, so l and oldl carry the movement; t and
 * oldt are passed through as given.
 */
package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * TabLayout that reports its horizontal scrolling.
 */
public class MyTabLayout extends TabLayout {

    private OnObservableScrollListener onObservableScrollListener;

    public MyTabLayout(Context context) {
        super(context);
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnObservableScrollListener(OnObservableScrollListener onObservableScrollListener) {
        this.onObservableScrollListener = onObservableScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onObservableScrollListener != null) {
            onObservableScrollListener.onObservableScrollListener(l, t, oldl, oldt);
        }
    }

    public interface OnObservableScrollListener {
        void onObservableScrollListener(int l, int t, int oldl, int oldt);
    }
}
