/*
 * Shows one sale category as a two-column staggered grid and loads its pages in random order. The
 * first request, for page 1, is used only to read the total page count; showActivities then fills
 * loadedPages with every page number and asks for a random one. Each load-more request drops the
 * page just shown and picks another from the rest until none remain. Pull-to-refresh resets this
 * state and starts again from page 1, a back-to-top button follows the scroll offset, and tapping
 * a product opens its detail screen.
 */
package com.lorvenor.chapifa.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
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

/**
 * 天天特卖列表
 */
public class OnSaleFragment extends BaseFragment implements HomeRecommendView {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private OnSaleGridAdapter adapter;
    private LinearLayout backTopButton;
    private HomeActivitiesPresenter presenter;

    /**
     * Page being requested; the value 1 marks only the page-count request until a random page is
     * picked.
     */
    private int currentPage = 1;
    private String pageSize = "20";
    /**
     * Stays true until the first response is handled, so a later random pick of page 1 is appended
     * rather than restarting the page setup.
     */
    private boolean firstPage = true;
    /**
     * Page numbers, as strings, that load-more has not yet removed; the page on screen stays in
     * the list until the next load-more request takes it out.
     */
    private ArrayList<String> loadedPages = new ArrayList<>();

    /**
     * All items shown so far; each non-empty response is appended here and the whole list is
     * handed back to the adapter.
     */
    private List<HomeActivitisListBean.ListBean> products = new ArrayList<>();
    private View emptyView;
    /**
     * Running sum of every vertical scroll delta, used as the distance from the top of the grid.
     */
    private int scrollOffset;
    private boolean backTopShown;
    private int pid;
    private int type;

    /**
     * initViews reads back the type and pid arguments, so the fragment must be created through
     * this method.
     */
    public static OnSaleFragment newInstance(int type, int pid) {
        OnSaleFragment fragment = new OnSaleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("pid", pid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return 2131362133;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected void initViews(View view) {
        type = getArguments().getInt("type");
        pid = getArguments().getInt("pid");

        presenter = new HomeActivitiesPresenter(this);


        backTopButton = view.findViewById(R.id.btn_top);
        backTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
                recyclerView.scrollBy(0, -scrollOffset);
            }
        });

        refreshLayout = view.findViewById(R.id.refresh_layout);
        // Load-more on the refresh layout is turned off; paging runs through the adapter's
        // load-more listener instead.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        ClassicsHeader header = new ClassicsHeader(getContext())
                .setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        header.setAccentColor(getResources().getColor(2131034161));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {//下拉刷新
                // Refresh empties the page pool and the items, then asks for page 1 again, so a
                // new random order starts.
                loadedPages.clear();
                products.clear();
                adapter.notifyDataSetChanged();
                firstPage = true;
                currentPage = 1;
                presenter.loadActivities("", "" + pid, "", "" +type, "", "" + currentPage, pageSize);
            }

        });

        recyclerView = view.findViewById(R.id.rv_hot_goods);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        emptyView = getLayoutInflater().inflate(2131362530, null);


        // For example, on a 1080 px screen at 3x density, 30 dp is 90 px, so each column is (1080
        // − 90) / 2 = 495 px.
        adapter = new OnSaleGridAdapter(getContext(), type, (com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(getContext()) - com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 30)) / 2, 0);//每列宽度为(屏幕宽度-30dp)的一半
        recyclerView.addItemDecoration(new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 10), adapter.getHeaderLayoutCount(), true, 2));
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // Turning off change animations stops items from cross-fading each time setNewData
        // re-binds the list.
        animator.setSupportsChangeAnimations(false);
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Drops the page that was just shown. For example, ["1","2","3"] with currentPage
                // 2 becomes ["1","3"], and the next page is picked at random from those two.
                if (loadedPages.contains(String.valueOf(currentPage))) {
                    loadedPages.remove(String.valueOf(currentPage));
                }

                if (loadedPages.size() > 0) {
                    int index = new Random().nextInt(loadedPages.size());
                    currentPage = Integer.valueOf(loadedPages.get(index));
                    presenter.loadActivities("", "" + pid, "", "" + type, "", "" + currentPage, pageSize);
                } else {
                    // Every page has been used once, so the adapter shows its end state.
                    adapter.loadMoreEnd();//no more data
                }
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a second tap that comes too quickly, so the detail screen opens once.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }

                // Refers to the fragment's adapter field explicitly because the listener parameter
                // has the same name.
                HomeActivitisListBean.ListBean bean = OnSaleFragment.this.adapter.getData().get(position);

                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", bean.getId());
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
                // The offset going above zero and dropping back to zero or below is what triggers
                // the two slide helpers; backTopShown stores each helper's result, so a helper is
                // called only while the flag disagrees with the offset.
                scrollOffset += dy;
                if (scrollOffset <= 0) {
                    if (backTopShown) {
                        backTopShown = UiUtils.slideDownIn(getContext(), -50, 0, backTopButton);
                    }
                } else {
                    if (!backTopShown) {
                        backTopShown = UiUtils.slideUpOut(getContext(), 0, 50, backTopButton);
                    }
                }
            }
        });
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        loadingDialog.show();
        // currentPage is still 1 here, so this response is handled by the page-count branch of
        // showActivities.
        presenter.loadActivities("", "" + pid, "", "" + type, "", "" + currentPage, pageSize);
    }

    @Override
    public void showRecommend(SelectionRecommendBean bean) {
    }

    @Override
    public void showActivities(HomeActivitisListBean bean) {
        if (bean == null) {
            return;
        }

        // Only the first response for page 1 counts as the page-count request; its items are not
        // shown.
        if (firstPage && currentPage == 1) {
            int pages = bean.getPages();

            if (pages > 0) {
                // For example, a response reporting 3 pages fills the pool with "1", "2" and "3",
                // and one of them is requested at random.
                for (int i = currentPage; i <= pages; i++) {
                    loadedPages.add("" + i);
                }

                if (loadedPages.size() > 0) {
                    int index = new Random().nextInt(loadedPages.size());
                    currentPage = Integer.valueOf(loadedPages.get(index));

                    presenter.loadActivities("", "" + pid, "", "" + type, "", "" + currentPage, pageSize);
                }
            } else {//没有数据时显示无数据图片
                // Zero pages clears the grid and shows the empty-state view instead.
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            }
        } else {
            // Every later response is appended; an empty list ends load-more.
            List<HomeActivitisListBean.ListBean> list = bean.getList();
            if (list != null && list.size() > 0) {
                products.addAll(list);
                adapter.setNewData(products);
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();//no more data
            }
        }
        // Cleared after any response, so the page-count branch runs only once per load or refresh.
        firstPage = false;
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();

        // Stops the pull-to-refresh indicator once the presenter reports that loading has
        // finished.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.unsubscribe();
        }
    }
}
