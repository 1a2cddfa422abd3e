/*
 * Shows sale listings in a five-tab pager, with a marquee line above that rotates on a timer.
 * setupViews reads the "prid" extra into promotionId before it attaches the pager adapter, because
 * the adapter passes promotionId and the page position to SpecialSaleFragment.newInstance when a
 * page is first built. The sliding tab strip and the ViewPager each push their selection to the
 * other, so a tap or a swipe leaves both on the same index. initData2 starts the marquee runnable,
 * and onDestroy removes it both from the handler and from the view it was first posted to.
 */
package com.lorvenor.chapifa.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.view.AutoTextView;
import com.lorvenor.chapifa.common.view.tablayout.SlidingTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;

/**
 * 9.9特卖
 */
public class SpecialSaleActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Its length sets the page count, the offscreen limit and the tab titles. Each index becomes
     * the fragment's category index, and in SpecialSaleFragment only index 0 takes the request
     * path that uses promotionId.
     */
    private String[] tabTitles = new String[]{"精选", "9.9元以下", "9.9元-29.9元", "29.9元-59.9元", "59元以上"};
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private QuickMenuPopup loadingHelper;
    //跑马灯
    private AutoTextView marqueeText;
    //专场ID
    private String promotionId;
    private final Handler marqueeHandler = new Handler();
    private Runnable marqueeRunnable;

    public static Intent createIntent(Context context) {
        return new Intent(context, SpecialSaleActivity.class);
    }

    @Override
    protected int getLayoutRes() {
        return 2131361992;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        setupViews();

        marqueeText = findViewById(2131230826);
        // The runnable reposts itself every 5000 ms through marqueeHandler, so next() and the same
        // fixed text repeat for as long as the posts keep running.
        marqueeRunnable = new Runnable() {
            @Override
            public void run() {
                marqueeText.next();
                CharSequence text = "精选特卖好货 每日爆款上新 总有一款适合您";
                marqueeText.setText(text);

                marqueeHandler.postDelayed(this, 5000);
            }
        };
        // The first run goes through the view's own message queue and every later run through
        // marqueeHandler, which is why onDestroy clears both.
        marqueeText.post(marqueeRunnable);
    }

    @Override
    protected void onDestroy() {
        marqueeHandler.removeCallbacks(marqueeRunnable);
        if (marqueeText != null) {
            marqueeText.removeCallbacks(marqueeRunnable);
        }
        super.onDestroy();
    }

    private void setupViews() {
        // Intent.getStringExtra yields null when the extra is absent, as it is for an Intent from
        // createIntent, and that null is then passed to every page.
        promotionId = getIntent().getStringExtra("prid");

        tabLayout = findViewById(2131232298);
        viewPager = findViewById(2131233165);

        viewPager.setAdapter(new SpecialSalePagerAdapter(getSupportFragmentManager()));

        tabLayout.setViewPager(viewPager);
        // A limit equal to the page count keeps every page within range of the current one, so
        // switching tabs does not tear down a page that was already built.
        viewPager.setOffscreenPageLimit(tabTitles.length);

        tabLayout.setCurrentTab(0);

        // Tab taps move the pager and page changes move the tab strip, so both stay on one index
        // whichever side the user touches.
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
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Built once here and only shown later from the quick-menu case in onClick.
        this.loadingHelper = new QuickMenuPopup(this, findViewById(2131231760), 1);
        // back, search and quick menu buttons
        findViewById(2131231309).setOnClickListener(this);
        findViewById(2131231355).setOnClickListener(this);
        findViewById(2131231380).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The cases match the three views registered at the end of setupViews, and any other id
        // does nothing.
        switch (v.getId()) {
            case 2131231355: // search
                Intent intent = new Intent(this, SearchActivity.class);
                startActivity(intent);
                break;
            case 2131231309: // back
                onBackPressed();
                break;
            case 2131231380: // quick menu
                if (null != this.loadingHelper) {
                    this.loadingHelper.show();
                }
                break;
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only for a position that has no fragment yet, so
     * promotionId must already be set when this adapter is attached.
     */
    private class SpecialSalePagerAdapter extends FragmentPagerAdapter {

        public SpecialSalePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return SpecialSaleFragment.newInstance(position, promotionId);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    @Override
    protected int getBackgroundRes() {
        return 2131166985;
    }

    @Override
    protected String getTitle2() {
        return "9.9疯抢";
    }

}
