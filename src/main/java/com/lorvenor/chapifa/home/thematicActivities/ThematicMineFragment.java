/*
 * Shows the user's own page inside a thematic activity: a header with avatar and nickname, a
 * four-cell tools grid, a recommend grid, a shop-coupon grid and a tabbed pager of goods columns.
 * initViews reads the arguments, creates the presenter and wires every view and listener. lazyLoad
 * and pull-to-refresh both ask the presenter for the home data. The presenter answers through
 * showThematicHome, which fills each section and builds the pager, and through
 * showLoadingComplete, which ends the refresh. The columns list is shared between showThematicHome
 * and the inner pager adapter, which reads it on every call.
 */
package com.lorvenor.chapifa.home.thematicActivities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.view.ThematicView;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.presenter.ThematicPresenter;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.ThematicAllBean;
import com.lorvenor.chapifa.bean.ThematicGoodsBean;
import com.lorvenor.chapifa.bean.ThematicHomeBean;
import com.lorvenor.chapifa.bean.ThematicMenuBean;
import com.lorvenor.chapifa.bean.ThematicMineToolsBean;
import com.lorvenor.chapifa.bean.ThematicVideoGoodsBean;
import com.lorvenor.chapifa.common.adapter.ThematicMineCouponAdapter;
import com.lorvenor.chapifa.common.adapter.ThematicMineRecommendAdapter;
import com.lorvenor.chapifa.common.adapter.ThematicMineToolsAdapter;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.common.view.tablayout.SlidingTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.lorvenor.chapifa.me.HongBaoListActivity;
import com.lorvenor.chapifa.me.InviteActivity;
import com.lorvenor.chapifa.me.ShopHomeActivity;
import com.lorvenor.chapifa.me.UserCouponActivity;
import com.lorvenor.chapifa.me.integral.PlayIntegralActivity;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 专题我的页面Fragment
 */
public class ThematicMineFragment extends BaseFragment implements View.OnClickListener, ThematicView {
    private LinearLayout topBannerLayout;
    private LinearLayout backgroundLayout;
    private ImageView avatarView;
    private TextView nicknameView;
    //应用工具独占一行
    private ThematicMineToolsAdapter toolsAdapter;
    private ThematicMineRecommendAdapter recommendAdapter;
    private ThematicMineCouponAdapter couponAdapter;
    /**
     * Reused across loads: it is cleared and refilled with four entries whenever a home bean
     * carries user activity data, then handed to toolsAdapter.
     */
    private List<ThematicMineToolsBean> tools = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Holds the column list taken from the home bean, with a "为你推荐" entry inserted at index 0; the
     * pager adapter reads it live, so its size and order decide the pages.
     */
    private List<ThematicHomeBean.ColumnBean> columns;
    private QuickMenuPopup popupHelper;
    /**
     * Sent to the presenter as a string and passed to every goods page, so all requests stay
     * scoped to one activity.
     */
    private int activityId;
    private ThematicPresenter presenter;
    private QMUILinearLayout topListContainer;
    private LinearLayout couponContainer;

    /**
     * Puts the id and title under the keys initViews reads back; a fragment built with the plain
     * constructor has no arguments, so getArguments() would be null there and initViews would
     * throw.
     */
    public static ThematicMineFragment newInstance(int activityId, String title) {
        ThematicMineFragment fragment = new ThematicMineFragment();
        Bundle b = new Bundle();
        b.putInt("activityId", activityId);
        b.putString("title", title);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_thematic_mine;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    /**
     * Links the tab strip and the pager both ways: a tab selection moves the pager and a page
     * change moves the tab. No adapter is set here; showThematicHome sets one once columns arrive.
     */
    private void initTab(View view) {
        tabLayout = (SlidingTabLayout) view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabDouble(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadingDialog.show();
        // Depends on presenter having been created in initViews; the loading dialog shown above is
        // closed through the loading-complete callback.
        presenter.loadThematicHome("" + activityId, UserPrefs.getUserId());
    }

    @Override
    protected void initViews(View v) {
        // An id missing from the arguments reads as 0.
        activityId = getArguments().getInt("activityId");
        String title = getArguments().getString("title");
        TextView titleView = v.findViewById(R.id.txt_title);
        titleView.setText(TextUtils.isEmpty(title) ? "" : title);
        presenter = new ThematicPresenter(this);
        avatarView = v.findViewById(R.id.iv_head);
        nicknameView = v.findViewById(R.id.tv_name);
        backgroundLayout = v.findViewById(R.id.main_content_layout);
        topBannerLayout = v.findViewById(R.id.top_banar_layout);
        refreshLayout = v.findViewById(R.id.refreshLayout);
        // Kept hidden until the first non-null home bean reaches showThematicHome.
        refreshLayout.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Repeats the lazyLoad request; showLoadingComplete then stops the refresh
                // animation.
                presenter.loadThematicHome("" + activityId, UserPrefs.getUserId());
            }
        });
        QMUILinearLayout toolsContainerLayout = v.findViewById(R.id.tools_container_layout);
        toolsContainerLayout.setRadius(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 10));
        RecyclerView toolsRecyclerView = v.findViewById(R.id.recycler_tools);
        // Four spans match the four tool entries built in showThematicHome, so they fill exactly
        // one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        toolsRecyclerView.setLayoutManager(gridLayoutManager);
        toolsRecyclerView.setHasFixedSize(true);
        toolsAdapter = new ThematicMineToolsAdapter(getContext());
        toolsRecyclerView.setAdapter(toolsAdapter);
        toolsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow the fixed order the tools are added in showThematicHome: 0
                // points, 1 red packets, 2 shop coupons, 3 invite. Reordering that list changes
                // which screen each cell opens. Any other position does nothing.
                switch (position) {
                    case 0: {
                        startActivity(PlayIntegralActivity.newIntent(getContext()));
                        break;
                    }
                    case 1: {
                        startActivity(new Intent(getActivity(), HongBaoListActivity.class));
                        break;
                    }
                    case 2: {
                        startActivity(new Intent(getActivity(), UserCouponActivity.class));
                        break;
                    }
                    case 3: {
                        startActivity(InviteActivity.newIntent(getContext()));
                        break;
                    }
                }
            }
        });
        topListContainer = v.findViewById(R.id.top_list_container_layout);
        topListContainer.setRadius(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 10));
        RecyclerView recommendRecyclerView = v.findViewById(R.id.recycler_recommends);
        GridLayoutManager rLayoutManager = new GridLayoutManager(getContext(), 3);
        recommendRecyclerView.setLayoutManager(rLayoutManager);
        recommendRecyclerView.setHasFixedSize(true);
        recommendAdapter = new ThematicMineRecommendAdapter(getContext());
        recommendRecyclerView.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The product of a top-list entry may be null; that click is then ignored.
                // Otherwise its id goes to the detail screen under the "id" extra.
                ThematicHomeBean.TopListBean.ProductBeanXXXXXX product = recommendAdapter.getData().get(position).getProduct();
                if (product != null) {
                    int itemId = product.getId();
                    Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                    intent.putExtra("id", itemId);
                    startActivity(intent);
                }
            }
        });
        couponContainer = v.findViewById(R.id.mine_coupon_container);
        RecyclerView couponRecyclerView = v.findViewById(R.id.recycler_coupons);
        GridLayoutManager cLayoutManager = new GridLayoutManager(getContext(), 3);
        couponRecyclerView.setLayoutManager(cLayoutManager);
        couponRecyclerView.setHasFixedSize(true);
        couponAdapter = new ThematicMineCouponAdapter(getContext());
        int space1 = com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 5);
        // Spacing is 5dp converted to pixels, for example 15px on a 3x-density screen; the header
        // count is read once, at this point.
        couponRecyclerView.addItemDecoration(new SpaceItemDecoration(space1, couponAdapter.getHeaderLayoutCount(), false, 1));
        couponRecyclerView.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, int position) {
                // Opens the shop for this coupon by passing its shop number under the "shopNo"
                // extra; a null entry is ignored.
                ThematicHomeBean.CouponsBean bean = couponAdapter.getData().get(position);
                if (bean == null) {
                    return;
                }
                Intent intent = new Intent(getContext(), ShopHomeActivity.class);
                intent.putExtra("shopNo", bean.getShopno());
                startActivity(intent);
            }
        });
        // Clicks on registered child views take the same path as whole-item clicks, so both lead
        // to the coupon's shop.
        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
                ThematicHomeBean.CouponsBean bean = couponAdapter.getData().get(position);
                if (bean == null) {
                    return;
                }
                Intent intent = new Intent(getContext(), ShopHomeActivity.class);
                intent.putExtra("shopNo", bean.getShopno());
                startActivity(intent);
            }
        });
        v.findViewById(R.id.btn_back).setOnClickListener(this);
        v.findViewById(R.id.btn_more).setOnClickListener(this);

        // The popup is anchored to the more button; onClick opens it.
        popupHelper = new QuickMenuPopup(getContext(), v.findViewById(R.id.btn_more), 1);
        initTab(v);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back: {
                // Back is delegated to the host activity, so its own back handling decides what
                // happens.
                getActivity().onBackPressed();
                break;
            }
            case R.id.btn_more: {
                if (popupHelper != null) {
                    popupHelper.show();
                }
                break;
            }
        }
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Ends the pull-to-refresh animation after each load, including the first one started by
        // lazyLoad.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showThematicHome(ThematicHomeBean bean) {
        // A null bean leaves every section unchanged; on the first load the refresh layout then
        // stays hidden.
        if (bean == null) {
            return;
        }
        refreshLayout.setVisibility(View.VISIBLE);
        // The server colour is normalised by AppUtils2 before parsing. Color.parseColor throws on
        // input it cannot parse, and catching that keeps the rest of the page filling.
        String bgColor = AppUtils2.toColorString(bean.getBgcolor());
        try {
            backgroundLayout.setBackgroundColor(Color.parseColor(bgColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String picUrl = bean.getPicurl();
        if (!TextUtils.isEmpty(picUrl)) {
            // The banner image is fetched by Glide and set as the top layout's background; if the
            // load fails, the old background stays.
            Glide.with(getContext()).asDrawable().load(UrlUtils.toOssUrl(picUrl)).into(new SimpleTarget<Drawable>() {
                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                }

                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    topBannerLayout.setBackground(resource);
                }
            });
        }
        // Without user activity data, the tools, recommend and coupon sections keep whatever the
        // previous load put there.
        ThematicHomeBean.MyactivityBean myactivity = bean.getMyactivity();
        if (myactivity != null) {
            tools.clear();
            int couponNum = myactivity.getCoupons();
            int integral = myactivity.getPoints();
            // Shown as "￥" plus the double's default text, so an amount of 5 appears as "￥5.0".
            double bonus = myactivity.getHbAmount();
            String nickname = myactivity.getNickname();
            String imgUrl = myactivity.getUserpic();
            ImageLoader3.loadImageOrGif(getContext(), UrlUtils.toImageUrl(imgUrl, Constants.IMAGE_100_URL), avatarView);
            nicknameView.setText(TextUtils.isEmpty(nickname) ? "" : nickname);
            // The order of the four adds must match the click switch in initViews.
            ThematicMineToolsBean toolsBean1 = new ThematicMineToolsBean(R.mipmap.integral_icon, "积分", integral + "");
            tools.add(toolsBean1);
            ThematicMineToolsBean toolsBean2 = new ThematicMineToolsBean(R.mipmap.bonus_icon, "红包", "￥" + bonus);
            tools.add(toolsBean2);
            ThematicMineToolsBean toolsBean3 = new ThematicMineToolsBean(R.mipmap.coupon_icon, "店铺券", couponNum + "张");
            tools.add(toolsBean3);
            ThematicMineToolsBean toolsBean4 = new ThematicMineToolsBean(R.mipmap.share_icon, "分享", "邀请领现金");
            tools.add(toolsBean4);
            toolsAdapter.setNewData(tools);

            List<ThematicHomeBean.TopListBean> topList = bean.getTop_list();
            // Each section is shown only when its list is non-empty and is hidden otherwise, so
            // old items vanish when a refresh returns none.
            if (topList != null && topList.size() > 0) {
                topListContainer.setVisibility(View.VISIBLE);
                recommendAdapter.setNewData(topList);
            } else {
                topListContainer.setVisibility(View.GONE);
            }

            List<ThematicHomeBean.CouponsBean> couponList = bean.getCoupons();
            if (couponList != null && couponList.size() > 0) {
                couponContainer.setVisibility(View.VISIBLE);
                couponAdapter.setNewData(couponList);
            } else {
                couponContainer.setVisibility(View.GONE);
            }
        }
        columns = bean.getColumn();
        if (columns != null && columns.size() > 0) {
            // 在栏目首位加入“为你推荐”
            ThematicHomeBean.ColumnBean allColumn = new ThematicHomeBean.ColumnBean();
            allColumn.setColTitle("为你推荐");
            allColumn.setId(0);
            // Inserting at 0 shifts every server column one place to the right; for example, 4
            // server columns become 5 tabs with the recommend tab first.
            columns.add(0, allColumn);
            // A new adapter is built on every load, refresh included, so the pages are rebuilt
            // from the current columns.
            viewPager.setAdapter(new MineColumnPagerAdapter(getChildFragmentManager()));
            // The limit equals the page count, so every column page stays alive once created, for
            // example 5 pages for 4 server columns.
            viewPager.setOffscreenPageLimit(columns.size());
            tabLayout.setViewPager(viewPager);
            tabLayout.setCurrentTab(0);
        }
    }

    /**
     * This screen uses only the home data; the other view callbacks are left empty.
     */
    @Override
    public void showThematicMenus(List<ThematicMenuBean> data) {

    }

    @Override
    public void showThematicAll(ThematicAllBean bean) {

    }

    @Override
    public void showThematicGoods(ThematicGoodsBean bean) {

    }

    @Override
    public void showThematicVideoGoods(ThematicVideoGoodsBean bean) {

    }

    /**
     * Has no column list of its own; each method indexes the outer columns field, so that field
     * must be set before the adapter is attached.
     */
    private class MineColumnPagerAdapter extends FragmentPagerAdapter {
        public MineColumnPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return columns.size();
        }

        @Override
        public Fragment getItem(int position) {
            int cid = columns.get(position).getColumnid();
            // Each page receives its column's id and the fragment's activity id.
            return ThematicGoodsFragment.newInstance(cid, activityId, 2, true);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return columns.get(position).getColTitle();
        }

        @Override
        public long getItemId(int position) {
            // A page is reused only when the same column sits at the same position.
            return ((long) columns.get(position).getColumnid() << 32) + position;
        }
    }
}
