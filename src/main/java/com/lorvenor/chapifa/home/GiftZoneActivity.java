/*
 * Hosts the gift area as tabs over a ViewPager: a fixed first tab built from prId, plus one tab
 * per category loaded by CategoryPresenter. initData2 starts the category request, links the tabs
 * and the pager so each follows the other, and creates the menu popup opened by the top bar's
 * secondary button. When the categories arrive, a 精选 entry is inserted at index 0 and the pager
 * adapter is attached. Position 0 then shows GiftZoneFragment, and every other position shows a
 * GifZoneListFragment for that category's colId.
 */
package com.lorvenor.chapifa.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.ClassifyBean;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.view.tablayout.SlidingTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.lorvenor.chapifa.presenter.CategoryPresenter;
import com.lorvenor.chapifa.view.CategoryView;

import java.util.List;

/**
 * 礼品专区界面
 */
public class GiftZoneActivity extends BaseActivity implements CategoryView {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private String prId;
    private CategoryPresenter presenter;
    /**
     * Category list from the server plus the added first entry; the pager adapter reads its count,
     * titles and ids from it, so it is set before the adapter is attached.
     */
    private List<ClassifyBean.ListBeanXX> categories;
    private QuickMenuPopup statusHelper;


    /**
     * prId is handed on to the first tab's fragment.
     */
    public static Intent newIntent(Context context, String prId) {
        Intent intent = new Intent(context, GiftZoneActivity.class);
        intent.putExtra("prid", prId);
        return intent;
    }

    private void initTabs() {
        tabLayout = findViewById(R.id.sliding_tab_layout);
        viewPager = findViewById(R.id.view_pager);
        // Tab taps move the pager and page swipes move the tab strip, keeping both on the same
        // index.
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
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }
        });
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        prId = getIntent().getStringExtra("prid");

        presenter = new CategoryPresenter(this);
        // The request only starts here; the tabs are filled in getCategorylist.
        presenter.loadCategories();


        initTabs();

        // Popup anchored to the top bar and shown by onSecondaryImageClick.
        statusHelper = new QuickMenuPopup(this, findViewById(R.id.top_bar2), 1);
    }

    @Override
    protected void onSecondaryImageClick(View v) {
        if (statusHelper != null)
            statusHelper.show();
    }

    @Override
    public void getCategorylist(ClassifyBean classifyBean) {
        if (classifyBean == null) {
            return;
        }

        categories = classifyBean.getList();
        // Nothing is attached for a null or empty list, so getCount never reads a missing list.
        // Example: categories A and B become 精选, A, B, and position 1 opens A's list.
        if (categories != null && categories.size() > 0) {
            ClassifyBean.ListBeanXX beanXX = new ClassifyBean.ListBeanXX();
            beanXX.setColTitle("精选");
            // colId 0 marks the added entry; getItem handles position 0 separately and never reads
            // this id.
            beanXX.setColId(0);
            categories.add(0, beanXX);

            viewPager.setAdapter(new GiftZonePagerAdapter(getSupportFragmentManager()));
            // The limit equals the page count, so each tab's fragment is kept once created rather
            // than torn down when it goes off screen.
            viewPager.setOffscreenPageLimit(categories.size());
            tabLayout.setViewPager(viewPager);
            tabLayout.setCurrentTab(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (presenter != null)
            presenter.unsubscribe();
    }



    /**
     * Inner class, so it reads categories and prId from the activity. getCount reads the list
     * directly, so the list stays unchanged while the adapter is attached.
     */
    private class GiftZonePagerAdapter extends FragmentPagerAdapter {

        public GiftZonePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return categories.size();
        }


        @Override
        public Fragment getItem(int position) {
            // Position 0 is the inserted entry and gets the gift-zone page for prId instead of a
            // category list.
            if (position == 0) {
                return GiftZoneFragment.newInstance(prId);
            } else
                return GifZoneListFragment.newInstance("" + categories.get(position).getColId());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getColTitle();
        }
    }


    @Override
    protected int getBackgroundRes() {
        return R.drawable.bg_tea;
    }


    @Override
    protected int getSecondaryImageIconRes() {
        return R.drawable.more_white;
    }

    @Override
    protected String getTitle2() {
        return "拿样品茶";
    }

    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }

    @Override
    protected boolean isDividerVisible() {
        return false;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.gift_zone_activity;
    }
}
