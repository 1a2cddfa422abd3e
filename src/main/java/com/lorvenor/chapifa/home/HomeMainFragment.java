/*
 * Builds the home screen: a header with search, scan, message and cart buttons, and a tab strip
 * over a pager of category pages. initViews registers with EventBus, wires the buttons, asks
 * CategoryPresenter for categories and asks ShopPresenter2 for a count. When the categories arrive
 * in getCategorylist, an entry with id 0 is put first and a pager adapter is built over the list.
 * Count results are posted over EventBus and stored in MessageCountManager. Activity results are
 * passed on to the pager page that is currently primary.
 */
package com.lorvenor.chapifa.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.presenter.CategoryPresenter;
import com.lorvenor.chapifa.presenter.ShopPresenter2;
import com.lorvenor.chapifa.view.CategoryView;
import com.lorvenor.chapifa.view.MiscActionView;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ClassifyBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.classify.MainClassifyActivity;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.permission.PermissionActivity;
import com.lorvenor.chapifa.common.utils.MessageCountManager;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.view.BadgeView.Badge;
import com.lorvenor.chapifa.common.view.tablayout.SlidingTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.lorvenor.chapifa.me.LoginActivity;
import com.lorvenor.chapifa.shopcar.DetailShoppingCartActivity;
import com.google.gson.Gson;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeMainFragment extends BaseFragment implements CategoryView, View.OnClickListener, MiscActionView {
	/**
	 * Null until getCategorylist runs; after that, index 0 is the inserted entry. The adapter
	 * reads its size and titles, so the adapter is only created once this list is non-empty.
	 */
	private List<ClassifyBean.ListBeanXX> categoryList;
	private SlidingTabLayout  tabLayout;
	private ViewPager viewPager;

	private ShopPresenter2 presenter;

	private HomePagerAdapter pagerAdapter;
	/**
	 * Depth value taken from the category bean and passed unchanged to every HomeClassifyFragment
	 * page.
	 */
	private int deep;
	private LinearLayout headerLayout;
	private ImageView iconView;
	Badge badge;

	public static HomeMainFragment newInstance() {
		return new HomeMainFragment();
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.fragment_home;
	}

	@Override
	protected int getLoadingViewId() {
		return 0;
	}

	/**
	 * Selecting a tab moves the pager to the same index. The tab icon opens MainClassifyActivity
	 * with argument 0.
	 */
	private void initTab(View view) {
		tabLayout = view.findViewById(R.id.tabLayout);
		viewPager = view.findViewById(R.id.viewPager);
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
		ImageView iconImg = view.findViewById(R.id.tabIcon);
		iconImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(MainClassifyActivity.newIntent(getContext(),0));
			}
		});
	}

	/**
	 * Stores the badge. It only asks for a new count once initViews has created the presenter; a
	 * call made earlier just keeps the badge.
	 */
	public void setBadge(Badge badge) {
		this.badge = badge;
		if (presenter != null) {
			presenter.loadCount(PreferenceUtils.getUserId());
		}
	}

	@Override
	public void getCategorylist(ClassifyBean list) {
		if (list == null) {
			return;
		}
		deep = list.getDeep();
		categoryList = list.getList();

		if (categoryList != null && categoryList.size() > 0) {
			ClassifyBean.ListBeanXX classify = new ClassifyBean.ListBeanXX();
			classify.setColTitle("首页");
			classify.setColId(0);
			categoryList.add(0, classify);

			// The child fragment manager is used because the pages are fragments nested inside
			// this fragment.
			pagerAdapter = new HomePagerAdapter(getChildFragmentManager());
			viewPager.setAdapter(pagerAdapter);
			// The offscreen limit equals the page count, so every page fragment is kept alive
			// while the user switches tabs; with 4 entries, all 4 pages stay created.
			viewPager.setOffscreenPageLimit(categoryList.size());

			// The tab strip is bound after the adapter is set, because it takes its tab titles
			// from the adapter's getPageTitle.
			tabLayout.setViewPager(viewPager);
			tabLayout.setCurrentTab(0);
		}
	}

	@Override
	protected void initViews(View view) {
		// Paired with the unregister call in onDestroy; renfreshData receives events only between
		// these two calls.
		EventBus.getDefault().register(this);
		CategoryPresenter categoryPresenter = new CategoryPresenter(this);
		presenter = new ShopPresenter2(this);

		view.findViewById(R.id.iv_scan).setOnClickListener(this);
		view.findViewById(R.id.iv_search_call_single).setOnClickListener(this);
		view.findViewById(R.id.tv_search).setOnClickListener(this);
		view.findViewById(R.id.iv_content_shop).setOnClickListener(this);

		headerLayout = view.findViewById(R.id.header);
		iconView = view.findViewById(R.id.tabIcon);
		initTab(view);
		loadingDialog.show();
		categoryPresenter.loadCategories();

		// The stored user id is passed as it is, even when it is empty.
		presenter.loadCount(PreferenceUtils.getUserId());
		view.findViewById(R.id.iv_shopping_cart).setOnClickListener(this);
	}

	@Override
	public void showBadgeCount(Integer totalNum) {
		MessageEvent event = new MessageEvent("update_main_msg_count");
		event.setCount(totalNum);
		EventBus.getDefault().post(event);
		MessageCountManager.getInstance().setCount(totalNum);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (pagerAdapter!=null&&pagerAdapter.currentFragment!=null){
			pagerAdapter.currentFragment.onActivityResult(requestCode,resultCode,data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
			case R.id.iv_search_call_single:
				// The tapped view is the shared element, tagged "share_search", for the transition
				// into SearchActivity.
				AppUtils2.startActivityWithSharedElements(getActivity(), new Intent(getActivity(), SearchActivity.class),
						new Pair<View, String>(view, "share_search"));
				break;
			case R.id.tv_search:
				/* 搜索*/
				startActivity(new Intent(getContext(), SearchActivity.class));
				break;
			case R.id.iv_content_shop:
				if (TextUtils.isEmpty(PreferenceUtils.getUserId())) {
					getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
				}else {
					EventBus.getDefault().post(new MessageEvent("even_main_msg"));
				}
				break;
			case R.id.iv_shopping_cart:
				/* 购物车*/
				if (TextUtils.isEmpty(PreferenceUtils.getUserId())) {
					startActivity(new Intent(getContext(), LoginActivity.class));
				} else {/* 购物车*/
					startActivity(new Intent(getContext(), DetailShoppingCartActivity.class));
				}
				break;
			case R.id.iv_scan:
				/* 扫一扫*/
				MainActivity mainActivity = ((MainActivity) getActivity());
				mainActivity.requestPermissions(new PermissionActivity.PermissionCallback() {
					@Override
					public void onGranted() {
						Intent intent = new Intent(getActivity(), CaptureActivity.class);
						// Started from this fragment with request code 111, so the scan result
						// comes back to this fragment's onActivityResult.
						startActivityForResult(intent, 111);
					}
				}, R.string.rationale_camera_and_microphpone, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
				break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void showEmptyState() {

	}

	@Override
	public void onSecondaryResult(BaseResponse<BaseBean> response) {

	}

	@Override
	public void onTertiaryResult(BaseResponse<BaseBean> response) {

	}

	public void onTabChanged(int position) {

	}

	private class HomePagerAdapter extends FragmentPagerAdapter {

		protected Fragment currentFragment;

		public HomePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Page 0 is the inserted entry and shows HomeFragment. Every other page gets its
			// category id, the whole category list as JSON, its own position and the depth value.
			if (position == 0) {
				return HomeFragment.newInstance();
			} else {
				return HomeClassifyFragment.newInstance(categoryList.get(position).getColId(),
						new Gson().toJson(categoryList), position, deep);
			}
		}

		@Override
		public int getCount() {
			return categoryList.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return categoryList.get(position).getColTitle();
		}

		// remember the page currently shown so activity results can be forwarded to it
		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			currentFragment = (Fragment) object;
			super.setPrimaryItem(container, position, object);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if(isVisibleToUser){
			if (presenter != null) presenter.loadCount(PreferenceUtils.getUserId());
		}

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void renfreshData(MessageEvent event) {
		if (event.getType().equals("even_change_tabs_bg")) {
			String color = event.getMessage();
			try {
				headerLayout.setBackgroundColor(Color.parseColor(color));
				tabLayout.setTextSelectColor(Color.WHITE);
				tabLayout.setTextUnselectColor(Color.WHITE);
				iconView.setImageResource(R.mipmap.icon_tab_category_write);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
