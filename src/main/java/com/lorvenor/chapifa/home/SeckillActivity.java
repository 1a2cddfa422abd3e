/*
 * Builds a flash-sale screen with one pager page per time-slot tab. initData2 wires the views and
 * asks SeckillPresenter for the tabs. showSeckillTabs counts the slots whose start is before the
 * server time, sets up a pager with one SeckillFragment per slot and selects the last started
 * slot. It then gives every tab a custom view from createTabView, which also records
 * currentTabIndex and fills the header time texts. A scroll listener on the tab strip shows
 * overflow buttons that jump back to currentTabIndex. The filter button toggles a blurred popup,
 * which onStop dismisses; onDestroy unsubscribes the presenter.
 */
package com.lorvenor.chapifa.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.SeckillDataListModel;
import com.lorvenor.chapifa.bean.SeckillDataModel;
import com.lorvenor.chapifa.bean.SeckillProductListBean;
import com.lorvenor.chapifa.bean.SeckillTabBean;
import com.lorvenor.chapifa.common.utils.DateUtils;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.TimeUtils;
import com.lorvenor.chapifa.common.view.BlurPopWin;
import com.lorvenor.chapifa.common.view.BlurPopupWindow;
import com.lorvenor.chapifa.common.view.MyTabLayout;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.presenter.SeckillPresenter;
import com.lorvenor.chapifa.view.SeckillView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class SeckillActivity extends BaseActivity implements View.OnClickListener, SeckillView {
    private MyTabLayout tabLayout;
    private List<SeckillDataModel.DataBean> dataBeans = new ArrayList<>();
    private List<SeckillDataModel.DataBean.ListBean> productBeans = new ArrayList<>();
    private List<SeckillDataListModel.DataBean> dataListBeans = new ArrayList<>();
    private SeckillPresenter presenter;
    private ViewPager viewPager;
    private FrameLayout overflowRightLayout;
    private FrameLayout overflowLeftLayout;
    /**
     * Set by createTabView to the index of the last started tab; the overflow buttons return to
     * it, and the scroll thresholds are based on it.
     */
    private int currentTabIndex;
    private TextView timeText;
    private TextView countdownText;
    private String typeId = "0";
    private String keyword = "";
    private int pageIndex = 1;
    /**
     * Read from the "id" extra with -1 as default; the pager gives each page the id of its own tab
     * model instead.
     */
    private int activityId;
    private int statusCode = 0;
    /**
     * Passed as "prid" to every page fragment.
     */
    private String productId;
    /**
     * -1 means the tab has not been measured yet; the first scroll callback measures it once.
     */
    private int tabWidth = -1;
    private QuickMenuPopup popupHelper;
    private LinearLayout filterAnchor;
    private BlurPopWin blurPopWin;
    /**
     * Tracks the popup's state for togglePopup; onStop resets it after dismissing.
     */
    private boolean popupShowing;

    private void initTabScroll() {
        tabLayout = (MyTabLayout) findViewById(R.id.my_tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        findViewById(R.id.action_back).setOnClickListener(this);
        findViewById(R.id.action_menu).setOnClickListener(this);
        //三个点
        popupHelper = new QuickMenuPopup(this, findViewById(R.id.popupMenuAnchor), 1);
        tabLayout.setOnObservableScrollListener(new MyTabLayout.OnObservableScrollListener() {
            private int leftThreshold;
            private int rightThreshold;

            @Override
            public void onObservableScrollListener(int l, int t, int oldl, int oldt) {
                // The thresholds are computed once, from the current tab's width and window
                // position. Example: tabWidth 200, currentTabIndex 2, x 100, screen 1080 give
                // rightThreshold 600, leftLimit 1080-(100-200)=1180 and leftThreshold
                // 600-1180=-580.
                if (tabWidth == -1) {
                    View tabView = tabLayout.getTabAt(currentTabIndex).getCustomView();
                    tabWidth = tabView.getWidth();
                    int[] location = new int[2];
                    tabView.getLocationInWindow(location);
                    int x = location[0];
                    int screenWidth = QMUIDisplayHelper.getScreenWidth(SeckillActivity.this);
                    rightThreshold = tabWidth * (currentTabIndex + 1);
                    int leftLimit = screenWidth - (x - tabWidth);
                    leftThreshold = tabWidth * (currentTabIndex + 1) - leftLimit;
                }

                // Either threshold shows its button and returns early; only a scroll between the
                // two hides both buttons.
                if (l >= rightThreshold) {
                    if (overflowRightLayout.getVisibility() == View.GONE) {
                        overflowRightLayout.setVisibility(View.VISIBLE);
                    }
                    return;
                } else if (l <= leftThreshold) {
                    overflowLeftLayout.setVisibility(View.VISIBLE);
                    return;
                }
                if (overflowRightLayout.getVisibility() == View.VISIBLE) {
                    overflowRightLayout.setVisibility(View.GONE);
                }
                if (overflowLeftLayout.getVisibility() == View.VISIBLE) {
                    overflowLeftLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void togglePopup() {
        if (blurPopWin == null) {
            // The popup is created lazily on the first toggle, with a vertical offset of the
            // screen height minus 44dp.
            int verticalOffset = QMUIDisplayHelper.getScreenHeight(this) - QMUIDisplayHelper.dp2px(this, 44);
            blurPopWin = new BlurPopWin(this, filterAnchor, Color.parseColor("#90FFFFFF"), verticalOffset);
        }
        if (popupShowing) {
            blurPopWin.dismiss();
            popupShowing = false;
        } else {
            blurPopWin.show();
            popupShowing = true;
        }
    }

    private List<SeckillTabBean> tabBeans;
    private List<SeckillTabBean> validTabs = new ArrayList<>();

    @Override
    public void showSeckillProducts(List<SeckillProductListBean> list) {

    }

    @Override
    public void showSeckillList(List<SeckillProductListBean> list) {

    }

    @Override
    public void showSeckillTabs(List<SeckillTabBean> list) {
        // A null list is ignored. Empty time strings parse as 0, and a tab counts as started only
        // when the server time is strictly later than its start. Example: begintime 1000 and
        // datenow 1500 count as started; equal values do not.
        if (list == null) return;
        tabBeans = list;
        validTabs.clear();
        for (SeckillTabBean tabBean : tabBeans) {
            long startTime = Long.valueOf(TextUtils.isEmpty(tabBean.getBegintime()) ? "0" : tabBean.getBegintime());
            long now = Long.valueOf(TextUtils.isEmpty(tabBean.getDatenow()) ? "0" : tabBean.getDatenow());
            if (now > startTime) {
                validTabs.add(tabBean);
            }
        }

        // A new adapter and new page-change and tab listeners are added on every call.
        SeckillPagerAdapter viewPagerAdapter = new SeckillPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setOffscreenPageLimit(tabBeans.size());//缓存页面个数一定要包括所有
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // With 3 started tabs this selects item 2, the last started slot.
        viewPager.setCurrentItem(validTabs.size() - 1);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be
        // attached after it, as in the loop below.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tvTitle, tvTimeRegion;
                View customView = tab.getCustomView();
                tvTitle = (TextView) customView.findViewById(R.id.tv_title);
                tvTimeRegion = (TextView) customView.findViewById(R.id.tv_time_region);
                tvTitle.setTextColor(getResources().getColor(R.color.white));
                tvTimeRegion.setTextColor(getResources().getColor(R.color.white));
                //设置字体大小
                tvTitle.setTextSize(20);
                tvTimeRegion.setTextSize(12);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tvTitle, tvTimeRegion;
                View customView = tab.getCustomView();
                tvTitle = (TextView) customView.findViewById(R.id.tv_title);
                tvTimeRegion = (TextView) customView.findViewById(R.id.tv_time_region);
                tvTitle.setTextColor(getResources().getColor(R.color.unvisitvityTxtColors));
                tvTimeRegion.setTextColor(getResources().getColor(R.color.unvisitvityTxtColors));
                //设置字体大小
                tvTitle.setTextSize(18);
                tvTimeRegion.setTextSize(12);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Each createTabView call also sets currentTabIndex and may write the header texts, so
        // this loop must run after validTabs is filled.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(tabBeans, i));
            }
        }
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // initTabScroll must run before the overflow layouts are used, and the presenter is
        // created before its request is sent.
        activityId = getIntent().getIntExtra("id", -1);
        productId = getIntent().getStringExtra("prid");
        filterAnchor = (LinearLayout) findViewById(R.id.filter_anchor);
        initTabScroll();
        presenter = new SeckillPresenter(this);
        presenter.getSeckillTabs();
        overflowRightLayout = (FrameLayout) findViewById(R.id.action_overflow_right);
        overflowLeftLayout = (FrameLayout) findViewById(R.id.action_overflow_left);
        timeText = (TextView) findViewById(R.id.tv_time);
        countdownText = (TextView) findViewById(R.id.tv_countdown);
        overflowRightLayout.setOnClickListener(this);
        overflowLeftLayout.setOnClickListener(this);
        findViewById(R.id.filter_layout).setOnClickListener(this);
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.seckill_main_layout;
    }

    @Override
    protected int getBackgroundRes() {
        return 0;
    }

    @Override
    protected String getTitle2() {
        return "限时特卖";
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_menu:
                if (popupHelper != null)
                    popupHelper.show();
                break;
            case R.id.action_back:
                onBackPressed();
                break;
            case R.id.action_overflow_right:
            case R.id.action_overflow_left:
                // Both overflow buttons scroll the strip back to the current slot and select it.
                tabLayout.setScrollPosition(currentTabIndex, 0, true);
                tabLayout.getTabAt(currentTabIndex).select();
                break;
            case R.id.filter_layout:
                togglePopup();
                break;
            case R.id.filter_anchor:
                if (blurPopWin != null && blurPopWin.isShowing()) {
                    blurPopWin.dismiss();
                }
                break;
            default:
                break;
        }
    }

    public View createTabView(List<SeckillTabBean> tabBeans, int pos) {
        // The tab at validTabs.size()-1 is styled as selected and becomes currentTabIndex.
        // Example: with 3 started tabs, pos 2 is highlighted and the other positions get the
        // inactive 18sp style.
        View tabItemView = getLayoutInflater().inflate(R.layout.seckill_item_tab, null);
        TextView tvTitle, tvTimeRegion;
        tvTitle = (TextView) tabItemView.findViewById(R.id.tv_title);
        tvTimeRegion = (TextView) tabItemView.findViewById(R.id.tv_time_region);
        SeckillTabBean tab = tabBeans.get(pos);
        if ((validTabs.size() - 1) == pos) {
            currentTabIndex = pos;
            tvTitle.setTextColor(getResources().getColor(R.color.white));
            tvTimeRegion.setTextColor(getResources().getColor(R.color.white));
            //设置字体大小
            tvTitle.setTextSize(20);
            tvTimeRegion.setTextSize(12);
        } else {
            //设置初始状态
            tvTitle.setTextColor(getResources().getColor(R.color.unvisitvityTxtColors));
            tvTimeRegion.setTextColor(getResources().getColor(R.color.unvisitvityTxtColors));
            //设置字体大小
            tvTitle.setTextSize(18);
            tvTimeRegion.setTextSize(12);
        }
        // Empty strings parse as 0 so that Long.valueOf does not throw.
        long begintime = Long.valueOf(TextUtils.isEmpty(tab.getBegintime()) ? "0" : tab.getBegintime());
        long datenow = Long.valueOf(TextUtils.isEmpty(tab.getDatenow()) ? "0" : tab.getDatenow());
        long endtime = Long.valueOf(TextUtils.isEmpty(tab.getEndtime()) ? "0" : tab.getEndtime());
        String timePeriod;
        // Under the com.lorvenor.chapifa package, tabs show a date ("MM-dd ") and only compare start
        // time with now. Other packages show "HH:mm" and use dayDiff: 0 gives 即将开抢 and -1 gives
        // 明日开抢.
        if ("com.lorvenor.chapifa".equals(Constants.APP_PACKAGE)) {
            timePeriod = DateUtils.formatMillis(begintime, "MM-dd ");
            // The comparison is strict, so a start time equal to the server time falls to 即将开抢.
            if (begintime < datenow) {
                if (pos == (validTabs.size() - 1)) {
                    tvTimeRegion.setText("抢购进行中");
                    timeText.setText(timePeriod);
                    countdownText.setText(timePeriod);
                } else {
                    tvTimeRegion.setText("已开抢");
                }
            } else {
                tvTimeRegion.setText("即将开抢");
            }
        } else {
            timePeriod = DateUtils.formatMillis(begintime, "HH:mm");
            // A future start with any dayDiff other than 0 or -1 falls through to the started-tab
            // labels.
            if (datenow < begintime && TimeUtils.dayDiff(begintime) == 0) {
                tvTimeRegion.setText("即将开抢");
            } else if (datenow < begintime && TimeUtils.dayDiff(begintime) == -1) {
                tvTimeRegion.setText("明日开抢");
            } else {
                if (pos == (validTabs.size() - 1)) {
                    tvTimeRegion.setText("抢购进行中");
                    timeText.setText(timePeriod);
                    countdownText.setText(timePeriod);
                } else {
                    tvTimeRegion.setText("已开抢");
                }
            }
        }

        // The tab title is the same formatted start time, a date or a clock time depending on the
        // branch.
        tvTitle.setText(timePeriod);
        return tabItemView;
    }

    /**
     * Creates one page per entry in tabBeans, started or not; before any tabs arrive it reports
     * zero pages.
     */
    public class SeckillPagerAdapter extends FragmentPagerAdapter {


        public SeckillPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabBeans == null ? 0 : tabBeans.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page receives its tab's model id, the raw begin and server time strings, and
            // the activity's productId.
            SeckillTabBean ds = tabBeans.get(position);
            int activityId = ds.getModel().getID();
            String begintime = ds.getBegintime();
            String datenow = ds.getDatenow();
            Fragment fragment = SeckillFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putInt("activityId", activityId);
            bundle.putString("begintime", begintime);
            bundle.putString("datenow", datenow);
            bundle.putString("prid", productId);
            fragment.setArguments(bundle);

            return fragment;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes the presenter so its requests stop reporting to this finished activity.
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses the popup when the screen stops and clears the flag, so the next toggle shows
        // it again.
        if (blurPopWin != null && blurPopWin.isShowing()) {
            blurPopWin.dismiss();
        }
        popupShowing = false;
    }
}
