/*
 * Shows a tabbed pager of sale product lists, with one page per category loaded through
 * CategoryPresenter plus an extra leading page. initViews reads the activity, prid and time
 * arguments and creates the presenter. lazyLoad asks for the categories, and getCategorylist
 * attaches the adapter once they arrive. Each page is a SeckillFragment that gets the same
 * arguments plus its own category id. The tab strip and the pager are wired both ways, so
 * selecting either one moves the other.
 */
package com.lorvenor.chapifa.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.ClassifyBean;
import com.lorvenor.chapifa.common.view.tablayout.SlidingTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.lorvenor.chapifa.presenter.CategoryPresenter;
import com.lorvenor.chapifa.view.CategoryView;

import java.util.List;

public class SeckillClassify2Fragment extends BaseFragment implements CategoryView {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Filled only by getCategorylist. The adapter reads it for count, titles and ids, so it must
     * be set before the adapter is attached.
     */
    private List<ClassifyBean.ListBeanXX> categories;
    private CategoryPresenter presenter;
    private int activityId;
    private String prid;
    private String beginTime,dateNow;

    /**
     * Keeps tabs and pages in step in both directions: a tab tap moves the pager, and a swipe
     * moves the selected tab.
     */
    private void initTab(View view){
        tabLayout = (SlidingTabLayout) view.findViewById(R.id.sliding_tab);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);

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
      // The presenter is created in initViews, so this depends on initViews having run first.
      presenter.loadCategories();
    }

    @Override
    public void getCategorylist(ClassifyBean classifyBean) {
        if(classifyBean == null){
            return;
        }

        // A null or empty list leaves the pager without an adapter, so no pages are shown.
        categories = classifyBean.getList();
        if(categories != null && categories.size() > 0){
            ClassifyBean.ListBeanXX classifyBeanXX = new ClassifyBean.ListBeanXX();
            classifyBeanXX.setColId(0);
            classifyBeanXX.setColTitle("精选");

            // Inserts a synthetic entry with colId 0 at the front of the list taken from the bean.
            // A list of 4 categories therefore gives 5 pages, with the fixed title first, and the
            // bean's own list gains the entry.
            categories.add(0,classifyBeanXX);

            viewPager.setAdapter(new Classify2PagerAdapter(getChildFragmentManager()));
            // The offscreen limit equals the page count, so every page fragment stays loaded once
            // created. With 5 entries the limit is 5.
            viewPager.setOffscreenPageLimit(categories.size());
            tabLayout.setViewPager(viewPager);
            tabLayout.setCurrentTab(0);
        }
    }


    @Override
    protected int getLayoutRes() {
        return 2131362142;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected void initViews(View view) {
        // getArguments must be non-null here. getItem passes each of these values on unchanged to
        // every page.
        activityId = getArguments().getInt("activityId");
        prid = getArguments().getString("prid");
        beginTime = getArguments().getString("begintime");
        dateNow = getArguments().getString("datenow");

        presenter = new CategoryPresenter(this);
        initTab(view);
    }

    private class Classify2PagerAdapter extends FragmentPagerAdapter {

        public Classify2PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 yields colId 0 from the inserted entry, while the other positions use the
            // ids from the loaded list.
            int colId = categories.get(position).getColId();
            Fragment fragment = SeckillFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putInt("activityId", activityId);
            bundle.putString("begintime",beginTime);
            bundle.putString("datenow",dateNow);
            bundle.putString("prid", prid);
            bundle.putInt("colId", colId);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getColTitle();
        }
    }
}
