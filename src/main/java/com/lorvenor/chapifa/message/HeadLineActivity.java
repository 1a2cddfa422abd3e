/*
 * Shows a paged list of headline entries loaded through HeadLinePresenter, with pull-to-refresh
 * for page 1 and adapter-driven load-more for later pages. initData2 wires the views and requests
 * page 1. The presenter answers through the HeadLineView callbacks: showHeadLineList fills or
 * extends the adapter, and the exception callbacks undo a failed load-more. pageIndex is shared by
 * the refresh listener, the load-more listener and the result handlers, so each handler treats it
 * as the page the response belongs to. The list response also carries detailUrl, which the apply
 * button opens in AboutUsWebViewActivity.
 */
package com.lorvenor.chapifa.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HeadLineApplyBean;
import com.lorvenor.chapifa.bean.HeadLineListBean;
import com.lorvenor.chapifa.bean.HeadLineOrderListBean;
import com.lorvenor.chapifa.bean.HeadLinePayBean;
import com.lorvenor.chapifa.common.adapter.HeadLineAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.view.WrapContentLinearLayoutManager;
import com.lorvenor.chapifa.home.webview.AboutUsWebViewActivity;
import com.lorvenor.chapifa.presenter.HeadLinePresenter;
import com.lorvenor.chapifa.view.HeadLineView;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 批发头条
 */
public class HeadLineActivity extends BaseActivity implements HeadLineView, View.OnClickListener {
    private RecyclerView recyclerView;
    private HeadLinePresenter presenter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Shown when right_img is clicked; onClick checks it for null before use.
     */
    private QuickMenuPopup pageStateHelper;

    /**
     * Taken from the data field of each list response. It stays null until one arrives, and the
     * apply button does nothing while it is empty.
     */
    private String detailUrl;
    private View emptyView;
    private HeadLineAdapter adapter;
    /**
     * 1-based page of the most recent request. Refresh resets it to 1, load-more raises it, and
     * failLoadMore lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Passed to the presenter as a string; showHeadLineList parses it back to 20 to detect a short
     * first page.
     */
    private String pageSize = "20";

    /**
     * The category name in the "name" extra becomes the toolbar title in initData2.
     */
    public static Intent createIntent(Context context, String categoryName) {
        Intent intent = new Intent(context, HeadLineActivity.class);
        intent.putExtra("name", categoryName);
        return intent;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        String categoryName = getIntent().getStringExtra("name");
        presenter = new HeadLinePresenter(this);
        refreshLayout = findViewById(R.id.refresh_layout);
        ClassicsHeader classicsHeader = new ClassicsHeader(this)
                .setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        classicsHeader.setAccentColor(getResources().getColor(R.color.black_20));
        refreshLayout.setRefreshHeader(classicsHeader);
        // Paging comes from the adapter's load-more footer, so the refresh layout only handles
        // pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts at page 1, so showHeadLineList replaces the rows instead
                // of appending.
                pageIndex = 1;
                presenter.loadHeadLineList(PreferenceUtils.getUserId(), "" + pageIndex, pageSize);
            }
        });

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty, null);
        adapter = new HeadLineAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request so showHeadLineList sees pageIndex > 1 and
                // appends; failLoadMore lowers it again if the request fails.
                pageIndex++;
                presenter.loadHeadLineList(PreferenceUtils.getUserId(), "" + pageIndex, pageSize);
            }
        }, recyclerView);
        // The first request goes out for page 1 with the loading dialog showing.
        loadingDialog.show();
        presenter.loadHeadLineList(PreferenceUtils.getUserId(), "" + pageIndex, pageSize);
        pageStateHelper = new QuickMenuPopup(this, refreshLayout, 1);
        TextView tvTitle = findViewById(R.id.toolbar_title);
        tvTitle.setText(categoryName);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.tv_headline_apply).setOnClickListener(this);
        findViewById(R.id.right_img).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.right_img:
                if (pageStateHelper != null)
                    pageStateHelper.show();
                break;
            case R.id.tv_headline_apply:
                // Nothing opens until a list response has supplied a link.
                if (TextUtils.isEmpty(detailUrl))
                    return;
                // Fast repeat taps are ignored, so a single tap starts only one web view screen.
                if (!DoubleUtils.isFastDoubleClick()) {
                    startActivity(new Intent(HeadLineActivity.this,
                            AboutUsWebViewActivity.class).putExtra("url", detailUrl));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is assigned only in initData2, hence the null check before unsubscribing.
        if (presenter != null)
            presenter.unsubscribe();
    }

    @Override
    public void showHeadLineList(HeadLineListBean bean) {
        // A null result changes nothing, neither detailUrl nor the load-more footer.
        if (bean == null)
            return;
        detailUrl = bean.getData();
        List<HeadLineListBean.ListBeanX> list = bean.getList();
        if (list != null && list.size() > 0) {
            // Page 1 replaces all rows; any later page is appended.
            if (pageIndex == 1) {
                adapter.setNewData(list);
                // Example: a first page of 7 rows is fewer than 20, so the adapter may turn
                // load-more off if the rows don't fill the screen. A full page of 20 leaves it on.
                if (list.size() < Integer.valueOf(pageSize)) {
                    adapter.disableLoadMoreIfNotFullPage(recyclerView);
                }
            } else {
                adapter.addData(list);
            }
            // Clears the footer's loading state so the next scroll to the end can request
            // pageIndex + 1.
            adapter.loadMoreComplete();
        } else {
            // An empty page 1 clears the rows and shows the empty layout. An empty later page
            // shows the end footer, so no further pages are requested.
            if (pageIndex == 1) {
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Stops the pull-to-refresh header once the base class has ended its loading state.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showNetworkException() {
        super.showNetworkException();
        // On top of the base handling, a failed request must stop the refresh header and undo a
        // pending load-more.
        failLoadMore();
    }

    @Override
    public void showUnknownException() {
        super.showUnknownException();
        failLoadMore();
    }

    /**
     * A failed request stops the refresh header; a load-more that got no page steps back and shows
     * the retry footer.
     */
    private void failLoadMore() {
        refreshLayout.finishRefresh();
        // Example: load-more raised pageIndex to 3 and the request failed, so pageIndex drops to 2
        // and the retry asks for 3 again. A failed refresh, or a failure while no load-more is
        // pending, leaves pageIndex unchanged.
        if (pageIndex > 1 && adapter.isLoading()) {
            pageIndex--;
            adapter.loadMoreFail();
        }
    }

    @Override
    protected int getBackgroundRes() {
        return 2131166985;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_headline;
    }

    @Override
    protected String getTitle2() {
        return "批发头条";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    public void showHeadLinePay(BaseResponse<HeadLinePayBean> bean) {

    }

    @Override
    public void showHeadLineOrders(HeadLineOrderListBean orderListBean) {

    }

    @Override
    public void showHeadLineApply(HeadLineApplyBean bean) {

    }

    @Override
    public void onHeadLineActionResult(BaseResponse<BaseBean> response) {

    }
}
