/*
 * Displays a list of shops for one tab. The list is headed by a banner carousel and a horizontal
 * row of recommended shops, and both are fed by ShopPresenter3. lazyLoad and pull-to-refresh each
 * request the header ads (by prid) and a page of shops (by tabId), while load-more requests only
 * the next page. Results return through showStoreAd and showDailyGoodShopList, which use the
 * shared page field to choose between replacing and appending. Taps on a shop row, a
 * recommendation or one of three product images open the shop home or product details. The "prid"
 * and "tabId" arguments are read in initViews.
 */
package com.lorvenor.chapifa.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.DailyGoodShopListBean;
import com.lorvenor.chapifa.bean.DailyGoodShopTabBean;
import com.lorvenor.chapifa.bean.StoreAdBean;
import com.lorvenor.chapifa.common.adapter.DailyGoodStoreAdapter;
import com.lorvenor.chapifa.common.adapter.StoreAdAdapter;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.view.GlideImageLoader;
import com.lorvenor.chapifa.me.ShopHomeActivity;
import com.lorvenor.chapifa.presenter.ShopPresenter3;
import com.lorvenor.chapifa.view.DailyGoodShopView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class DailyStoreFragment extends BaseFragment implements DailyGoodShopView {
    SmartRefreshLayout refreshLayout;

    private String prid;
    private int tabId; //标签id
    private ShopPresenter3 presenter;
    private RecyclerView recyclerView;
    private DailyGoodStoreAdapter adapter;
    private View emptyView;
    private String pageSize = "20";
    /**
     * One-based page number, written by refresh and load-more and read by showDailyGoodShopList to
     * decide between replacing and appending.
     */
    private int page = 1;
    private StoreAdAdapter storeAdAdapter;
    private Banner banner;
    private QMUILinearLayout bannerContainer;
    private FrameLayout adContainer;
    /**
     * Kept from the latest showStoreAd so that the banner click handler can map a carousel
     * position to its ad url.
     */
    private List<StoreAdBean.BannerBean> banners;
    private TextView recommendTitle;

    public static DailyStoreFragment newInstance() {
        DailyStoreFragment newFragment = new DailyStoreFragment();
        return newFragment;
    }

    /**
     * Sets up the list header. The ad frame starts hidden until showStoreAd has data, the banner
     * is sized to the screen width, and the recommendation row gets its adapter. It runs before
     * the header is added and before any load, because showStoreAd writes to these fields.
     */
    private void initHeaderView(View headerView) {
        adContainer = headerView.findViewById(R.id.frame_layout);
        adContainer.setVisibility(View.GONE);

        // banner height keeps a 71:32 ratio to the available width
        int space = com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(getContext()) - com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 20);
        // Multiplying before dividing keeps integer precision. For a 1080 px screen at 3x density,
        // 20 dp is 60 px, so space is 1020 and height is 32 * 1020 / 71 = 459.
        int height = 32 * space / 71;

        bannerContainer = headerView.findViewById(R.id.banner_container);
        bannerContainer.setRadius(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 10));
        banner = headerView.findViewById(R.id.banner);
        banner.getLayoutParams().height = height;
        banner.setBannerStyle(1);
        banner.setOffscreenPageLimit(8);
        banner.setImageLoader(new GlideImageLoader());
        // Auto-play starts off, and showStoreAd turns it on only when more than one image arrives.
        banner.isAutoPlay(false);
        banner.setDelayTime(6000);

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // banners is null until the first showStoreAd, so clicks before then do nothing.
                if (banners != null && banners.size() != 0) {
                    String adurl = banners.get(position).getAdurl();
                    AppUtils2.handleUrl(getActivity(), adurl);
                }
            }
        });

        recommendTitle = headerView.findViewById(R.id.title_tv);
        RecyclerView recyclerView = headerView.findViewById(R.id.rv_recommend);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        storeAdAdapter = new StoreAdAdapter(getContext());
        recyclerView.setAdapter(storeAdAdapter);
        storeAdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StoreAdBean.RecommendBean recommendBean = storeAdAdapter.getData().get(position);
                List<StoreAdBean.RecommendBean.ShopinfoBean> shopinfo = recommendBean.getShopinfo();
                // A recommendation without shop info ignores the tap; otherwise only its first
                // shop is opened.
                if (shopinfo == null || shopinfo.size() == 0) return;

                StoreAdBean.RecommendBean.ShopinfoBean shopinfoBean = shopinfo.get(0);
                Intent intent = new Intent(getContext(), ShopHomeActivity.class);
                intent.putExtra("shopNo", shopinfoBean.getShopNo());
                startActivity(intent);
            }
        });

    }

    @Override
    public void showDailyGoodShopTab(DailyGoodShopTabBean dailyGoodShopTabBean) {
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Both the header ads and the first page of shops are requested. The loading dialog is
        // shown between the two calls.
        presenter.loadStoreAd(prid);
        loadingDialog.show();
        presenter.loadDailyGoodShops("", tabId + "", pageSize, page + "");
    }

    @Override
    public void showStoreAd(StoreAdBean storeAdBean) {
        // A null response hides the whole ad block, including the recommendation row, and keeps
        // the previous banners list.
        if (storeAdBean == null) {
            adContainer.setVisibility(View.GONE);
            return;
        }
        adContainer.setVisibility(View.VISIBLE);
        banners = storeAdBean.getBanner();

        List<String> urls = new ArrayList<>();
        if (banners != null && banners.size() > 0) {
            bannerContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < banners.size(); i++) {
                urls.add(banners.get(i).getAdimg());
            }

            // Two or more images rotate automatically every 6000 ms (set in initHeaderView), while
            // a single image stays still.
            if (urls.size() > 1) {
                banner.isAutoPlay(true);
            } else {
                banner.isAutoPlay(false);
            }

            banner.setImages(urls);
            banner.start();
        } else {
            bannerContainer.setVisibility(View.GONE);
        }

        List<StoreAdBean.RecommendBean> recommend = storeAdBean.getRecommend();
        // The title follows the recommendation list: it is hidden for a null or empty list, and
        // the list is still handed to the adapter so the previous row is replaced.
        if (recommend == null || recommend.size() == 0) {
            recommendTitle.setVisibility(View.GONE);
        } else {
            recommendTitle.setVisibility(View.VISIBLE);
        }
        storeAdAdapter.setNewData(recommend);
    }

    @Override
    protected void initViews(View v) {
        // Reads both keys from the arguments bundle, which must be present when the views are
        // built.
        prid = getArguments().getString("prid");
        tabId = getArguments().getInt("tabId");
        LogUtils.logLongMessage("prid", "prid:" + prid);

        presenter = new ShopPresenter3(this);
        refreshLayout = v.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads the ad header as well as page 1 of the shop list.
                page = 1;
                presenter.loadStoreAd(prid);
                presenter.loadDailyGoodShops("", tabId + "", pageSize, page + "");
            }
        });

        // Inflated without a parent and then handed to the adapter as its header view.
        View headerView = getLayoutInflater().inflate(R.layout.layout_head_daily_good_store, null);
        initHeaderView(headerView);
        recyclerView = v.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);

        adapter = new DailyGoodStoreAdapter(getContext());
        // With stable ids and change animations turned off, item updates redraw in place without
        // the default cross-fade. The cast relies on the RecyclerView's default item animator
        // being a SimpleItemAnimator.
        adapter.setHasStableIds(true);
        ((SimpleItemAnimator) (recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        adapter.addHeaderView(headerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                presenter.loadDailyGoodShops("", tabId + "", pageSize, page + "");
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows with no shop info ignore the tap, and a blank shop number below is ignored
                // too.
                List<?> shopinfo = DailyStoreFragment.this.adapter.getData().get(position).getShopinfo();
                if (shopinfo == null || shopinfo.isEmpty()) return;
                String shopno = DailyStoreFragment.this.adapter.getData().get(position).getShopinfo().get(0).getShopNo();
                if (!TextUtils.isEmpty(shopno)) {
                    Intent intent = new Intent(getContext(), ShopHomeActivity.class);
                    intent.putExtra("shopNo", shopno);
                    startActivity(intent);
                }
            }
        });//每日好货店

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<DailyGoodShopListBean.ListBean.ProlistBean> prolist = DailyStoreFragment.this.adapter.getData()
                        .get(position).getProlist();

                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                // itemId stays 0 when the tapped view is not one of the three images or the row
                // has too few products. For example, tapping product_img2 on a row with one
                // product reaches the check after the switch and returns.
                int itemId = 0;
                String adordersn = "";
                switch (view.getId()) {
                    case R.id.product_img1:
                        if (prolist != null && prolist.size() > 0) {
                            DailyGoodShopListBean.ListBean.ProlistBean prolistBean = prolist.get(0);
                            // A null product entry ends the handler without opening anything.
                            if (prolistBean == null) return;
                            itemId = prolistBean.getId();
                            adordersn = prolistBean.getAdordersn();
                        }
                        break;
                    case R.id.product_img2:
                        if (prolist != null && prolist.size() >= 2) {
                            DailyGoodShopListBean.ListBean.ProlistBean prolistBean = prolist.get(1);
                            if (prolistBean == null) return;
                            itemId = prolistBean.getId();
                            adordersn = prolistBean.getAdordersn();
                        }
                        break;

                    case R.id.product_img3:
                        if (prolist != null && prolist.size() >= 3) {
                            DailyGoodShopListBean.ListBean.ProlistBean prolistBean = prolist.get(2);
                            if (prolistBean == null) return;

                            itemId = prolistBean.getId();
                            adordersn = prolistBean.getAdordersn();
                        }
                        break;
                }

                if (itemId == 0) return;

                // adordersn is sent as an empty string when the product did not set one.
                intent.putExtra("id", itemId);
                intent.putExtra("adordersn", adordersn);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showDailyGoodShopList(DailyGoodShopListBean dailyGoodShopListBean) {
        // There is no response-code check here; the bean is used as delivered, and a null list is
        // handled like an empty one.
        List<DailyGoodShopListBean.ListBean> list = dailyGoodShopListBean.getList();
        if (list != null && list.size() > 0) {
            if (page == 1) {
                adapter.setNewData(list);
                // On the first page, load-more is switched off when the items do not fill the
                // RecyclerView.
                adapter.disableLoadMoreIfNotFullPage(recyclerView);
            } else {
                adapter.addData(list);
            }
            adapter.loadMoreComplete();
        } else {
            // An empty first page clears the list and shows the empty view, and an empty later
            // page calls loadMoreEnd to stop paging.
            if (page == 1) {
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before initViews created the presenter.
        if (presenter != null) presenter.unsubscribe();
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        refreshLayout.finishRefresh();
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_fragment_daily_good_store;
    }

}
