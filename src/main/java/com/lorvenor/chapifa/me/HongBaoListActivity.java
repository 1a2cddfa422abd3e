/*
 * Lists received red packets page by page inside a scroll view, and fills summary figures and the
 * user's avatar from page 1. isLoadingPage lets one request run at a time, noMorePages stops
 * paging after an empty page, and refreshPending holds back a pull-to-refresh until the request in
 * flight ends. Each reply and each failure goes through endPageLoad, which clears the flag, steps
 * back a failed later page and starts any held-back refresh. Pages after the first come from the
 * scroll listener, since the adapter's own load-more callback is empty.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.HongBaoListBean;
import com.lorvenor.chapifa.bean.RedPagePayBean;
import com.lorvenor.chapifa.common.adapter.HongBaoListAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.view.ObservableScrollView;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.presenter.HongBaoPresenter;
import com.lorvenor.chapifa.view.RedPacketPayView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class HongBaoListActivity extends BaseActivity implements RedPacketPayView {

    private RecyclerView recyclerView;
    private HongBaoListAdapter adapter;
    private RefreshLayout refreshLayout;
    private HongBaoPresenter presenter;
    private View emptyView;
    private ImageView headerImage;
    private TextView hbMoneyView;
    private TextView totalView;
    private TextView amountView;
    private TextView balanceView;

    private String pageSize = "20";
    private int page = 1;
    /**
     * isLoadingPage is true from sending a request until its reply or failure. noMorePages is set
     * by an empty page and cleared by pull-to-refresh.
     */
    private boolean isLoadingPage, noMorePages;
    /**
     * Set by a pull-to-refresh while a page is still on its way; page 1 is asked for once that page
     * has answered, so its reply is not taken for page 1.
     */
    private boolean refreshPending;

    /**
     * Collects the rows of every page loaded so far and is handed whole to the adapter; a page 1
     * reply clears it first.
     */
    private List<HongBaoListBean.ListBean> dataList = new ArrayList<>();

    @Override
    protected String getTitle2() {
        return "收到的红包";
    }

    @Override
    protected String getRightText() {
        return "支出明细";
    }

    @Override
    protected int getRightTextSize() {
        return 14;
    }

    @Override
    protected boolean isRightTextButtonEnabled() {
        return true;
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected int getBackIconRes() {
        return 2131166407;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_hongbao_list;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }


    private void initViews() {

        refreshLayout = findViewById(R.id.refreshLayout);
        ClassicsHeader header = new ClassicsHeader(this);
        DynamicTimeFormat format = new DynamicTimeFormat("更新于 %s");
        header.setTimeFormat(format);
        header.setAccentColor(getResources().getColor(R.color.text_title));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Cleared even when the refresh is deferred, so paging works again after the
                // reloaded first page.
                noMorePages = false;
                // Sending page 1 now would let the earlier reply be read as page 1. Only the flag
                // is set, and endPageLoad sends page 1 once that reply or failure arrives.
                if (isLoadingPage) {
                    refreshPending = true;
                    return;
                }
                page = 1;
                isLoadingPage = true;
                presenter.loadHongBaoList(UserPrefs.getUserId(), page + "", pageSize);
            }
        });

        QMUILinearLayout qmuiLinearLayout = findViewById(R.id.qmui_layout);
        qmuiLinearLayout.setRadiusAndShadow(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(this, 10),
                2,
                0.6f);

        recyclerView = findViewById(2131231861);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        emptyView = getLayoutInflater().inflate(R.layout.layout_set_empty, null);

        headerImage = findViewById(R.id.header_image);
        balanceView = findViewById(R.id.balance_value);
        amountView = findViewById(R.id.earn_money);
        hbMoneyView = findViewById(2131232457);
        totalView = findViewById(R.id.take_money);

        adapter = new HongBaoListAdapter(R.layout.layout_hongbao_list_item, this);
        recyclerView.setAdapter(adapter);

        // Left empty: next pages are requested from the scroll listener below.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

            }
        }, recyclerView);

        // 滚动到底部时加载下一页
        ObservableScrollView scrollView = findViewById(R.id.scrollView);
        scrollView.setOnObservableScrollViewListener(new ObservableScrollView.OnObservableScrollViewListener() {
            @Override
            public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
                // The bottom is reached when the content height minus the view height equals
                // scrollY. For example, content 2000 and view 800 match at scrollY 1200. A callback
                // at that offset requests the next page only when none is pending and the last
                // page has not been reached.
                if (scrollView.getChildAt(0).getHeight() - scrollView.getHeight() == scrollView.getScrollY()
                        && !isLoadingPage && !noMorePages) {
                    isLoadingPage = true;
                    page++;
                    presenter.loadHongBaoList(UserPrefs.getUserId(), page + "", pageSize);
                }
            }
        });

    }

    @Override
    public void showHongBaoList(HongBaoListBean bean) {
        // A null bean counts as a failure. If a refresh was waiting, endPageLoad has already sent
        // page 1 and this reply is dropped. Example: page 3 is on its way and the user pulls; the
        // page 3 reply resets page to 1, requests it and is not shown.
        if (endPageLoad(bean == null)) {
            return;
        }
        if (bean != null) {

            // Summary figures and the avatar come only with page 1, so later pages leave them as
            // they are.
            if (page == 1) {
                balanceView.setText(UserPrefs.getNickName() + "红包余额");
                hbMoneyView.setText(bean.getData().getHb_money() + "");
                amountView.setText(bean.getData().getAmount() + "");
                totalView.setText(bean.getData().getTotal() + "");

                ImageLoader3.loadImage(this, UrlUtils.toOssUrl(UserPrefs.getUserHeadUrl()), headerImage, 2131166384);
            }

            List<HongBaoListBean.ListBean> list = bean.getList();
            if (list != null && list.size() > 0) {

                if (page == 1) {
                    dataList.clear();
                }

                dataList.addAll(list);

                // Passes the same accumulated list each time, so the whole list is redrawn with
                // every page.
                adapter.setNewData(dataList);
                adapter.disableLoadMoreIfNotFullPage(recyclerView);
                adapter.loadMoreComplete();
            } else {
                // An empty first page clears the list and shows emptyView. An empty later page
                // only ends load-more and keeps the rows already shown. Either way paging stops.
                noMorePages = true;
                if (page == 1) {
                    adapter.setNewData(null);
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }
    }


    @Override
    public void showRedPagePay(RedPagePayBean bean) {

    }

    @Override
    protected void onRightTextClick(View rightTextView) {
        Intent it = RedPagePayActivity.newIntent(this);
        startActivity(it);
    }

    @Override
    public void onRedPacketResult(BaseResponse<Object> response) {

    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this);

        presenter = new HongBaoPresenter(this);

        initViews();

        loadingDialog.show();
        // Set before the first request so a scroll callback can't send a second request meanwhile.
        isLoadingPage = true;
        presenter.loadHongBaoList(UserPrefs.getUserId(), page + "", pageSize);
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Ends the pull-to-refresh animation after any load.
        refreshLayout.finishRefresh();
    }

    // A failed request ends without showHongBaoList, so paging is unblocked here as well.
    @Override
    public void showDataException(String str) {
        super.showDataException(str);
        endPageLoad(true);
    }

    @Override
    public void showNetworkException() {
        super.showNetworkException();
        endPageLoad(true);
    }

    @Override
    public void showUnknownException() {
        super.showUnknownException();
        endPageLoad(true);
    }

    /**
     * Ends the request in flight. A failed later page steps page back, so the same page is asked
     * for again. A refresh pulled meanwhile starts now; true means the reply is to be dropped.
     */
    private boolean endPageLoad(boolean failed) {
        // Clearing this first lets the next scroll to the bottom, or a pull, send a request.
        isLoadingPage = false;
        // Page 1 is never stepped back. Example: page 2 fails, page becomes 1, and the next scroll
        // to the bottom asks for page 2 again.
        if (failed && page > 1) {
            page--;
        }
        if (refreshPending) {
            refreshPending = false;
            page = 1;
            isLoadingPage = true;
            presenter.loadHongBaoList(UserPrefs.getUserId(), page + "", pageSize);
            return true;
        }
        return false;
    }


}
