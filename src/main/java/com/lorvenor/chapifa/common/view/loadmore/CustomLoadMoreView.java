/*
 * Load-more footer that uses the same three state view ids as the other footers but its own
 * layout. The base LoadMoreView switches between the three views.
 */
package com.lorvenor.chapifa.common.view.loadmore;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

public final class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return 2131362682;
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
