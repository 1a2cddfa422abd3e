/*
 * Shows a category's products in a pull-to-refresh list that switches between a single column and
 * a two-column staggered grid. loadProducts reads the sort type and price order from the hosting
 * ClassifyListActivity. It sends them to ProductListPresenter together with the int from the
 * arguments, the page number, the page size and the current filter attributes. Results come back
 * in showHomeProducts, which replaces the data on page 1 and appends on later pages.
 * Pull-to-refresh, load-more and the filter and sort events all set pageNo before loading, so
 * pageNo names the page being requested.
 */
package com.lorvenor.chapifa.classify;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ClassLyListDataModel;
import com.lorvenor.chapifa.bean.GetProductsModel;
import com.lorvenor.chapifa.bean.HomeClassifyBean;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.bean.HomeProductsModel;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.common.adapter.SearchResultAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.home.ClassifyListActivity;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.lorvenor.chapifa.presenter.ProductListPresenter;
import com.lorvenor.chapifa.view.HomeDataView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassifyListFragment extends BaseFragment implements HomeDataView {

    /**
     * Read from the "args_page" argument and sent as the fourth argument of every product request.
     */
    private int pageIndex;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SearchResultAdapter productAdapter;
    private ProductListPresenter productPresenter;
    private List<GetProductsModel.DataBean.ListBean> productList = new ArrayList<>();
    private View emptyView;
    /**
     * Both fields are rewritten from the activity before each request. For price sort with a state
     * other than 1 or 2, the previous sortOrder is kept.
     */
    private String sortType = "1";
    private String sortOrder = "";

    /**
     * One-based page to request. Refresh, filter and sort reset it to 1; load-more increments it.
     */
    private int pageNo = 1;
    private String pageSize = "20";

    /**
     * Filter attributes from the last "set_filter_attr" event. They are serialized to JSON with
     * fastjson on each request and start empty.
     */
    private List<ClassLyListDataModel.DataBean.ListBean> filterAttrs = new ArrayList<>();
    private int itemType = 2; //1 列表模式 2 多列网格
    private SpaceItemDecoration itemDecoration;
    /**
     * Scratch array for the two grid columns, filled when reading the first fully visible
     * positions.
     */
    private int[] spanPositions = new int[2];
    /**
     * Scroll position saved before a layout switch and restored after it.
     */
    private int lastPosition;


    /**
     * Stores the page int under "args_page", which initViews reads into pageIndex.
     */
    public static ClassifyListFragment newInstance(int pageIndex) {
        Bundle args = new Bundle();
        args.putInt("args_page", pageIndex);
        ClassifyListFragment fragment = new ClassifyListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_classify_list;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadingDialog.show();
        loadProducts();
    }

    private void setupRecycler(View view) {
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        // The refresh header shows the last update time through DynamicTimeFormat, drawn in the
        // accent colour.
        ClassicsHeader mClassicsHeader = new ClassicsHeader(getContext()).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        mClassicsHeader.setAccentColor(getResources().getColor(R.color.red));
        refreshLayout.setRefreshHeader(mClassicsHeader);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes showHomeProducts replace the list instead of
                // appending.
                pageNo = 1;
                loadProducts();
            }
        });

        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.no_data_layout, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        productAdapter = new SearchResultAdapter(getContext());
        // itemType starts at 2, so the first build uses the staggered grid. The last
        // SpaceItemDecoration argument is 0 for the list and 2 for the grid.
        if (itemType == 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            itemDecoration = new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 6), productAdapter.getHeaderLayoutCount(), true, 0);

        } else {
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            itemDecoration = new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 6), productAdapter.getHeaderLayoutCount(), true, 2);
        }
        productAdapter.setSkuCountVisible(false);
        recyclerView.setAdapter(productAdapter);
        recyclerView.addItemDecoration(itemDecoration);
        productAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before loading, so showHomeProducts sees pageNo above 1 and
                // appends.
                pageNo++;
                loadProducts();
            }
        }, recyclerView);
        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // Only a tap on the product container opens details, passing the tapped product's
                // id and adordersn.
                if (viewId == R.id.ll_item_home_product_container) {
                    Intent intent = new Intent(getActivity(), ProductdetailsActivity.class);
                    List<HomeProductsModel.ListBean> sources = productAdapter.getData();
                    intent.putExtra("id", sources.get(position).getId());
                    intent.putExtra("adordersn", sources.get(position).getAdordersn());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Restarts paging at page 1; loadProducts reads the current sort from the activity again.
     */
    public void reloadFromFirst(int sortState, int idx) {
        pageNo = 1;
        loadProducts();
    }

    @Override
    protected void initViews(View view) {
        // Registration pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        pageIndex = getArguments().getInt("args_page");
        productPresenter = new ProductListPresenter(this);
        setupRecycler(view);
    }

    private void loadProducts() {
        // The host must be a ClassifyListActivity. When the fragment is detached, getActivity
        // returns null and no request is made.
        ClassifyListActivity classifyActivity = (ClassifyListActivity) getActivity();
        if (classifyActivity == null) {
            return;
        }
        int sortType = classifyActivity.getSortType();
        int i = classifyActivity.getPriceSortState();

        // Sort types 1 and 2 always send "desc". Type 3 takes its order from the price state; for
        // example, state 2 sends sortType "3" with sortOrder "asc".
        if (sortType == 1) {
            this.sortType = "1";
            this.sortOrder = "desc";
        } else if (sortType == 2) {
            this.sortType = "2";
            this.sortOrder = "desc";
        } else if (sortType == 3) {
            this.sortType = "3";
            if (i == 1) {
                this.sortOrder = "desc";
            } else if (i == 2) {
                this.sortOrder = "asc";
            }
        }
        // Every value is sent as a string, and the first three arguments and the fifth are fixed.
        productPresenter.loadProducts("", "", "", "" + pageIndex, "0", "" + pageNo, "" + this.sortType, this.sortOrder, pageSize, JSON.toJSONString(filterAttrs));
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Stops the refresh header once loading finishes.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showHomeModel(HomeModel data) {

    }

    @Override
    public void showHomeProducts(HomeProductsModel data) {
        if (data == null) {
            return;
        }

        List<HomeProductsModel.ListBean> productList = data.getList();
        if (productList != null && productList.size() > 0) {
            for (int i = 0; i < productList.size(); i++) {
                productList.get(i).setItemType(itemType);
            }
            // Page 1 replaces the data and later pages append. loadMoreComplete lets the next
            // load-more request fire.
            if (pageNo == 1) {
                productAdapter.setNewData(productList);
            } else {
                productAdapter.addData(productList);
            }
            productAdapter.loadMoreComplete();
        } else {
            // An empty first page clears the list and shows the empty view. An empty later page
            // calls loadMoreEnd, so no more pages are requested.
            if (pageNo == 1) {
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
    public void onHomeActionResult(BaseResponse<BaseBean> baseModel) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (productPresenter != null) {
            productPresenter.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case "set_item_type":
                itemType = messageEvent.getItemType();
                reapplyLayout();
                break;
            case "set_filter_attr":
                // A new filter reloads from page 1 with the loading dialog shown.
                filterAttrs = messageEvent.getFilter_attr();
                loadingDialog.show();
                pageNo = 1;
                loadProducts();
                break;
            case "set_sort":
                reloadFromFirst(0, 0);
                break;
        }
    }

    /**
     * Saves the first fully visible position, retags every loaded item with itemType, and swaps
     * the layout manager and spacing decoration. It then reattaches the adapter and scrolls back.
     * In grid mode the saved position is the one from the first column.
     */
    public void reapplyLayout() {
        if (recyclerView.getLayoutManager() != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        } else if (recyclerView.getLayoutManager() != null && recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            lastPosition = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPositions(spanPositions)[0];
        }

        if (itemType == 1) {
            recyclerView.setBackgroundResource(R.color.white);
            for (int i = 0; i < productAdapter.getData().size(); i++) {
                productAdapter.getData().get(i).setItemType(itemType);
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // The old decoration is removed before the new one is added so spacing is not applied
            // twice.
            recyclerView.removeItemDecoration(itemDecoration);
            itemDecoration = new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 6), productAdapter.getHeaderLayoutCount(), true, 0);
            recyclerView.addItemDecoration(itemDecoration);
            productAdapter.setSkuCountVisible(false);
        } else {
            recyclerView.setBackgroundResource(R.drawable.bg_product_grid_gradient);
            for (int i = 0; i < productAdapter.getData().size(); i++) {
                productAdapter.getData().get(i).setItemType(itemType);
            }
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            recyclerView.removeItemDecoration(itemDecoration);
            itemDecoration = new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 6), productAdapter.getHeaderLayoutCount(), true, 2);
            recyclerView.addItemDecoration(itemDecoration);
            productAdapter.setSkuCountVisible(false);
        }
        // Reattaching the adapter rebinds each item with its new type.
        recyclerView.setAdapter(productAdapter);
        recyclerView.scrollToPosition(lastPosition);
    }
}
