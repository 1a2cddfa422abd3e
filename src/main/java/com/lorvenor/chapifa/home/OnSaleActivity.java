/*
 * Shows sale items grouped into category tabs. CategoryPresenter fetches the categories and passes
 * them back to getCategorylist, which puts a featured tab first and fills a ViewPager with
 * fragments made by the inner adapter. Listeners set up in bindViews keep the sliding tab strip
 * and the pager in step, so choosing a tab or swiping a page updates the other. onClick handles
 * the title bar's back, search and quick-menu buttons, and onDestroy unsubscribes the presenter.
 */
package com.lorvenor.chapifa.home;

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
 * 天天特卖列表
 */
public class OnSaleActivity extends BaseActivity implements View.OnClickListener, CategoryView {
    private QuickMenuPopup popupHelper;

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Server categories with the featured entry inserted at index 0. The pager adapter reads it
     * for page count, titles and column ids, so it must be filled before the adapter is attached.
     */
    private List<ClassifyBean.ListBeanXX> categories;
    private CategoryPresenter presenter;

    /**
     * Sent as the type argument to every per-category OnSaleFragment.
     */
    private int pageType = 4;
    /**
     * Read from the launching intent and passed only to the featured first page.
     */
    private String prid;

    @Override
    protected boolean isDividerVisible() {
        return false;
    }

    @Override
    protected int getBackgroundRes() {
        return 2131166985;
    }

    @Override
    protected String getTitle2() {
        return "天天特卖";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return 2131361926;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        prid = getIntent().getStringExtra("prid");

        presenter = new CategoryPresenter(this);
        // The result comes back through getCategorylist, which uses viewPager and tabLayout, so
        // bindViews below must have assigned them by then.
        presenter.loadCategories();

        bindViews();


        findViewById(R.id.titleBack).setOnClickListener(this);
        findViewById(R.id.quick_menu).setOnClickListener(this);
        findViewById(R.id.search_bar).setOnClickListener(this);

        // Anchored to the title bar; onClick checks it for null before showing it.
        popupHelper = new QuickMenuPopup(this, findViewById(R.id.titlebar), 1);
    }

    private void bindViews() {
        findViewById(R.id.search_bar).setOnClickListener(this);

        tabLayout = findViewById(R.id.sliding_tabs);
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
                // Guards the page listener against running before the tab strip field is set.
                if (tabLayout == null) {
                    return;
                }

                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void getCategorylist(ClassifyBean bean) {
        if (bean == null) {
            return;
        }

        categories = bean.getList();
        // A null or empty list sets no adapter, so the pager and tab strip stay empty.
        if (categories != null && categories.size() > 0) {
            // Adds a featured entry with column id 0 ahead of the server's categories; for
            // example, three categories from the server give four tabs, with the featured one at
            // position 0.
            ClassifyBean.ListBeanXX bean2 = new ClassifyBean.ListBeanXX();
            bean2.setColTitle("精选");
            bean2.setColId(0);
            categories.add(0, bean2);

            viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager()));
            // Uses the full tab count as the limit, so with four tabs all four page fragments stay
            // alive while swiping.
            viewPager.setOffscreenPageLimit(categories.size());
            tabLayout.setViewPager(viewPager);
            tabLayout.setCurrentTab(0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleBack://返回
                onBackPressed();
                break;
            case R.id.search_bar://搜索
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.quick_menu://弹出快捷菜单
                if (popupHelper != null) {
                    popupHelper.show();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.unsubscribe();
        }
    }

    /**
     * Makes one fragment per entry in categories. Position 0 is the featured page and the rest are
     * filtered by each entry's column id; FragmentPagerAdapter keeps created fragments in the
     * fragment manager, so getItem runs only the first time a position is needed.
     */
    private class CategoryPagerAdapter extends FragmentPagerAdapter {
        public CategoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {//精选没有栏目id
                return OnSaleSelectionFragment.newInstance(prid);
            }

            ClassifyBean.ListBeanXX bean = categories.get(position);
            return OnSaleFragment.newInstance(pageType, bean.getColId());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getColTitle();
        }
    }
}
