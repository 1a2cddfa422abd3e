/*
 * Displays one product search result list, fed by a product presenter and backed by a
 * pull-to-refresh layout and a paging adapter. initViews reads the arguments bundle, builds both
 * presenters, then the sort tabs, then the list. Every fetch goes through the same loadProducts
 * call, built from shared fields: brand, special type, keyword, category, page, sort type and sort
 * order. Tabs and setKeyword reset to page 1, scrolling to the end bumps the page, and
 * showHomeProducts either replaces or appends rows depending on the page. A toolbar button
 * switches between a one-column list and a two-column staggered grid without losing the scroll
 * position.
 */
package com.lorvenor.chapifa.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.presenter.CartPresenter;
import com.lorvenor.chapifa.presenter.ProductListPresenter;
import com.lorvenor.chapifa.view.HomeDataView;
import com.lorvenor.chapifa.view.ShopCarView;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HomeClassifyBean;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.bean.HomeProductsModel;
import com.lorvenor.chapifa.bean.ShopCarListBean;
import com.lorvenor.chapifa.bean.TabEntity;
import com.lorvenor.chapifa.common.adapter.SearchResultAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.common.view.tablayout.CommonTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.CustomTabEntity;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.lorvenor.chapifa.me.LoginActivity;
import com.lorvenor.chapifa.shopcar.DetailShoppingCartActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the product-list view and the cart view for its two presenters, and handles the
 * buttons that float over the list.
 */
public class SearchResultFragment2 extends BaseFragment implements HomeDataView, ShopCarView, View.OnClickListener {

    private CommonTabLayout tabLayout;
    /**
     * Current direction of the price sort; it only changes on the last tab, where reselecting
     * flips it.
     */
    private boolean sortAscending;
    /**
     * Sort code sent with each request, chosen by tab: 0→1, 1→2, 2→4, 3→3.
     */
    private int sortType = 1;
    private String sortOrder = "desc";
    /**
     * One-based page number. Page 1 means the response replaces the list, and any higher page
     * appends to it.
     */
    private int page = 1;
    private String pageSize = "20";
    private String keyword = "";
    private String[] titles = {"综合", "成交额", "视频 ", "价格 "};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private SearchResultAdapter productAdapter;
    private ProductListPresenter productPresenter;
    private RecyclerView recyclerView;
    /**
     * A value of -1 is sent to the server as an empty string rather than as a number.
     */
    private int brandId;
    private CartPresenter cartPresenter;
    private View emptyView;
    /**
     * Output buffer for the staggered grid's first-visible query, sized to its two spans.
     */
    private int[] lastPositions = new int[2];
    /**
     * Adapter position remembered across a layout switch, so the new layout manager can return to
     * it.
     */
    private int firstVisiblePosition;
    /**
     * 1 is the single-column list and 2 is the two-column grid. The same value is stamped on every
     * row as its item type.
     */
    private int layoutMode = 1;
    /**
     * Running sum of vertical scroll deltas, used by the go-to-top button.
     */
    private int scrolledDistance;
    private ImageView layoutSwitchButton;
    private ImageView topButton;
    private int specialType;
    private int categoryId;
    private boolean loaded = false;
    private SpaceItemDecoration itemDecoration;
    private LinearLayout bottomLayout;

    /**
     * Sets an empty bundle so getArguments() is non-null in initViews. The ints then read as 0 and
     * the keyword as null.
     */
    public static SearchResultFragment2 newInstance() {
        SearchResultFragment2 fragment = new SearchResultFragment2();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * In the pager, stype is the tab index, so tabs 0 and 1 differ only in the special-type filter
     * sent to the server.
     */
    public static SearchResultFragment2 newInstanceWithArgs(int stype, String keyword, int brandid, int cid) {
        SearchResultFragment2 fragment = new SearchResultFragment2();
        Bundle args = new Bundle();
        args.putInt("isspecial", stype);
        args.putString("keyword", keyword);
        args.putInt("brandid", brandid);
        args.putInt("cid", cid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_result3;
    }

    /**
     * Builds the refresh header, the list, the adapter callbacks, the floating buttons and the
     * scroll tracker, in that order. It needs productPresenter to already exist.
     */
    @SuppressLint("WrongConstant")
    private void setupList(View view) {
        refreshLayout = view.findViewById(R.id.refresh_layout);
        ClassicsHeader header = new ClassicsHeader(getContext());
        header.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        header.setAccentColor(this.getResources().getColor(R.color.colorPrimary));
        // Load-more on the refresh layout is turned off because paging is driven by the adapter's
        // own load-more listener below.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts at the first page with the current filters and
                // sort. showLoadingComplete then stops the header.
                page = 1;
                productPresenter.loadProducts((brandId == -1 ? "" : "" + brandId), specialType + "", keyword, categoryId + "", "0", page + "", sortType + "", sortOrder, pageSize, "");
            }
        });
        emptyView = LayoutInflater.from(getContext())
                .inflate(R.layout.list_empty_view, null);

        recyclerView = view.findViewById(R.id.list_product);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        productAdapter = new SearchResultAdapter(getContext());
        productAdapter.setSkuCountVisible(false);
        recyclerView.setAdapter(productAdapter);
        // The last argument is 0 for the list layout; toggleLayoutMode swaps in 2 for the grid.
        itemDecoration = new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 6), productAdapter.getHeaderLayoutCount(), true, 0);
        recyclerView.addItemDecoration(itemDecoration);
        productAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Increments the page before the request, so showHomeProducts sees page > 1 and
                // appends the results.
                page++;
                productPresenter.loadProducts((brandId == -1 ? "" : "" + brandId), specialType + "", keyword, categoryId + "", "0", page + "", sortType + "", sortOrder, pageSize, "");
            }
        }, recyclerView);
        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data list directly.
                HomeProductsModel.ListBean listBean = productAdapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.btn_add_card:
                        // A user with an empty stored user id is sent to the login screen, and
                        // nothing is added to the cart.
                        if (UserPrefs.getUserId().equals("")) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            return;
                        }
                        int pid = listBean.getId();
                        // Adds a quantity of 1 of this product id. The presenter reports back
                        // through the ShopCarView callbacks, and showShopCarMessage shows the
                        // message as a toast.
                        cartPresenter.addToCart(pid + "", "", "1", UserPrefs.getUserId(), "1", "");
                        break;
                    case R.id.ll_item_home_product_container:
                        Intent intent = new Intent(getActivity(), ProductdetailsActivity.class);
                        intent.putExtra("id", listBean.getId());
                        intent.putExtra("adordersn", listBean.getAdordersn());
                        startActivity(intent);
                        break;
                }
            }
        });
        layoutSwitchButton = (ImageView) view.findViewById(R.id.img_show_type);
        layoutSwitchButton.setOnClickListener(this);

        // margin
        bottomLayout = view.findViewById(R.id.layout_bottom);
        // Pushes the bottom bar down by the margin argument. With no such argument the value is 0
        // and the bar stays in place.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bottomLayout.getLayoutParams();
        layoutParams.bottomMargin = -margin;

        topButton = (ImageView) view.findViewById(R.id.img_go_top);
        topButton.setOnClickListener(this);
        view.findViewById(R.id.addcart).setOnClickListener(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState = newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Accumulates dy so the go-to-top handler can scroll back by the full distance
                // travelled.
                scrolledDistance += dy;
            }
        });

    }

    private int scrollState;
    private int margin;

    /**
     * Resets to page 1 and shows the loading dialog only while the fragment is visible to the
     * user, then fetches.
     */
    private void loadData() {
        page = 1;
        if (getUserVisibleHint()) {
            loadingDialog.show();
        }
        // Example: brandId 5, specialType 0, categoryId 0, sortType 3 with "asc" sends
        // "5","0",keyword,"0","0","1","3","asc","20","".
        productPresenter.loadProducts((brandId == -1 ? "" : "" + brandId), specialType + "", keyword, categoryId + "", "0", page + "", sortType + "", sortOrder, pageSize, "");
    }

    /**
     * Saves the first fully visible position from the current manager, swaps the manager and the
     * item decoration, and restamps every row's item type.
     */
    private void toggleLayoutMode(ImageView button) {
        if (recyclerView.getLayoutManager() != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        } else if (recyclerView.getLayoutManager() != null && recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            // The staggered grid reports one position per span, and only the first span's value is
            // kept.
            int[] positions = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPositions(lastPositions);
            firstVisiblePosition = positions[0];
        }

        if (layoutMode == 1) { // list->grid
            layoutMode = 2;
            recyclerView.setBackgroundResource(R.drawable.color_F8);
            button.setImageResource(R.drawable.gird_line);
            // Existing rows get the new item type so the adapter inflates the matching row layout.
            // New pages are stamped in showHomeProducts.
            for (int i = 0; i < productAdapter.getData().size(); i++) {
                productAdapter.getData().get(i).setItemType(layoutMode);
            }
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            // The old decoration is removed before the new one is added, so the spacing is not
            // applied twice.
            recyclerView.removeItemDecoration(itemDecoration);
            itemDecoration = new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 6), productAdapter.getHeaderLayoutCount(), true, 2);
            recyclerView.addItemDecoration(itemDecoration);
        } else {   // grid->list
            layoutMode = 1;
            recyclerView.setBackgroundResource(R.color.white);
            button.setImageResource(R.drawable.grid_v);
            for (int i = 0; i < productAdapter.getData().size(); i++) {
                productAdapter.getData().get(i).setItemType(layoutMode);
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.removeItemDecoration(itemDecoration);
            itemDecoration = new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 6), productAdapter.getHeaderLayoutCount(), true, 0);
            recyclerView.addItemDecoration(itemDecoration);
        }
        // Setting the adapter again forces every row to be rebound with its new item type.
        recyclerView.setAdapter(productAdapter);
        // Returns to the position saved before the switch, because a fresh layout manager starts
        // at the top.
        recyclerView.scrollToPosition(firstVisiblePosition);
    }

    /**
     * The tab order must match the sort code mapping in onTabSelect and the last-tab price
     * handling.
     */
    private void initTab(View view) {
        tabEntities.add(new TabEntity(titles[0], 0, 0));
        tabEntities.add(new TabEntity(titles[1], 0, 0));
        tabEntities.add(new TabEntity(titles[2], R.drawable.tm_ic_video, R.drawable.tm_ic_video_s));
        //价格排序图标，升降序在 onTabSelect / onTabReselect 里修改
        tabEntities.add(new TabEntity(titles[3], R.drawable.price_asc, R.drawable.price_s));

        tabLayout = (CommonTabLayout) view.findViewById(R.id.tab_layout);
        tabLayout.setTabData(tabEntities);
        tabLayout.setIconGravity(Gravity.RIGHT);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        sortType = 1;
                        break;
                    case 1:
                        sortType = 2;
                        break;
                    case 2:
                        sortType = 4;
                        break;
                    case 3:
                        sortType = 3;
                        break;
                }
                // The sort code 4, from tab 2, tells the adapter to hide its badge.
                productAdapter.setBadgeGone(sortType == 4);

                // Choosing the price tab, the last one, always starts ascending. Every other tab
                // sorts descending.
                if (position == tabLayout.getTabCount() - 1) {
                    sortAscending = true;
                    sortOrder = "asc";
                    page = 1;
                    loadData();
                } else {
                    sortAscending = false;
                    sortOrder = "desc";
                    page = 1;
                    loadData();
                }
            }

            @Override
            public void onTabReselect(int position) {
                // Only the price tab reacts to a reselect, flipping the order and its icon and
                // reloading from page 1.
                if (position == tabLayout.getTabCount() - 1) {
                    ImageView iconView = tabLayout.getIconView(position);
                    if (sortAscending) {
                        iconView.setImageResource(R.drawable.price_desc);
                        sortOrder = "desc";
                    } else {
                        iconView.setImageResource(R.drawable.price_asc);
                        sortOrder = "asc";
                    }
                    // The flag flips after the request order is set. For example, when ascending
                    // is true the order becomes "desc" and the flag becomes false.
                    sortAscending = !sortAscending;
                    loadingDialog.show();
                    loadData();
                }
            }

            @Override
            public void onTabDouble(int position) {
            }
        });
        // Selects the first tab during setup; the list is built only after initTab returns.
        tabLayout.setCurrentTab(0);
    }

    @Override
    public void showHomeProducts(HomeProductsModel data) {
        if (data == null) {
            return;
        }
        List<HomeProductsModel.ListBean> products = data.getList();
        if (products != null && products.size() > 0) {
            for (int i = 0; i < products.size(); i++) {
                products.get(i).setItemType(layoutMode);
            }
            // Page 1 replaces the data, so a new sort, keyword or refresh discards the old rows.
            if (page == 1) {
                productAdapter.setNewData(products);
            } else {
                productAdapter.addData(products);
            }
            // Lets the adapter ask for the next page again once this one has been added.
            productAdapter.loadMoreComplete();
        } else {
            // An empty first page clears the list and shows the empty view. An empty later page
            // marks the end, so no further pages are requested.
            if (page == 1) {
                productAdapter.setNewData(null);
                productAdapter.setEmptyView(emptyView);
            } else {
                productAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showClassify(HomeClassifyBean data) {

    }

    @Override
    public void showHomeModel(HomeModel model) {

    }

    @Override
    public void onHomeActionResult(BaseResponse<BaseBean> data) {

    }

    @Override
    public void onShopCarLoaded(BaseResponse<ShopCarListBean> data) {

    }

    @Override
    public void showShopCarMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Called by the hosting activity for a new search, and reloads from page 1 with the other
     * filters kept.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        loadData();
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    /**
     * The first fetch happens here, when the base class lazily loads, not in initViews.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadData();
    }

    @Override
    protected void initViews(View view) {
        // Both factories set an arguments bundle. getArguments() is used without a
        // null check.
        keyword = getArguments().getString("keyword");
        specialType = getArguments().getInt("isspecial");
        brandId = getArguments().getInt("brandid");
        categoryId = getArguments().getInt("cid");
        margin = getArguments().getInt("margain");

        // Both presenters must exist before setupList wires listeners that call them.
        productPresenter = new ProductListPresenter(this);
        cartPresenter = new CartPresenter(this);

        initTab(view);
        setupList(view);
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Stops the pull-to-refresh animation whenever any load finishes, whether it began from a
        // refresh or not.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_go_top:
                // Jumps to the top item, then scrolls back by the tracked distance.
                recyclerView.scrollToPosition(0);
                recyclerView.scrollBy(0, -scrolledDistance);
                break;
            case R.id.img_show_type:
                // After the switch, the tracked distance is reset to 0 to match the repositioned
                // list.
                toggleLayoutMode(layoutSwitchButton);
                recyclerView.scrollTo(0, 0);
                scrolledDistance = 0;
                break;
            case R.id.addcart:
                Intent intent1 = new Intent(getContext(), DetailShoppingCartActivity.class);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover a destroy that happens before initViews has created the
        // presenters.
        if (null != productPresenter) {
            productPresenter.unsubscribe();
        }
        if (null != cartPresenter) {
            cartPresenter.unsubscribe();
        }
    }
}
