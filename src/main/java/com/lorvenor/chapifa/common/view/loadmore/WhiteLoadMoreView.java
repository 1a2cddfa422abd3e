/*
 * Another load-more footer, differing from the others only by its layout id. The base LoadMoreView
 * shows the loading, failed or end view by state.
 */
package com.lorvenor.chapifa.common.view.loadmore;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

public final class WhiteLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return 2131362683;
    }

    @Override
    protected int getLoadingViewId() {
        return 2131231609;
    }

    @Override
    protected int getLoadFailViewId() {
        return 2131231608;
    }

    @Override
    protected int getLoadEndViewId() {
        return 2131231607;
    }
}
