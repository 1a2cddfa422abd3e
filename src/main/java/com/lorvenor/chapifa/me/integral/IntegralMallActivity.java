/*
 * Shows the points mall screen as one tab and one product page per category. initData2 registers
 * with EventBus, creates the presenter and popup, links the tab strip to the pager, and then asks
 * the presenter for categories. The presenter returns them through getCategorylist, which puts a
 * "全部" entry with id 0 first and only then attaches the adapter, so the pager stays empty until
 * data arrives. Each page is an IntegralMallFragment; the first one to load posts the user's
 * points, and renfreshData writes them into the label on the main thread. onDestroy unregisters
 * and detaches the presenter.
 */
package com.lorvenor.chapifa.me.integral;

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
import com.lorvenor.chapifa.bean.GetcategorylistModel.DataBean.ListBeanXX;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.view.tablayout.SlidingTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.lorvenor.chapifa.presenter.CategoryPresenter;
import com.lorvenor.chapifa.view.CategoryView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralMallActivity extends BaseActivity implements CategoryView {

    private CategoryPresenter presenter;
    private QuickMenuPopup loadingHelper;
    private TextView pointsText;
    /**
     * Stays null until getCategorylist succeeds; the pager adapter reads this list live for count,
     * ids and titles.
     */
    private List<ListBeanXX> categories;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected int getLayoutRes() {
        return R.layout.industrybelt_operation_brand;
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
    protected int getBackIconRes() {
        return R.drawable.back;
    }

    @Override
    protected String getTitle2() {
        return "积分商城";
    }

    @Override
    protected int getSecondaryImageIconRes() {
        return R.drawable.airtourdrawal_sort;
    }

    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }

    @Override
    protected void onSecondaryImageClick(View view) {
        super.onSecondaryImageClick(view);
        // Uses the popup built in initData2, so this click handler depends on initData2 having
        // run.
        loadingHelper.show();
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        //注册事件通知
        EventBus.getDefault().register(this);
        pointsText = findViewById(R.id.tv_deposit);
        presenter = new CategoryPresenter(this);
        loadingHelper = new QuickMenuPopup(this, findViewById(R.id.title_bar), 1);
        // Listeners are attached before loadCategories, so they are in place when the adapter is
        // later set.
        bindViews();
        presenter.loadCategories();
    }

    /** 初始化控件*/
    private void bindViews(){
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewpager_industrybelt_operation_brand);
        // Tab taps move the pager; the page listener below does the reverse, keeping both in step.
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
    }

    @Override
    public void getCategorylist(ClassifyBean classifyBean) {
        // A null bean or an empty list leaves the pager with no adapter and no tabs.
        if (classifyBean == null) {
            return;
        }
        categories = classifyBean.getList();
        if (categories == null || categories.size() <= 0) {
            return;
        }
        ListBeanXX all = new ListBeanXX();
        all.setColTitle("全部");
        all.setColId(0);
        // The inserted entry passes id 0 to its fragment; for example, a server list [A, B]
        // becomes [全部, A, B], giving three pages.
        categories.add(0, all);
        viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager()));
        // A limit equal to the page count keeps every category fragment alive once created, so
        // switching tabs does not reload them.
        viewPager.setOffscreenPageLimit(categories.size());
        // Set after the adapter so the tab strip can read the titles from getPageTitle.
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }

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
            // Called only when the fragment manager has no fragment for this position yet; the
            // category id reaches the fragment through its arguments.
            return IntegralMallFragment.newInstance(categories.get(position).getColId());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getColTitle();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销事件通知
        EventBus.getDefault().unregister(this);

        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent messageEvent) {
        // Only this event type updates the label; for example, a count of 350 shows "积分 350".
        if (messageEvent.getType().equals("refresh_strict_regist_points")) {
            pointsText.setText("积分 " + messageEvent.getCount());
        }
    }
}
