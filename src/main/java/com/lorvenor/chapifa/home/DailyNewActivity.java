/*
 * Loads categories through CategoryPresenter, puts an "all" entry with id 0 in front, and shows
 * one DailyNewFragment per category in a ViewPager under a scrollable TabLayout. Each tab uses an
 * inflated custom view, and its text is restyled on selection. Page changes drive the tabs through
 * TabLayoutOnPageChangeListener, and tab selection drives the pager through onTabSelected. The
 * primary title icon opens SearchActivity and the secondary one shows a QuickMenuPopup.
 */
package com.lorvenor.chapifa.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lorvenor.chapifa.view.CategoryView;
import com.lorvenor.chapifa.presenter.CategoryPresenter;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.ClassifyBean;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;

public class DailyNewActivity extends BaseActivity implements CategoryView {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private QuickMenuPopup loadingHelper;
    /**
     * Null until getCategorylist runs; CategoryPagerAdapter reports zero pages while it is null.
     */
    private List<ClassifyBean.ListBeanXX> categories;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_daily_new;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected String getTitle2() {
        return "每日上新";
    }

    @Override
    protected boolean isDividerVisible() {
        return false;
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.back_gray;
    }

    @Override
    protected int getSecondaryImageIconRes() {
        return 2131166358;
    }

    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }

    @Override
    protected int getPrimaryImageIconRes() {
        return R.drawable.ic_action_search;
    }

    @Override
    protected boolean isPrimaryImageButtonEnabled() {
        return true;
    }

    @Override
    protected void onSecondaryImageClick(View v) {
        super.onSecondaryImageClick(v);
        if (loadingHelper != null) {
            loadingHelper.show();
        }
    }

    @Override
    protected void onPrimaryImageClick(View v) {
        super.onPrimaryImageClick(v);
        startActivity(new Intent(this, SearchActivity.class));
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        loadingHelper = new QuickMenuPopup(this, findViewById(R.id.title), 1);
        // The tab strip and pager are looked up before the request, so they are ready for the
        // callback.
        initTabLayout();
        CategoryPresenter presenter = new CategoryPresenter(this);
        presenter.loadCategories();
    }

    private void initTabLayout() {
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        viewPager = (ViewPager) findViewById(2131233179);
    }

    @Override
    public void getCategorylist(ClassifyBean classifyBean) {
        // A null result is ignored, leaving the screen with no tabs.
        if (classifyBean == null) {
            return;
        }
        categories = classifyBean.getList();
        if (categories != null && categories.size() > 0) {
            // The synthetic entry goes at index 0 with id 0, which shifts every server category by
            // one: 3 categories from the server become 4 pages, with page 0 showing all.
            ClassifyBean.ListBeanXX allClassify = new ClassifyBean.ListBeanXX();
            allClassify.setColTitle("全部");
            allClassify.setColId(0);
            categories.add(0, allClassify);
            CategoryPagerAdapter adapter = new CategoryPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(adapter);
            viewPager.setOffscreenPageLimit(categories.size());
            // Keeps the tab strip following swipes on the pager.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            viewPager.setCurrentItem(0);
            // Registered before any tab is added. TabLayout selects the first tab added, so
            // onTabSelected applies the selected style to tab 0 right away.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    View currentView = tab.getCustomView();
                    // Tabs without a custom view are skipped, since the styling works only on the
                    // inflated text view.
                    if (currentView == null) {
                        return;
                    }
                    TextView textView = (TextView) currentView.findViewById(2131232986);
                    textView.setTextColor(getResources().getColor(R.color.white));
                    textView.setBackgroundResource(R.drawable.tab_item_indicator);
                    // Drives the pager from the tab strip, the reverse of the listener added
                    // above.
                    viewPager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    View currentView = tab.getCustomView();
                    if (currentView == null) {
                        return;
                    }
                    TextView textView = (TextView) currentView.findViewById(2131232986);
                    textView.setTextColor(getResources().getColor(R.color.color_4d));
                    textView.setBackgroundResource(R.drawable.tab_item_normal);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // Tabs are appended in the same order as the pager's pages, so tab index i and page i
            // refer to the same category.
            for (int i = 0; i < categories.size(); i++) {
                ClassifyBean.ListBeanXX classify = categories.get(i);
                TabLayout.Tab tab = tabLayout.newTab();
                View customView = View.inflate(this, R.layout.layout_analytic_tab, null);
                TextView textView = (TextView) customView.findViewById(2131232986);
                textView.setText(classify.getColTitle());
                tab.setCustomView(customView);
                tabLayout.addTab(tab);
            }
        }
    }

    public class CategoryPagerAdapter extends FragmentPagerAdapter {

        public CategoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return categories == null ? 0 : categories.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its category's colId, so the "all" page receives 0.
            return DailyNewFragment.newInstance(categories.get(position).getColId());
        }
    }
}
