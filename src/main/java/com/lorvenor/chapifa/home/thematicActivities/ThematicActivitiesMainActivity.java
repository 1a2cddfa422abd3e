/*
 * Hosts a tabbed thematic-activity screen. It reads the activity id, start tab and prid from its
 * intent and asks ThematicPresenter for the menu list. When the menus arrive through
 * showThematicMenus, it builds one tab and one pager page per menu. The tab layout and view pager
 * are kept in step by listeners in both directions, and each page's fragment is chosen by its
 * position. The content layout stays hidden until a non-empty menu list arrives, and the presenter
 * is unsubscribed when the activity is destroyed.
 */
package com.lorvenor.chapifa.home.thematicActivities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.TabEntity;
import com.lorvenor.chapifa.bean.ThematicAllBean;
import com.lorvenor.chapifa.bean.ThematicGoodsBean;
import com.lorvenor.chapifa.bean.ThematicHomeBean;
import com.lorvenor.chapifa.bean.ThematicMenuBean;
import com.lorvenor.chapifa.bean.ThematicVideoGoodsBean;
import com.lorvenor.chapifa.common.view.NoScrollViewPager;
import com.lorvenor.chapifa.common.view.tablayout.CommonTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.CustomTabEntity;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.presenter.ThematicPresenter;
import com.lorvenor.chapifa.view.ThematicView;

import java.util.ArrayList;
import java.util.List;

public class ThematicActivitiesMainActivity extends BaseActivity implements ThematicView {

    private ThematicPresenter presenter;
    private int activityId;
    /**
     * Index of the tab shown once the menus load; it is set from the intent.
     */
    private int currentPos;
    /**
     * Passed through only to the first page's fragment.
     */
    private String prid;

    private CommonTabLayout tabLayout;
    private NoScrollViewPager viewPager;
    private LinearLayout contentLayout;

    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    /**
     * Copy of the latest menus. The pager adapter reads its count, titles and per-position data
     * from this list, so the list is filled before the adapter is set.
     */
    private List<ThematicMenuBean> menus = new ArrayList<>();

    /**
     * Builds the launching intent; the extra keys here must match those read back in initData2.
     */
    public static Intent newIntent(Context context, int activityId, int currentPos, String prid) {
        Intent intent = new Intent(context, ThematicActivitiesMainActivity.class);
        intent.putExtra("activityId", activityId);
        intent.putExtra("currentPos", currentPos);
        intent.putExtra("prid", prid);
        return intent;
    }

    @Override
    protected int getBackgroundRes() {
        return 0;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_thematic_main;
    }

    @Override
    protected String getTitle2() {
        return null;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Missing int extras fall back to 0, so without currentPos the first tab is shown.
        activityId = getIntent().getIntExtra("activityId", 0);
        currentPos = getIntent().getIntExtra("currentPos", 0);
        prid = getIntent().getStringExtra("prid");

        presenter = new ThematicPresenter(this);

        loadingDialog.show();
        // The menu request sends the activity id as a string; the result comes back through
        // showThematicMenus.
        presenter.getThematicMenus("" + activityId);

        bindTabs();
        contentLayout = (LinearLayout) findViewById(R.id.layout_content);
        contentLayout.setVisibility(View.GONE);
    }

    private void bindTabs() {
        tabLayout = (CommonTabLayout) findViewById(R.id.tab_layout);
        viewPager = (NoScrollViewPager) findViewById(R.id.view_pager);

        viewPager.setNeedScroll(false);
        // Tab taps move the pager, and the page listener below moves the tab, so a change on
        // either side leaves both on the same index.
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
    public void showThematicMenus(List<ThematicMenuBean> menus) {
        // A null or empty list leaves the content hidden and the tabs untouched.
        if (menus != null && menus.size() > 0) {
            contentLayout.setVisibility(View.VISIBLE);
            this.menus.clear();
            this.menus.addAll(menus);
            String picurl, selectPicurl;
            // tabEntities is appended to, not cleared, so each call adds one entry per menu to
            // whatever the list already holds.
            for (int i = 0; i < menus.size(); i++) {
                ThematicMenuBean bean = menus.get(i);
                picurl = bean.getPicurl();
                selectPicurl = bean.getSelectPicurl();
                // Each tab gets the menu title, then the selected-state picture URL, then the
                // normal one, with both URLs passed through UrlUtils.toOssUrl.
                tabEntities.add(new TabEntity(bean.getTitle(), UrlUtils.toOssUrl(selectPicurl),
                        UrlUtils.toOssUrl(picurl)));
            }

            tabLayout.setTabData(tabEntities);
            viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
            // The offscreen limit equals the page count, so every page's fragment stays alive once
            // created instead of being destroyed when it leaves view.
            viewPager.setOffscreenPageLimit(this.menus.size());

            // When the item actually changes, onPageSelected also updates the highlighted tab.
            viewPager.setCurrentItem(currentPos);
        }
    }

    @Override
    public void showThematicHome(ThematicHomeBean bean) {

    }

    @Override
    public void showThematicGoods(ThematicGoodsBean bean) {

    }

    @Override
    public void showThematicAll(ThematicAllBean bean) {

    }

    @Override
    public void showThematicVideoGoods(ThematicVideoGoodsBean bean) {

    }

    /**
     * FragmentPagerAdapter builds the pages from menus as they are needed; the fragment type
     * depends only on position, not on the menu's content.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return menus.size();
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            String title = menus.get(position).getTitle();
            // Positions 0 to 4 map to the home, list, video, all and mine fragments. The list,
            // video and mine pages receive the title of the menu at that position; for example, a
            // second menu titled X gives ThematicListFragment(activityId, X).
            switch (position) {
                case 0:
                    fragment = ThematicHomeFragment.newInstance(activityId, prid);
                    break;
                case 1:
                    fragment = ThematicListFragment.newInstance(activityId, title);
                    break;
                case 2:
                    fragment = ThematicVideoFragment.newInstance(activityId, title);
                    break;
                case 3:
                    fragment = ThematicAllFragment.newInstance(activityId);
                    break;
                case 4:
                    fragment = ThematicMineFragment.newInstance(activityId, title);
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return menus.get(position).getTitle();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where the presenter was never created.
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }
}
