/*
 * Hosts shop certification as three swipeable pages: personal, enterprise and factory. A tab strip
 * is kept in step with a ViewPager. initData2 reads status and shopType from the launching intent,
 * then setupTabs builds the tab entities and attaches a TabPagerAdapter whose fragments all
 * receive those two values. It also wires two listeners: tab taps move the pager, and page changes
 * move the tab strip and post the new index on the EventBus. The top-right menu icon opens a
 * QuickMenuPopup, and back shows a confirmation dialog.
 */
package com.lorvenor.chapifa.me;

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
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.TabEntity;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ClipboardUtils;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.view.tablayout.CommonTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.CustomTabEntity;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 店铺认证
 */
public class StoreApproveActivity extends BaseActivity {
    /**
     * Tab order fixes page order: 0 is personal, 1 is enterprise and 2 is factory. The adapter
     * count and the offscreen limit both follow this array's length.
     */
    private String[] tabTitles = new String[]{"个人认证", "企业认证", "工厂认证",};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private CommonTabLayout tabLayout;
    private ViewPager viewPager;
    private QuickMenuPopup loadingHelper;
    private int status;
    private int shopType;

    /**
     * Only status is put into the intent; shopType is read in initData2 but never set here, so
     * screens started through this factory open with the default shopType of 1.
     */
    public static Intent newIntent(Context context, int status) {
        Intent intent = new Intent(context, StoreApproveActivity.class);
        intent.putExtra("status", status);
        return intent;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_approve_store;
    }

    @Override
    protected String getTitle2() {
        return "店铺认证";
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // status falls back to -1 when the extra is missing; both values are read before setupTabs
        // so they are set before the adapter creates any fragment.
        status = getIntent().getIntExtra("status", -1);
        shopType = getIntent().getIntExtra("shopType", 1);
        setupTabs();
        // The popup is created last, which is why onSecondaryImageClick checks it for null.
        loadingHelper = new QuickMenuPopup(this, findViewById(R.id.popup_anchor), 1);
    }

    private void setupTabs() {
        tabLayout = (CommonTabLayout) findViewById(R.id.tab_layout);
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], 0, 0));
        }
        tabLayout.setTabData(tabEntities);

        viewPager = (ViewPager) findViewById(R.id.view_pagel);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        // The limit equals the tab count, so all three pages stay created while the user swipes
        // between them.
        viewPager.setOffscreenPageLimit(tabTitles.length);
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
                tabLayout.setCurrentTab(position);
                // Posts the selected index under the key even_store_approve_pos so EventBus
                // subscribers can react to page changes.
                MessageEvent event = new MessageEvent("even_store_approve_pos");
                event.setPosition(position);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // shopType counts from 1 while pages count from 0, so the default shopType 1 opens page 0
        // and shopType 3 opens the factory page; ViewPager clamps values outside the page range.
        viewPager.setCurrentItem(shopType -1);
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getSecondaryImageIconRes() {
        return R.drawable.icon_menu_dots;
    }

    @Override
    protected void onSecondaryImageClick(View v) {
        if (loadingHelper != null) {
            loadingHelper.show();
        }
    }

    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so the activity stays open and leaving depends on the
        // confirmation dialog; the keyboard is hidden with tabLayout passed as the view.
        AppUtils2.showConfirmDialog(this, "确定退出编辑吗?");
        ClipboardUtils.hideKeyboard(StoreApproveActivity.this, tabLayout);
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.icon_classify_item_bg;
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Each position gets a new fragment carrying its index plus the shared status and
            // shopType. FragmentPagerAdapter calls this only when it holds no fragment for that
            // position yet.
            return StoreApproveFragment.newInstance(position, status, shopType);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
