/*
 * Shows one category's sub-categories as swipeable tabs, each page a ClassifyListFragment built
 * from the colId of an entry in the JSON list passed in the intent. The sort bar, the list/grid
 * toggle and a right-side filter popup do not call the fragments; they post MessageEvents
 * (set_sort, set_item_type, set_filter_attr) on the default EventBus, while getSortType and
 * getPriceSortState expose the current sort. Filter groups are fetched by category id, shown
 * through popAdapter, and on confirm every item flagged by isType is sent. initData2 runs
 * initViews before setupTabs and loadFilterData, since both use what it creates.
 */
package com.lorvenor.chapifa.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.ClassLyListDataModel;
import com.lorvenor.chapifa.bean.GetcategorylistModel;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.classify.ClassifyListFragment;
import com.lorvenor.chapifa.common.adapter.ClassLyListPopAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.JsonUtils;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.popup.ConfigurablePopupWindow;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 *  分类列表
 */

public class ClassifyListActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener {

    private TabLayout tabLayout;
    /**
     * Sub-categories parsed from the intent's data extra; they set the tab count, titles and
     * fragment ids, so the list must be non-null and non-empty before setupTabs.
     */
    private List<GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean> categories;
    private ViewPager viewPager;
    /**
     * Tab to open first, from the position extra (default 0); it must be a valid index into
     * categories, because getTabAt returns null otherwise.
     */
    private int initialPosition;
    /**
     * Category id from the cid extra (default 0), sent as the cid parameter of the filter request.
     */
    private int categoryId;
    private ImageView listTypeIcon, gridTypeIcon;
    /**
     * Exactly one sort is active at a time: default, sales, or price when priceSortState is not 0.
     * priceSortState is 1 while the up arrow icon shows and 2 for the down arrow; choosing default
     * or sales puts it back to 0.
     */
    private boolean isDefaultSort = true;
    private boolean isSalesSort = false;
    private int priceSortState = 0;

    private TextView defaultSortView, salesSortView, priceSortView;
    private LinearLayout priceSortContainer;
    private ImageView priceSortArrow;

    /**
     * Menu popup for the title bar's secondary icon; it is created at the end of initData2, which
     * is why onSecondaryImageClick checks it for null.
     */
    private QuickMenuPopup statusHelper;
    /**
     * Rebuilt on every opening by showFilterPopup, whereas filterPopupView is inflated once, so
     * the list and its selections persist across openings.
     */
    private ConfigurablePopupWindow filterPopup;
    private View filterPopupView;
    private LinearLayout filterAnchor;
    private ClassLyListPopAdapter popAdapter;
    private RecyclerView filterRecyclerView;
    /**
     * Refilled by applyFilter with the items whose isType flag is set; this same list object is
     * cleared on each confirm and is the one attached to the set_filter_attr event.
     */
    private List<ClassLyListDataModel.DataBean.ListBean> selectedFilters = new ArrayList<>();
    private String colTitle;
    /**
     * Group list given to popAdapter; loadFilterData replaces its contents in place and notifies
     * the adapter, and the filter button fetches again while it is empty.
     */
    private List<ClassLyListDataModel.DataBean> filterData = new ArrayList<>();
    /**
     * Assigned in TabPagerAdapter.getItem, so it holds the most recently created page, which need
     * not be the page on screen.
     */
    private ClassifyListFragment currentFragment;
    private List<ClassLyListDataModel.DataBean> filterCache = new ArrayList<>();
    /**
     * Builds the filter popup content first, so popAdapter exists before loadFilterData fills it;
     * the popup's close, reset and confirm buttons, like the sort bar, route to this activity's
     * onClick.
     */
    private void initViews() {
        filterPopupView = View.inflate(this, R.layout.popup_filter_, null);
        filterPopupView.findViewById(R.id.close_button).setOnClickListener(this);
        filterPopupView.findViewById(R.id.btn_reset).setOnClickListener(this);
        filterPopupView.findViewById(R.id.btn_confirm).setOnClickListener(this);
        filterRecyclerView = (RecyclerView) filterPopupView.findViewById(R.id.filter_list);
        // The cast assumes the RecyclerView's default item animator, which is a
        // SimpleItemAnimator; with change animations off, rows are not cross-faded when an item
        // change is notified.
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) filterRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false); // 禁用变更动画

        popAdapter = new ClassLyListPopAdapter(R.layout.item_filter_group_, filterData, this);
        filterRecyclerView.setAdapter(popAdapter);

        filterAnchor = this.findViewById(R.id.title_layout);
        defaultSortView = this.findViewById(R.id.tv_default_sort);
        salesSortView = this.findViewById(R.id.tv_sales_sort);
        priceSortView = this.findViewById(R.id.tv_price_sort);
        priceSortContainer = this.findViewById(R.id.ll_price_sort);
        priceSortArrow = this.findViewById(R.id.iv_price_sort_arrow);

        this.findViewById(R.id.btn_filter).setOnClickListener(this);
        // colTitle is read from the intent in initData2 before this method runs.
        this.setTitle(colTitle);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        listTypeIcon = findViewById(R.id.iv_list_type);
        gridTypeIcon = findViewById(R.id.iv_grid_type);

        listTypeIcon.setOnClickListener(this);
        gridTypeIcon.setOnClickListener(this);
        defaultSortView.setOnClickListener(this);
        salesSortView.setOnClickListener(this);
        priceSortContainer.setOnClickListener(this);

        // Starts in default sort: its label red (#f02b2b), the other two grey (#666666) and the
        // price arrow neutral, matching getSortType returning 1.
        isDefaultSort = true;
        isSalesSort = false;
        priceSortState = 0;
        defaultSortView.setTextColor(Color.parseColor("#f02b2b"));
        salesSortView.setTextColor(Color.parseColor("#666666"));
        priceSortView.setTextColor(Color.parseColor("#666666"));
        priceSortArrow.setImageDrawable(getResources().getDrawable(R.drawable.list_default_icon));
    }
    private void setupTabs() {
        // Registered so that onTabSelected can retitle the top bar whenever the tab changes.
        tabLayout.addOnTabSelectedListener(this);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // An offscreen limit equal to the tab count keeps each page's fragment alive once created
        // instead of destroying pages far from the current one.
        viewPager.setOffscreenPageLimit(categories.size());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Both the pager and the tab strip are moved to initialPosition so they start on the same
        // page.
        viewPager.setCurrentItem(initialPosition);
        tabLayout.getTabAt(initialPosition).select();
    }
    private void showFilterPopup() {
        // Any earlier popup is dismissed before a new one is built, because the reused
        // filterPopupView can sit in only one window at a time.
        if(filterPopup !=null){
            if(filterPopup.isShowing()){
                filterPopup.dismiss();
            }
            filterPopup=null;
        }
        // 实现筛选弹窗显示逻辑
        filterPopup = new ConfigurablePopupWindow.Builder(ClassifyListActivity.this)
                .setContentView(filterPopupView)
                .setSize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.popwin_anim_style)
                .setFocusable(true) // 设置是否可获取焦点
                .build();
        // Gravity.RIGHT with zero offsets places the full-screen panel at the right edge of the
        // window holding filterAnchor, animated with popwin_anim_style.
        filterPopup.showAtLocation(filterAnchor, Gravity.RIGHT, 0, 0);
    }
    /**
     * Example: groups Color with red set and blue unset, and Size with M set, produce
     * selectedFilters red and M. filterPopup is non-null here, since the confirm button lives in
     * the popup that only showFilterPopup displays; the popup closes before the event is posted.
     */
    private void applyFilter() {
        selectedFilters.clear();
        List<ClassLyListDataModel.DataBean> allGroups = popAdapter.getData();

        // 只收集用户主动选中的项（isType=true）
        for (int i = 0; i < allGroups.size(); i++) {
            for (int j = 0; j < allGroups.get(i).getList().size(); j++) {
                if (allGroups.get(i).getList().get(j).isType()) {
                    selectedFilters.add(allGroups.get(i).getList().get(j));
                }
            }
        }

        if (filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
        //更新列表数据
        MessageEvent messageEvent=new MessageEvent("set_filter_attr");
        messageEvent.setFilter_attr(selectedFilters);
        EventBus.getDefault().post(messageEvent);
    }
    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The TypeToken carries the generic element type so the data extra is parsed into a list
        // of category beans; the cast that follows is unchecked.
        Type listType = new TypeToken<ArrayList<GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean>>(){}.getType();
        categories = (List<GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean>) JsonUtils.parseJsonType(getIntent().getStringExtra("data"), listType);
        initialPosition = getIntent().getIntExtra("position", 0);
        categoryId = getIntent().getIntExtra("cid", 0);
        colTitle =getIntent().getStringExtra("colTitle");
        // Order matters: initViews creates the views and popAdapter that setupTabs and
        // loadFilterData use.
        initViews();
        setupTabs();
        //加载右侧弹窗数据
        loadFilterData();
        // Anchored to the title layout found in initViews.
        statusHelper = new QuickMenuPopup(this, filterAnchor, 1);
    }
    /**
     * Opens the quick menu from the title bar's secondary icon, which getSecondaryImageIconRes
     * supplies and isSecondaryImageButtonEnabled turns on.
     */
    @Override
    protected void onSecondaryImageClick(View v) {
        super.onSecondaryImageClick(v);
        if (statusHelper != null) {
            statusHelper.show();
        }
    }
        /**
     * 获取筛选条件
     */
    public void loadFilterData(){
        // Filter options are fetched when the screen opens. A failed request leaves the popup list
        // empty, and the fetch is tried again the next time the filter popup is opened.
        OkHttpUtils
                .post()
                .url(ApiUrls.CATEGORY_FILTER_URL)
                .addParams("cid", categoryId+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The body is parsed with fastjson; only code 0 is accepted, and any other
                        // code leaves filterData as it was.
                        ClassLyListDataModel classLyListDataModel= com.alibaba.fastjson.JSON.parseObject(response,ClassLyListDataModel.class);
                        int code=classLyListDataModel.getCode();
                        if(code==0){
                            List<ClassLyListDataModel.DataBean> list= classLyListDataModel.getData();

                            // Groups with more than six options get their group-level type flag
                            // set: a group of 7 is marked, while a group of 6 keeps the parsed
                            // value.
                            for(int i=0;i<list.size();i++){
                                if(list.get(i).getList().size()>6){
                                    list.get(i).setType(true);
                                }
                            }

                            // Clearing before addAll replaces the data rather than appending, so a
                            // repeat fetch from the filter button does not duplicate groups.
                            filterData.clear();
                            filterData.addAll(list);
                            popAdapter.notifyDataSetChanged();
                        }
                    }

                });
    }
    /**
     * 当前选中的排序方式
     */
    public int getSortType() {
        // Maps the sort state to 1 for default, 2 for sales and 3 for price, with 1 as the
        // fallback when no flag is set. Example: one tap on price clears both flags and sets
        // priceSortState to 1, so this returns 3, and getPriceSortState gives the direction.
        if (isDefaultSort) {
            return 1;
        }
        if (isSalesSort) {
            return 2;
        }
        if (priceSortState != 0) {
            return 3;
        }
        return 1;
    }
    /**
     * Returns 0, 1 or 2 as kept in priceSortState; it is 0 whenever getSortType does not return 3.
     */
    public int getPriceSortState() {
        return priceSortState;
    }
    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }
    @Override
    protected int getMainViewId() {
        return 0;
    }
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_classify_list2;
    }
    @Override
    protected int getBackIconRes() {
        return R.drawable.back;
    }
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Keeps the top bar title on the selected sub-category; topBar comes from BaseActivity and
        // is null-checked.
        int position = tab.getPosition();
        GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean bean = categories.get(position);

        if(topBar!=null){
            topBar.setTitle(bean.getColTitle());
        }

        viewPager.setCurrentItem(position);
    }
    @Override
    protected String getTitle2() {
        // Never null, so the base class gets an empty title when the colTitle extra is missing.
        return TextUtils.isEmpty(colTitle)?"":colTitle;
    }

    @Override
    protected int getSecondaryImageIconRes() {
        return R.drawable.more2;
    }
    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}
    @Override
    public void onTabReselected(TabLayout.Tab tab) {}
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The list and grid icons swap visibility so only one shows: tapping the list icon
            // shows the grid icon and posts set_item_type with 2, while tapping the grid icon
            // posts 1.
            case R.id.iv_list_type:
                listTypeIcon.setVisibility(View.GONE);
                gridTypeIcon.setVisibility(View.VISIBLE);
                MessageEvent messageEvent2=new MessageEvent("set_item_type");
                messageEvent2.setItemType(2);
                EventBus.getDefault().post(messageEvent2);
                break;
            case R.id.iv_grid_type:
                listTypeIcon.setVisibility(View.VISIBLE);
                gridTypeIcon.setVisibility(View.GONE);
                MessageEvent messageEvent1=new MessageEvent("set_item_type");
                messageEvent1.setItemType(1);
                EventBus.getDefault().post(messageEvent1);
                break;
            case R.id.tv_default_sort:
                if (isDefaultSort) return; // 如果已经选中，不再重复触发
                isDefaultSort = true;
                isSalesSort = false;
                priceSortState = 0;
                defaultSortView.setTextColor(Color.parseColor("#f02b2b"));
                salesSortView.setTextColor(Color.parseColor("#666666"));
                priceSortView.setTextColor(Color.parseColor("#666666"));
                priceSortArrow.setImageDrawable(getResources().getDrawable(R.drawable.list_default_icon));
                EventBus.getDefault().post(new MessageEvent("set_sort"));
                break;
            case R.id.tv_sales_sort:
                // As with default, tapping an active sales sort posts nothing; choosing sales also
                // drops any price direction.
                if (isSalesSort) return;
                isDefaultSort = false;
                isSalesSort = true;
                priceSortState = 0;
                defaultSortView.setTextColor(Color.parseColor("#666666"));
                salesSortView.setTextColor(Color.parseColor("#f02b2b"));
                priceSortView.setTextColor(Color.parseColor("#666666"));
                priceSortArrow.setImageDrawable(getResources().getDrawable(R.drawable.list_default_icon));
                EventBus.getDefault().post(new MessageEvent("set_sort"));
                break;
            case R.id.ll_price_sort:
                // Price taps cycle 0, 1, 2, 1, 2: the first tap after another sort shows the up
                // arrow, later taps only flip direction, and only default or sales reset it to 0.
                // There is no early return, because each tap changes the order and must post
                // set_sort.
                if(priceSortState==0){
                    priceSortState=1;
                    priceSortArrow.setImageDrawable(getResources().getDrawable(R.drawable.list_up_icon2));
                }else if(priceSortState==1){
                    priceSortState=2;
                    priceSortArrow.setImageDrawable(getResources().getDrawable(R.drawable.list_down_icon2));
                }else if(priceSortState==2){
                    priceSortState=1;
                    priceSortArrow.setImageDrawable(getResources().getDrawable(R.drawable.list_up_icon2));
                }
                isDefaultSort = false;
                isSalesSort = false;
                defaultSortView.setTextColor(Color.parseColor("#666666"));
                salesSortView.setTextColor(Color.parseColor("#666666"));
                priceSortView.setTextColor(Color.parseColor("#f02b2b"));

                EventBus.getDefault().post(new MessageEvent("set_sort"));
                break;
            case R.id.btn_filter:
                // 打开筛选弹窗
                if (filterData.isEmpty()) {
                    loadFilterData();
                }
                 showFilterPopup();
                break;
            case R.id.close_button:
                // filterPopup is always set when this button can be tapped, because the button
                // sits inside the popup content.
                if(filterPopup.isShowing()){
                    filterPopup.dismiss();
                }
                break;
            //重置
            case R.id.btn_reset:
                // 无论是否有选中项，都重置所有项的状态
                for (int i = 0; i < popAdapter.getData().size(); i++) {
                    popAdapter.getData().get(i).setImg_type(0);
                    for (int j = 0; j < popAdapter.getData().get(i).getList().size(); j++) {
                        // 重置所有内容项的选中状态
                        popAdapter.getData().get(i).getList().get(j).setType(false);
                    }
                }
                popAdapter.notifyDataSetChanged();
                break;

            // 确认筛选
            case R.id.btn_confirm:
                applyFilter();
                break;
        }
    }
    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            // One page per category, matching the tab count.
            return categories.size();
        }
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment exists yet for that
            // position, so each page is created once with its category's colId.
            currentFragment= ClassifyListFragment.newInstance(categories.get(position).getColId());
            return currentFragment;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getColTitle();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Writes the shared static MyApplication.appMode after the base teardown, so code reading
        // it once this screen is gone sees 2.
        MyApplication.appMode=2;
    }

}
