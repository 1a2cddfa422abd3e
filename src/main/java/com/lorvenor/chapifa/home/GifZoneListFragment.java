/*
 * Lists the gifts of one category, given by pid, with category type 11, paging through them in
 * order with GiftZonePresenter. Page 1 replaces the adapter's data and later pages are appended;
 * pull-to-refresh starts again at page 1. A load-more that ends in a null reply or in any of the
 * exception callbacks steps pageNo back and shows the adapter's retry footer, so a retry asks for
 * the same page again.
 */
package com.lorvenor.chapifa.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.GiftZoneRecommendBean;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.common.adapter.GiftZoneListAdapter;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.presenter.GiftZonePresenter;
import com.lorvenor.chapifa.view.GiftZoneView;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 礼品分类列表
 */
public class GifZoneListFragment extends BaseFragment implements GiftZoneView {

    private RecyclerView recyclerView;
    private GiftZoneListAdapter adapter;
    /**
     * Page of the last request; raised before each load-more request and lowered again when that
     * load fails.
     */
    private int pageNo = 1;
    private String pageSize = "20";
    private GiftZonePresenter presenter;
    /**
     * Sent as the type field of every request; fixed at 11 for this list.
     */
    private int categoryType = 11;
    private String pid;
    private SmartRefreshLayout refreshLayout;
    private View emptyView;

    /**
     * pid is a category id as a string; GiftZoneActivity passes each category's colId here.
     */
    public static GifZoneListFragment newInstance(String pid) {
        GifZoneListFragment fragment = new GifZoneListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pid", pid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.gift_zone_list_fragment;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadingDialog.show();
        // Initial request for page 1.
        presenter.loadActivities("", pid, "", categoryType + "", "", pageNo+"", pageSize);
    }

    @Override
    protected void initViews(View view) {
        this.pid = getArguments().getString("pid");

        presenter = new GiftZonePresenter(this);

        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refused while a load-more is pending, whose late reply would be taken as page 1.
                // A load-more that gets no answer is marked failed (failLoadMore), which ends this.
                if (adapter.isLoading()) {
                    refreshLayout.finishRefresh();
                    return;
                }
                // Reset before the request so showHomeActivities treats the reply as page 1 and
                // replaces the data.
                pageNo = 1;
                presenter.loadActivities("", pid, "", categoryType + "", "", pageNo+"", pageSize);
            }
        });
        recyclerView = view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // Inflated once and reused whenever page 1 comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty_view, null);

        adapter = new GiftZoneListAdapter(getContext());
        // 10dp spacing between rows. The header count is read now, before any header has been
        // added, so zero is passed.
        recyclerView.addItemDecoration(new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 10),
                adapter.getHeaderLayoutCount(), true, 0));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleUtils.isFastDoubleClick()) return;//双击防护
                // The id of the tapped row opens ProductdetailsActivity.
                HomeActivitisListBean.ListBean listBean = GifZoneListFragment.this.adapter.getData().get(position);
                int id = listBean.getId();
                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request. Example: after page 2 has loaded, pageNo becomes 3;
                // if that load fails, failLoadMore brings it back to 2, so the retry raises it to
                // 3 again.
                pageNo++;
                presenter.loadActivities("", pid, "", categoryType + "", "", pageNo+"", pageSize);
            }
        }, recyclerView);
    }

    @Override
    public void showHomeActivities(HomeActivitisListBean homeActivitisBean) {
        // A null reply counts as a failed load; on page 1, failLoadMore changes nothing.
        if (homeActivitisBean == null) {
            failLoadMore();
            return;
        }

        List<HomeActivitisListBean.ListBean> list = homeActivitisBean.getList();
        if (list != null && list.size() > 0) {
            // pageNo 1 means an initial load or a refresh, so the data is replaced; any higher
            // page is appended.
            if (pageNo == 1)
                adapter.setNewData(list);
            else
                adapter.addData(list);
            adapter.loadMoreComplete();
        } else {
            // An empty first page shows the empty view; an empty later page ends load-more.
            if (pageNo == 1) {
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            } else
                adapter.loadMoreEnd();
        }
    }

    @Override
    public void showGiftZoneRecommend(BaseResponse<List<GiftZoneRecommendBean>> myResponse) {
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();

        // Stops the refresh indicator once the presenter reports that the request finished.
        refreshLayout.finishRefresh();
    }

    /**
     * Each error callback also rolls back a pending load-more through failLoadMore.
     */
    @Override
    public void showDataException(String str) {
        super.showDataException(str);
        failLoadMore();
    }

    @Override
    public void showNetworkException() {
        super.showNetworkException();
        failLoadMore();
    }

    @Override
    public void showUnknownException() {
        super.showUnknownException();
        failLoadMore();
    }

    /**
     * A load-more that got no list steps the page back and shows the retry footer.
     */
    private void failLoadMore() {
        // Both checks are needed: pageNo never drops below 1, and an initial load or refresh,
        // which is not a load-more in progress, is left alone.
        if (pageNo > 1 && adapter.isLoading()) {
            pageNo--;
            adapter.loadMoreFail();
        }
    }
}
