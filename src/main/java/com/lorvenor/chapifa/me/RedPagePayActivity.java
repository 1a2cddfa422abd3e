package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.view.RedPacketPayView;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.HongBaoListBean;
import com.lorvenor.chapifa.bean.RedPagePayBean;
import com.lorvenor.chapifa.common.adapter.HongBaoPayListAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.view.ObservableScrollView;
import com.lorvenor.chapifa.presenter.HongBaoPresenter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the user's red packet spending, 10 rows per request. The summary card is filled
 * only from the page 1 reply.
 */
public class RedPagePayActivity extends BaseActivity implements RedPacketPayView {

    private HongBaoPresenter presenter;
    /**
     * pageNo is 1-based. A reply for page 1 replaces the list and redraws the summary; any higher
     * page appends to it.
     */
    private int pageNo = 1;
    private boolean isLoadingPage, noMorePages;
    /**
     * Set by a pull-to-refresh while a page is still on its way; page 1 is asked for once that page
     * has answered, so its reply is not taken for page 1.
     */
    private boolean refreshPending;
    private String pageSize = "10";
    private HongBaoPayListAdapter payListAdapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private View emptyView;

    /**
     * Holds the rows of every page received so far. The adapter is always handed this same list.
     */
    private List<RedPagePayBean.ListBean> payList = new ArrayList<>();
    private ImageView avatarImage;
    private TextView balanceText;
    private TextView hbMoneyText;
    private TextView amountText;
    private TextView totalText;

    public static Intent newIntent(Context context) {
        return new Intent(context, RedPagePayActivity.class);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_red_page_pay;
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.ic_back_black;
    }

    @Override
    protected String getTitle2() {
        return "支出明细";
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        presenter = new HongBaoPresenter(this);

        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        ClassicsHeader classicsHeader = new ClassicsHeader(this).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        classicsHeader.setAccentColor(getResources().getColor(R.color.lineColor));
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, so the next reply clears payList and redraws
                // the summary card.
                noMorePages = false;
                if (isLoadingPage) {
                    refreshPending = true;
                    return;
                }
                pageNo = 1;
                isLoadingPage = true;
                presenter.payRedPage(UserPrefs.getUserId(), pageNo + "", pageSize);
            }
        });

        QMUILinearLayout cardView = findViewById(R.id.cardView);
        cardView.setRadiusAndShadow(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(this, 10), 2, 0.6f);

        emptyView = getLayoutInflater().inflate(R.layout.emptyview, null);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        payListAdapter = new HongBaoPayListAdapter(this);
        recyclerView.setAdapter(payListAdapter);
        // The adapter's load-more callback does nothing. Later pages are requested from the scroll
        // view listener instead.
        payListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        }, recyclerView);

        avatarImage = findViewById(R.id.avatarImage);
        balanceText = findViewById(R.id.balanceText);
        amountText = findViewById(R.id.amountText);
        hbMoneyText = findViewById(R.id.hbMoneyText);
        totalText = findViewById(R.id.countText);

        TextView textView = findViewById(R.id.amountTitleText);
        textView.setText("支出总额");
        textView = findViewById(R.id.totalTitleText);
        textView.setText("支出个数");

        isLoadingPage = true;
        presenter.payRedPage(UserPrefs.getUserId(), pageNo + "", pageSize);

        ObservableScrollView scrollView = findViewById(R.id.scrollView);
        // load the next page once the scroll view reaches its bottom
        scrollView.setOnObservableScrollViewListener(new ObservableScrollView.OnObservableScrollViewListener() {
            @Override
            public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
                // This is the bottom when the content height minus the viewport height equals
                // scrollY. For example, with 2400 px of content and a 1600 px view it fires at
                // scrollY 800. The next page is requested only when none is pending and the last
                // page has not been reached.
                if (scrollView.getChildAt(0).getHeight() - scrollView.getHeight() == scrollView.getScrollY()
                        && !isLoadingPage && !noMorePages) {
                    isLoadingPage = true;
                    pageNo++;
                    presenter.payRedPage(UserPrefs.getUserId(), pageNo + "", pageSize);
                }
            }
        });
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        refreshLayout.finishRefresh();
    }

    // A failed request ends without showRedPagePay, so paging is unblocked here as well.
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
     * Ends the request in flight. A failed later page steps pageNo back, so the same page is asked
     * for again. A refresh pulled meanwhile starts now; true means the reply is to be dropped.
     */
    private boolean endPageLoad(boolean failed) {
        isLoadingPage = false;
        if (failed && pageNo > 1) {
            pageNo--;
        }
        if (refreshPending) {
            refreshPending = false;
            pageNo = 1;
            isLoadingPage = true;
            presenter.payRedPage(UserPrefs.getUserId(), pageNo + "", pageSize);
            return true;
        }
        return false;
    }

    @Override
    public void showHongBaoList(HongBaoListBean hongBaoListBean) {

    }

    @Override
    public void showRedPagePay(RedPagePayBean payBean) {
        // A null reply leaves the list and the summary untouched, and pageNo steps back to the
        // last page loaded.
        if (endPageLoad(payBean == null) || payBean == null) {
            return;
        }

        // Header fields are only refreshed for page 1, so later pages leave the totals as first
        // shown.
        if (pageNo == 1) {
            balanceText.setText(UserPrefs.getNickName() + "红包余额");
            hbMoneyText.setText(payBean.getData().getHb_money() + "");
            amountText.setText(payBean.getData().getAmount() + "");
            totalText.setText(payBean.getData().getTotal() + "");
            ImageLoader3.loadImageWithResId(this, UrlUtils.toOssUrl(UserPrefs.getUserHeadUrl()), avatarImage, R.drawable.ic_default_head);
        }
        List<RedPagePayBean.ListBean> data = payBean.getList();
        if (data != null && data.size() > 0) {
            // payList is reset only when page 1 brings rows; later pages add to it.
            if (pageNo == 1) {
                payList.clear();
            }
            payList.addAll(data);
            // Passing the whole accumulated list rebinds every row, not just the new ones.
            payListAdapter.setNewData(payList);
            payListAdapter.disableLoadMoreIfNotFullPage(recyclerView);
            payListAdapter.loadMoreComplete();
        } else {
            // An empty page 1 shows the empty view. An empty later page marks load-more as ended.
            // Either way paging stops.
            noMorePages = true;
            if (pageNo == 1) {
                payListAdapter.setNewData(null);
                payListAdapter.setEmptyView(emptyView);
            } else {
                payListAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onRedPacketResult(BaseResponse<Object> baseResponse) {

    }
}
