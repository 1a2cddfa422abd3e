/*
 * Shows product categories as a tab strip over a ViewPager, with the tabs and the pager each
 * following the other's selection. initData2 reads the promotion id and requests the categories.
 * When getCategorylist gets a non-empty list, it puts a category with id 0 at the front and builds
 * the pager. Each page is a VideoProductFragment for one category, and the first page gets
 * recommend type "1". Header buttons go back, open a popup menu or open SearchActivity.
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

public class VideoProductListActivity extends BaseActivity implements CategoryView,View.OnClickListener{

    /**
     * The list from the response is changed in place, and CategoryPagerAdapter reads it directly.
     * It must be set before the adapter is created.
     */
    private List<ClassifyBean.ListBeanXX> categoryList;
    private CategoryPresenter categoryPresenter;
    private SlidingTabLayout tabLayout;
    private QuickMenuPopup popupHelper;
    private ViewPager viewPager;
    private String promotionId;
    public static Intent createIntent(Context context) {
        return new Intent(context, VideoProductListActivity.class);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_video_product_list;
    }

    @Override
    protected String getTitle2() {
        return null;
    }

    @Override
    protected int getBackgroundRes() {
        return 0;
    }

    private void initTabs() {
        findViewById(R.id.switchCategoryBtn).setOnClickListener(this);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab selection moves the pager, and the pager listener below moves the tab back.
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
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // The promotion id from the intent is handed unchanged to every category page.
        promotionId = getIntent().getStringExtra("prid");
        categoryPresenter=new CategoryPresenter(this);
        // getCategorylist uses viewPager and tabLayout, which initTabs assigns.
        categoryPresenter.loadCategories();
        initTabs();
        findViewById(R.id.backBtn).setOnClickListener(this);
        findViewById(R.id.moreBtn).setOnClickListener(this);
        findViewById(R.id.switchCategoryBtn).setOnClickListener(this);
        // The popup is anchored to tempView and shown from the moreBtn click.
        popupHelper = new QuickMenuPopup(this, findViewById(R.id.tempView),1);
    }

    @Override
    public void getCategorylist(ClassifyBean classifyBean) {
        if (classifyBean == null) return;
        categoryList = classifyBean.getList();
        // With a null or empty list no adapter is set, so the pager stays empty.
        if (categoryList!=null&&categoryList.size()>0){
            ClassifyBean.ListBeanXX listBean = new ClassifyBean.ListBeanXX();
            listBean.setColTitle("精选");
            listBean.setColId(0);
            // Inserting at index 0 shifts the server categories by one. For example, [A, B]
            // becomes [0, A, B] with three tabs.
            categoryList.add(0,listBean);
            viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager()));
            tabLayout.setViewPager(viewPager);
            tabLayout.setCurrentTab(0);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.moreBtn:
                if (popupHelper!=null){
                    popupHelper.show();
                }
                break;
            case R.id.switchCategoryBtn:
                startActivity(new Intent(this,SearchActivity.class));
                break;
        }
    }
    private class CategoryPagerAdapter extends FragmentPagerAdapter{

        public CategoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // One page per entry of categoryList, including the inserted first one.
            return categoryList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gets recommend type "1" and the other positions get an empty string. The
            // category's colId goes in as pid.
            return VideoProductFragment.newInstance(position==0?"1":"",categoryList.get(position).getColId(),promotionId);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categoryList.get(position).getColTitle();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (categoryPresenter!=null){
            // Unsubscribes the category presenter when the screen is destroyed.
            categoryPresenter.unsubscribe();
        }
    }
}
