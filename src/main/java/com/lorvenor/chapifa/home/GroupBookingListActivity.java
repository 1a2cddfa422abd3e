/*
 * Shows products grouped into category tabs: categories come from CategoryPresenter, an extra
 * leading tab with column id 0 is inserted, and each tab's page is a GroupBookRecomendFragment
 * built from the column id, prid and type. Tab selection and pager swipes are kept in step by a
 * listener on each side. The search entry opens GroupBookSearchActivity with the same type, and
 * the presenter is unsubscribed in onDestroy.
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
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.ClassifyBean;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.view.tablayout.SlidingTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.lorvenor.chapifa.presenter.CategoryPresenter;
import com.lorvenor.chapifa.view.CategoryView;

import java.util.List;

public class GroupBookingListActivity extends BaseActivity implements View.OnClickListener, CategoryView {

    private CategoryPresenter categoryPresenter;

    /**
     * Taken from the intent and passed unchanged to every tab's fragment.
     */
    private String prid;

    /**
     * Filled when the categories arrive; the pager adapter reads this list directly, which is why
     * the adapter is set only once the list is non-empty.
     */
    private List<ClassifyBean.ListBeanXX> categories;

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private QuickMenuPopup stateHelper;

    private int type = 1;

    public static Intent createIntent(Context context, String prid, int type){
        Intent intent = new Intent(context, GroupBookingListActivity.class);
        intent.putExtra("prid", prid);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_group_booking_list;
    }

    @Override
    protected String getTitle2() {
        return null;
    }

    @Override
    protected int getBackgroundRes() {
        return 0;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    private void initTabs() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.vPager);

        // Selecting a tab moves the pager; reselecting or double-tapping a tab does nothing.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }

            @Override public void onTabDouble(int position) {

            }
        });
        // The opposite direction: swiping the pager moves the tab indicator.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        prid = getIntent().getStringExtra("prid");
        type = getIntent().getIntExtra("type", 1);

        categoryPresenter = new CategoryPresenter(this);
        // getCategorylist uses tabLayout and viewPager, which initTabs assigns a few lines below.
        categoryPresenter.loadCategories();

        TextView titleTxt = findViewById(R.id.tv_title);
        // Type 1 shows the first title; any other value shows the second.
        titleTxt.setText(type == 1 ? "拼团" : "爆款");
        initTabs();

        stateHelper = new QuickMenuPopup(this, findViewById(R.id.rl_more), 1);

        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.ll_search).setOnClickListener(this);
        findViewById(R.id.rl_more).setOnClickListener(this);

    }

    @Override
    public void getCategorylist(ClassifyBean mCategoryList) {
        // With a null or empty result no adapter is set and the pager stays blank.
        if (mCategoryList == null) return;

        categories = mCategoryList.getList();
        if (categories != null && categories.size() > 0) {

            // extra first tab with column id 0
            ClassifyBean.ListBeanXX temp = new ClassifyBean.ListBeanXX();
            temp.setColTitle("超值精选");
            temp.setColId(0);
            // Inserting at index 0 shifts every server category one place right, so the first
            // category from the server becomes tab 1.
            categories.add(0, temp);

            viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager()));
            // The limit equals the total page count, e.g. 5 categories plus the extra tab gives 6,
            // so every fragment stays alive once created.
            viewPager.setOffscreenPageLimit(categories.size());
            // Called after the adapter is set, since the tabs are built from the adapter's page
            // titles.
            tabLayout.setViewPager(viewPager);
            tabLayout.setCurrentTab(0);

        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.tv_back) {
            onBackPressed();

        } else if (id == R.id.ll_search) {
            Intent intent = GroupBookSearchActivity.createIntent(GroupBookingListActivity.this, type);
            startActivity(intent);

        } else if (id == R.id.rl_more) {
            if(stateHelper != null){
                stateHelper.show();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Guards against a presenter that was never created.
        if (categoryPresenter != null) {
            categoryPresenter.unsubscribe();
        }
    }


    /**
     * Reads the categories field live, so its count already includes the extra first tab.
     */
    private class CategoryPagerAdapter extends FragmentPagerAdapter {

        public CategoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Position indexes straight into categories, so position 0 always builds the column-0
            // fragment.
            return GroupBookRecomendFragment.newInstance(categories.get(position).getColId(), prid, type);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getColTitle();
        }
    }

}
