/*
 * Shows the user's points, sign-in streak and task list, lets them sign in once per day, and hosts
 * a tabbed set of category pages. initData2 builds the two fixed entry cards, the task list and
 * the click handlers, then asks for categories. onResume asks for integral info every time the
 * screen is shown, and showIntegralInfo fills the shared fields points, signDays, todaySigned and
 * pointsUrl. The sign button and the first card read those fields. A successful onIntegralCount
 * updates the same fields locally instead of reloading them, and getCategorylist wires the pager
 * to the sliding tabs once categories arrive.
 */
package com.lorvenor.chapifa.me.integral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.view.CategoryView;
import com.lorvenor.chapifa.view.IntegralView;
import com.lorvenor.chapifa.presenter.CategoryPresenter;
import com.lorvenor.chapifa.presenter.SignInPresenter;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.ClassifyBean;
import com.lorvenor.chapifa.bean.IntegralInfoBean;
import com.lorvenor.chapifa.bean.IntegralModelBean;
import com.lorvenor.chapifa.bean.SignInBean;
import com.lorvenor.chapifa.common.adapter.IntegralTaskAdapter;
import com.lorvenor.chapifa.common.adapter.PlayIntegralModelAdapter;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.SpanFactory;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.view.tablayout.SlidingTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.lorvenor.chapifa.home.webview.AboutUsWebViewActivity;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.ArrayList;
import java.util.List;

public class PlayIntegralActivity extends BaseActivity
        implements View.OnClickListener, IntegralView, CategoryView {

  private TextView pointsText;
  private TextView signDaysText;
  private Button signButton;
  private IntegralTaskAdapter taskAdapter;
  /**
   * signDays, points and todaySigned are set from the server in showIntegralInfo and advanced
   * locally in onIntegralCount; any todaySigned above 0 means today's sign-in is done.
   */
  private int signDays;
  private int points;
  private int todaySigned;
  private SlidingTabLayout tabLayout;
  private ViewPager viewPager;
  /**
   * Stays null until getCategorylist runs, and CategoryPagerAdapter reads it directly, so the
   * pager only gets an adapter after this list is filled.
   */
  private List<ClassifyBean.ListBeanXX> categories;
  /**
   * Holds the two fixed entry cards; the order they are added in gives the positions 0 and 1 that
   * the card click switch relies on.
   */
  private List<IntegralModelBean> modelList = new ArrayList<>();
  private QuickMenuPopup pointsHelper;
  /**
   * Null until showIntegralInfo stores it; until then a tap on the first card does nothing.
   */
  private String pointsUrl;
  private SignInPresenter presenter;

  public static Intent newIntent(Context context) {
    return new Intent(context, PlayIntegralActivity.class);
  }

  private void initTabs() {
    tabLayout = (SlidingTabLayout) findViewById(R.id.tabLayout);
    viewPager = (ViewPager) findViewById(R.id.viewPager);

    // This listener and the page-change listener below keep the tabs and the pager in step in both
    // directions.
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
      public void onPageScrolled(int position, float positionOffset,
              int positionOffsetPixels) {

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
  protected int getMainViewId() {
    return 0;
  }

  @Override
  protected String getTitle2() {
    return "玩赚积分";
  }

  @Override
  protected int getBackgroundRes() {
    return R.color.white;
  }

  @Override
  protected int getBackIconRes() {
    return R.mipmap.icon_back_black;
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.activity_play_integral;
  }

  @Override
  protected int getSecondaryImageIconRes() {
    return R.mipmap.icon_help_black;
  }

  @Override
  protected boolean isSecondaryImageButtonEnabled() {
    return true;
  }

  @Override
  protected void onSecondaryImageClick(View v) {
    super.onSecondaryImageClick(v);
    // pointsHelper is only created at the end of initData2, so the help icon relies on initData2
    // having finished.
    pointsHelper.show();
  }

  @Override
  protected void initData2(Bundle savedInstanceState) {
    QMUIStatusBarHelper.setStatusBarLightMode(this);
    presenter = new SignInPresenter(this);
    CategoryPresenter categoryPresenter = new CategoryPresenter(this);
    loadingDialog.show();
    // Added first, so this card is position 0 and opens pointsUrl; the next one is position 1 and
    // opens the mall.
    modelList.add(new IntegralModelBean("积分赚大奖", "10亿积分等你拿", "我要抽", "#5030c4"));
    modelList.add(new IntegralModelBean("积分商城", "更多商品免费拿", "去兑换", "#226ae4"));
    RecyclerView resourceRecycler = (RecyclerView) findViewById(R.id.playIntegralRecyclerView);
    resourceRecycler.setHasFixedSize(true);
    resourceRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    PlayIntegralModelAdapter modelAdapter = new PlayIntegralModelAdapter(this);
    resourceRecycler.setAdapter(modelAdapter);
    modelAdapter.setNewData(modelList);
    modelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        // Taps on the card body and on its button lead to the same action.
        if (viewId == R.id.ly_parent || viewId == R.id.btn_openPrivileges) {
          switch (position) {
            case 0:
              // If pointsUrl is not loaded yet or UrlUtils.isHttpUrl rejects it, no page is
              // opened.
              if (UrlUtils.isHttpUrl(pointsUrl))
                startActivity(new Intent(PlayIntegralActivity.this, AboutUsWebViewActivity.class)
                        .putExtra("url", pointsUrl));
              break;
            case 1:
              Intent intent = new Intent(PlayIntegralActivity.this, IntegralMallActivity.class);
              startActivity(intent);
              break;
          }
        }
      }
    });
    pointsText = (TextView) findViewById(R.id.playIntegralPointsText);
    signDaysText = (TextView) findViewById(R.id.playIntegralSignText);
    signButton = (Button) findViewById(R.id.playIntegralSignButton);
    signButton.setOnClickListener(this);
    RecyclerView taskRecyclerView = (RecyclerView) findViewById(R.id.taskRecyclerView);
    taskRecyclerView.setHasFixedSize(true);
    taskRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    taskAdapter = new IntegralTaskAdapter(this);
    taskRecyclerView.setAdapter(taskAdapter);
    taskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Drops taps that come too fast, so one task link is not opened twice.
        if (!DoubleUtils.isFastDoubleClick()) {
          // The link comes from the tapped task's bean at the same adapter position and goes to
          // AppUtils2.handleSchemeJump.
          String url = taskAdapter.getData().get(position).getUrl();
          AppUtils2.handleSchemeJump(PlayIntegralActivity.this, url);
        }
      }
    });
    ((QMUILinearLayout) findViewById(R.id.playIntegralLinearLayout))
            .setRadiusAndShadow(QMUIDisplayHelper.dp2px(this, 0), QMUIDisplayHelper
                    .dp2px(this, 14), 1);
    ((QMUILinearLayout) findViewById(R.id.taskContainer))
            .setRadius(QMUIDisplayHelper.dp2px(this, 5));
    findViewById(R.id.signLayout).setOnClickListener(this);
    findViewById(R.id.viewSignList).setOnClickListener(this);
    // The popup is anchored to the points text view.
    pointsHelper = new QuickMenuPopup(this, pointsText, 1);
    // getCategorylist uses viewPager and tabLayout, which initTabs assigns, so initTabs has to
    // have run before that callback arrives.
    categoryPresenter.loadCategories();
    initTabs();

  }

  @Override
  public void onSignInResult(BaseResponse<SignInBean> result) {

  }

  @Override
  public void onIntegralCount(BaseResponse<Integer> result) {
    // Counters and labels change only on code 0, but the server message is shown as a toast in
    // every case.
    if (result.getCode() == 0) {
      try {
        Integer addPoints = result.getData();
        // Example: points 120 and data 5 give 125. A null data value fails when it is unboxed, and
        // that failure is handled by the catch below.
        points += addPoints;
      } catch (Exception e) {
        e.printStackTrace();
        // add 10 points when the amount can't be read
        points += 10;
      }
      // The streak is advanced locally without reloading, e.g. 6 becomes 7, and todaySigned = 1
      // then blocks a second tap in onClick.
      signDays++;
      todaySigned = 1;
      signButton.setText("已签到");
      pointsText.setText(points + "");
      // Builds the same streak text as showIntegralInfo: the day count is colored, and the second
      // line has its own color and a 14 size.
      signDaysText.setText(SpanFactory
              .create(this, "你已累积签到 ")
              .append(signDays + "天")
              .setForegroundColor(getResources().getColor(R.color.color_0a7))
              .append("\n继续加油")
              .setForegroundColor(getResources().getColor(R.color.color_4a4a4a))
              .setFontSize(14)
              .build());
    }
    ToastUtils.show(result.getMsg());
  }

  @Override
  public void showIntegralInfo(IntegralInfoBean info) {
    // On null the previous values and labels stay as they were.
    if (info == null) {
      ToastUtils.show("获取数据失败！");
      return;
    }
    signDays = info.getQiandao_days();
    points = info.getRank_points();
    todaySigned = info.getToday();
    pointsUrl = info.getPoints_url();
    pointsText.setText(points + "");
    signDaysText.setText(SpanFactory
            .create(this, "你已累积签到 ")
            .append(signDays + "天")
            .setForegroundColor(getResources().getColor(R.color.color_0a7))
            .append("\n继续加油")
            .setForegroundColor(getResources().getColor(R.color.color_4a4a4a))
            .setFontSize(14)
            .build());
    // Any positive today value counts as signed in.
    if (todaySigned > 0) {
      signButton.setText("已签到");
    } else {
      signButton.setText("签到");
    }
    List<IntegralInfoBean.RenwuBean> tasks = info.getRenwu();
    // Replaces the whole task list with the server's list on every info load.
    taskAdapter.setNewData(tasks);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.playIntegralSignButton:
        // Uses todaySigned from the last info load or local update to stop a second sign-in
        // request on the same day.
        if (todaySigned > 0) {
          ToastUtils.show("您已签到，明天再来");
        } else {
          presenter.loadSignCount(UserPrefs.getUserId() + "");
        }
        break;
      // Both of these views open other screens; onResume reloads the totals when the user comes
      // back.
      case R.id.signLayout:
        startActivity(new Intent(this, SignInActivity.class));
        break;
      case R.id.viewSignList:
        startActivity(new Intent(this, TaskListActivity.class));
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.unsubscribe();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, so totals changed on other screens show up again here.
    presenter.loadIntegralInfo(UserPrefs.getUserId());
  }

  @Override
  public void getCategorylist(ClassifyBean bean) {
    // A null bean or an empty list leaves the pager without an adapter, so no tabs appear.
    if (bean == null) return;
    categories = bean.getList();
    if (categories != null && categories.size() > 0) {
      ClassifyBean.ListBeanXX listBeanXX = new ClassifyBean.ListBeanXX();
      listBeanXX.setColTitle("精选");
      listBeanXX.setColId(0);
      // Adds an extra first tab with colId 0; three server categories give four tabs, positions 0
      // to 3.
      categories.add(0, listBeanXX);
      viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager()));
      // Setting the limit to the number of categories keeps every category page in memory once it
      // is created.
      viewPager.setOffscreenPageLimit(categories.size());
      tabLayout.setViewPager(viewPager);
      tabLayout.setCurrentTab(0);
    }
  }

  private class CategoryPagerAdapter extends FragmentPagerAdapter {

    public CategoryPagerAdapter(FragmentManager fragmentManager) {
      super(fragmentManager);
    }

    @Override
    public int getCount() {
      return categories.size();
    }

    @Override
    public Fragment getItem(int position) {
      // Each page gets its category id as a string; the extra first tab passes "0".
      return StrictSelect2Fragment.newInstance(categories.get(position).getColId() + "");
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return categories.get(position).getColTitle();
    }
  }
}
