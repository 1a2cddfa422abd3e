// Stand-in for SmartRefreshLayout 1.1: com.scwang.smartrefresh.layout.api.RefreshLayout
// (the refresh layout as its listeners see it).
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);

    RefreshLayout setEnablePureScrollMode(boolean enabled);

    RefreshLayout setEnableNestedScroll(boolean enabled);

    RefreshLayout setEnableOverScrollBounce(boolean enabled);

    RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled);

    RefreshLayout setEnableHeaderTranslationContent(boolean enabled);

    RefreshLayout setEnableFooterTranslationContent(boolean enabled);
}
