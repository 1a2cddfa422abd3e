/*
 * Shows a tabbed selection screen: a SlidingTabLayout and a ViewPager are kept in step, with one
 * page for each category that CategoryPresenter loads. initData2 starts the category load and
 * wires up the tabs. getCategorylist builds the pager once the categories arrive and puts a fixed
 * tab in front of them. That first page shows StrictSelectRecommendFragment with the "prid" extra
 * from the launching Intent, and every other page shows StrictSelectFragment for its category id.
 * The header buttons go back, open StrictSearchActivity, or show the filter popup.
 */
package com.lorvenor.chapifa.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.ClassifyBean;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.view.tablayout.SlidingTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.lorvenor.chapifa.presenter.CategoryPresenter;
import com.lorvenor.chapifa.view.CategoryView;

import java.util.List;

public class StrictSelectActivity extends BaseActivity implements CategoryView, View.OnClickListener {


    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * The response's category list with the fixed tab at index 0. TabPagerAdapter reads it for its
     * count, titles and ids, so it must not change once the adapter is set.
     */
    private List<ClassifyBean.ListBeanXX> categories;
    private CategoryPresenter presenter;
    /**
     * Taken from the launching Intent and null when that extra is absent; it is passed only to the
     * first tab's fragment.
     */
    private String prid;
    private QuickMenuPopup popupHelper;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_strict_select;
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
    protected String getTitle2() {
        return null;
    }

    /**
     * Two listeners mirror the selection in both directions: tapping a tab moves the pager, and
     * swiping the pager highlights the tab. It also assigns tabLayout and viewPager, which
     * getCategorylist needs.
     */
    private void setupTabs() {
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.view_pager);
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
    protected void initData2(Bundle savedInstanceState) {
        prid = getIntent().getStringExtra("prid");
        presenter = new CategoryPresenter(this);
        // The response reaches getCategorylist, which uses the views that setupTabs below assigns.
        presenter.loadCategories();
        ((TextView) findViewById(R.id.top_title)).setText("严选");
        setupTabs();
        popupHelper = new QuickMenuPopup(this, findViewById(R.id.filtrate), 1);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.search).setOnClickListener(this);
        findViewById(R.id.filtrate).setOnClickListener(this);

    }

    /**
     * A null bean or an empty list leaves the screen without tabs or a pager adapter.
     */
    @Override
    public void getCategorylist(ClassifyBean bean) {
        if (bean == null)
            return;
        categories = bean.getList();
        if (categories != null && categories.size() > 0) {
            // The first tab is a fixed "featured" entry in front of the loaded categories
            ClassifyBean.ListBeanXX listbean=new ClassifyBean.ListBeanXX();
            listbean.setColTitle("超值精选");
            listbean.setColId(0);
            // This inserts into the response's own list and shifts every loaded category right by
            // one; for example, 3 categories become 4 tabs, with the loaded ones at positions 1 to
            // 3.
            categories.add(0,listbean);
            TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(adapter);
            // The offscreen limit equals the page count, so the pager keeps every tab's fragment
            // alive while swiping instead of recreating it.
            viewPager.setOffscreenPageLimit(categories.size());
            // The tab strip takes its titles from the pager adapter, so it has to be bound after
            // setAdapter.
            tabLayout.setViewPager(viewPager);
            tabLayout.setCurrentTab(0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.search:
                startActivity(new Intent(this, StrictSearchActivity.class));
                break;
            case R.id.filtrate:
                if (popupHelper != null)
                    popupHelper.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter's pending work once the screen is destroyed.
        if (presenter != null)
            presenter.unsubscribe();
    }

    /**
     * Reads the shared categories list directly, so its count and titles always follow that list.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0){
                // Position 0 is the inserted tab; its colId of 0 is not used.
                return StrictSelectRecommendFragment.newInstance(prid);
            }
            // The category id is converted to a string and becomes the fragment's "pid" argument.
            return StrictSelectFragment.newInstance(categories.get(position).getColId()+"");
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getColTitle();
        }
    }
}
