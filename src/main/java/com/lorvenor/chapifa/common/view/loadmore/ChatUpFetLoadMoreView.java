/*
 * Load-more footer for the list adapter library. It returns a layout id and the ids of the
 * loading, failed and end views, which the base LoadMoreView shows by state.
 */
package com.lorvenor.chapifa.common.view.loadmore;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

public final class ChatUpFetLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return 2131362681;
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
