/*
 * Shows a horizontal header of recommended items above a vertically paged product list, and opens
 * the product detail screen when an item is tapped. initViews builds the views, adapters and
 * HomePresenter. lazyLoad then requests the header items for the product id passed in the
 * arguments, along with page 1 of the list. The first list result records every page number. After
 * that, load-more and pull-to-refresh draw pages at random from that pool instead of going in
 * order. pageIndex, isFirstLoad and the two page lists are shared between the result callback and
 * these listeners.
 */
package com.lorvenor.chapifa.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.bean.PointRegistBean;
import com.lorvenor.chapifa.bean.StrictRecommendBean;
import com.lorvenor.chapifa.common.adapter.StricSelectAdapter;
import com.lorvenor.chapifa.common.adapter.StrictSelectTopAdapter;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.presenter.HomePresenter;
import com.lorvenor.chapifa.view.StrictRecommendView;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class StrictSelectRecommendFragment extends BaseFragment implements StrictRecommendView {

    /**
     * Page number last requested. It starts at 1 and is later replaced by a randomly drawn page.
     */
    private int pageIndex = 1;
    private String pageSize = "20";
    private StricSelectAdapter productAdapter;
    private StrictSelectTopAdapter topAdapter;
    private HomePresenter recommendPresenter;
    private FrameLayout listContainer;
    private SmartRefreshLayout refreshLayout;
    /**
     * Stays true until the first non-null list result arrives. It decides whether a result builds
     * the page pool and replaces the list, or is appended.
     */
    private boolean isFirstLoad = true;
    private String productId;
    /**
     * Pages not yet shown in the current round, stored as strings. Load-more removes the current
     * page from it and draws the next page from what is left.
     */
    private ArrayList<String> pageNumbers = new ArrayList<>();
    /**
     * Every page number from 1 to the total, recorded only on the first load. Refresh copies it
     * back into pageNumbers.
     */
    private ArrayList<String> allPageNumbers = new ArrayList<>();
    private QMUIFrameLayout topContainer;
    /**
     * Shown by the adapter when the first load has no pages or no rows.
     */
    private View emptyView;

    /**
     * The id is stored under "prid", and initViews reads it back with the same key.
     */
    public static StrictSelectRecommendFragment newInstance(String productId) {

        Bundle args = new Bundle();
        args.putString("prid", productId);
        StrictSelectRecommendFragment fragment = new StrictSelectRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initTopView(View topView) {
        topContainer = topView.findViewById(R.id.top_container);
        topContainer.setRadius(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 10));
        TextView emyText = topView.findViewById(R.id.empty_text);
        emyText.setText("大家都在买的好茶");
        RecyclerView topRecycler = topView.findViewById(R.id.top_recycler);
        ((SimpleItemAnimator) topRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        topRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        topRecycler.setHasFixedSize(true);
        topAdapter = new StrictSelectTopAdapter(getContext());
        topRecycler.setAdapter(topAdapter);
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap that comes too soon after the last one is ignored, so a double tap opens
                // only one detail screen.
                if (DoubleUtils.isFastDoubleClick()) {
                    // 双击事件的处理代码
                    return;
                }
                int activityId = topAdapter.getData().get(position).getId();
                //跳转到商品详情
                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", activityId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showRecommendActivities(HomeActivitisListBean productsBean) {
        if (productsBean == null) return;
        // Example: if the first result reports 3 pages, both lists become ["1","2","3"]. The rows
        // then replace the adapter data. If there are 0 pages or no rows, the empty view is shown
        // instead.
        if (isFirstLoad && pageIndex == 1) {
            int pageNum = productsBean.getPages();
            if (pageNum > 0) {
                for (int i = pageIndex; i <= pageNum; i++) {
                    pageNumbers.add(i + "");
                    allPageNumbers.add(i + "");
                }

                List<HomeActivitisListBean.ListBean> list = productsBean.getList();
                if (list != null && list.size() > 0) {
                    productAdapter.setNewData(list);
                    productAdapter.loadMoreComplete();
                } else {
                    productAdapter.setNewData(null);
                    productAdapter.setEmptyView(emptyView);
                }

            } else {
                //没有更多数据了
                productAdapter.setNewData(null);
                productAdapter.setEmptyView(emptyView);
            }

        } else {//分页加载
            // Any later result is appended. An empty page tells the adapter there is nothing more
            // to load.
            List<HomeActivitisListBean.ListBean> list = productsBean.getList();
            if (list != null && list.size() > 0) {
                productAdapter.addData(list);
                productAdapter.loadMoreComplete();
            } else {
                productAdapter.loadMoreEnd();
            }
        }
        // This is reset after any non-null result, so the page pool is built from the first
        // response only.
        isFirstLoad = false;
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadingDialog.show();
        recommendPresenter.loadStrictRecommend(productId);
        // pageIndex is still 1 here. Together with isFirstLoad, that sends this first response to
        // the pool-building branch.
        recommendPresenter.loadHomeActivities("", "1", "", pageIndex + "", pageSize);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_strict_select_product_list;
    }

    @Override
    public void showRecommendPoints(PointRegistBean pointRegistBean) {
    }

    @Override
    public void showStrictRecommends(List<StrictRecommendBean> list) {
        // The whole header container is hidden when there are no recommended items, rather than
        // showing an empty row.
        if (list != null && list.size() > 0) {
            topContainer.setVisibility(View.VISIBLE);
            topAdapter.setNewData(list);
        } else {
            topContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews(View rootView) {
        // Expects the arguments set by newInstance, since getArguments is dereferenced directly.
        productId = getArguments().getString("prid");
        recommendPresenter = new HomePresenter(this);
        //listContainer 列表装载容器
        listContainer = (FrameLayout) rootView.findViewById(R.id.list_container);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                recommendPresenter.loadStrictRecommend(productId);
                // Refresh clears the list and refills the pool from all known pages, then requests
                // one random page. Example: with pool ["1","2","3"], nextInt(3) returning 1 picks
                // page 2. isFirstLoad is now false, so that result is appended to the now-empty
                // adapter.
                productAdapter.setNewData(null);
                pageNumbers.clear();
                pageNumbers.addAll(allPageNumbers);
                if (pageNumbers.size() > 0) {
                    Random random = new Random();
                    int pageIndexIndex = random.nextInt(pageNumbers.size());
                    pageIndex = Integer.valueOf(pageNumbers.get(pageIndexIndex));
                    recommendPresenter.loadHomeActivities("", "1", "", pageIndex + "", pageSize);
                } else if (isFirstLoad) {
                    pageIndex = 1;
                    recommendPresenter.loadHomeActivities("", "1", "", pageIndex + "", pageSize);
                }
            }
        });

        // Inflated without a parent because the adapter adds it as its header view.
        View recommendView = getLayoutInflater().inflate(R.layout.item_strict_select_top, null);
        initTopView(recommendView);
        RecyclerView productRecycle = (RecyclerView) rootView.findViewById(R.id.product_recycler);
        productRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        productRecycle.setHasFixedSize(true);
        productRecycle.setNestedScrollingEnabled(false);
        emptyView = getLayoutInflater().inflate(R.layout.view_data_empty_order, null);

        productAdapter = new StricSelectAdapter(getContext());
        productAdapter.setHeaderView(recommendView);
        // Keeps the header visible while the empty view is shown.
        productAdapter.setHeaderAndEmpty(true);
        //设置item间距
        productRecycle.addItemDecoration(new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 10), productAdapter.getHeaderLayoutCount(), true, 0));

        productRecycle.setAdapter(productAdapter);
        productAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The current page is removed by value, because the argument is a String and not
                // an index. Example: with pool ["1","2","3"] and pageIndex 1, the pool becomes
                // ["2","3"], and nextInt(2) returning 0 requests page 2. Once the last page has
                // been removed, loading ends.
                if (pageNumbers.contains(String.valueOf(pageIndex))) {
                    pageNumbers.remove(String.valueOf(pageIndex));
                }
                if (pageNumbers.size() > 0) {
                    Random random = new Random();
                    int pageIndexIndex = random.nextInt(pageNumbers.size());
                    pageIndex = Integer.valueOf(pageNumbers.get(pageIndexIndex));
                    recommendPresenter.loadHomeActivities("", "1", "", pageIndex + "", pageSize);
                } else {
                    productAdapter.loadMoreEnd();
                }

            }
        }, productRecycle);

        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleUtils.isFastDoubleClick()) {
                    // 双击事件的处理代码
                    return;
                }
                int activityId = productAdapter.getData().get(position).getId();
                //跳转到商品详情
                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", activityId);
                startActivity(intent);
            }
        });

        productRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                // The header sits at position 0. Once it scrolls out of view, the background
                // switches to common_bg, and it goes back to white when the header shows again.
                if (firstItemPosition > 0) {
                    refreshLayout.setBackgroundResource(R.color.common_bg);
                } else {
                    refreshLayout.setBackgroundResource(R.color.white);
                }

            }
        });

    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Stops the pull-to-refresh indicator when a request reports completion.
        refreshLayout.finishRefresh();
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    public void onStrictSubmitResult(BaseResponse<BaseBean> responseBody) {

    }

    @Override
    public void onStrictResult(BaseResponse<BaseBean> responseBody) {

    }

    @Override
    public void onStrictActionResult(BaseResponse<BaseBean> responseBody) {

    }
}
