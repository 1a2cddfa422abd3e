/*
 * Shows a shop's revenue summary above a four-tab pager of finance record lists. initData2 asks
 * FinancePresenter for order statistics. showUserOrderStj fills in the amounts and replaces the
 * pager adapter, so each tab's FinanceFragment is built with the latest commission rate. A
 * "refresh_withdraw_info" EventBus event, which the fragments post on pull-to-refresh, reloads the
 * statistics and repeats that rebuild, and listeners on both sides keep the tab strip and pager in
 * step.
 */
package com.lorvenor.chapifa.me;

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
import com.lorvenor.chapifa.bean.FinanceBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.TabEntity;
import com.lorvenor.chapifa.bean.UuserOrderStjBean;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.view.tablayout.CommonTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.CustomTabEntity;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.lorvenor.chapifa.presenter.FinancePresenter;
import com.lorvenor.chapifa.view.FinanceView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FinanceActivity  extends BaseActivity implements FinanceView,View.OnClickListener{


	private TextView totalAmountView;
	private TextView todayAmountView;
	private TextView useAmountView;
	private TextView waitSettleView;
	/**
	 * Amounts and rate from the last statistics load; the detail buttons pass them on, so before
	 * the first load they send 0.0.
	 */
	private double waitSettleAmount;
	private double todayAmount;
	private double useAmount;
	private double commissionRate;
	private FinancePresenter presenter;

	private String selectedType = "1";
	private CommonTabLayout tabLayout;
	private ViewPager viewPager;

	private int selectedTab = 1;
	/**
	 * Counts statistics loads; each FinancePagerAdapter captures the value when created, which
	 * makes its item ids unique.
	 */
	private long pageGeneration;
	private String[] tabTitles = new String[]{"全部","一天","一周","一月"};
	private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_finance;
	}

    @Override
	protected int getPrimaryColor() {
		return getResources().getColor(R.color.theme_blue);
	}

	@Override
	protected int getBackIconRes() {
		return R.mipmap.title_back_black;
	}

	@Override
	protected int getBackgroundRes() {
		return R.color.white;
	}

	@Override
	protected String getRightText() {
		return "提现";
	}

	@Override
	protected int getRightTextSize() {
		return 14;
	}

	@Override
	protected boolean isRightTextButtonEnabled() {
		return true;
	}

	@Override
	protected String getTitle2() {
		return "财务管理";
	}

	@Override
	protected int getMainViewId() {
			return 0;
		}

	@Override
	protected void initData2(Bundle savedInstanceState) {
		QMUIStatusBarHelper.setStatusBarLightMode(this);
		// Registered here and unregistered in onDestroy, so renfreshData receives events only
		// while the screen exists.
		org.greenrobot.eventbus.EventBus.getDefault().register(this);
        presenter = new FinancePresenter(this);
		bindViews();
		initTabs();
		// The shop id is turned into a string by concatenation.
		this.presenter.loadOrderStatistics(PreferenceUtils.getUserId(),PreferenceUtils.getShopId()+"");

	}

	private void initTabs() {
		tabLayout = (CommonTabLayout) this.findViewById(R.id.tab_layout);
		for (int i = 0; i < tabTitles.length; i++) {
			tabEntities.add(new TabEntity(tabTitles[i], 0, 0));
		}
		tabLayout.setTabData(tabEntities);

		viewPager = (ViewPager) this.findViewById(R.id.viewPager);

		// Tab clicks move the pager, and the page listener below moves the tab back, keeping both
		// on the same index.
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
			public void onPageSelected(int position) {
				tabLayout.setCurrentTab(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
			                           int positionOffsetPixels) {
			}
		});
	}

	private void bindViews() {
		totalAmountView = findViewById(R.id.total_amount_textView);
		todayAmountView = findViewById(R.id.today_amount_textView);
		useAmountView = findViewById(R.id.use_amount_textView);
		waitSettleView = findViewById(R.id.wait_settle_textView);
		findViewById(R.id.shengyu_button).setOnClickListener(this);
		findViewById(R.id.need_button).setOnClickListener(this);
		findViewById(R.id.tixian_button).setOnClickListener(this);
	}

	@Override
	public void showFinance(FinanceBean finance) {

	}

	@Override
	public void showUserOrderStj(UuserOrderStjBean userOrderStjBean){
		// A null result leaves the previous figures and pages in place.
		if (userOrderStjBean == null)
			return;

		waitSettleAmount = userOrderStjBean.getWait_jiesuan();
		todayAmount = userOrderStjBean.getToday_amount();
		totalAmountView.setText(userOrderStjBean.getAll_amount() +"");
		todayAmountView.setText(todayAmount + "");
		useAmount = userOrderStjBean.getUseamount();
		useAmountView.setText(useAmount + "" );
		waitSettleView.setText(""+waitSettleAmount);

		commissionRate = userOrderStjBean.getCommissionRate();

		// Keeps all four pages alive, so none are destroyed while the user swipes between them.
		viewPager.setOffscreenPageLimit(tabTitles.length);
		// Must be bumped before the adapter is created, because the adapter copies it in its field
		// initializer.
		pageGeneration++;
		viewPager.setAdapter(new FinancePagerAdapter(getSupportFragmentManager()));

		// The new adapter starts at page 0, so the tab is moved to match.
		tabLayout.setCurrentTab(0);

	}

	@Override
	protected void onRightTextClick(View rightTextView) {
		super.onRightTextClick(rightTextView);
		// Goes to the same screen as the withdraw button in onClick.
		startActivity(new Intent(this, MoneyTiXianActivity.class));
	}

    @Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tixian_button:
				startActivity(new Intent(this, MoneyTiXianActivity.class));
				break;
			case R.id.need_button:
				// Each detail screen gets a title, the stored amount as text, a fixed type value
				// and the commission rate.
				startActivity(ReturnsDetailsActivity.createIntent(this,"待结算金额",""+waitSettleAmount,5,commissionRate));
				break;
			case R.id.shengyu_button:
				startActivity(ReturnsDetailsActivity.createIntent(this,"今日营业额",""+todayAmount,2,commissionRate));
				break;

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
	}

	/**
	 * Reloads the statistics when a fragment asks for it; other event types are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void renfreshData(MessageEvent messageEvent){
		if (messageEvent.getType().equals("refresh_withdraw_info")) {
			presenter.loadOrderStatistics(PreferenceUtils.getUserId(),PreferenceUtils.getShopId()+"");
		}
	}


	private class FinancePagerAdapter extends FragmentPagerAdapter {
		/**
		 * Copied when the adapter is built, so later loads do not change this adapter's ids.
		 */
		private final long generation = pageGeneration;

		public FinancePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		/**
		 * FragmentPagerAdapter looks up existing fragments by this id. With four tabs, generation
		 * 1 uses ids 4 to 7 and generation 2 uses 8 to 11, so ids never repeat across loads.
		 */
		@Override
		public long getItemId(int position) {
			// A new id on each load keeps cached pages from an older load from being reused.
			return generation * tabTitles.length + position;
		}

		@Override
		public int getCount() {
			return tabTitles.length;
		}

		@Override
		public Fragment getItem(int position) {
			// Fragment types start at 1: the first tab ("全部") asks for type 1 and the last for
			// type 4.
			return FinanceFragment.newInstance(position+1, commissionRate);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return tabTitles[position];
		}
	}

}
