/*
 * This is the activity form of the category pager. It loads the category list through
 * CategoryPresenter and shows one SeckillClassifyFragment per category, opening on the category
 * whose id came in the launching intent. initData2 reads that id, starts the load, builds the
 * quick menu popup for the secondary title button and wires the tabs. getCategorylist then
 * attaches the adapter and selects the start tab. No leading entry is added and no offscreen limit
 * is set.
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

public class SeckillClassifyActivity extends BaseActivity implements CategoryView {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Popup anchored to the home view. It is created in initData2 and shown by
     * onSecondaryImageClick.
     */
    private QuickMenuPopup pageStateHelper;

    private List<ClassifyBean.ListBeanXX> categories;
    /**
     * Category id to open on, read from the "colId" intent extra and 0 when absent. newIntent does
     * not put this extra, so callers add it themselves.
     */
    private int colId;
    /**
     * Position of the tab whose category matches colId. It stays at its previous value, 0 at
     * first, when no category matches.
     */
    private int currentIndex;

    public static Intent newIntent(Context context) {
        return new Intent(context, SeckillClassifyActivity.class);
    }


    /**
     * Mirrors tab selection into the pager and page changes back into the tabs, so both always
     * show the same position.
     */
    private void initTabs() {
        tabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tab);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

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
    protected int getLayoutRes() {
        return 2131361968;
    }

    @Override
    protected int getBackgroundRes() {
        return 2131166359;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        colId = getIntent().getIntExtra("colId", 0);
        CategoryPresenter presenter = new CategoryPresenter(this);
        // The load starts before initTabs runs, but getCategorylist uses viewPager and tabLayout,
        // which initTabs assigns.
        presenter.loadCategories();

        pageStateHelper = new QuickMenuPopup(this,findViewById(R.id.ll_goHome), 1);

        initTabs();
    }

    @Override
    protected String getTitle2() {
        return "分类";
    }

    @Override
    protected int getSecondaryImageIconRes() {
        return 2131166985;
    }

    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }

    @Override
    protected void onSecondaryImageClick(View v) {
        super.onSecondaryImageClick(v);

        // Shows the popup only once initData2 has created it.
        if (null != pageStateHelper) {
            pageStateHelper.show();
        }
    }

    @Override
    public void getCategorylist(ClassifyBean classifyBean) {
        if(classifyBean == null){
            return;
        }

        categories = classifyBean.getList();
        if(categories != null && categories.size() > 0){

            // Finds the position of the requested category. With ids [3, 7, 9] and colId 7, the
            // loop stops at the second entry, currentIndex becomes 1, and the pager opens on that
            // tab.
            for(ClassifyBean.ListBeanXX classifyBeanXX : categories){
                if(classifyBeanXX.getColId() == colId){
                    currentIndex = categories.indexOf(classifyBeanXX);
                    break;
                }
            }

            viewPager.setAdapter(new SeckillClassifyPagerAdapter(getSupportFragmentManager()));
            tabLayout.setViewPager(viewPager);
            // The start tab is selected after binding, so the tab and its page both show the
            // requested category.
            tabLayout.setCurrentTab(currentIndex);
        }
    }

    private class SeckillClassifyPagerAdapter extends FragmentPagerAdapter {

        public SeckillClassifyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its own category id, not the activity's colId field.
            int colId2 = categories.get(position).getColId();
            return SeckillClassifyFragment.newInstance(colId2);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getColTitle();
        }
    }


}
