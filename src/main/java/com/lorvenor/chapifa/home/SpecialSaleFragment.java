/*
 * Shows one tab of sale listings as a pull-to-refresh, load-more list fed by
 * HomeActivitiesPresenter. The tab index and the promotion id arrive as arguments from
 * newInstance. Index 0 sends the promotion id to the presenter, and any other index sends the
 * index itself as a category. The first reply states how many pages exist, and later load-more
 * requests take the remaining pages in random order until none are left. Replies come back through
 * showActivities, which appends them to dataList, and showLoadingComplete ends the refresh
 * animation.
 */
package com.lorvenor.chapifa.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.bean.SelectionRecommendBean;
import com.lorvenor.chapifa.common.adapter.SpecialSaleAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.presenter.HomeActivitiesPresenter;
import com.lorvenor.chapifa.view.HomeRecommendView;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SpecialSaleFragment extends BaseFragment implements HomeRecommendView {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private HomeActivitiesPresenter presenter;
    private SpecialSaleAdapter adapter;
    private View emptyView;

    //专场ID
    private String promotionId;
    //分类ID
    private int categoryType;

    /**
     * pageSize is sent as the fourth request argument and pageSizeParam as the last. pageNumber is
     * the page of the latest request, and a reply seeds pageNumbers only while it is 1 and
     * firstPage is true.
     */
    private int pageSize = 9;
    private int pageNumber = 1;
    private String pageSizeParam = "20";
    private boolean firstPage = true;
    /**
     * Holds the pages not yet requested, as strings, so remove(Object) matches them by value
     * rather than by index.
     */
    private ArrayList<String> pageNumbers = new ArrayList<>();

    /**
     * Collects every item loaded across pages, and it is handed back to the adapter after each
     * non-empty reply.
     */
    private List<HomeActivitisListBean.ListBean> dataList = new ArrayList<>();

    public static SpecialSaleFragment newInstance(int index, String promotionId) {
        SpecialSaleFragment fragment = new SpecialSaleFragment();
        Bundle args = new Bundle();
        args.putString("prid", promotionId);
        args.putInt("cType", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return 2131362147;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected void initViews(View v) {
        // These keys must match the ones written in newInstance, and "cType" carries the tab
        // position.
        promotionId = getArguments().getString("prid");
        categoryType = getArguments().getInt("cType");

        presenter = new HomeActivitiesPresenter(this);

        refreshLayout = v.findViewById(2131232017);
        ClassicsHeader header = new ClassicsHeader(getContext())
                .setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        header.setAccentColor(getResources().getColor(2131034161));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Returns the tab to its fresh state. Without pageNumber back at 1 and firstPage
                // true, showActivities would not rebuild the page list from the new reply.
                pageNumbers.clear();
                dataList.clear();
                adapter.notifyDataSetChanged();
                firstPage = true;
                pageNumber = 1;
                if (categoryType == 0) {
                    presenter.loadActivities("1", "", promotionId, pageSize + "", "", pageNumber + "", pageSizeParam);
                } else {
                    presenter.loadActivities("", "","", pageSize + "", ""+categoryType, pageNumber + "", pageSizeParam);
                }
            }
        });

        recyclerView = v.findViewById(2131232150);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);

        emptyView = getLayoutInflater().inflate(2131362530, null);

        adapter = new SpecialSaleAdapter(getContext());
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                // Reads from this fragment's adapter field, whose data list the position indexes.
                HomeActivitisListBean.ListBean bean = SpecialSaleFragment.this.adapter.getData().get(position);

                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Drops the page just loaded, then draws a random page from the rest. With 3
                // pages, for example, "1" is removed after page 1 and 2 or 3 is picked; after that
                // reply its number is removed and the last page is picked; the next call finds the
                // list empty and ends load-more.
                if (pageNumbers.contains(String.valueOf(pageNumber))) {
                    pageNumbers.remove(String.valueOf(pageNumber));
                }

                if (pageNumbers.size() > 0) {
                    Random random = new Random();
                    int tag = random.nextInt(pageNumbers.size());
                    pageNumber = Integer.valueOf(pageNumbers.get(tag));

                    if (categoryType == 0) {
                        presenter.loadActivities("1", "", promotionId, pageSize + "", "", pageNumber + "", pageSizeParam);
                    } else {
                        presenter.loadActivities("", "","", pageSize + "", ""+categoryType, pageNumber + "", pageSizeParam);
                    }
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }, recyclerView);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        // loadingDialog comes from BaseFragment. The request uses the current pageNumber, which
        // stays 1 until a load-more has run.
        loadingDialog.show();
        if (categoryType == 0) {
            presenter.loadActivities("1", "", promotionId, pageSize + "", "", pageNumber + "", pageSizeParam);
        } else {
            presenter.loadActivities("", "","", pageSize + "", ""+categoryType, pageNumber + "", pageSizeParam);
        }
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();

        // Stops the pull-to-refresh header that onRefresh started.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showActivities(HomeActivitisListBean bean) {
        // A null reply returns before firstPage is cleared, so the next page-1 reply can still
        // seed the page list.
        if (bean == null) {
            return;
        }

        if (firstPage && pageNumber == 1) {
            int pages = bean.getPages();
            if (pages > 0) {
                // Pages are numbered from 1. With 0 or fewer pages the list stays empty, so the
                // first load-more goes straight to loadMoreEnd.
                for (int i = pageNumber; i <= pages; i++) {
                    pageNumbers.add(i + "");
                }
            }
            bean.getTitle();
        }

        List<HomeActivitisListBean.ListBean> dataList = bean.getList();
        // A non-empty reply is appended. An empty first page shows emptyView, while an empty later
        // page only marks load-more as finished.
        if (dataList != null && dataList.size() > 0) {
            this.dataList.addAll(dataList);
            adapter.setNewData(this.dataList);
            adapter.loadMoreComplete();
        } else {
            if (pageNumber == 1) {
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            } else {
                adapter.loadMoreEnd();
            }
        }

        // Cleared after any non-null reply, so only the first reply after a load or refresh fills
        // pageNumbers.
        firstPage = false;
    }

    @Override
    public void showRecommend(SelectionRecommendBean bean) {
    }
}
