/*
 * Shows a hot-style product screen as swipeable category pages. It reads the incoming prid extra
 * and asks CategoryPresenter for categories. Once getCategorylist receives them, it builds one
 * HotStyleFragment page per category behind an added "精选" first tab. bindTabAndPager links the
 * SlidingTabLayout and ViewPager, and getCategorylist relies on both views having been assigned
 * there. The top bar offers a search button and a popup menu, both wired through BaseActivity
 * hooks.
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

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.ClassifyBean;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.view.tablayout.SlidingTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.lorvenor.chapifa.presenter.CategoryPresenter;
import com.lorvenor.chapifa.view.CategoryView;

import java.util.List;

/**
 * Description: 伙拼爆款
 */
public class HotStyleActivity extends BaseActivity implements CategoryView {
    /**
     * Starts as the intent's prid extra; the pager adapter overwrites it with a category id
     * whenever it creates a page past position 0.
     */
    private String prid;
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private CategoryPresenter categoryPresenter;
    /**
     * Assigned only in getCategorylist, from the server list with a "精选" entry inserted at index
     * 0; every pager adapter method indexes into it.
     */
    private List<ClassifyBean.ListBeanXX> categories;
    private int tabLimit = 4;
    private QuickMenuPopup topBarHelper;

    /**
     * Builds the launch intent; initData2 reads the prid extra back under the same key.
     */
    public static Intent newIntent(Context context, String prid) {
        Intent intent = new Intent(context, HotStyleActivity.class);
        intent.putExtra("prid", prid);
        return intent;
    }

    /**
     * Links the two views both ways: tapping a tab moves the pager, and a selected page moves the
     * tab, so swiping and tapping stay in step.
     */
    private void bindTabAndPager() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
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
                if (tabLayout == null)
                    return;
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getBackgroundRes() {
        return R.mipmap.icon_top_sy_bj;
    }

    @Override
    protected String getTitle2() {
        return "伙拼爆款";
    }

    @Override
    protected int getTitleBarRes() {
        return 0;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Null if the intent carried no prid extra; the value is handed unchanged to the page at
        // position 0.
        prid = getIntent().getStringExtra("prid");
        categoryPresenter = new CategoryPresenter(this);
        categoryPresenter.loadCategories();
        bindTabAndPager();
        // The popup is anchored to the top_bar view of the inflated layout.
        topBarHelper = new QuickMenuPopup(this, findViewById(R.id.top_bar), 1);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_hot_style;
    }

    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }

    @Override
    protected boolean isPrimaryImageButtonEnabled() {
        return true;
    }

    @Override
    protected void onSecondaryImageClick(View v) {
        super.onSecondaryImageClick(v);
        // Null until initData2 has built the helper.
        if (topBarHelper != null) {
            topBarHelper.show();
        }
    }

    @Override
    protected void onPrimaryImageClick(View v) {
        super.onPrimaryImageClick(v);
        startActivity(new Intent(this, SearchActivity.class));
    }

    @Override
    protected int getSecondaryImageIconRes() {
        return R.mipmap.news;
    }

    @Override
    protected int getPrimaryImageIconRes() {
        return R.mipmap.icon_tb_ss;
    }

    @Override
    public void getCategorylist(ClassifyBean bean) {
        // A null response leaves the pager without an adapter, so no pages are shown.
        if (bean == null)
            return;
        List<ClassifyBean.ListBeanXX> list = bean.getList();
        categories = list;
        // An empty or missing list also leaves the pager empty; a non-empty list gains the "精选"
        // entry, so 3 server categories give 4 pages.
        if (list != null && list.size() > 0) {
            ClassifyBean.ListBeanXX listBeanXX = new ClassifyBean.ListBeanXX();
            listBeanXX.setColTitle("精选");
            listBeanXX.setColId(0);

            // Inserts into the list object the bean returned, shifting server categories to
            // positions 1 and up; getItem treats position 0 specially because of this entry.
            this.categories.add(0, listBeanXX);
            viewPager.setAdapter(new HotStylePagerAdapter(getSupportFragmentManager()));
            // An off-screen limit equal to the page count keeps every category page alive, so
            // swiping away and back does not rebuild a page.
            viewPager.setOffscreenPageLimit(categories.size());
            tabLayout.setViewPager(viewPager);
            tabLayout.setCurrentTab(0);
        }
    }

    @Override
    protected boolean isDividerVisible() {
        return false;
    }

    /**
     * Maps each category index to a HotStyleFragment and uses the shared categories list for the
     * page count and tab titles.
     */
    private class HotStylePagerAdapter extends FragmentPagerAdapter {
        public HotStylePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            ClassifyBean.ListBeanXX category = categories.get(position);
            // Position 0 passes prid as currently held; any other position first replaces prid
            // with its category id as a string, so colId 12 gives "12".
            if (position > 0)
                prid = category.getColId() + "";
            return HotStyleFragment.newInstance(prid, position);

        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getColTitle();
        }
    }
}
