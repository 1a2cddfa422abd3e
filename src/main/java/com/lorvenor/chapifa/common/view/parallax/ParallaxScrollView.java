/*
 * ScrollView that passes every scroll change, with both the new and the old positions, to one
 * optional listener.
 */
package com.lorvenor.chapifa.common.view.parallax;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll changes, for headers that move at their own pace.
 */
public class ParallaxScrollView extends ScrollView {

    private ScrollViewListener scrollViewListener;

    public ParallaxScrollView(Context context) {
        super(context);
    }

    public ParallaxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParallaxScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs after the ScrollView has handled the change. The listener can derive the vertical
        // step as t - oldt; for example, 120 - 100 is 20px down. With no listener set, nothing is
        // reported.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(ParallaxScrollView scrollView, int l, int t, int oldl, int oldt);
    }
}
