/*
 * Hosts a tabbed pager of goods categories fetched through CategoryPresenter, with back, menu and
 * search buttons in the title bar. initData2 wires the views and starts the category load.
 * getCategorylist then inserts a first tab with column id 0 and only after that attaches the pager
 * adapter and binds the tab strip. Tab taps and page swipes update each other. The first page is a
 * DiscoverGoodsFragment built with the prid extra, and every later page is an OnSaleFragment for
 * its category's column id; all pages receive sourceType.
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
import android.widget.ImageView;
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

public class DiscoverGoodsActivity extends BaseActivity implements View.OnClickListener, CategoryView {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Null until getCategorylist. TabPagerAdapter reads this list for titles, count and items,
     * which is why the adapter is attached only once the list has arrived.
     */
    private List<ClassifyBean.ListBeanXX> categories;
    private CategoryPresenter presenter;
    private QuickMenuPopup menuPopup;
    private String prid;
    /**
     * Passed unchanged to every page fragment that TabPagerAdapter creates.
     */
    private int sourceType = 3;

    /**
     * Adds no "prid" extra, so initData2 reads null for prid unless the caller puts one on the
     * intent.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, DiscoverGoodsActivity.class);
        return intent;
    }

    private void initTabs() {
        findViewById(R.id.search_ll).setOnClickListener(this);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager, and onPageSelected below moves the tab strip, keeping
                // the two in step in both directions.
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
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                tabLayout.setCurrentTab(arg0);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        prid = getIntent().getStringExtra("prid");
        presenter = new CategoryPresenter(this);
        presenter.loadCategories();

        ImageView leftBtn = findViewById(R.id.left_iv);
        leftBtn.setImageResource(R.drawable.white_arrow_left);

        TextView titleTV = findViewById(R.id.title_tv);
        titleTV.setText("发现好茶");

        initTabs();

        findViewById(R.id.back_rl).setOnClickListener(this);
        findViewById(R.id.more).setOnClickListener(this);
        findViewById(R.id.search_ll).setOnClickListener(this);

        // The quick menu is built once here and shown by the "more" button in onClick.
        menuPopup = new QuickMenuPopup(this, findViewById(R.id.frame_layout), 1);
    }


    @Override
    public void getCategorylist(ClassifyBean classifyBean) {
        if (classifyBean == null) return;

        categories = classifyBean.getList();
        // An empty or null category list leaves the pager without an adapter.
        if (categories != null && categories.size() > 0) {
            ClassifyBean.ListBeanXX listBean = new ClassifyBean.ListBeanXX();
            listBean.setColTitle("精选");
            listBean.setColId(0);
            // The "精选" entry is inserted at index 0 of the list returned by the bean, which shifts
            // each server category up by one. For example, [A, B] becomes [精选, A, B], and page 2
            // shows B.
            categories.add(0, listBean);

            viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
            // Keeps every page alive: with three tabs, the limit is 3.
            viewPager.setOffscreenPageLimit(categories.size());
            // The tab strip is bound after the adapter is set, so that it can read the page
            // titles.
            tabLayout.setViewPager(viewPager);
            tabLayout.setCurrentTab(0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_rl:
                onBackPressed();
                break;

            case R.id.more:
                if (menuPopup != null) {
                    menuPopup.show();
                }
                break;

            case R.id.search_ll:
                Intent intent = new Intent(this, SearchActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.unsubscribe();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_discover_goods;
    }

    @Override
    protected int getBackgroundRes() {
        return 0;
    }

    @Override
    protected String getTitle2() {
        return null;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getColTitle();
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the inserted entry, so it is never built as an OnSaleFragment.
            if (position == 0) {
                return DiscoverGoodsFragment.newInstance(sourceType, prid);
            }
            ClassifyBean.ListBeanXX listBeanXX = categories.get(position);
            return OnSaleFragment.newInstance(sourceType, listBeanXX.getColId());
        }
    }
}
