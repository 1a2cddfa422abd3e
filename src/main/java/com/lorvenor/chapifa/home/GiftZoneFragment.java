/*
 * Shows a gift zone screen with three parts fed by GiftZonePresenter: a grid of recommended
 * products that swaps to a random group of three every ten seconds, a featured box for one
 * promoted product, and a paged list of promoted activities below it. lazyLoad asks the presenter
 * for both data sets, and the answers come back through showGiftZoneRecommend and
 * showHomeActivities. showLoadingComplete ends the pull-to-refresh. Paging starts when the outer
 * ObservableScrollView reaches its bottom. The scroll listener, the refresh listener and the
 * activity callback share page, isLoadingActivities and noMoreActivities. Taps on the grid, the
 * list rows and the featured box each open ProductdetailsActivity with a product id.
 */
package com.lorvenor.chapifa.home;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.GiftZoneRecommendBean;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.bean.SeckillProductListBean;
import com.lorvenor.chapifa.common.adapter.GiftZoneListAdapter;
import com.lorvenor.chapifa.common.adapter.SeckRecommendAdapter;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.UiUtils;
import com.lorvenor.chapifa.common.view.ObservableScrollView;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.presenter.GiftZonePresenter;
import com.lorvenor.chapifa.view.GiftZoneView;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Description:礼物专区
 */
public class GiftZoneFragment extends BaseFragment implements View.OnClickListener, GiftZoneView {
    private GiftZonePresenter presenter;
    private QMUILinearLayout recommendLayout, couponLayout;//礼品推荐，优惠礼盒
    private CountDownTimer countDownTimer;
    private TextView countdownText;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout activityLayout;//推广活动
    private View emptyView;

    private RecyclerView recyclerView;
    private GiftZoneListAdapter listAdapter;
    private SeckRecommendAdapter recommendAdapter;

    /**
     * Sent as the fourth argument of every loadActivities call. pageSizeText is sent as the last
     * argument and also sets the short-page threshold in showHomeActivities.
     */
    private int pageSize = 11;
    /**
     * Page of activities, starting at 1. The scroll listener advances it, pull-to-refresh resets
     * it to 1, and showHomeActivities compares it with 1 to tell a first page from a later one.
     */
    private int page = 1;
    private String pageSizeText = "20";
    /**
     * isLoadingActivities blocks a second scroll-triggered request while one is pending.
     * noMoreActivities is set once a page comes back empty and stops further paging until a
     * refresh clears it.
     */
    private boolean isLoadingActivities, noMoreActivities;

    /**
     * adOrderSn is taken from the featured activity item in showHomeActivities.
     */
    private String prId, adOrderSn;

    /**
     * Groups of spanCount subList views over recommendProducts; the recommend grid shows one group
     * at a time.
     */
    private List<List<SeckillProductListBean>> recommendGroups = new ArrayList<>();
    private List<SeckillProductListBean> recommendProducts = new ArrayList<>();
    /**
     * Index into recommendGroups of the group on screen. It is picked at random when the countdown
     * ends and is kept across reloads.
     */
    private int groupIndex = 0;//显示第几组礼品推荐产品
    private int spanCount = 3;//（每行展示的个数）
    private ImageView productImage;
    private TextView productName;
    private TextView price;
    private TextView originalPrice;
    private TextView discount;
    private TextView coupon;
    /**
     * Id of the featured activity item, opened when activityLayout is tapped; 0 until an activity
     * page arrives.
     */
    private int productId;

    /**
     * Activity rows collected across pages. The first item of each page is not included, because
     * it goes to the featured box.
     */
    private List<HomeActivitisListBean.ListBean> activityList = new ArrayList<>();


    public static GiftZoneFragment newInstance(String prId) {
        GiftZoneFragment fragment = new GiftZoneFragment();
        Bundle bundle = new Bundle();
        bundle.putString("prid", prId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_giftzonelayout;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected void initViews(View view) {

        // Argument written by newInstance; it is passed on to every presenter request.
        prId = getArguments().getString("prid");
        presenter = new GiftZonePresenter(this);

        countdownText = (TextView) view.findViewById(R.id.tv_times);

        recommendLayout = (QMUILinearLayout) view.findViewById(R.id.qui_recommend);
        recommendLayout.setRadiusAndShadow(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 10), 2, 0.6f);

        RecyclerView recommRecyler = (RecyclerView) view.findViewById(R.id.rv_recommend);
        ((SimpleItemAnimator) recommRecyler.getItemAnimator()).setSupportsChangeAnimations(false);
        // Three columns, matching spanCount, so one group fills exactly one row.
        recommRecyler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recommRecyler.setHasFixedSize(true);
        recommendAdapter = new SeckRecommendAdapter(getContext());
        recommRecyler.addItemDecoration(new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 10), 0, true, 1));
        recommRecyler.setAdapter(recommendAdapter);

        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops a tap that follows another too quickly, so one tap opens only one detail
                // screen.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                SeckillProductListBean item = recommendAdapter.getData().get(position);
                int id = item.getProductId();
                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        activityLayout = (LinearLayout) view.findViewById(R.id.ll_strict);
        activityLayout.setOnClickListener(this);
        //推广活动
        ((QMUILinearLayout) view.findViewById(R.id.qui_activitylayout)).setRadiusAndShadow(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 10), 2, 0.8f);

        couponLayout = (QMUILinearLayout) view.findViewById(R.id.qui_boxlayout);
        // Hidden until showHomeActivities receives a non-empty list.
        couponLayout.setVisibility(View.GONE);
        couponLayout.setRadiusAndShadow(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 10), 2, 0.8f);
        productImage = (ImageView) view.findViewById(R.id.iv_image);
        productName = view.findViewById(R.id.tv_name);
        price = view.findViewById(R.id.tv_final_price);
        originalPrice = view.findViewById(R.id.tv_origin_price);
        discount = view.findViewById(R.id.tv_strict_disprice);
        coupon = view.findViewById(R.id.tv_strict_discoupon);

        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Clears the collected rows, returns to page 1 and re-enables paging before asking
                // for the first page again. The recommend grid is not reloaded here.
                activityList.clear();
                listAdapter.notifyDataSetChanged();
                page = 1;
                noMoreActivities = false;
                presenter.loadActivities("1", "", prId, "" + pageSize, "", "" + page, pageSizeText);
            }
        });


        recyclerView = (RecyclerView) view.findViewById(R.id.rv_giftlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is off so the outer scroll view does the scrolling; its listener, not
        // the adapter's load-more callback, drives paging.
        recyclerView.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Shown by the list adapter when the first page has no rows.
        emptyView = getLayoutInflater().inflate(R.layout.layout_seckill_empty,  null);
        listAdapter = new GiftZoneListAdapter(getContext());

        recyclerView.addItemDecoration(new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 10), listAdapter.getHeaderLayoutCount(), true, 0));
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

            }
        }, recyclerView);

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                HomeActivitisListBean.ListBean item = listAdapter.getData().get(position);
                int id = item.getId();
                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

        ObservableScrollView scrollView = (ObservableScrollView) view.findViewById(R.id.scrollView);
        scrollView.setOnObservableScrollViewListener(new ObservableScrollView.OnObservableScrollViewListener() {

            @Override
            public void onObservableScrollViewListener(int l, int t, int oldl,
                                                       int oldt) {

                View contentView = scrollView.getChildAt(0);

                // The view is at the bottom when scrollY equals content height minus viewport
                // height. For example, 3000 px of content in an 1800 px view reaches it at scrollY
                // 1200. The flags stop a repeat request while one is pending or after the last
                // page.
                if (contentView.getHeight() - scrollView.getHeight() == scrollView.getScrollY()
                        && !isLoadingActivities && !noMoreActivities) {//滚动到底了

                    // Set before the request so that further scroll events at the bottom are
                    // ignored until showHomeActivities or showLoadingComplete clears it.
                    isLoadingActivities = true;
                    page++;
                    presenter.loadActivities("1", "", prId, "" + pageSize, "", "" + page, pageSizeText);

                }

            }
        });



    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        presenter.loadGiftZone(prId);
        loadingDialog.show();
        // Both first requests are sent together. The activity request starts at the current page,
        // which is 1 unless scrolling has already moved it.
        presenter.loadActivities("1", "", prId, "" + pageSize, "", "" + page,pageSizeText);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_strict:
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }

                Intent intent1 = new Intent(getContext(), ProductdetailsActivity.class);
                // productId comes from the featured item of the latest activity page.
                intent1.putExtra("id", productId);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void showGiftZoneRecommend(BaseResponse<List<GiftZoneRecommendBean>> response) {
        if (response == null) return;
        List<GiftZoneRecommendBean> data = response.getData();
        // Each recommended product is copied into a SeckillProductListBean holding only id,
        // picture and member price, the type the grid adapter shows.
        if (data != null && data.size() > 0) {
            recommendProducts.clear();
            for (int i = 0; i < data.size(); i++) {

                GiftZoneRecommendBean item = data.get(i);
                SeckillProductListBean bean = new SeckillProductListBean();
                bean.setProductId(item.getId());
                bean.setPicurl(item.getPicurl());
                bean.setMemberprice(item.getMemberprice());
                recommendProducts.add(bean);
            }
        }

        recommendGroups.clear();
        if (recommendProducts != null && recommendProducts.size() > 0) {
            recommendLayout.setVisibility(View.VISIBLE);

            // Splits the products into groups of spanCount. Six products give [0,3) and [3,6).
            // Seven give the same two groups, and the seventh is in none. Two give a single group
            // [0,2), because only a total below spanCount keeps its remainder.
            int length = data.size();
            if (length % spanCount == 0) {
                for (int i = 0; i < length / spanCount; i++) {
                    recommendGroups.add(recommendProducts.subList(i * spanCount, spanCount * (i + 1)));
                }
            } else {
                if (data.size() / spanCount > 0) {
                    for (int i = 0; i < data.size() / spanCount; i++) {
                        recommendGroups.add(recommendProducts.subList(i * spanCount, spanCount * (i + 1)));
                    }
                } else {
                    recommendGroups.add(recommendProducts.subList(spanCount * (data.size() / spanCount), spanCount * (data.size() / spanCount) + data.size() % spanCount));
                }
            }

            if (recommendGroups.size() > 0) {
                // Shows the group chosen by the last countdown, or group 0 on the first load.
                List<SeckillProductListBean> subList = recommendGroups.get(groupIndex);
                recommendAdapter.setNewData(subList);
            } else {
                recommendLayout.setVisibility(View.GONE);
            }

            //10秒后替换一批推荐产品
            if (countDownTimer != null) countDownTimer.cancel();
            // Any timer still running is cancelled first so a reload never leaves two timers
            // swapping the grid.
            countDownTimer = new CountDownTimer(10000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows whole seconds left; for example, 6400 ms left reads as 6s.
                    countdownText.setText(millisUntilFinished / 1000 + "s后换一批");
                }

                @Override
                public void onFinish() {
                    if (recommendGroups.size() > 0) {
                        Random random = new Random();
                        // Any group may be picked, including the one already shown.
                        groupIndex = random.nextInt(recommendGroups.size());
                        LogUtils.logLongMessage("nextInt", "nextInt:" + groupIndex);
                        List<SeckillProductListBean> subList = recommendGroups.get(groupIndex);
                        recommendAdapter.setNewData(subList);
                    }

                    // Restarting from onFinish makes the swap repeat every ten seconds until
                    // onDestroyView cancels the timer.
                    if (countDownTimer != null) countDownTimer.start();
                }
            }.start();
        } else {
            recommendLayout.setVisibility(View.GONE);
        }


    }

    @Override
    public void showHomeActivities(HomeActivitisListBean response) {
        // Cleared before the null check so that even a null response lets the scroll listener ask
        // again.
        isLoadingActivities = false;
        if (response == null) return;
        List<HomeActivitisListBean.ListBean> list = response.getList();
        if (list != null && list.size() > 0) {

            couponLayout.setVisibility(View.VISIBLE);
            activityLayout.setVisibility(View.VISIBLE);

            // The first item of each page fills the featured box and is then removed, so it never
            // appears in the list below.
            HomeActivitisListBean.ListBean item = list.get(0);
            productId = item.getId();
            adOrderSn = item.getAdordersn();
            productName.setText(item.getProductname());
            price.setText(UiUtils.smallDecimalSpan("" + AppUtils2.formatPrice(item.getMemberprice())));
            originalPrice.setText("¥" + AppUtils2.formatPrice(item.getMarketprice()));
            originalPrice.getPaint().setAntiAlias(true);
            // Strikes through the market price; setFlags replaces the paint's existing flags, so
            // anti-aliasing is set again here.
            originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            String cou = item.getCoupon();
            if (TextUtils.isEmpty(cou)) {
                coupon.setVisibility(View.GONE);
            } else {
                coupon.setVisibility(View.VISIBLE);
                coupon.setText(cou);
            }


            ImageLoader2.loadSizedImage(getContext(), productImage, "https://img.example/", item.getPicurl(), ImageLoader2.SIZE_300);


            list.remove(0);
            activityList.addAll(list);
            if (activityList != null && activityList.size() > 0) {
                listAdapter.setNewData(activityList);
                // On page 1, fewer rows than pageSizeText minus one marks a short page and turns
                // load-more off. The minus one allows for the featured item taken out. For
                // example, 12 rows is less than 19.
                if (activityList.size() < Integer.valueOf(pageSizeText)-1 && page == 1) {
                    listAdapter.disableLoadMoreIfNotFullPage(recyclerView);
                }
                listAdapter.loadMoreComplete();
            } else {
                listAdapter.setNewData(null);
                listAdapter.setEmptyView(emptyView);
            }

        } else {

            // Any empty page ends paging. On page 1 the activity section is hidden and the empty
            // view is shown instead.
            noMoreActivities = true;
            if (page == 1) {//没有活动
                activityLayout.setVisibility(View.GONE);

                listAdapter.setNewData(null);
                listAdapter.setEmptyView(emptyView);
            } else {
                listAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Cleared here as well so a finished request unblocks scroll paging and the refresh
        // spinner stops.
        isLoadingActivities = false;
        refreshLayout.finishRefresh();
    }

    @Override
    public void onDestroyView() {
        // Stops the repeating countdown before the views it updates go away.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }
}
