/*
 * Builds the achievements screen: a header with the user's stats and two tasks, above a tab bar
 * over a ViewPager of LifeAchieveMentFragment pages. initData2 wires the task list, the tabs and
 * the collapsing toolbar, then asks IntegralPresenter.getIntegralInfo for the stats.
 * showLifeIntegralInfo fills the numbers and builds the sign-in and order tasks from that one
 * reply. Tapping the sign-in task calls getIntegral, and onIntegralCountResult then marks it done
 * and adds 5 to the shown count. The type 0 page posts an achievement summary over EventBus, which
 * renfreshData shows; register in initData2 and unregister in onDestroy bracket that link.
 */
package com.lorvenor.chapifa.me.life;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.ChaDianLifeBean;
import com.lorvenor.chapifa.bean.IntegralInfoBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.TabEntity;
import com.lorvenor.chapifa.common.adapter.LifeTaskAdapter;
import com.lorvenor.chapifa.common.utils.AppUtils;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UiUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.view.NoScrollViewPager;
import com.lorvenor.chapifa.common.view.WrapContentLinearLayoutManager;
import com.lorvenor.chapifa.common.view.tablayout.CommonTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.CustomTabEntity;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.presenter.IntegralPresenter;
import com.lorvenor.chapifa.view.ChaDianLifeView;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter replies arrive here through ChaDianLifeView; onLifeList is left empty because each tab
 * fragment loads and handles its own list.
 */
public class ChaDianLifeActivity extends BaseActivity implements ChaDianLifeView {
    private IntegralPresenter presenter;
    private TextView achievementCountText, regDaysText, amountText, orderCountText;
    /**
     * Kept in fields so onIntegralCountResult can add to achievementCount without reloading.
     */
    private int regDays, achievementCount;
    private LifeTaskAdapter taskAdapter;
    /**
     * Rebuilt by showLifeIntegralInfo with the sign-in task at index 0 and the order task at index
     * 1; the tap handler relies on that order.
     */
    List<ChaDianLifeBean.TaskBean> taskList = new ArrayList<>();
    private LinearLayout taskContainer;
    /**
     * Row last tapped; onIntegralCountResult updates this row when the sign-in reply arrives.
     */
    private int clickedPosition;
    /**
     * Today's sign-in value from the server; above 0 means already signed in, and it is set to 1
     * after a successful sign-in.
     */
    private int todayStatus;
    private CommonTabLayout tabLayout;
    private NoScrollViewPager viewPager;
    /**
     * The fourth title is added only when Constants.APP_PACKAGE equals this string; the length of
     * this array sets the tab count, the page count and the offscreen limit.
     */
    private String[] tabTitles = "com.lorvenor.chapifa".equals(Constants.APP_PACKAGE) ?
            new String[]{"全部", "历程", "人生旅途", "趣味成就"} :
            new String[]{"全部", "历程", "人生旅途"};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private TextView achievementSummaryText;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cha_dian_life;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected String getTitle2() {
        return "人生成就";
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.transparent;
    }

    public static Intent createIntent(Context ctx) {
        return new Intent(ctx, ChaDianLifeActivity.class);
    }

    private void initTabs() {
        tabLayout = (CommonTabLayout) findViewById(R.id.tab_layout);
        // One tab entry per title, built with both icon ids set to 0.
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], 0, 0));
        }
        tabLayout.setTabData(tabEntities);
        viewPager = (NoScrollViewPager) findViewById(R.id.view_pager);
        // setNeedScroll(false) is set on the pager; pages are changed from onTabSelect below.
        viewPager.setNeedScroll(false);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab index and page index match because both come from tabTitles.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabDouble(int position) {

            }
        });
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        // The limit equals the page count, so the pager keeps every page alive once it has been
        // created.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        tabLayout.setCurrentTab(0);
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // The page index becomes the fragment's type, which it sends with its list request;
            // only type 0 posts the summary.
            return LifeAchieveMentFragment.newInstance(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Registered before initTabs creates the pages, so the summary posted by the type 0 page
        // can reach renfreshData.
        EventBus.getDefault().register(this);
        presenter = new IntegralPresenter(this);
        taskContainer = findViewById(R.id.ll_me_task);
        RecyclerView taskRecyclerView = findViewById(R.id.item_rl_view);
        taskRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        taskRecyclerView.setHasFixedSize(true);
        taskAdapter = new LifeTaskAdapter(this);
        taskRecyclerView.setAdapter(taskAdapter);
        taskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded for onIntegralCountResult, which updates the row at this index.
                clickedPosition = position;
                if (DoubleUtils.isFastDoubleClick())
                    return;
                int status = taskAdapter.getData().get(position).getStatus();
                // Switches on the row index rather than a task id: row 0 is sign-in and row 1 is
                // ordering, as built in showLifeIntegralInfo.
                switch (position) {
                    case 0:
                        // A status above 0 means the user has already signed in today, so only a
                        // toast is shown and no request is sent.
                        if (status > 0) {
                            ToastUtils.show("您已签到，明天再来");
                        } else {
                            presenter.getIntegral(UserPrefs.getUserId() + "");
                        }
                        break;
                    case 1:
                        // The order task opens MainActivity with type 1 and then leaves this
                        // screen.
                        Intent intent = new Intent(ChaDianLifeActivity.this, MainActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                        onBackPressed();
                        break;
                }
            }
        });

        initTabs();

        Toolbar toolbar = findViewById(R.id.toolbar);
        AppBarLayout appBarLayout = findViewById(R.id.app_bar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // Toolbar opacity follows the collapse: offset runs from 0 down to minus the total
                // scroll range, so offset -150 with a range of 300 gives alpha 0.5, and a fully
                // collapsed bar gives 1.
                float alpha = Math.abs(offset * 1.0f) / (appBarLayout.getTotalScrollRange());
                toolbar.setBackgroundColor(UiUtils.withAlpha(getResources().getColor(R.color.bg_red), alpha));
            }
        });

        achievementCountText = findViewById(R.id.tv_achievement_count);
        regDaysText = findViewById(R.id.tv_reg_days);
        amountText = findViewById(R.id.tv_amount);
        orderCountText = findViewById(R.id.tv_order_count);
        achievementSummaryText = findViewById(R.id.tv_achievement_summary);

        // Sent last, after every view that showLifeIntegralInfo writes into has been looked up.
        presenter.getIntegralInfo(UserPrefs.getUserId());
    }

    @Override
    public void onIntegralCountResult(BaseResponse<Integer> response) {
        // Code 0 means the sign-in worked: the tapped row becomes done with progress 1/1, and the
        // count rises by a fixed 5 without a reload, e.g. 12 becomes 17.
        if (response.getCode() == 0) {
            todayStatus = 1;
            ChaDianLifeBean.TaskBean taskBean = taskAdapter.getData().get(clickedPosition);
            taskBean.setStatus(todayStatus);
            taskBean.setProgress("进度" + todayStatus + "/1");
            achievementCount += 5;
            achievementCountText.setText(achievementCount + "");
            taskAdapter.notifyDataSetChanged();
        }
        // The server's message is shown on success and on failure alike.
        ToastUtils.show(response.getMsg());
    }

    @Override
    public void showLifeIntegralInfo(IntegralInfoBean integralInfoBean) {
        if (integralInfoBean == null)
            return;
        regDays = integralInfoBean.getReg_days();
        // Stored in the field, not a local, so a later sign-in can add to it.
        achievementCount = integralInfoBean.getChengjiu();
        double amount = integralInfoBean.getOrder_amount();
        int orderCount = integralInfoBean.getOrder_count();
        todayStatus = integralInfoBean.getToday();
        int todayOrder = integralInfoBean.getToday_order_count();

        achievementCountText.setText(achievementCount + "");
        regDaysText.setText(regDays + "");
        // The amount is formatted as a price first, then passed through formatCount with false.
        amountText.setText(AppUtils2.formatCount(AppUtils2.formatPrice(amount), false));
        orderCountText.setText(orderCount + "");

        // Cleared first, so a repeated reply rebuilds the two rows instead of adding more.
        taskList.clear();
        ChaDianLifeBean.TaskBean taskBean = new ChaDianLifeBean.TaskBean();
        taskBean.setImgRes(R.drawable.icon_achieve_sign);
        taskBean.setTitle("会员签到");
        taskBean.setProgress("进度" + todayStatus + "/1");
        // The app name from AppUtils is placed inside the subtitle.
        taskBean.setSubTitle("注册" + AppUtils.getAppName(this) + "天数已达");
        taskBean.setSsubTitle(regDays + "天");
        taskBean.setStatus(todayStatus);
        taskList.add(taskBean);

        ChaDianLifeBean.TaskBean taskBean1 = new ChaDianLifeBean.TaskBean();
        taskBean1.setImgRes(R.drawable.icon_achieve_chaca);
        taskBean1.setTitle("下单购买宝贝1次");
        taskBean1.setProgress("进度" + todayOrder + "/1");
        taskBean1.setSubTitle("已累计下单");
        taskBean1.setSsubTitle(orderCount + "笔");
        // Any order today marks this row done: a todayOrder of 3 gives status 1 and progress 3/1,
        // while 0 gives status 0.
        taskBean1.setStatus(Integer.valueOf(todayOrder) > 0 ? 1 : 0);
        taskList.add(taskBean1);

        // Two rows were just added, so this branch makes the container visible and hands the list
        // to the adapter.
        if (taskList != null && taskList.size() > 0) {
            taskContainer.setVisibility(View.VISIBLE);
            taskAdapter.setNewData(taskList);
        } else {
            taskContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLifeList(BaseResponse<List<ChaDianLifeBean>> response) {

    }

    @Override
    protected boolean isDividerVisible() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the presenter is only assigned inside initData2.
        if (presenter != null)
            presenter.unsubscribe();
        // Pairs with the register call in initData2, so this activity stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent msg) {
        // Only this event type is handled; its message carries the count of fully reached
        // achievements out of the total, built by the type 0 page.
        if (msg.getType().equals("even_chadian_achievement")) {
            String message = msg.getMessage();
            achievementSummaryText.setText(message);
        }
    }
}
