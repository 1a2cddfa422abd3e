// Stand-in for SmartRefreshLayout 1.1: com.scwang.smartrefresh.layout.api.RefreshHeader
// (the view shown above the content while pulling and refreshing).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {
    View getView();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** Refreshing is over; returns how long (ms) the header stays before it closes. */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
