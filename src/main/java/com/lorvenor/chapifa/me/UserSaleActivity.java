/*
 * Refund and after-sale list with two tabs, "in progress" (status "0") and "all" (empty status),
 * plus a pull-to-refresh list fed page by page through AfterSalePresenter2.loadAfterSaleData with
 * the user id, status, page number and page size. The shared fields pageNo and status decide each
 * request, and pageNo also tells showUserAfterSaleData whether to replace the list or append to
 * it. Tapping a row or its service button opens the detail screen with the item id. The revoke
 * button calls applyRefund, and onAfterSaleDataResult removes the row remembered in
 * clickedPosition when the code is 0.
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
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.TabEntity;
import com.lorvenor.chapifa.bean.UserAfterSaleDataBean;
import com.lorvenor.chapifa.common.adapter.UserSaleAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.view.tablayout.CommonTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.CustomTabEntity;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.lorvenor.chapifa.presenter.AfterSalePresenter2;
import com.lorvenor.chapifa.view.AfterSaleDataView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class UserSaleActivity extends BaseActivity implements AfterSaleDataView {


    /**
     * The page number starts at 1. Tab switches and pull-to-refresh reset it to 1, and load-more
     * increments it; it is sent as a string together with pageSize.
     */
    private int pageNo = 1;
    private String pageSize = "10";


    private UserSaleAdapter adapter;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private View emptyView;
    private AfterSalePresenter2 presenter;
    /**
     * Starts as "0" to match the initially selected first tab. An empty string requests all
     * records.
     */
    private String status = "0";

    /**
     * Set on each child-button tap and read when the revoke result arrives, to know which row to
     * remove.
     */
    private int clickedPosition;

    /**
     * Array order defines the tab positions: onTabSelect treats position 0 as "0" and any other
     * position as all.
     */
    private String[] tabTitles = {"进行中", "全部"};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    private void initTabs() {

        final CommonTabLayout tabLayout = findViewById(R.id.mTabLayout);

        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], 0, 0));
        }

        tabLayout.setTabData(tabEntities);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Resetting to page 1 makes showUserAfterSaleData replace the list instead of
                // appending the new tab's data.
                pageNo = 1;
                if (position == 0) {
                    status = "0";
                } else {
                    status = "";
                }
                presenter.loadAfterSaleData(PreferenceUtils.getUserId(), status, "" + pageNo, pageSize);
            }

            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabDouble(int position) {

            }
        });
        tabLayout.setCurrentTab(0);
    }


    /**
     * Pull-to-refresh only reloads page 1. The refresh layout's own load-more is disabled because
     * paging goes through the adapter's load-more listener.
     */
    private void initList() {
        refreshLayout = (RefreshLayout) findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // The header shows the last refresh time, formatted by DynamicTimeFormat into the "更新于 %s"
        // pattern.
        ClassicsHeader header = new ClassicsHeader(this).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        header.setAccentColor(getResources().getColor(R.color.colortip));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                presenter.loadAfterSaleData(PreferenceUtils.getUserId(), status, "" + pageNo, pageSize);
            }
        });
        // Inflated without a parent. It is attached only when the first page comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.empty_layout, null);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserSaleAdapter(R.layout.item_user_sale, this);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen receives the item id as a string extra under "afid".
                int afsaleId = UserSaleActivity.this.adapter.getData().get(position).getID();
                Intent intent = new Intent(UserSaleActivity.this, USerSaleDetailsActivity.class);
                intent.putExtra("afid", "" + afsaleId);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clickedPosition = position;
                int afsaleId = UserSaleActivity.this.adapter.getData().get(position).getID();
                switch (view.getId()) {
                    case R.id.btn_userSaleAdapter_cs:
                        Intent intent = new Intent(UserSaleActivity.this, USerSaleDetailsActivity.class);
                        intent.putExtra("afid", "" + afsaleId);
                        startActivity(intent);
                        break;
                    case R.id.btn_userAfterSale_revoke:
                        // The result comes back in onAfterSaleDataResult, which removes the row at
                        // clickedPosition on success.
                        loadingDialog.show();
                        presenter.applyRefund(PreferenceUtils.getUserId(), "" + afsaleId);
                        break;
                }
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is advanced before the request, so the response is appended
                // rather than replacing the list.
                pageNo++;
                presenter.loadAfterSaleData(PreferenceUtils.getUserId(), status, "" + pageNo, pageSize);
            }
        }, recyclerView);

        pageHelper = new QuickMenuPopup(this, recyclerView, 1);
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this);
        initList();
        initTabs();
        presenter = new AfterSalePresenter2(this);
        // The first load fetches page 1 of the "in progress" status.
        loadingDialog.show();
        presenter.loadAfterSaleData(PreferenceUtils.getUserId(), status, "" + pageNo, pageSize);
    }

    @Override
    protected int getBackIconRes() {
        return R.mipmap.ic_back_black;
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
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
        return R.layout.activity_user_sale;
    }


    /**
     * Anchored to the list and opened by the title bar's secondary image button.
     */
    private QuickMenuPopup pageHelper;
    @Override
    protected int getSecondaryImageIconRes() {
        return R.mipmap.icon_index;
    }

    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }

    @Override
    protected void onSecondaryImageClick(View view) {
        super.onSecondaryImageClick(view);
        if (pageHelper != null) {
            pageHelper.show();
        }
    }

    @Override
    public void onAfterSaleDataResult(BaseResponse<BaseBean> t) {
        if (t.getCode() == 0) {
            // Removes the revoked row from the backing list and animates it out. Any other code
            // leaves the list unchanged.
            adapter.getData().remove(clickedPosition);
            adapter.notifyItemRemoved(clickedPosition);
        }
        ToastUtils.show(t.getMsg());
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        refreshLayout.finishRefresh();
    }



    @Override
    public void showUserAfterSaleData(UserAfterSaleDataBean data) {
        // A null payload is ignored, leaving the list and load-more state as they were.
        if (data == null) return;

        List<UserAfterSaleDataBean.ListBean> list = data.getList();

        // Pages are handled in four cases. A non-empty page 1 replaces the list, and load-more is
        // turned off if it does not fill the screen. A later non-empty page is appended. An empty
        // page 1 clears the list and shows the empty view. An empty later page ends load-more.
        // Example: 10 items on page 1, 3 appended from page 2, then an empty page 3 reaches
        // loadMoreEnd.
        if (list != null && list.size() > 0) {
            if (pageNo == 1) {
                adapter.setNewData(list);
                adapter.disableLoadMoreIfNotFullPage(recyclerView);
            } else
                adapter.addData(list);
            adapter.loadMoreComplete();
        } else {
            if (pageNo == 1) {
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            } else
                adapter.loadMoreEnd();
        }
    }

}
