/*
 * Shows a two-column grid of items for one column id, loaded page by page through DailyPresenter,
 * which reports back through showDailyNew and showLoadingComplete. lazyLoad loads the first page
 * behind a loading dialog. Pull-to-refresh resets the page to 1, and the adapter's load-more
 * increments it before asking for the next page. showDailyNew reads that shared page field to
 * decide whether to replace or append, and failLoadMore steps it back when a later page fails.
 * Tapping an item opens product details by id, and tapping a child view opens the shop home by
 * shop number.
 */
package com.lorvenor.chapifa.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.DailyNewBean;
import com.lorvenor.chapifa.common.adapter.DailyNewAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.me.ShopHomeActivity;
import com.lorvenor.chapifa.presenter.DailyPresenter;
import com.lorvenor.chapifa.view.DailyNewView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

public class DailyNewFragment extends BaseFragment implements DailyNewView {
    SmartRefreshLayout refreshLayout;

    private int colId;
    private DailyNewAdapter adapter;
    private View emptyView;
    /**
     * One-based page number, shared by the three request paths and by showDailyNew, so it must
     * still hold the page just requested when the response arrives.
     */
    private int page = 1;
    private String pageSize = "20";
    private DailyPresenter presenter;

    /**
     * The column id travels in the arguments bundle, which Android restores when it recreates the
     * fragment; initViews reads it back under the same "colId" key.
     */
    public static DailyNewFragment newInstance(int colId) {
        DailyNewFragment newFragment = new DailyNewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("colId", colId);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadingDialog.show();
        // Ids are turned into strings by concatenation: colId 5 and page 1 send "5", "1", "20".
        presenter.loadDailyNews(colId + "", page + "", pageSize);
    }

    @Override
    protected void initViews(View v) {
        // Must run before any request, because lazyLoad and every listener below read colId and
        // presenter.
        colId = getArguments().getInt("colId");
        presenter = new DailyPresenter(this);
        refreshLayout = v.findViewById(R.id.refreshLayout);
        ClassicsHeader header = new ClassicsHeader(getContext()).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        header.setAccentColor(getResources().getColor(R.color.orange));
        refreshLayout.setRefreshHeader(header);

        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes showDailyNew replace the grid instead of appending to
                // it.
                page = 1;
                presenter.loadDailyNews(colId + "", page + "", pageSize);
            }
        });

        emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
        RecyclerView recyclerView = v.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new DailyNewAdapter(getContext());
        int space = com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 10);
        // The header count is read here, before any header view has been added to this new
        // adapter.
        recyclerView.addItemDecoration(new SpaceItemDecoration(space, adapter.getHeaderLayoutCount(), true, 1));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The fragment's own adapter field is indexed directly by the clicked position,
                // since this grid adds no header views.
                DailyNewBean.ListBean listBean = DailyNewFragment.this.adapter.getData().get(position);
                int id = listBean.getId();
                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DailyNewBean.ListBean listBean = DailyNewFragment.this.adapter.getData().get(position);
                String shopno = listBean.getShopno();
                Intent intent = new Intent(getContext(), ShopHomeActivity.class);
                intent.putExtra("shopNo", shopno);
                startActivity(intent);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request, so a failed response must lower it again,
                // which failLoadMore does.
                page++;
                presenter.loadDailyNews(colId + "", page + "", pageSize);
            }
        }, recyclerView);
    }

    @Override
    public void showDailyNew(BaseResponse<DailyNewBean> dailyNewBeanBaseResponse) {
        // Only code 0 counts as success; any other code shows the server message and rolls back a
        // pending load-more.
        if (dailyNewBeanBaseResponse.getCode() == 0) {
            DailyNewBean data = dailyNewBeanBaseResponse.getData();
            // Null data fails a pending load-more and steps the page back before returning.
            if (data == null) {
                failLoadMore();
                return;
            }
            List<DailyNewBean.ListBean> list = data.getList();
            // Page 1 with items replaces the data, and a later page appends. Page 1 with no items
            // clears the grid and shows the empty view. A later empty page calls loadMoreEnd, so
            // no further pages are requested.
            if (list != null && list.size() > 0) {
                if (page == 1) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
                adapter.loadMoreComplete();
            } else {
                if (page == 1) {
                    adapter.setNewData(null);
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.loadMoreEnd();
                }
            }
        } else {
            ToastUtils.showToast(dailyNewBeanBaseResponse.getMsg());
            failLoadMore();
        }
    }

    /**
     * Acts only past page 1. A failed page 3 sets page back to 2, so the next load-more asks for 3
     * again. A failed first page leaves the grid untouched.
     */
    private void failLoadMore() {
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Stops the pull-to-refresh header after every load, including loads not started by a
        // pull.
        refreshLayout.finishRefresh();
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_fragment_daily_new;
    }
}
