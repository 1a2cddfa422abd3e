/*
 * Shows the user's coupons in a horizontally scrolling two-row grid, with category tabs of
 * recommended coupon pages. Loading runs in a fixed order: initData2 asks the CouponPresenter for
 * the user's coupons, and onUserCouponList fills or empties the grid and then asks the
 * CategoryPresenter for categories. getCategorylist then builds the tabbed ViewPager with an extra
 * first tab. The tab strip and pager keep each other's selection in step through the listeners set
 * in initTabs, and both presenters are unsubscribed in onDestroy.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ClassifyBean;
import com.lorvenor.chapifa.bean.MainCouponModel;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.UserCouponListBean;
import com.lorvenor.chapifa.common.adapter.AllUserCouponAdapter;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.view.tablayout.SlidingTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.lorvenor.chapifa.presenter.CategoryPresenter;
import com.lorvenor.chapifa.presenter.CouponPresenter;
import com.lorvenor.chapifa.view.CategoryView;
import com.lorvenor.chapifa.view.CouponView;
import com.lorvenor.chapifa.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券页面
 */
public class AllCouponsListActivity extends BaseActivity implements View.OnClickListener, CategoryView, CouponView {
    //创建启动这个页面的intent
    public static Intent newIntent(Context context) {
        return new Intent(context, AllCouponsListActivity.class);
    }

    private LinearLayout contentLayout;
    private TextView myCouponsButton;//我的优惠券按钮
    private RecyclerView couponRecyclerView;
    private View emptyView;
    private QuickMenuPopup pageStateHelper;

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Stays null until getCategorylist runs. CouponPagerAdapter reads this field on every call, so
     * it must be set before the adapter is attached.
     */
    private List<ClassifyBean.ListBeanXX> categories;
    /**
     * Holds all groups' coupons flattened into one list; it is cleared before each refill so a
     * repeated response does not duplicate entries.
     */
    private List<UserCouponListBean.ListBean> coupons = new ArrayList<>();

    private AllUserCouponAdapter couponAdapter;

    /**
     * couponListPresenter holds the CategoryPresenter that loads categories, and categoryPresenter
     * holds the CouponPresenter that loads the user's coupons. Both take this activity as their
     * view callback.
     */
    private CategoryPresenter couponListPresenter;
    private CouponPresenter categoryPresenter;

    @Override
    protected void initData2(Bundle savedInstanceState) {
        couponListPresenter = new CategoryPresenter(this);
        categoryPresenter = new CouponPresenter(this);

        //绑定xml里面id的具体的参数
        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        emptyView = findViewById(R.id.fl_empty);
        TextView emptyHintTextView = (TextView) emptyView.findViewById(R.id.empty_hint_text_view);
        emptyHintTextView.setOnClickListener(this);

        couponRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Two spans with HORIZONTAL orientation lay coupons out in two rows that scroll sideways,
        // filled column by column, so items 0 and 1 share the first column.
        couponRecyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        couponRecyclerView.setHasFixedSize(true);
        couponAdapter = new AllUserCouponAdapter();
        couponRecyclerView.setAdapter(couponAdapter);

        myCouponsButton = (TextView) findViewById(R.id.my_coupons_button);
        myCouponsButton.setOnClickListener(this);

        // This popup is anchored on the coordinator view and opened from the title bar's secondary
        // icon in onSecondaryImageClick.
        pageStateHelper = new QuickMenuPopup(this, findViewById(R.id.coordinator), 1);

        initTabs();

        // Only the coupon request starts here. Categories are requested from onUserCouponList, so
        // the tabs never load before the coupon response arrives.
        categoryPresenter.loadCouponList(PreferenceUtils.getUserId());
    }

    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }

    @Override
    protected boolean isDividerVisible() {
        return false;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getSecondaryImageIconRes() {
        return R.drawable.selector_icon_menu_coupon;
    }

    @Override
    protected String getTitle2() {
        return "我的优惠券";
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_all_coupons_list;
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.bg_gradient_mine;
    }

    @Override
    protected void onSecondaryImageClick(View v) {
        super.onSecondaryImageClick(v);
        if (null != pageStateHelper) {
            pageStateHelper.show();
        }
    }

    @Override
    public void onCouponActionResult(BaseResponse<BaseBean> response) {
    }

    @Override
    public void onCouponOtherResult(BaseResponse<BaseBean> objectBaseResponse) {
    }

    @Override
    public void onMainCoupon(BaseResponse<MainCouponModel> response) {
    }

    /**
     * 获取到优惠券的response,之后传递给了页面的控件，然后显示了出来了
     */
    @Override
    public void onUserCouponList(BaseResponse<List<UserCouponListBean>> response) {
        // Code 0 means success. On success with groups, each group's list is appended in order, so
        // groups of 3 and 2 coupons give 5 grid items; on success with no groups, the grid and its
        // button are hidden and the empty view is shown. Any other code hides the whole content
        // layout.
        if(0 == response.getCode()) {
            List<UserCouponListBean> couponData = response.getData();
            contentLayout.setVisibility(View.VISIBLE);
            if(null != couponData && couponData.size() > 0) {
                coupons.clear();
                for (int i = 0; i < couponData.size(); i++) {
                    List<UserCouponListBean.ListBean> list = couponData.get(i).getList();
                    coupons.addAll(list);
                }
                couponAdapter.setNewData(coupons);
            } else {
                myCouponsButton.setVisibility(View.GONE);
                couponRecyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                couponAdapter.setNewData(null);
            }

        } else {
            contentLayout.setVisibility(View.GONE);
        }

        // Runs on every code, so categories still load when the coupon request reports an error.
        couponListPresenter.loadCategories();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //点击回到首页的方法
            case R.id.empty_hint_text_view:
                // Opens MainActivity and then posts a "skip_2_home" MessageEvent on the default
                // EventBus for its subscribers.
                startActivity(MainActivity.createIntent(this));
                EventBus.getDefault().post(new MessageEvent("skip_2_home"));
                break;
            //点击优惠券的方法
            case R.id.my_coupons_button:
                startActivity(new Intent(this, UserCouponActivity.class));
                break;
        }
    }

    private class CouponPagerAdapter extends FragmentPagerAdapter{
        public CouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the inserted head entry, so its fragment is created with column id 0.
            return CouponsRecommendFragment.newInstance(categories.get(position).getColId());
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getColTitle();
        }
    }

    /**
     * cate的回调函数
     */
    @Override
    public void getCategorylist(ClassifyBean categoryListBean) {
        if(categoryListBean == null) return;
        categories = categoryListBean.getList();

        if(null != categories && categories.size() > 0){
            ClassifyBean.ListBeanXX headData = new ClassifyBean.ListBeanXX();
            headData.setColTitle("热门推荐");
            headData.setColId(0);
            // Inserting at index 0 shifts every returned category one place right, so tab 0 is the
            // recommended tab and tab n shows returned category n-1. Nothing is built when the
            // list is null or empty, which leaves the tabs and pager as the layout set them.
            categories.add(0, headData);

            viewPager.setAdapter(new CouponPagerAdapter(getSupportFragmentManager()));
            // Setting the offscreen limit to the page count keeps every category fragment alive
            // once created, rather than rebuilding it when it is swiped out of view.
            viewPager.setOffscreenPageLimit(categories.size());
            tabLayout.setViewPager(viewPager);
            tabLayout.setCurrentTab(0);
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(null != couponListPresenter) {
            couponListPresenter.unsubscribe();
        }
        if(null != categoryPresenter) {
            categoryPresenter.unsubscribe();
        }
    }

    // Tabs
    private void initTabs() {
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // Tab taps move the pager, and page swipes move the tab indicator; reselect and double tap
        // do nothing.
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
}
