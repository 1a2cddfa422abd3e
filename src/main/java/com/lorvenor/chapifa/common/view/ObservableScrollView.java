/*
 * Being a NestedScrollView, it keeps nested-scrolling support while forwarding each scroll change,
 * new and old offsets, to one listener after the base class has scrolled. Offsets are in pixels; t
 * is the vertical position, 0 at the top.
 */
package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v4.widget.NestedScrollView;

/**
 * ScrollView that reports every scroll change to a listener.
 */
public class ObservableScrollView extends NestedScrollView {

    private OnObservableScrollViewListener onObservableScrollViewListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnObservableScrollViewListener(OnObservableScrollViewListener onObservableScrollViewListener) {
        this.onObservableScrollViewListener = onObservableScrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Without a listener scrolling works as in the base class.
        if (onObservableScrollViewListener != null) {
            onObservableScrollViewListener.onObservableScrollViewListener(l, t, oldl, oldt);
        }
    }

    public interface OnObservableScrollViewListener {
        void onObservableScrollViewListener(int l, int t, int oldl, int oldt);
    }
}
