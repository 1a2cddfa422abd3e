/*
 * Shows the user's orders as swipeable tabs, one OrderFragment per order status. initViews fills
 * the tab list, then initViewPager builds the pager adapter from it, links the sliding tab strip
 * to it, and opens the tab given by the "position" extra. A tab listener and a page listener each
 * move the other widget, so tapping and swiping stay in step. The screen also has a back button, a
 * search button that opens the order search screen, and an empty-state button that shows a
 * QuickMenuPopup.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.OrderTabBean;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.view.tablayout.SlidingTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.lorvenor.chapifa.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener {
    /**
     * The list order fixes each tab's position, and the adapter reads it for the count, the titles
     * and the fragment arguments; the number given to each entry is not its position, for example
     * the third tab is given 7.
     */
    private List<OrderTabBean> orderTabs = new ArrayList<>();
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Index into orderTabs, from the "position" extra, default 0.
     */
    private int initialTab = 0;
    private LinearLayout emptyLayout;
    private QuickMenuPopup emptyHelper;

    /**
     * orderTabs must already be filled here, since the adapter count and the offscreen limit both
     * read its size.
     */
    private void initViewPager() {

        tabLayout = (SlidingTabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));
        tabLayout.setViewPager(viewPager);
        // A limit equal to the tab count keeps every page's fragment alive, so switching tabs does
        // not rebuild the lists.
        viewPager.setOffscreenPageLimit(orderTabs.size());
        tabLayout.setCurrentTab(initialTab);

        // A tap on the strip moves the pager; the page listener below moves the strip back on a
        // swipe.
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
            public void onPageSelected(int pos) {
                tabLayout.setCurrentTab(pos);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    private void initViews() {
        findViewById(R.id.searchLayout).setOnClickListener(this);

        emptyLayout = (LinearLayout) findViewById(R.id.emptyIconLayout);
        // The popup is bound to the empty-state layout and is shown only from the empty button.
        emptyHelper = new QuickMenuPopup(this, emptyLayout, 1);

        findViewById(R.id.backBtn).setOnClickListener(this);
        findViewById(R.id.emptyButton).setOnClickListener(this);

        orderTabs.add(new OrderTabBean("全部", 0));
        orderTabs.add(new OrderTabBean("待付款", 1));
        orderTabs.add(new OrderTabBean("待分享", 7));
        orderTabs.add(new OrderTabBean("待发货", 2));
        orderTabs.add(new OrderTabBean("待收货", 3));
        orderTabs.add(new OrderTabBean("待评价", 5));

        orderTabs.add(new OrderTabBean("已成功", 4));
        orderTabs.add(new OrderTabBean("已关闭", 6));

        // Called last, after all eight tabs are added, so the adapter sees the full list.
        initViewPager();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_order;
    }

    @Override
    protected int getBackgroundRes() {
        return 0;
    }

    @Override
    protected String getTitle2() {
        return "我的订单";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(OrderActivity.this);
        // initialTab is read before initViews because initViewPager applies it.
        initialTab = getIntent().getIntExtra("position", 0);
        initViews();
    }

    /**
     * Builds each page on demand from orderTabs, passing the entry's getCid value to
     * OrderFragment.newInstance.
     */
    private class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return OrderFragment.newInstance(orderTabs.get(position).getCid());
        }

        @Override
        public int getCount() {
            return orderTabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return orderTabs.get(position).getTitle();
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.backBtn:
                finish();
                break;
            case R.id.searchLayout:

                startActivity(new Intent(OrderActivity.this,OrederSearchActivity.class));
                break;
            case R.id.emptyButton:
                emptyHelper.show();
                break;
        }
    }
}
