/*
 * Shows live-stream categories as swipeable tabs, one LiveList2Fragment page per category. Setup
 * asks CategoryPresenter for the categories. The answer arrives in getCategorylist, which adds a
 * leading column with id 0, attaches the pager adapter and binds the tab strip. After that, a tab
 * tap moves the pager and a swipe moves the tab highlight. The header buttons go back, open
 * search, or show a QuickMenuPopup anchored at the title menu view.
 */
package com.lorvenor.chapifa.home.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.lorvenor.chapifa.home.SearchActivity;
import com.lorvenor.chapifa.home.live.fragment.LiveList2Fragment;
import com.lorvenor.chapifa.presenter.CategoryPresenter;
import com.lorvenor.chapifa.view.CategoryView;

import java.util.List;

public class LiveListActivity extends BaseActivity implements CategoryView, View.OnClickListener{
    /**
     * Set only by getCategorylist. The pager adapter reads titles, ids and the page count from it,
     * so it must be filled before the adapter is attached.
     */
    private List<ClassifyBean.ListBeanXX> classifyList;
    private SlidingTabLayout tabLayout;
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, LiveListActivity.class);
        return intent;
    }
    @Override
    protected int getBackgroundRes() {
        return 2131166985;
    }

    @Override
    protected String getTitle2() {
        return "直播";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    private ViewPager viewPager;

    @Override
    protected void initData2(Bundle savedInstanceState) {

        classifyPresenter = new CategoryPresenter(this);
        // The result comes back through getCategorylist, which uses the viewPager and tabLayout
        // found in initTabs.
        classifyPresenter.loadCategories();
        ((TextView) findViewById(R.id.text_dialog_content)).setText("直播");
        initTabs();
        statusView = new QuickMenuPopup(this, findViewById(R.id.text_title_menu), 1);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        findViewById(R.id.text_title_menu).setOnClickListener(this);
    }

    private void initTabs() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.mFragmentVp);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager; onPageSelected below does the reverse, so a swipe
                // moves the tab highlight.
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
    }
    private CategoryPresenter classifyPresenter;

    @Override
    public void getCategorylist(ClassifyBean classifyBeanList) {
        // A null result, or a bean with a null list, leaves the pager without an adapter and the
        // tabs empty.
        if (classifyBeanList == null) {
            return;
        }
        classifyList = classifyBeanList.getList();
        if (classifyList != null) {
            // Puts an extra column with id 0 at index 0. A server list of 3 categories therefore
            // gives 4 pages, and page 0 loads LiveList2Fragment with id 0.
            ClassifyBean.ListBeanXX listBeanXX = new ClassifyBean.ListBeanXX();
            listBeanXX.setColTitle("精选");
            listBeanXX.setColId(0);
            classifyList.add(0, listBeanXX);
            viewPager.setAdapter(new ClassifyPagerAdapter(getSupportFragmentManager()));
            // With a limit equal to the page count, every page counts as near the current one, so
            // all category fragments are created and kept instead of being dropped on swipe.
            viewPager.setOffscreenPageLimit(classifyList.size());
            // Bound after setAdapter so the tab strip can read titles through getPageTitle.
            tabLayout.setViewPager(viewPager);
            tabLayout.setCurrentTab(0);
        }

    }

    private class ClassifyPagerAdapter extends FragmentPagerAdapter {

        public ClassifyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // FragmentPagerAdapter calls this only when it has no fragment for the position yet.
            // The page's column id decides which list the fragment loads.
            return LiveList2Fragment.newInstance(classifyList.get(i).getColId());

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return classifyList.get(position).getColTitle();
        }

        @Override
        public int getCount() {
            return classifyList.size();
        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    }
    private QuickMenuPopup statusView;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_live_list;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.text_title_menu:
                // statusView is created in initData2; the check covers a click before that.
                if (statusView != null) {
                    statusView.show();
                }
                break;
            case R.id.tv_search:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            default:
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(classifyPresenter != null){
            classifyPresenter.unsubscribe();
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Replaces the support library's saved-fragments entry with null. A recreated activity
        // therefore restores no old pager fragments and builds new ones once getCategorylist runs
        // again.
        outState.putParcelable("android:support:fragments", null);
    }
}
