/*
 * Shows one category's products in a two-column staggered grid, loaded through
 * HomeActivitiesPresenter. After the first page of a load, the response's page count fills
 * pageNumbers with every page number. Each load-more drops the current page and fetches a randomly
 * chosen remaining one, so pages arrive in random order until none are left. Pull-to-refresh
 * clears the products and the page list and starts again from page 1. Scrolling keeps a running
 * vertical offset that drives a back-to-top button.
 */
package com.lorvenor.chapifa.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.bean.SelectionRecommendBean;
import com.lorvenor.chapifa.common.adapter.OnSaleGridAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.UiUtils;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.presenter.HomeActivitiesPresenter;
import com.lorvenor.chapifa.view.HomeRecommendView;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VideoProductFragment extends BaseFragment implements HomeRecommendView{

    private HomeActivitiesPresenter productListPresenter;
    private int page=1;
    private String pageSize="20";
    /**
     * Holds the products of every page loaded since the last refresh, and is handed to the adapter
     * again after each page.
     */
    private List<HomeActivitisListBean.ListBean> products=new ArrayList<>();
    private OnSaleGridAdapter productAdapter;
    /**
     * True only until the first response after creation or a refresh, so the page count is read
     * once per load cycle.
     */
    private boolean needsPageList=true;
    /**
     * Page numbers are kept as strings, so remove(String) removes by value rather than by list
     * position.
     */
    private ArrayList<String> pageNumbers=new ArrayList<>();
    private int categoryId;
    private RecyclerView recyclerView;
    private View emptyView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Running sum of every vertical dy reported since the fragment was created. A value of 0 or
     * less is treated as being at the top.
     */
    private int scrollOffset;
    private LinearLayout backToTopLayout;
    private boolean backToTopVisible;
    private String recommendType;
    private String promotionId;

    /**
     * pid becomes the category id, prid the promotion id and type the recommend type. All three
     * are read back in initViews and sent with every product request.
     */
    public static VideoProductFragment newInstance(String type,int pid,String prid){
        VideoProductFragment fragment = new VideoProductFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("pid",pid);
        arguments.putString("prid", prid);
        arguments.putString("recommend",type);
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public void showActivities(HomeActivitisListBean activitisListBean) {
        if (activitisListBean == null) return;
        // Example: when the first response reports pages 5, pageNumbers becomes "1" to "5". When
        // pages is 0 nothing is added, so the first load-more call ends loading.
        if (needsPageList && page == 1) {
            int pages = activitisListBean.getPages();
            if (pages > 0) {
                for (int i = page; i <= pages; i++) {
                    pageNumbers.add(i + "");
                }
            }
        }
        List<HomeActivitisListBean.ListBean> list = activitisListBean.getList();

        // A non-empty page is appended and the whole list is handed to the adapter again.
        // disableLoadMoreIfNotFullPage turns load-more off when the items do not fill the first
        // screen. An empty result shows the empty view on page 1, and on a later page it just ends
        // load-more.
        if (list != null && list.size() > 0) {
            products.addAll(list);
            productAdapter.setNewData(products);
            productAdapter.disableLoadMoreIfNotFullPage(recyclerView);
            productAdapter.loadMoreComplete();
        } else {
            if (page==1){
                productAdapter.setNewData(null);
                productAdapter.setEmptyView(emptyView);
            }else{
                productAdapter.loadMoreEnd();
            }
        }
        needsPageList = false;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // lazyLoad requests whatever page holds at that moment, which is 1 before any load-more
        // has run.
        loadingDialog.show();
        productListPresenter.loadProducts(recommendType,categoryId+"",promotionId,page+"",pageSize);
    }

    @Override
    protected void initViews(View view) {
        categoryId = getArguments().getInt("pid");
        recommendType=getArguments().getString("recommend");
        promotionId = getArguments().getString("prid");

        productListPresenter=new HomeActivitiesPresenter(this);
        backToTopLayout=(LinearLayout)view.findViewById(R.id.backToTopLayout);
        backToTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
                recyclerView.scrollBy(0, -scrollOffset);
            }
        });
        refreshLayout=(SmartRefreshLayout)view.findViewById(R.id.refreshLayout);
        // SmartRefreshLayout only handles pull-to-refresh here. Paging runs through the adapter's
        // load-more listener below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        ClassicsHeader classicsHeader=new ClassicsHeader(getContext()).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        classicsHeader.setAccentColor(getResources().getColor(R.color.color_666666));
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets all paging state before asking for page 1 again, so showActivities
                // rebuilds pageNumbers from the new response.
                pageNumbers.clear();
                products.clear();
                productAdapter.notifyDataSetChanged();
                needsPageList = true;
                page = 1;
                productListPresenter.loadProducts(recommendType,categoryId+"",promotionId,page+"",pageSize);
            }
        });
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
        // Each column is half of the screen width after 30dp is taken off. For example, a 1080px
        // screen at density 3 gives (1080 - 90) / 2 = 495px.
        int itemWidth = (com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(getContext()) - com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(),30)) / 2;
        productAdapter = new OnSaleGridAdapter(getContext(),4, itemWidth,0);
        // Adds 10dp spacing for a 2-column grid. It is passed the adapter's header count at the
        // time it is set up.
        recyclerView.addItemDecoration(new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(),10), productAdapter.getHeaderLayoutCount(), true,2));
        SimpleItemAnimator itemAnimator=(SimpleItemAnimator)recyclerView.getItemAnimator();
        // Turns off the change animation so that updated items are redrawn without one.
        itemAnimator.setSupportsChangeAnimations(false);
        recyclerView.setAdapter(productAdapter);
        productAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with pageNumbers "1" to "5" and page 1, "1" is removed. One of "2" to
                // "5" is then chosen at random, say "4", and the next call removes "4" in turn.
                if (pageNumbers.contains(String.valueOf(page))){

                    pageNumbers.remove(String.valueOf(page));
                }
                // load a random page among those not yet loaded
                if(pageNumbers.size()>0){
                    Random random=new Random();
                    int pageIndex=random.nextInt(pageNumbers.size());
                    page=Integer.valueOf(pageNumbers.get(pageIndex));
                    productListPresenter.loadProducts(recommendType,categoryId+"",promotionId,page+"",pageSize);
                }else{
                    // All pages have been requested, so the adapter shows its end-of-list state.
                    productAdapter.loadMoreEnd();
                }
            }
        },recyclerView);
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // A second tap that DoubleUtils reports as too fast is ignored, so the details
                // screen opens only once.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                // The tapped product's id is passed to ProductdetailsActivity under the "id" key.
                HomeActivitisListBean.ListBean productBean=productAdapter.getData().get(position);
                Intent intent=new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id",productBean.getId());
                startActivity(intent);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset+=dy;
                // The UiUtils calls run only when moving between at-top and scrolled, guarded by
                // backToTopVisible. Their return value becomes the new flag.
                if (scrollOffset<=0){
                    if (backToTopVisible){

                        backToTopVisible= UiUtils.slideDownIn(getContext(),-50,0,backToTopLayout);
                    }
                }else{
                    if (!backToTopVisible){

                        backToTopVisible=UiUtils.slideUpOut(getContext(),0,50,backToTopLayout);
                    }
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (productListPresenter!=null){
            // Unsubscribes the presenter when the fragment is destroyed.
            productListPresenter.unsubscribe();
        }
    }


    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_on_sale_layout;
    }

    /**
     * Left empty; this fragment's products arrive through showActivities.
     */
    @Override
    public void showRecommend(SelectionRecommendBean recommendBean) {

    }


    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Stops the refresh header whenever a load completes, whether it was an initial, refresh
        // or load-more request.
        refreshLayout.finishRefresh();
    }
}
