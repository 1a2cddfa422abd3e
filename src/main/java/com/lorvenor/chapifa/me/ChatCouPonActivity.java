/*
 * Hosts two coupon pages, one for creating a coupon and one listing coupons, in a ViewPager linked
 * to a TabLayout. initViews must run before setupTabs, because setupTabs uses both views it looks
 * up. returnSelectedCoupon ends the screen with result code 2, carrying the chosen coupon's ID,
 * end time, order amount and price.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.common.adapter.FragmentTabAdapter;
import com.lorvenor.chapifa.message.ChatCoupon.CouponListFragment;
import com.lorvenor.chapifa.message.ChatCoupon.NewCouponFragment;

import java.util.ArrayList;
import java.util.List;

public class ChatCouPonActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private FragmentTabAdapter pagerAdapter;

    /**
     * fragments and tabTitles are parallel lists, with index 0 for the new-coupon page and index 1
     * for the list page, and FragmentTabAdapter receives both.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();


    private void initViews() {
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.pager);
    }

    private void setupTabs() {
        tabLayout.addTab(tabLayout.newTab().setText("新建优惠券"));
        tabLayout.addTab(tabLayout.newTab().setText("优惠券列表"));
        fragments.add(NewCouponFragment.newInstance());
        fragments.add(CouponListFragment.newInstance());
        tabTitles.add("新建优惠券");
        tabTitles.add("优惠券列表");
        tabLayout.addOnTabSelectedListener(this);
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), tabTitles, fragments);
        viewPager.setAdapter(pagerAdapter);
        // Links the pager and the tab bar so that swiping and tab taps stay in step.
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    protected void initData2(Bundle savedInstanceState) {
        initViews();
        setupTabs();
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getBackgroundRes() {
        return 2131166989;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_chat_coupon;
    }

    @Override
    protected String getTitle2() {
        return "优惠券";
    }

    /**
     * The extras use the keys couponId, endtime, orderamount and price. date is stored under
     * endtime and orderprice under orderamount, so callers must read those keys.
     */
    public void returnSelectedCoupon(int couponId, String date,String orderprice,String price){
        Intent intent=new Intent();
        intent.putExtra("couponId",couponId);
        intent.putExtra("endtime",date);
        intent.putExtra("orderamount",orderprice);
        intent.putExtra("price",price);
        setResult(2,intent);
        finish();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager to the page at the tapped tab's index, which matches because both lists
        // were filled in the same order.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
