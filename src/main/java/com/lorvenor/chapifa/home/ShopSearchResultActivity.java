/*
 * Shows a shop's product search results in a pull-to-refresh list that can switch between a
 * two-column staggered grid and a single-column list, with tabs choosing the sort. Every query
 * goes through ShopPresenter.loadShopProducts using the shared fields cid, keyword, pageSize,
 * pageNo, shopNo, sortType and sortOrder, so each handler sets those fields first and then calls
 * it. The presenter answers through the ShopHomeView callbacks: showShopHomeProduct replaces the
 * list when pageNo is 1 and appends otherwise, and showLoadingComplete ends the refresh animation.
 * Tapping a product opens ProductdetailsActivity with its id and adordersn.
 */
package com.lorvenor.chapifa.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.presenter.ShopPresenter;
import com.lorvenor.chapifa.view.ShopHomeView;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ShopHomeBean;
import com.lorvenor.chapifa.bean.ShopHomeProductBean;
import com.lorvenor.chapifa.bean.ShopInfoBean;
import com.lorvenor.chapifa.bean.TabEntity;
import com.lorvenor.chapifa.common.adapter.ShopSearchResultAdapter;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ClipboardUtils;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.common.view.tablayout.CommonTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.CustomTabEntity;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class ShopSearchResultActivity extends BaseActivity implements View.OnClickListener, ShopHomeView {

    /**
     * Read from the "cid" intent extra, defaulting to 0, and sent as a string with every product
     * request.
     */
    private int cid;
    /**
     * Overwritten from the intent in initData2, where getStringExtra gives null if the extra is
     * absent, so the "" default does not survive that read.
     */
    private String shopNo = "";
    private ShopPresenter presenter;
    private ShopSearchResultAdapter adapter;
    private CommonTabLayout tabLayout;
    private EditText searchEdit;
    private View emptyView;
    private ImageView layoutSwitchView;
    private String keyword = "";
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private SpaceItemDecoration itemDecoration;
    private int sortType = 1; //排序类型 1综合 2销量 3价格
    private String sortOrder = "desc"; //asc ,desc
    /**
     * Only meaningful on the price tab; it is set when that tab is selected and flipped on each
     * reselect to choose the next sortOrder.
     */
    private boolean isPriceAscending; //true:升序,false:降序
    private String[] tabTitles = new String[]{"综合", "销量", "价格 "};
    /**
     * A 1-based page index. Every fresh query resets it to 1 and only load-more raises it.
     * showShopHomeProduct reads it to decide between replacing and appending, so it must hold the
     * requested page until the response arrives.
     */
    private int pageNo = 1;
    private String pageSize = "20";
    private RecyclerView recyclerView;

    /**
     * Each loaded bean is stamped with this value so the adapter picks the row layout that matches
     * the current layout manager.
     */
    private int itemType = 2; //1 表示线性布局,2表示网格布局
    private QuickMenuPopup loadingHelper;
    /**
     * Taken from the "isShowKeyBoard" extra; while true, the keyboard opens on every resume, not
     * only the first one.
     */
    private boolean showKeyboardOnResume;

    /**
     * Reads the intent extras and builds the presenter before any listener can fire. It then wires
     * the search box, the refresh header, the list and the tabs, and finally issues the first
     * query through requestProducts.
     */
    @Override
    protected void initData2(Bundle bundle) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        cid = getIntent().getIntExtra("cid", 0);
        shopNo = getIntent().getStringExtra("shopNo");
        keyword = getIntent().getStringExtra("keyword");
        showKeyboardOnResume = getIntent().getBooleanExtra("isShowKeyBoard", false);

        presenter = new ShopPresenter(this);

        searchEdit = findViewById(R.id.et_search);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key submits the query; other editor actions return false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = searchEdit.getText().toString();
                    requestProducts();
                    return true;
                }
                return false;
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The keyword follows every edit, but only clearing the box starts a request. It
                // reloads page 1 with an empty keyword and without the loading dialog, while typed
                // text waits for the search key.
                keyword = s.toString();
                if (TextUtils.isEmpty(keyword)) {
                    pageNo = 1;
                    presenter.loadShopProducts(cid + "", keyword, pageSize, pageNo + "", shopNo, sortType + "", sortOrder);
                }
            }
        });

        refreshLayout = findViewById(R.id.refreshLayout);
        ClassicsHeader header = new ClassicsHeader(this);
        header.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        header.setAccentColor(getResources().getColor(R.color.common_text_color));
        // Load-more is turned off on the refresh layout because paging is driven by the adapter's
        // load-more listener below.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 so the response replaces the list;
                // showLoadingComplete stops the header afterwards.
                pageNo = 1;
                presenter.loadShopProducts(cid + "", keyword, pageSize, pageNo + "", shopNo, sortType + "", sortOrder);
            }
        });

        // Inflated once with no parent and reused as the adapter's empty view whenever the first
        // page comes back empty.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_no_data_product2, null);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL)); //参数2表示列数
        recyclerView.setHasFixedSize(true);
        adapter = new ShopSearchResultAdapter(this);
        recyclerView.setAdapter(adapter);
        // 6dp spacing, the adapter's header count and a column count of 2 that matches the grid;
        // toggleLayout rebuilds it for each layout.
        itemDecoration = new SpaceItemDecoration(QMUIDisplayHelper.dp2px(this, 6), adapter.getHeaderLayoutCount(), true, 2);
        recyclerView.addItemDecoration(itemDecoration);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the bean by the clicked position in the adapter's data.
                ShopHomeProductBean.ListBean listBean = ShopSearchResultActivity.this.adapter.getData().get(position);

                Intent intent = new Intent(ShopSearchResultActivity.this, ProductdetailsActivity.class);
                intent.putExtra("id", listBean.getId());
                intent.putExtra("adordersn", listBean.getAdordersn());
                ShopSearchResultActivity.this.startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request so the response is appended; for example,
                // after page 1 has loaded, this call sends "2".
                pageNo++;
                presenter.loadShopProducts(cid + "", keyword, pageSize, pageNo + "", shopNo, sortType + "", sortOrder);
            }
        }, recyclerView);

        layoutSwitchView = findViewById(R.id.iv_layout_switch1);
        findViewById(R.id.iv_loading1).setOnClickListener(this);
        findViewById(R.id.iv_back1).setOnClickListener(this);
        layoutSwitchView.setOnClickListener(this);
        initTabs();
        requestProducts();

        // Created after refreshLayout is set, since that view is passed as the popup's anchor.
        loadingHelper = new QuickMenuPopup(this, refreshLayout, 1);

        AppUtils2.startPostponedTransition(this);
    }

    @Override
    public void onBackPressed() {
        // Back goes through AppUtils2.finishWithTransition instead of the default finish.
        AppUtils2.finishWithTransition(this);
    }

    @Override
    protected int getBackgroundRes() {
        return 0;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_search_result2;
    }

    @Override
    protected String getTitle2() {
        return null;
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        refreshLayout.finishRefresh();
    }

    /**
     * 初始化tab选项栏
     */
    private void initTabs() {
        // The first two tabs get no icons (0). The price tab gets highlighted and plain arrow
        // icons to show its direction.
        tabEntities.add(new TabEntity(tabTitles[0], 0, 0));
        tabEntities.add(new TabEntity(tabTitles[1], 0, 0));
        tabEntities.add(new TabEntity(tabTitles[2], R.mipmap.ic_arrow_highlight, R.mipmap.ic_arrow_no_highlight));
        tabLayout = (CommonTabLayout) findViewById(R.id.tabLayout);
        tabLayout.setTabData(tabEntities);
        tabLayout.setIconGravity(Gravity.RIGHT);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onTabSelect(int position) {
                // Maps tab positions 0, 1 and 2 to sortType 1, 2 and 3.
                switch (position) {
                    case 0: //综合
                        sortType = 1;
                        break;
                    case 1: //销量
                        sortType = 2;
                        break;
                    case 2: //价格
                        sortType = 3;
                        break;
                }

                //价格需要独立设置升序和降序
                if (position == tabLayout.getTabCount() - 1) {
                    isPriceAscending = true;
                    sortOrder = "asc";
                    pageNo = 1;
                    requestProducts();
                } else {
                    isPriceAscending = false;
                    sortOrder = "desc";
                    pageNo = 1;
                    requestProducts();
                }
            }

            @Override
            public void onTabReselect(int position) {
                // Only reselecting the price tab does anything: it flips the direction. For
                // example, the first selection sets asc with isPriceAscending true, a reselect
                // sends desc and sets the flag to false, and the next reselect sends asc again.
                if (position == tabLayout.getTabCount() - 1) {
                    ImageView iconView = tabLayout.getIconView(position);
                    if (isPriceAscending) { //降序
                        iconView.setImageResource(2131166457);
                        sortOrder = "desc";
                    } else { //升序
                        iconView.setImageResource(R.mipmap.ic_arrow_highlight);
                        sortOrder = "asc";
                    }
                    isPriceAscending = !isPriceAscending;
                    loadingDialog.show();
                    requestProducts();
                }
            }

            @Override
            public void onTabDouble(int position) {

            }
        });

        // Starts on the first (综合) tab.
        tabLayout.setCurrentTab(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (showKeyboardOnResume) {
            showKeyboard(searchEdit);
        }
    }

    private void requestProducts() {
        // Shows the loading dialog and forces page 1, so the response replaces whatever is listed.
        loadingDialog.show();
        pageNo = 1;
        presenter.loadShopProducts(cid + "", keyword, pageSize, pageNo + "", shopNo, sortType + "", sortOrder);
    }

    @Override
    public void showShopHome(ShopHomeBean shopHomeBean) {

    }

    @Override
    public void showShopInfo(ShopInfoBean shopInfoBean) {

    }

    @Override
    public void showShopHomeProduct(ShopHomeProductBean shopHomeProductBean) {
        // A null response is ignored, leaving the list and its load-more state untouched.
        if (shopHomeProductBean == null) return;
        List<ShopHomeProductBean.ListBean> list = shopHomeProductBean.getList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // New rows are stamped with the current itemType so they match the active layout.
                list.get(i).setItemType(itemType);
            }

            if (pageNo == 1) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }

            // Marks the load-more round finished so scrolling can request the next page.
            adapter.loadMoreComplete();
        } else {
            // An empty first page clears the list and shows emptyView. An empty later page (for
            // example page 3) calls loadMoreEnd, so no further pages are requested.
            if (pageNo == 1) {
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onShopHomeActionResult(BaseResponse<BaseBean> baseBeanBaseResponse) {

    }

    @Override
    public void onShopFollowResult(BaseResponse<BaseBean> baseBeanBaseResponse) {

    }

    @Override
    public void onShopEditResult(BaseResponse<BaseBean> baseBeanBaseResponse) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back1:  //返回
                // Hides the keyboard before leaving so it does not stay open over the previous
                // screen.
                ClipboardUtils.hideKeyboard(this, refreshLayout);
                onBackPressed();
                break;
            case R.id.iv_layout_switch1:   //切换布局
                toggleLayout(layoutSwitchView);
                break;
            case R.id.iv_loading1:
                if (loadingHelper != null) {
                    loadingHelper.show();
                }
                break;
        }
    }

    /**
     * 切换布局
     */
    private void toggleLayout(ImageView layoutSwitchView) {
        // Toggles itemType between 1 and 2 and restamps every loaded bean. It swaps the layout
        // manager and replaces the spacing decoration, removing the old one first so spacing does
        // not stack; the last decoration argument is 2 for the grid and 0 for the list. Setting
        // the adapter again rebinds the rows with their new types.
        if (itemType == 1) {
            itemType = 2;
            layoutSwitchView.setImageResource(R.mipmap.ic_grid_layout);
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setItemType(itemType);
            }

            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL)); //参数2表示列数
            recyclerView.removeItemDecoration(itemDecoration);
            itemDecoration = new SpaceItemDecoration(QMUIDisplayHelper.dp2px(this, 6), adapter.getHeaderLayoutCount(), true, 2);
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setAdapter(adapter);
        } else {
            itemType = 1;
            layoutSwitchView.setImageResource(R.mipmap.ic_line_layout);
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setItemType(itemType);
            }

            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.removeItemDecoration(itemDecoration);
            itemDecoration = new SpaceItemDecoration(QMUIDisplayHelper.dp2px(this, 6), adapter.getHeaderLayoutCount(), true, 0);
            recyclerView.addItemDecoration(itemDecoration);
        }

        recyclerView.setAdapter(adapter);
    }

    /**
     * Gives the field focus, including in touch mode, before the delayed call opens the input
     * method.
     */
    public void showKeyboard(EditText et) {
        // 自动打开键盘
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();//强制获取焦点

        // Opens the input method 200 ms after focus is requested, then moves the cursor to the end
        // of the text. The task runs on the main thread.
        et.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The InputMethodManager is fetched through the application instance rather than
                // this activity.
                InputMethodManager inputManager = (InputMethodManager) MyApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);//取得InputMethodManager
                inputManager.showSoftInput(et, 0);//显示输入法
                et.setSelection(et.getText().length());
            }
        }, 200);
    }
}
