/*
 * Shows a two-tab comment screen ("全部" and "未回复") in which a CommonTabLayout and a ViewPager stay
 * on the same page through a listener on each side. initData2 delegates to initTabs, which creates
 * one tab entity per title, wires both listeners, and only then installs the pager adapter and
 * selects page 0. Each page is a ShopCommentManagerFragment that receives an int "type" argument
 * in its Bundle: 0 for the first page and 1 for any other.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.TabEntity;
import com.lorvenor.chapifa.common.view.tablayout.CommonTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.CustomTabEntity;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.lorvenor.chapifa.me.shopfragment.ShopCommentManagerFragment;

import java.util.ArrayList;

/**
 * 评价管理
 */
public class CommentManagerActivity extends BaseActivity {

    private CommonTabLayout tabLayout;

    private ViewPager viewPager;

    private String[] tabTitles = {"全部", "未回复"};

    /**
     * Filled in initTabs with one entry per tabTitles element, so tab indices match pager
     * positions.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    public static Intent newIntent(Context context) {
        return new Intent(context, CommentManagerActivity.class);
    }

    @Override
    protected int getBackgroundRes() {
        return 2131166989;
    }

    @Override
    protected String getTitle2() {
        return "评价管理";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_comment_manager;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        initTabs();
    }

    /**
     * Scratch value that the adapter's getItem writes just before putting it into the fragment
     * arguments; it carries nothing between calls.
     */
    private int currentType = 0;

    private void initTabs() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewpager);
        // One TabEntity per title keeps the tab count equal to the adapter's getCount, which also
        // reads tabTitles.length, so every tab position is a valid pager position.
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], 0, 0));
        }
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab clicks move the pager, and the page listener below moves the tab in step
                // when the user swipes.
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

        // The adapter is installed after both listeners are attached, and page 0 is then selected
        // explicitly.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count follows tabTitles, so adding a title adds both a tab and a page.
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;

            // Maps the position to a type: position 0 gives 0, and position 1 (or any higher one)
            // gives 1, so the "未回复" page is created with type 1.
            if (position == 0) {
                currentType = 0;
            } else {
                currentType = 1;
            }
            fragment = ShopCommentManagerFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putInt("type", currentType);
            fragment.setArguments(bundle);

            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

}
