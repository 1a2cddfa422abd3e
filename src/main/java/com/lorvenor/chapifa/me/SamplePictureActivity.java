/*
 * Shows the sample-picture categories as tabs over a paged view. A CategoryPresenter is asked for
 * the categories, and when they arrive through the CategoryView callback one SamplePictureFragment
 * page is built per category, titled with that category's title. Tabs and pages are kept in step
 * by listeners in both directions. The received list is held in a field that the inner pager
 * adapter reads on every call, so its count, pages and titles all follow that field.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.ClassifyBean;
import com.lorvenor.chapifa.common.view.tablayout.SlidingTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.lorvenor.chapifa.presenter.CategoryPresenter;
import com.lorvenor.chapifa.view.CategoryView;
import com.lorvenor.chapifa.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;

public class SamplePictureActivity extends BaseActivity implements CategoryView {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private CategoryPresenter presenter;
    /**
     * Categories from the latest non-null response; pager positions index straight into this list.
     */
    private List<ClassifyBean.ListBeanXX> categories;

    /**
     * Builds an explicit intent that starts this screen from the given context.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, SamplePictureActivity.class);
    }

    /**
     * Looks up the tab strip and the pager and links them both ways: selecting a tab moves the
     * pager, and swiping to a page marks the matching tab. Reselect, double-tap, scroll and
     * scroll-state events are ignored.
     */
    private void initTabAndPager() {
        tabLayout = findViewById(2131232298);
        viewPager = findViewById(2131233179);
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
            public void onPageSelected(int i) {
                tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        presenter = new CategoryPresenter(this);
        presenter.loadCategories();
        initTabAndPager();
    }

    @Override
    public void getCategorylist(ClassifyBean beans) {
        // A null response leaves the screen unchanged.
        if (beans == null) {
            return;
        }
        categories = beans.getList();
        // An empty or null list is still stored in the field, but no adapter is attached, so no
        // tabs or pages appear.
        if (categories != null && categories.size() > 0) {
            viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager()));
            // The tab strip takes its tabs and titles from the pager's adapter, so it is bound
            // only after setAdapter; tab 0 is then selected explicitly.
            tabLayout.setViewPager(viewPager);
            tabLayout.setCurrentTab(0);
        }
    }

    /**
     * Builds each page from the category at the same position and passes its column id, so each
     * page loads only that category's pictures; for example, position 2 yields a fragment for
     * categories.get(2).getColId().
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
            return SamplePictureFragment.newInstance(categories.get(position).getColId());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getColTitle();
        }
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected String getTitle2() {
        return "广告图分类";
    }

    @Override
    protected int getBackIconRes() {
        return 2131166407;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return 2131361960;
    }
}
