/*
 * Load-more footer for lists, built on LoadMoreView. It supplies its own layout, and the base
 * class looks up the loading, failed and end views by the shared ids.
 */
package com.lorvenor.chapifa.common.view.loadmore;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

public final class EmptyLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return 2131362100;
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
