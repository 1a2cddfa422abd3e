/*
 * Shows shops in tabs whose definitions come from ShopPresenter3, with one DailyStoreFragment per
 * tab that gets the tab id and the "prid" region id as arguments. Listeners on both the tab strip
 * and the ViewPager keep the two in step in each direction. The secondary title icon opens a
 * QuickMenuPopup, and the presenter is unsubscribed in onDestroy.
 */
package com.lorvenor.chapifa.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lorvenor.chapifa.presenter.ShopPresenter3;
import com.lorvenor.chapifa.view.DailyGoodShopView;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.DailyGoodShopListBean;
import com.lorvenor.chapifa.bean.DailyGoodShopTabBean;
import com.lorvenor.chapifa.bean.StoreAdBean;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.view.tablayout.SlidingTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.lorvenor.chapifa.R;

import java.util.ArrayList;
import java.util.List;

public class DailyGoodShopsActivity extends BaseActivity implements View.OnClickListener, DailyGoodShopView {
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    /**
     * Filled in place by showDailyGoodShopTab and read by TabAdapter, so the adapter always sees
     * the current tab list.
     */
    private List<DailyGoodShopTabBean.DsBean> tabs = new ArrayList<>();
    private ShopPresenter3 presenter;
    private String regionId;
    private QuickMenuPopup loadingHelper;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_daily_good_shop;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.grey_bg;
    }

    @Override
    protected String getTitle2() {
        return "超级产地";
    }


    @Override
    protected boolean isDividerVisible() {
        return false;
    }

    @Override
    protected int getSecondaryImageIconRes() {
        return 2131166359;
    }

    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // May be null if the extra is missing; it is passed to every tab fragment unchanged.
        regionId = getIntent().getStringExtra("prid");
        presenter = new ShopPresenter3(this);
        // The views and listeners are wired before the request so they exist when the tab result
        // arrives.
        initTabs();
        presenter.loadDailyGoodShopTabs();
        // Created after the load starts; onSecondaryImageClick checks it for null before use.
        loadingHelper = new QuickMenuPopup(this, findViewById(R.id.title), 1);
    }

    @Override
    protected void onSecondaryImageClick(View v) {
        super.onSecondaryImageClick(v);
        if (loadingHelper != null) {
            loadingHelper.show();
        }
    }

    private void initTabs() {
        findViewById(R.id.search).setOnClickListener(this);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(2131233179);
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
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showDailyGoodShopTab(DailyGoodShopTabBean model) {
        // This local list shadows the field; its contents are copied into the field so the adapter
        // keeps reading the same list object.
        List<DailyGoodShopTabBean.DsBean> tabs = model.getDs();
        if (tabs != null && tabs.size() > 0) {
            this.tabs.clear();
            this.tabs.addAll(tabs);
            // Setting the limit to the tab count keeps every tab's fragment alive: with 5 tabs, up
            // to 5 pages on each side are retained, which covers all of them.
            viewPager.setOffscreenPageLimit(this.tabs.size());
            // A new adapter is attached each time tabs arrive; the tab strip is then re-bound to
            // the pager and reset to the first tab.
            viewPager.setAdapter(new TabAdapter(getSupportFragmentManager()));
            tabLayout.setViewPager(viewPager);
            tabLayout.setCurrentTab(0);
        } else {
            // A null or empty tab list leaves the pager untouched and only shows a toast.
            ToastUtils.show("获取数据失败");
        }
    }

    @Override
    public void showDailyGoodShopList(DailyGoodShopListBean list) {

    }

    @Override
    public void showStoreAd(StoreAdBean storeAdBean) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search:
                startActivity(new Intent(this, SearchDailyActivity.class));
                break;
        }
    }

    /**
     * Builds pages from the shared tabs list. FragmentPagerAdapter calls getItem only for
     * positions that have no existing fragment yet.
     */
    private class TabAdapter extends FragmentPagerAdapter {

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public Fragment getItem(int position) {
            // The tab id and region id reach the fragment through arguments, so both are still
            // there when the fragment is recreated.
            int tabId = tabs.get(position).getId();
            Fragment fragment = DailyStoreFragment.newInstance();
            Bundle args = new Bundle();
            args.putInt("tabId", tabId);
            args.putString("prid", regionId);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).getTitle();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null-checked because the presenter is only created in initData2.
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }
}
