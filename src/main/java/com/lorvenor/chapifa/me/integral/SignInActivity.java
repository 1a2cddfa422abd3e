/*
 * Shows the user's point total and sign-in streak with a sign button above four fixed record tabs.
 * Each tab is a SignRecordFragment for kind 0 to 3. initData2 sends a signIn request, and
 * onSignInResult fills the header only while firstLoad is set. A successful onIntegralCount resets
 * page and firstLoad and repeats that request, so the header shows the new totals.
 */
package com.lorvenor.chapifa.me.integral;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.view.IntegralView;
import com.lorvenor.chapifa.presenter.SignInPresenter;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.IntegralInfoBean;
import com.lorvenor.chapifa.bean.SignInBean;
import com.lorvenor.chapifa.bean.TabEntity;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.view.NoScrollViewPager;
import com.lorvenor.chapifa.common.view.tablayout.CommonTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.CustomTabEntity;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.ArrayList;

public class SignInActivity extends BaseActivity implements View.OnClickListener, IntegralView {

  /**
   * page and pageSize are only used for the header request here; each fragment pages its own
   * records.
   */
  private int page = 1;
  private String pageSize = "20";
  private Button signButton;
  private TextView signDaysText;
  private TextView rankPointsText;
  /**
   * A tab's index is also the kind that SignTabPagerAdapter passes to its fragment.
   */
  private String[] tabTitles = new String[]{"全部", "收入", "支出", "冻结"};
  private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
  private CommonTabLayout tabLayout;
  private NoScrollViewPager viewPager;
  /**
   * Never assigned in this class, so it stays at 0 and every header request sends kind 0.
   */
  private int selectedKind;
  private SignInPresenter presenter;
  /**
   * Lets the header fields update once per request cycle; onIntegralCount sets it again before
   * reloading.
   */
  private boolean firstLoad = true;

  @Override
  protected int getMainViewId() {
    return 0;
  }

  @Override
  protected String getTitle2() {
    return "我的积分";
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
    return R.layout.activity_sign_in;
  }

  @Override
  protected void initData2(Bundle savedInstanceState) {
    QMUIStatusBarHelper.setStatusBarLightMode(this);
    presenter = new SignInPresenter(this);
    initViews();
    loadingDialog.show();
    presenter.signIn(UserPrefs.getUserId() + "",
            page + "", pageSize, selectedKind + "");
  }

  private void initViews() {
    ((QMUILinearLayout) findViewById(R.id.topBgLayout))
            .setRadius(QMUIDisplayHelper.dp2px(this, 10), 3);
    signButton = (Button) findViewById(R.id.signButton);
    signDaysText = (TextView) findViewById(R.id.sign_day_text);
    rankPointsText = (TextView) findViewById(R.id.rank_points_text);
    signButton.setOnClickListener(this);
    initTabs();
  }

  private void initTabs() {
    tabLayout = (CommonTabLayout) findViewById(R.id.tabLayout);
    for (int i = 0; i < tabTitles.length; i++) {
      tabEntities.add(new TabEntity(tabTitles[i], 0, 0));
    }
    tabLayout.setTabData(tabEntities);

    viewPager = (NoScrollViewPager) findViewById(R.id.noScrollViewPager);
    // Swiping is turned off, so pages change only through tab taps.
    viewPager.setNeedScroll(false);
    viewPager.setAdapter(new SignTabPagerAdapter(getSupportFragmentManager()));
    // Keeps all four record pages in memory so switching tabs does not rebuild them.
    viewPager.setOffscreenPageLimit(tabTitles.length);
    tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        viewPager.setCurrentItem(position);
      }

      @Override
      public void onTabDouble(int position) {

      }

      @Override
      public void onTabReselect(int position) {

      }
    });
    viewPager.setCurrentItem(0);
  }

  @Override
  public void onIntegralCount(BaseResponse<Integer> result) {
    if (result.getCode() == 0) {
      // Resets paging and firstLoad so that the repeated request rewrites the header with the new
      // totals.
      page = 1;
      firstLoad = true;
      presenter.signIn(UserPrefs.getUserId() + "",
              page + "", pageSize, selectedKind + "");
    }
    // The server message is shown whether or not the sign-in succeeded.
    ToastUtils.show(result.getMsg());
  }

  @Override
  public void showIntegralInfo(IntegralInfoBean info) {

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.signButton:
        // Sends the user id as a string; the outcome arrives in onIntegralCount.
        presenter.loadSignCount(UserPrefs.getUserId() + "");
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // presenter is only set in initData2, hence the null check.
    if (presenter != null)
      presenter.unsubscribe();
  }

  @Override
  public void onSignInResult(BaseResponse<SignInBean> result) {
    if (result.getCode() == 0) {
      // The header values sit in a nested data object inside the response data.
      SignInBean.DataBean dataBean = result.getData().getData();
      if (firstLoad) {
        int signDay = dataBean.getQiandao_days();
        int rankPoints = dataBean.getRank_points();
        // Any positive today value shows the signed label; otherwise the button offers sign-in.
        if (dataBean.getToday() > 0) {
          signButton.setText("已签到");
        } else {
          signButton.setText("立即签到");
        }
        rankPointsText.setText(rankPoints + "");
        signDaysText.setText("已连续签到 " + signDay + " 天，继续加油哦");
        firstLoad = false;
      }
    } else {
      ToastUtils.show(result.getMsg());
    }
  }

  private class SignTabPagerAdapter extends FragmentPagerAdapter {

    public SignTabPagerAdapter(FragmentManager fragmentManager) {
      super(fragmentManager);
    }

    @Override
    public int getCount() {
      return tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
      // Maps each position to the same kind number, e.g. position 2 gives kind 2; any other
      // position falls back to 0.
      int selectedKind = 0;
      switch (position) {
        case 0:
          selectedKind = 0;
          break;
        case 1:
          selectedKind = 1;
          break;
        case 2:
          selectedKind = 2;
          break;
        case 3:
          selectedKind = 3;
          break;
      }
      return SignRecordFragment.newInstance(selectedKind);
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return tabTitles[position];
    }
  }
}
