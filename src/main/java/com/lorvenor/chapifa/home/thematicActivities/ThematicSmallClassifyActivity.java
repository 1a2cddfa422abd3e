/*
 * Shows one ThematicSmallFragment page per column of a thematic activity, under a tab strip whose
 * selection also sets the top-bar title. initData2 reads the extras, including a serialized column
 * list and a background colour; without the column list it returns before any view is set up.
 * setupTabs links the tabs and the pager both ways and opens on the tab index the caller passed.
 * The top bar's secondary button opens the quick-menu popup.
 */
package com.lorvenor.chapifa.home.thematicActivities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.ThematicHomeBean;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.view.tablayout.SlidingTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.lorvenor.chapifa.home.SearchActivity;

import java.util.List;

/**
 * @description 专题小分类跳转Activity
 */
public class ThematicSmallClassifyActivity extends BaseActivity {
    private List<ThematicHomeBean.ColumnBean> columns;
    private LinearLayout backgroundLayout;
    private QuickMenuPopup popupHelper;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private int activityId;
    private int categoryId;
    /**
     * The tab index to open first; it defaults to 0.
     */
    private int position;
    private String title;

    /**
     * Puts only four extras; the caller must add the column list under "column" and the colour
     * under "bgcolor", otherwise initData2 returns early and the screen stays empty.
     */
    public static Intent newIntent(Context context, int activityId, int categoryId, int position, String title) {
        Intent intent = new Intent(context, ThematicSmallClassifyActivity.class);
        intent.putExtra("activityId", activityId);
        intent.putExtra("cid", categoryId);
        intent.putExtra("position", position);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        activityId = getIntent().getIntExtra("activityId", 0);
        categoryId = getIntent().getIntExtra("cid", 0);
        position = getIntent().getIntExtra("position", 0);
        String bgColor = getIntent().getStringExtra("bgcolor");
        title = getIntent().getStringExtra("title");
        // This is an unchecked cast: the extra must be a serializable list of ColumnBean.
        columns = (List<ThematicHomeBean.ColumnBean>) getIntent().getSerializableExtra("column");
        // An early return leaves popupHelper null, which is why onSecondaryImageClick checks it.
        if (columns == null) {
            return;
        }

        backgroundLayout = findViewById(R.id.main_content_layout);
        // Colour text that cannot be parsed is caught, so tabs are still set up on the default
        // background.
        String colorString = AppUtils2.toColorString(bgColor);
        try {
            backgroundLayout.setBackgroundColor(Color.parseColor(colorString));
        } catch (Exception e) {
            e.printStackTrace();
        }

        popupHelper = new QuickMenuPopup(this, backgroundLayout, 1);

        setupTabs();
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ThematicSmallClassifyActivity.this, SearchActivity.class));
            }
        });
    }

    private void setupTabs() {
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_column);
        viewPager = findViewById(R.id.vp_column);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                // topBar can be null, so the title is updated only when it exists.
                ThematicHomeBean.ColumnBean column = columns.get(position);
                if (topBar != null) {
                    topBar.setTitle(column.getColTitle());
                }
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
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tabLayout.setCurrentTab(i);
                // Swipes update the title too; a tab tap also passes through this listener once
                // the pager moves.
                ThematicHomeBean.ColumnBean column = columns.get(i);
                if (topBar != null) {
                    topBar.setTitle(column.getColTitle());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        if (columns != null && columns.size() > 0) {
            viewPager.setAdapter(new SmallColumnPagerAdapter(getSupportFragmentManager()));
            tabLayout.setViewPager(viewPager);
            // Opens on the tab index the caller passed instead of the first tab.
            tabLayout.setCurrentTab(position);
        }
    }

    @Override
    protected void onSecondaryImageClick(View v) {
        super.onSecondaryImageClick(v);
        if (popupHelper != null) {
            popupHelper.show();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_thematic_small_classify;
    }

    @Override
    protected String getTitle2() {
        // A missing title shows as an empty string rather than null.
        return TextUtils.isEmpty(title) ? "" : title;
    }

    @Override
    protected boolean isDividerVisible() {
        return false;
    }

    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }

    @Override
    protected int getSecondaryImageIconRes() {
        return R.mipmap.icon_top_more_compact;
    }

    @Override
    protected int getBackgroundRes() {
        return 0;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    /**
     * getItemId is not overridden, so the default item id is the position, and a page is matched
     * to its fragment by position alone.
     */
    private class SmallColumnPagerAdapter extends FragmentPagerAdapter {
        public SmallColumnPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return columns.size();
        }

        @Override
        public Fragment getItem(int position) {
            int cid = columns.get(position).getColumnid();
            return ThematicSmallFragment.newInstance(activityId, cid);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return columns.get(position).getColTitle();
        }
    }
}
