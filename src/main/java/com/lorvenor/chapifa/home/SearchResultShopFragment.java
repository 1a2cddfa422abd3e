/*
 * Shows shop search results for a keyword as a tabbed list that loads page by page. initViews
 * reads the keyword, builds the views, creates the presenter and asks it for the tab list.
 * showDailyGoodShopTab then fills the tabs and picks selectedTabId. lazyLoad, tab selection,
 * pull-to-refresh, load-more and search() all call loadDailyGoodShops with the shared keyword,
 * selectedTabId, pageSize and page fields. showDailyGoodShopList replaces the list when page is 1
 * and appends otherwise. Tapping a row opens the shop's home screen, and tapping one of its
 * product covers opens that product's detail screen.
 */
package com.lorvenor.chapifa.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.view.DailyGoodShopView;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.DailyGoodShopListBean;
import com.lorvenor.chapifa.bean.DailyGoodShopTabBean;
import com.lorvenor.chapifa.bean.StoreAdBean;
import com.lorvenor.chapifa.bean.TabEntity;
import com.lorvenor.chapifa.common.adapter.SearchResultShopAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.UiUtils;
import com.lorvenor.chapifa.common.view.tablayout.CommonTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.CustomTabEntity;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.lorvenor.chapifa.me.ShopHomeActivity;
import com.lorvenor.chapifa.presenter.ShopPresenter3;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果 店铺
 */
public class SearchResultShopFragment extends BaseFragment implements DailyGoodShopView {
    /**
     * Inflated once without a parent and handed to the adapter as its empty view when the first
     * page comes back with no rows.
     */
    private View emptyView;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SearchResultShopAdapter adapter;
    /**
     * Running total of every vertical dy reported to the scroll listener; it drives the
     * back-to-top button and the scroll-back distance.
     */
    private int scrollOffset;
    /**
     * Holds the value returned by the last UiUtils slide call, so each slide animation runs only
     * once per crossing of the zero offset.
     */
    private boolean backTopVisible;
    private LinearLayout backTopLayout;
    private CommonTabLayout tabLayout;
    private ShopPresenter3 presenter;
    /**
     * Reset to 1 by tab selection, refresh and search, and raised by load-more;
     * showDailyGoodShopList reads it to choose between replacing and appending.
     */
    private int page = 1;  //页码
    /**
     * Tab id sent to the presenter as a string; it stays 0 until showDailyGoodShopTab assigns it.
     */
    private int selectedTabId;
    private List<DailyGoodShopTabBean.DsBean> tabs = new ArrayList<>(); //tab列表
    private String pageSize = "20";
    /**
     * Index of the "全部" tab when a keyword is present; otherwise it keeps its earlier value, 0 at
     * first.
     */
    private int defaultTabIndex;
    private String keyword;

    @Override
    protected void initViews(View view) {
        // The "str" key matches what newInstance stores. setupViews runs before the presenter is
        // created because the presenter callbacks use tabLayout, refreshLayout and adapter.
        Bundle arguments = getArguments();
        keyword = arguments.getString("str");
        setupViews(view);
        presenter = new ShopPresenter3(this);
        presenter.loadDailyGoodShopTabs();
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_topfamous_fragment;
    }

    /**
     * tablayout
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    private void initTab(View view) {
        tabLayout = (CommonTabLayout) view.findViewById(R.id.tab_layout);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onTabSelect(int position) {
                // tabs and tabEntities are filled in the same order, so a tab position indexes the
                // matching DsBean.
                DailyGoodShopTabBean.DsBean dsBean = tabs.get(position);
                selectedTabId = dsBean.getId();
                loadingDialog.show();
                // Going back to page 1 makes showDailyGoodShopList replace the rows of the
                // previous tab instead of appending to them.
                page = 1;
                presenter.loadDailyGoodShops(keyword, selectedTabId + "", pageSize, page + "");
            }

            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabDouble(int position) {

            }
        });
    }

    @Override
    public void showDailyGoodShopTab(DailyGoodShopTabBean bean) {
        List<DailyGoodShopTabBean.DsBean> ds = bean.getDs();
        if (ds != null && ds.size() > 0) {
            tabs.clear();
            tabs.addAll(ds);

            tabEntities.clear();
            for (int i = 0; i < ds.size(); i++) {
                DailyGoodShopTabBean.DsBean dsBean = ds.get(i);
                tabEntities.add(new TabEntity(dsBean.getTitle(), 0, 0));

                if (dsBean.getTitle().equals("全部") && !TextUtils.isEmpty(keyword)) {
                    defaultTabIndex = i;
                    selectedTabId = dsBean.getId();
                } else {
                    if (i == 0) {
                        selectedTabId = dsBean.getId();
                    }
                }
            }
            tabLayout.setTabData(tabEntities);
            tabLayout.setCurrentTab(defaultTabIndex);

        }
    }

    private void setupViews(View view) {
        initTab(view);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        // The refresh header shows its last-update time through the "更新于 %s" pattern.
        ClassicsHeader mClassicsHeader = new ClassicsHeader(getContext()).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        mClassicsHeader.setAccentColor(getResources().getColor(2131034161));
        refreshLayout.setRefreshHeader(mClassicsHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // No loading dialog here, because showLoadingComplete ends the refresh header's
                // own progress.
                page = 1;
                presenter.loadDailyGoodShops(keyword, selectedTabId + "", pageSize, page + "");
            }
        });

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        //空布局
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.common_empty_view, null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new SearchResultShopAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request, so the reply is appended, or loadMoreEnd is
                // called if it is empty.
                page++;
                presenter.loadDailyGoodShops(keyword, selectedTabId + "", pageSize, page + "");

            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<DailyGoodShopListBean.ListBean> list = SearchResultShopFragment.this.adapter.getData();
                DailyGoodShopListBean.ListBean listBean = list.get(position);
                List<DailyGoodShopListBean.ListBean.ShopinfoBean> shopinfo = listBean.getShopinfo();
                // The shop number comes from the first shopinfo entry, and an empty number leaves
                // the tap without effect.
                String idNo = shopinfo.get(0).getShopNo();//店铺编号
                LogUtils.logLongMessage("shopNo", "shopNo:" + idNo);
                if (!TextUtils.isEmpty(idNo)) {
                    Intent intent = new Intent(getContext(), ShopHomeActivity.class);
                    intent.putExtra("shopNo", idNo);
                    startActivity(intent);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            //点击商品跳转至商品详情
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                List<DailyGoodShopListBean.ListBean.ProlistBean> prolist = SearchResultShopFragment.this.adapter.getData().get(position).getProlist();
                // The three cover views map to prolist indexes 0, 1 and 2. Example: tapping the
                // third cover when prolist holds 2 items leaves proId at 0, and the check below
                // drops the tap.
                int proId = 0;//商品id
                String adordersn = "";
                switch (view.getId()) {
                    case R.id.iv_item_home_product3_cover1://商品1
                        if (prolist != null && prolist.size() > 0) {
                            DailyGoodShopListBean.ListBean.ProlistBean prolistBean = prolist.get(0);
                            if (prolistBean == null) return;
                            proId = prolistBean.getId();
                            adordersn = prolistBean.getAdordersn();
                        }
                        break;
                    case R.id.iv_item_home_product3_cover2://商品2
                        if (prolist != null && prolist.size() >= 2) {
                            DailyGoodShopListBean.ListBean.ProlistBean prolistBean = SearchResultShopFragment.this.adapter.getData().get(position).getProlist().get(1);
                            if (prolistBean == null) return;
                            proId = prolistBean.getId();
                            adordersn = prolistBean.getAdordersn();
                        }
                        break;
                    case R.id.iv_item_home_product3_cover3://商品3
                        if (prolist != null && prolist.size() >= 3) {
                            DailyGoodShopListBean.ListBean.ProlistBean prolistBean = SearchResultShopFragment.this.adapter.getData().get(position).getProlist().get(2);
                            if (prolistBean == null) return;
                            proId = prolistBean.getId();
                            adordersn = prolistBean.getAdordersn();
                        }
                        break;
                }
                if (proId == 0) return;

                intent.putExtra("id", proId);
                intent.putExtra("adordersn", adordersn);
                startActivity(intent);
            }
        });
        backTopLayout = (LinearLayout) view.findViewById(R.id.ll_backto_top);
        backTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jumps to the first item, then scrolls by the negative of the accumulated offset.
                recyclerView.scrollToPosition(0);
                recyclerView.scrollBy(0, -scrollOffset);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // An offset at or below 0 counts as the top. Returning there while the flag is set
                // calls slideDownIn, and leaving it while the flag is clear calls slideUpOut.
                scrollOffset += dy;
                if (scrollOffset <= 0) {
                    if (backTopVisible) {
                        backTopVisible = UiUtils.slideDownIn(getContext(), -50, 0, backTopLayout);
                    }
                } else {
                    if (!backTopVisible) {
                        backTopVisible = UiUtils.slideUpOut(getContext(), 0, 50, backTopLayout);
                    }
                }
            }
        });
    }

    @Override
    public void showDailyGoodShopList(DailyGoodShopListBean bean) {
        if (bean == null) return;
        List<DailyGoodShopListBean.ListBean> list = bean.getList();
        if (list != null && list.size() > 0) {
            if (page == 1) {
                adapter.setNewData(list);
                adapter.disableLoadMoreIfNotFullPage(recyclerView);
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
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadingDialog.show();
        presenter.loadDailyGoodShops(keyword, selectedTabId + "", pageSize, page + "");
    }


    @Override
    public void showLoadingComplete() {
        // Also stops the pull-to-refresh header, whichever request finished.
        super.showLoadingComplete();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showStoreAd(StoreAdBean storeAdBean) {

    }

    /**
     * Stores both the index under "args_page" and the keyword under "str"; initViews reads only
     * "str".
     */
    public static SearchResultShopFragment newInstance(int index, String keyword) {
        Bundle args = new Bundle();
        args.putInt("args_page", index);
        args.putString("str", keyword);
        SearchResultShopFragment fragment = new SearchResultShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keeps the current tab and starts again from page 1. It needs initViews to have run first,
     * because it uses the presenter.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        page = 1;
        presenter.loadDailyGoodShops(keyword, selectedTabId + "", pageSize, page + "");
    }
}
