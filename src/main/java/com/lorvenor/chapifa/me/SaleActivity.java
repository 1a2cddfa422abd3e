/*
 * Lists the shop's after-sale records page by page, with a tab filter, pull-to-refresh and
 * load-more all sending the same AfterSalePresenter request. The fields pageNum and status are
 * shared state: tab selection and refresh reset pageNum to 1, load-more increments it, and every
 * request sends the shop id, status, page and page size. Results come back through showAfterSale,
 * which uses pageNum to decide between replacing and appending rows, and showLoadingComplete stops
 * the refresh header. Tapping a row opens SaleDetailsActivity and tapping the buyer name opens a
 * chat.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.AfterSaleBean;
import com.lorvenor.chapifa.bean.TabEntity;
import com.lorvenor.chapifa.common.adapter.SaleAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.view.tablayout.CommonTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.CustomTabEntity;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.lorvenor.chapifa.message.IM.ChatActivity;
import com.lorvenor.chapifa.presenter.AfterSalePresenter;
import com.lorvenor.chapifa.view.AfterSaleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class SaleActivity extends BaseActivity implements AfterSaleView {

    private RecyclerView recyclerView;
    private SaleAdapter adapter;
    private SmartRefreshLayout refreshLayout;

    private QuickMenuPopup stateHelper;

    /**
     * Current page, starting at 1; showAfterSale treats 1 as a fresh list and any larger value as
     * a page to append.
     */
    private int pageNum = 1;
    /**
     * Kept as a string because submitAfterSale takes every argument as a String; pageNum is
     * converted with + "" at each call.
     */
    private String pageSize = "20";
    /**
     * Status filter sent with each request: "0" for the first tab, an empty string for the second.
     */
    private String status = "0";
    private AfterSalePresenter presenter;
    private View emptyView;

    @Override
    protected int getSecondaryImageIconRes() {
        return R.mipmap.btn_more_nor1;
    }

    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }

    @Override
    protected int getBackgroundRes() {
        return 2131166989;
    }

    @Override
    protected String getTitle2() {
        return "退款/售后";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_sale;
    }

    @Override
    protected int getBackIconRes() {
        return R.mipmap.ic_back_white;
    }

    /**
     * Tab order matters: onTabSelect maps position 0 to status "0" and any other position to the
     * empty status.
     */
    private String[] tabTitles = {"进行中", "全部"};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    private void initTabLayout() {
        CommonTabLayout mTabLayout_3 = findViewById(R.id.order_tab);
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], 0, 0));
        }
        mTabLayout_3.setTabData(tabEntities);
        mTabLayout_3.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab switch restarts paging at 1 so the response replaces the list instead of
                // being appended to the previous tab's rows.
                pageNum = 1;
                if (position == 0) {
                    status = "0";
                }else{
                    status = "";
                }
                loadingDialog.show();
                presenter.submitAfterSale(UserPrefs.getShopId() + "", status, pageNum + "", pageSize);
            }

            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabDouble(int position) {
            }
        });
        mTabLayout_3.setCurrentTab(0);
    }

    private void initRecyclerView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        ClassicsHeader header = new ClassicsHeader(this).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        header.setAccentColor(SaleActivity.this.getResources().getColor(R.color.black_35));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh keeps the current status filter and only resets paging; the header is
                // stopped in showLoadingComplete.
                pageNum = 1;
                presenter.submitAfterSale(UserPrefs.getShopId() + "", status, pageNum + "", pageSize);
            }
        });
        //构造空布局
        emptyView = getLayoutInflater().inflate(R.layout.empty_default_layout, null);
        recyclerView = findViewById(R.id.list_order);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SaleAdapter(R.layout.item_my_sales, this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The record ID is sent as a string under "afid", so an ID of 57 arrives as "57".
                int afid = SaleActivity.this.adapter.getData().get(i).getID();
                Intent intent = new Intent(SaleActivity.this,SaleDetailsActivity.class);
                intent.putExtra("afid",afid + "");
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, so the response arrives with pageNum
                // above 1 and showAfterSale appends it.
                pageNum += 1;
                presenter.submitAfterSale(UserPrefs.getShopId() + "", status, pageNum + "", pageSize);
            }
        }, recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AfterSaleBean.ListBean listBean = SaleActivity.this.adapter.getData().get(position);
                switch (view.getId()) {
                    // Only the buyer-name child view is handled; it opens ChatActivity with type
                    // "1" and the buyer's shop id, user id, name, avatar, shop number and shop
                    // name.
                    case R.id.tv_buyer_name:

                        Intent intent = new Intent(SaleActivity.this, ChatActivity.class);
                        intent.putExtra("shopid", listBean.getBuy_shopid());
                        intent.putExtra("toUserId", listBean.getUserId() + "");
                        intent.putExtra("type", "1");
                        intent.putExtra("name", listBean.getBuy_username());
                        intent.putExtra("head_img", listBean.getBuy_head_img());
                        intent.putExtra("shopNo", listBean.getBuy_shopno());
                        intent.putExtra("shopName", listBean.getBuy_shopname());
                        SaleActivity.this.startActivity(intent);
                        break;
                }
            }
        });
        stateHelper = new QuickMenuPopup(this, recyclerView, 1);
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Views and tabs are set up before the presenter is assigned; the listeners read presenter
        // only when invoked, so it must exist before any tab, refresh or load-more event fires.
        initRecyclerView();
        initTabLayout();
        presenter = new AfterSalePresenter(this);
        // The first load uses the field defaults: page 1 and status "0".
        loadingDialog.show();
        presenter.submitAfterSale(UserPrefs.getShopId() + "", status, pageNum + "", pageSize);
    }

    @Override
    protected void onSecondaryImageClick(View view) {
        super.onSecondaryImageClick(view);
        if (stateHelper != null) {
            stateHelper.show();
        }
    }

    @Override
    public void showAfterSale(AfterSaleBean bean) {
        // A non-empty page 1 replaces the data and disables load-more when the rows don't fill the
        // screen, and a later page is appended; loadMoreComplete then ends the footer's loading
        // state. An empty or null list on page 1 clears the rows and shows emptyView. On a later
        // page, say page 3, loadMoreEnd marks the end and pageNum stays at 3.
        List<AfterSaleBean.ListBean> list = bean.getList();
        if (list != null && list.size() > 0) {
            if (pageNum == 1) {
                adapter.setNewData(list);
                adapter.disableLoadMoreIfNotFullPage(recyclerView);
            } else {
                adapter.addData(list);
            }
            adapter.loadMoreComplete();
        } else {
            if (pageNum == 1) {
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
        // Stops the pull-to-refresh header once the presenter reports that the request has ended.
        refreshLayout.finishRefresh();
    }
}
