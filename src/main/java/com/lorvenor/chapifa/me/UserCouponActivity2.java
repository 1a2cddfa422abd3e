/*
 * Shows a coupon screen with three tabs (unused, used, expired) kept in step with a ViewPager,
 * plus a popup menu behind the secondary title-bar icon. initData2 builds the tabs and pager first
 * and only then creates the popup, so the popup is anchored to a tab layout that has already been
 * found. Selecting a tab moves the pager, and selecting a page moves the tab, each through its own
 * listener, so either control keeps the other in step. The pager builds one fragment per title
 * from the same factory, so the three pages differ only by position.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.TabEntity;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.view.tablayout.CommonTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.CustomTabEntity;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class UserCouponActivity2 extends BaseActivity {
    /**
     * Filled by initTabs with one entry per title, in title order, so tab index i always matches
     * pager page i.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Sets the tab count, the pager page count, the page titles and the offscreen limit, so adding
     * a title adds both a tab and a page.
     */
    private String[] tabTitles = {"未使用", "已使用", "已过期"};
    private CommonTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Created in initData2 after the tabs exist and null before that, which is why
     * onSecondaryImageClick checks it.
     */
    private QuickMenuPopup tabHelper;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_user_coupon_layout;
    }


    @Override
    protected String getTitle2() {
        return "我的优惠券";
    }


    @Override
    protected int getMainViewId() {
        return 0;
    }


    @Override
    protected int getBackgroundRes() {
        return 2131166985;
    }


    @Override
    protected int getSecondaryImageIconRes() {
        return R.drawable.ic_more_red;
    }


    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }


    private void initTabs() {
        tabLayout = (CommonTabLayout) findViewById(R.id.userInfoTabLayout);
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], 0, 0));
        }

        tabLayout.setTabData(tabEntities);

        viewPager = (ViewPager) findViewById(R.id.vp_2);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moving the pager fires onPageSelected below, which sets the tab to the position
                // it already shows, so the two listeners do not loop.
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
            public void onPageScrollStateChanged(int state) {
            }


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }


            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
        });

        // With three titles the limit is 3, which covers the two pages beside the current one, so
        // every page stays alive and is not rebuilt when swiping.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        viewPager.setAdapter(new CouponPagerAdapter(getSupportFragmentManager()));
        // Selects the first tab to match the pager, which starts on page 0.
        tabLayout.setCurrentTab(0);
    }


    private class CouponPagerAdapter extends FragmentPagerAdapter {
        public CouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            // Must equal the tab count, and both come from tabTitles; if they differed, a tab
            // could point past the last page.
            return tabTitles.length;
        }


        @Override
        public Fragment getItem(int position) {

            // Position is not used, so each of the three pages gets an identical, argument-free
            // UserCouponFragment.
            return UserCouponFragment.newInstance();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }


    @Override
    protected void initData2(Bundle savedInstanceState) {
        initTabs();
        // Anchored to tabLayout, which initTabs has just set, so this call must stay after
        // initTabs.
        tabHelper = new QuickMenuPopup(this, tabLayout, 1);
    }


    @Override
    protected void onSecondaryImageClick(View v) {
        super.onSecondaryImageClick(v);
        // Guards taps that arrive before initData2 has created the popup.
        if (tabHelper != null) {
            tabHelper.show();
        }
    }
}
