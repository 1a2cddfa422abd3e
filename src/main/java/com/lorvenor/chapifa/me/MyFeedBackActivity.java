/*
 * Shows the user's feedback as two swipeable pages, "all" and "replied", each backed by a
 * MyFeedBackFragment whose status is the page's index. The tab strip and the pager are linked both
 * ways: a tab tap moves the pager, and a swipe updates the selected tab. The length of titles sets
 * the tab count, the page count and the offscreen limit.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.TabEntity;
import com.lorvenor.chapifa.common.view.tablayout.CommonTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.CustomTabEntity;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.lorvenor.chapifa.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;

public class MyFeedBackActivity extends BaseActivity {

    private ViewPager viewPager;

    /**
     * Tab labels. Each label's index is also passed to its fragment as the status filter.
     */
    private String[] titles = new String[]{"全部", "已回复"};

    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    private CommonTabLayout tabLayout;

    public static Intent createIntent(Context context) {
        return new Intent(context, MyFeedBackActivity.class);
    }

    @Override
    protected int getLayoutRes() {
        return 2131361920;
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
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected String getTitle2() {
        return "我的反馈";
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initViews();
    }

    private void initViews() {
        // Kept in a field because the page-change listener below updates it.
        tabLayout = findViewById(2131232298);

        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(titles[i], 0, 0));
        }
        tabLayout.setTabData(tabEntities);

        viewPager = findViewById(2131233165);
        viewPager.setAdapter(new FeedBackPagerAdapter(getSupportFragmentManager()));
        // With two titles the limit is 2, so both feedback lists stay alive while the user swipes
        // between them.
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

        // Swiping is allowed here, so this listener is needed to keep the tab strip in step with
        // swipes; without it the highlighted tab would lag behind the page.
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

        viewPager.setCurrentItem(0);
    }

    private class FeedBackPagerAdapter extends FragmentPagerAdapter {

        public FeedBackPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int i) {
            // The page position becomes the status, so page 0 requests status "0" and page 1
            // requests status "1".
            return MyFeedBackFragment.newInstance(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
