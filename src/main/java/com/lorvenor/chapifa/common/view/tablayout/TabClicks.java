package com.lorvenor.chapifa.common.view.tablayout;

import android.os.SystemClock;

import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;

/**
 * How CommonTabLayout and SlidingTabLayout report tab clicks: a click on another tab (which the
 * layout has just selected) is onTabSelect; a click on the current tab is onTabReselect, and a
 * second one on it within DOUBLE_TAP_TIMEOUT also onTabDouble.
 */
final class TabClicks {

    private static final long DOUBLE_TAP_TIMEOUT = 300;

    OnTabSelectListener listener;
    private long lastClickTime;
    private int lastClickTab = -1;

    void report(int position, boolean reselected) {
        if (!reselected) {
            if (listener != null) {
                listener.onTabSelect(position);
            }
            lastClickTab = -1;
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (listener != null) {
            listener.onTabReselect(position);
            if (lastClickTab == position && now - lastClickTime < DOUBLE_TAP_TIMEOUT) {
                listener.onTabDouble(position);
            }
        }
        lastClickTab = position;
        lastClickTime = now;
    }
}
