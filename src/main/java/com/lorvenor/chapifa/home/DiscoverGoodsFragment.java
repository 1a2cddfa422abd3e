/*
 * Shows a paged list of goods for one type and prId under a header title, fetching pages from
 * HomeActivitiesPresenter in random order rather than one after another. The first reply fills
 * pendingPages and allPages with every page number and sets the header title. Each later load-more
 * drops the page just shown from pendingPages and asks for a random remaining page, until none are
 * left. Pull-to-refresh refills pendingPages from allPages, starts a new goodsList and fetches a
 * random page. A back-to-top bar is animated through UiUtils as the running scroll offset crosses
 * zero.
 */
package com.lorvenor.chapifa.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.bean.SelectionRecommendBean;
import com.lorvenor.chapifa.common.adapter.DiscoverAdapter;
import com.lorvenor.chapifa.common.utils.UiUtils;
import com.lorvenor.chapifa.presenter.HomeActivitiesPresenter;
import com.lorvenor.chapifa.view.HomeRecommendView;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 发现商品列表
 */
public class DiscoverGoodsFragment extends BaseFragment implements HomeRecommendView {

    /**
     * Category type sent with every request; it and prId are read from the arguments in initViews.
     */
    private int type;
    private HomeActivitiesPresenter presenter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private DiscoverAdapter adapter;
    /**
     * Page of the last request; it starts at 1, but after the first page it is drawn at random
     * from pendingPages, so it does not rise in order.
     */
    private int pageNo = 1;
    private String pageSize = "20";
    private View emptyView;

    /**
     * True until the first non-null reply; only that reply, with pageNo 1, sets up the page lists
     * and the header title.
     */
    private boolean firstLoad = true;
    private TextView titleView;

    /**
     * Every row received since the last refresh; each reply appends to it and hands the whole list
     * to the adapter again.
     */
    private List<HomeActivitisListBean.ListBean> goodsList = new ArrayList<>();

    /**
     * Page numbers not yet shown. They are kept as strings so that remove(String) in the load-more
     * listener removes by value; with Integer, remove(int) would remove by index instead.
     */
    private ArrayList<String> pendingPages = new ArrayList<>();
    /**
     * Every page number from the first reply, used to refill pendingPages on refresh.
     */
    private ArrayList<String> allPages = new ArrayList<>();
    private String prId;

    /**
     * Arguments carry type and prId so that initViews can read them back.
     */
    public static DiscoverGoodsFragment newInstance(int type, String prId) {
        DiscoverGoodsFragment fragment = new DiscoverGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("prid", prId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showActivities(HomeActivitisListBean homeActivitisBean) {
        if (homeActivitisBean == null) {
            return;
        }

        // Runs once. Example: getPages() returning 3 gives pendingPages and allPages of "1", "2",
        // "3"; a value of 0 or less leaves both empty, so the first load-more ends the list.
        if (firstLoad && this.pageNo == 1) {
            //初始化总页码
            int pages = homeActivitisBean.getPages();
            if (pages > 0) {
                for (int i = this.pageNo; i <= pages; i++) {
                    pendingPages.add("" + i);
                    allPages.add("" + i);
                }
            }

            String title = homeActivitisBean.getTitle();
            titleView.setText(title);
        }

        List<HomeActivitisListBean.ListBean> list = homeActivitisBean.getList();
        if (list != null && list.size() > 0) {
            // goodsList is both appended to and passed to setNewData, so the adapter shows every
            // page fetched since the last refresh.
            goodsList.addAll(list);
            adapter.setNewData(goodsList);
            adapter.loadMoreComplete();

        } else {
            // An empty first page shows the empty view; an empty later page ends load-more.
            if (this.pageNo == 1) {
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            } else
                adapter.loadMoreEnd();
        }

        firstLoad = false;
    }

    @Override
    public void showRecommend(SelectionRecommendBean recommendBean) {
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.discover_goods_fragment;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadingDialog.show();
        // Initial request for page 1; type and pageNo are sent as strings like pageSize.
        presenter.loadActivities("1", "", prId, type + "", "", pageNo + "", pageSize);
    }

    /**
     * Sum of every dy seen by onScrolled, treated as the distance from the top of the list.
     */
    private int scrollY;
    private LinearLayout backTopLayout;
    private boolean topVisible;
    @Override
    protected void initViews(View view) {
        this.type = getArguments().getInt("type");
        this.prId = getArguments().getString("prid");
        presenter = new HomeActivitiesPresenter(this);

        backTopLayout = view.findViewById(R.id.back_top);
        backTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击返回顶部
                recyclerView.scrollToPosition(0);
                recyclerView.scrollBy(0, -scrollY);
            }
        });

        refreshLayout = view.findViewById(R.id.refreshLayout);
        // The refresh layout's own load-more is off; paging is driven by the adapter's load-more
        // listener set below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新重新加载
                pendingPages.clear();
                goodsList = new ArrayList<>();
                pendingPages.addAll(allPages);
                if (pendingPages.size() > 0) {
                    int index = new Random().nextInt(pendingPages.size());
                    pageNo = Integer.valueOf(pendingPages.get(index));
                }

                presenter.loadActivities("1", "", prId, type + "", "", pageNo + "", pageSize);
            }
        });

        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // Inflated once and reused whenever the first page comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty_view, null);

        View header = getLayoutInflater().inflate(R.layout.discover_goods_fragment_header
                , null);
        // This header view receives the title from the first reply.
        titleView = header.findViewById(R.id.title_view);

        adapter = new DiscoverAdapter(getContext());
        // Stable ids and switched-off change animations keep rows from cross-fading when
        // setNewData rebinds the whole list.
        adapter.setHasStableIds(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.addHeaderView(header);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleUtils.isFastDoubleClick()) return;//双击防护
                // Reads the row from this fragment's adapter field and passes its id to
                // ProductdetailsActivity.
                HomeActivitisListBean.ListBean listBean = DiscoverGoodsFragment.this.adapter.getData().get(position);
                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", listBean.getId());
                startActivity(intent);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page just shown is dropped first; for example, after page 1 the set becomes
                // "2", "3". Only then is a random remaining page picked, and an empty set ends
                // load-more.
                if (pendingPages.contains(String.valueOf(pageNo))) {
                    pendingPages.remove(String.valueOf(pageNo));
                }
                if (pendingPages.size() > 0) {
                    int index = new Random().nextInt(pendingPages.size());
                    pageNo = Integer.valueOf(pendingPages.get(index));

                    presenter.loadActivities("1", "", prId, type + "", "", pageNo + "", pageSize);
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }, recyclerView);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // scrollY of 0 or less counts as the top. Each UiUtils helper is called only while
                // topVisible is in the opposite state, and topVisible takes whatever the helper
                // returns, so each crossing of zero triggers one animation.
                scrollY += dy;
                if (scrollY <= 0) {
                    if (topVisible) {
                        topVisible = UiUtils.slideDownIn(getContext(),-50, 0,  backTopLayout);
                    }
                } else {
                    if (!topVisible) {
                        topVisible = UiUtils.slideUpOut(getContext(), 0, 50, backTopLayout);
                    }
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // presenter is null if initViews never ran, hence the check.
        if (presenter != null)
            presenter.unsubscribe();
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Stops the refresh indicator once the presenter reports that a request finished.
        refreshLayout.finishRefresh();
    }
}
