/*
 * Shows the user's saved items as two pages, one per entry of titles, that can be changed only by
 * tapping the tab strip. initData2 builds the tab entries and the pager, and its listener moves
 * the pager when a tab is tapped. The right-hand text button toggles an edit mode, relabels itself
 * and posts the new mode over EventBus so that subscribers can react. The length of titles sets
 * the tab count, the page count and the offscreen limit together, so these three stay in step.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.TabEntity;
import com.lorvenor.chapifa.common.view.NoScrollViewPager;
import com.lorvenor.chapifa.common.view.tablayout.CommonTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.CustomTabEntity;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.lorvenor.chapifa.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class MyCollectionActivity extends BaseActivity {

    private NoScrollViewPager viewPager;

    /**
     * Tab labels, in the same order as the pages that getItem returns.
     */
    private String[] titles = new String[]{"商品", "内容"};

    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    /**
     * Starts false and is flipped by each tap on the right-hand text button.
     */
    private boolean editMode;

    public static Intent createIntent(Context context) {
        return new Intent(context, MyCollectionActivity.class);
    }

    @Override
    protected int getLayoutRes() {
        return 2131361918;
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected int getBackIconRes() {
        return 2131166407;
    }

    @Override
    protected int getPrimaryColor() {
        return getResources().getColor(2131034115);
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected String getTitle2() {
        return "我的收藏";
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initViews();
    }

    private void initViews() {
        CommonTabLayout tabLayout = findViewById(2131232298);

        // Adds one tab entry per title and passes 0 for both numeric arguments.
        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(titles[i], 0, 0));
        }
        tabLayout.setTabData(tabEntities);

        viewPager = findViewById(2131233165);
        // Turns off swiping, so the tab listener is the only way to change page; for that reason
        // no page-change listener feeds the position back to the tab strip.
        viewPager.setNeedScroll(false);
        viewPager.setAdapter(new CollectionPagerAdapter(getSupportFragmentManager()));
        // With two titles the limit is 2, so once created, both pages are kept instead of being
        // torn down when the user switches tabs.
        viewPager.setOffscreenPageLimit(titles.length);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }


            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabDouble(int i) {

            }
        });

        viewPager.setCurrentItem(0);
    }

    @Override
    protected void onRightTextClick(View view) {
        super.onRightTextClick(view);
        // Example: the mode starts false, a tap makes it true and shows the done label, and a
        // second tap makes it false and restores the manage label that getRightText supplies at
        // start-up.
        editMode = !editMode;
        if (editMode) {
            getRightTextButton().setText("完成");
        } else {
            getRightTextButton().setText("管理");
        }
        // Posted after every toggle, both when entering and when leaving edit mode, with the new
        // mode carried in the event's boolean field.
        MessageEvent messageEvent = new MessageEvent("even_collect_edit");
        messageEvent.setaBoolean(editMode);
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    protected boolean isRightTextButtonEnabled() {
        return true;
    }

    @Override
    protected int getRightTextSize() {
        return 14;
    }

    @Override
    protected String getRightText() {
        return "管理";
    }

    private class CollectionPagerAdapter extends FragmentPagerAdapter {

        public CollectionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int i) {
            // Position 0 gives the goods list, and every other position (here only 1) gives the
            // content list.
            if (i == 0) {
                return CollectionGoodsFragment.newInstance();
            }
            return CollectionArticleFragment.newInstance();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
