/*
 * Shows one category's activity list with pull-to-refresh and load-more, serving the category's
 * pages in random order. lazyLoad requests page 1, and that first response records the total page
 * count as page numbers in both pendingPages and loadedPages. Each load-more removes the current
 * page from pendingPages and requests a random remaining page, and once none remain it ends
 * loading. Pull-to-refresh refills pendingPages from loadedPages and starts again from a random
 * page. The page and firstPage fields are shared between each request and the response handler.
 */
package com.lorvenor.chapifa.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.bean.PointRegistBean;
import com.lorvenor.chapifa.bean.StrictRecommendBean;
import com.lorvenor.chapifa.common.adapter.StricSelectAdapter;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.presenter.HomePresenter;
import com.lorvenor.chapifa.view.StrictRecommendView;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class StrictSelectFragment extends BaseFragment implements StrictRecommendView {

    private View emptyView;
    private RecyclerView recyclerview;
    private StricSelectAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private HomePresenter presenter;
    private String pid;
    /**
     * Number of the page last requested; load-more removes it from pendingPages before choosing
     * the next page.
     */
    private int page = 1;
    private String pageSize = "20";
    /**
     * True until the first response is handled; together with page == 1 it marks the response that
     * defines the set of page numbers.
     */
    private boolean firstPage = true;
    // Pages are loaded in random order; pendingPages holds the page numbers not shown yet
    private ArrayList<String> pendingPages = new ArrayList<>();
    /**
     * The full set of page numbers from the first response, kept so pull-to-refresh can refill
     * pendingPages.
     */
    private ArrayList<String> loadedPages = new ArrayList<>();


    /**
     * The category id travels in the arguments Bundle, and initViews reads it from there.
     */
    public static StrictSelectFragment newInstance(String pid) {
        StrictSelectFragment fragment = new StrictSelectFragment();
        Bundle args = new Bundle();
        args.putString("pid", pid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_strict_select;
    }

    @Override
    public void showRecommendActivities(HomeActivitisListBean bean) {
        if (bean == null) {
            return;
        }
        // For example, pages = 3 fills both lists with "1", "2" and "3" and shows page 1's rows;
        // "1" stays in pendingPages until the next load-more removes it.
        if (firstPage && page == 1) {
            int pages = bean.getPages();
            if (pages > 0) {
                // page is 1 in this branch, so the numbers run from 1 to pages.
                for (int i = page; i <= pages; i++) {
                    pendingPages.add(i + "");
                    loadedPages.add(i + "");
                }
                List<HomeActivitisListBean.ListBean> list = bean.getList();
                if (list != null && list.size() > 0) {
                    adapter.setNewData(list);
                    adapter.loadMoreComplete();
                } else {
                    adapter.setNewData(null);
                    adapter.setEmptyView(emptyView);
                }
            } else {
                // The server reported no pages, so the empty view is shown and both page lists
                // stay empty.
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            }
        } else {
            // Every later response is appended, including the first one after a refresh, because
            // the refresh has already cleared the list.
            List<HomeActivitisListBean.ListBean> list = bean.getList();
            if (list != null && list.size() > 0) {
                adapter.addData(list);
                adapter.loadMoreComplete();
            } else
                adapter.loadMoreEnd();
        }
        // This is cleared after any response. If the first one reported 0 pages, both page lists
        // stay empty until a refresh asks for page 1 again.
        firstPage = false;
    }

    @Override
    public void showRecommendPoints(PointRegistBean bean) {

    }

    /**
     * The first load shows the loading dialog and requests the current page, which is 1 on a fresh
     * fragment.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadingDialog.show();
        presenter.loadHomeActivities(pid, "", "", page + "", pageSize);
    }

    @Override
    protected void initViews(View view) {
        // Requires the fragment to come from newInstance, because it reads the "pid" argument set
        // there.
        pid = getArguments().getString("pid");
        presenter = new HomePresenter(this);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Pull-to-refresh clears the list, restores all page numbers and fetches one random page.
        // Because firstPage is already false, that response is appended to the now-empty list. If
        // no pages are known, page 1 is requested again as a first page.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                adapter.setNewData(null);
                pendingPages.clear();
                pendingPages.addAll(loadedPages);
                if (pendingPages.size() > 0) {
                    // For example, with loadedPages "1", "2" and "3", the index is 0, 1 or 2 and
                    // selects that page.
                    int pt = new Random().nextInt(pendingPages.size());
                    // Page numbers are stored as strings and parsed back to int for the request.
                    page = Integer.valueOf(pendingPages.get(pt));
                    presenter.loadHomeActivities(pid, "", "", page + "", pageSize);
                } else {
                    page = 1;
                    firstPage = true;
                    presenter.loadHomeActivities(pid, "", "", page + "", pageSize);
                }

            }
        });
        recyclerview = view.findViewById(R.id.recycler_view);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        emptyView = getLayoutInflater().inflate(R.layout.empty_strict, null);
        adapter = new StricSelectAdapter(getContext());
        recyclerview.addItemDecoration(new SpaceItemDecoration(QMUIDisplayHelper.dp2px(getContext(), 10), adapter.getHeaderLayoutCount(), true, 0));
        recyclerview.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is removed by its string value; passing an int would remove by index
                // instead. Example with 3 pages: after page 1, pending holds "2" and "3" and one
                // is picked at random, say "3". The next call removes "3" and picks "2", and the
                // call after that finds the list empty and ends loading.
                if (pendingPages.contains(String.valueOf(page))) {
                    pendingPages.remove(String.valueOf(page));
                }
                if (pendingPages.size() > 0) {
                    int pt = new Random().nextInt(pendingPages.size());
                    page = Integer.valueOf(pendingPages.get(pt));
                    presenter.loadHomeActivities(pid, "", "", page + "", pageSize);
                } else
                    adapter.loadMoreEnd();
            }
        }, recyclerview);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                // The position indexes the outer adapter field's data, and that item's id is sent
                // to the detail screen under "id".
                int id = StrictSelectFragment.this.adapter.getData().get(position).getId();
                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast relies on the LinearLayoutManager set above.
                int firstPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // The background is white while the first row is at the top and switches to
                // mainBg3 once the list has scrolled past it.
                if (firstPosition > 0) {
                    refreshLayout.setBackgroundResource(R.color.mainBg3);
                } else
                    refreshLayout.setBackgroundResource(R.color.white);
            }
        });

    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    /**
     * Also ends the pull-to-refresh animation when loading finishes.
     */
    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        refreshLayout.finishRefresh();
    }

    /**
     * Empty: this fragment shows nothing for these presenter results.
     */
    @Override
    public void showStrictRecommends(List<StrictRecommendBean> list) {

    }

    @Override
    public void onStrictActionResult(BaseResponse<BaseBean> baseBeanBaseResponse) {

    }

    @Override
    public void onStrictResult(BaseResponse<BaseBean> baseBeanBaseResponse) {

    }

    @Override
    public void onStrictSubmitResult(BaseResponse<BaseBean> baseBeanBaseResponse) {

    }
}
