/*
 * Shows a searchable list of the items in one activity that can be signed up for, fetched from the
 * server ten rows at a time. initViews reads the activity id from the fragment arguments, wires
 * the refresh header and adapter, then loads page 1. Pull-to-refresh and searchKeyword reset
 * pageIndex to 1, and scrolling to the end increments it before calling loadAllowList. Each
 * response is applied to the page captured when its request was sent: page 1 replaces the rows,
 * later pages append, and a failed later page rolls pageIndex back. Row taps open product details
 * or ask the host activity for the sign-up popup, and the host can drop rows through removeItem.
 */
package com.lorvenor.chapifa.me.ActivityProjectListFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.ActivityprojectAllowModel;
import com.lorvenor.chapifa.common.adapter.ActivityProjectAllowAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.Logger;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.lorvenor.chapifa.me.ActivityProjectListActivity;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/*
 * 可报名Fragment
 * 主要包括：1搜索
 *          2可报名活动
 *          3点击进入商品详情
 *          4申请报名
 */
public class ActivityProjectListAllowFragment extends BaseFragment {
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ActivityProjectAllowAdapter allowAdapter;

    /**
     * Attached to the adapter only when page 1 comes back with no rows.
     */
    private View emptyView;//空布局

    public String keyword = "";
    /**
     * The 1-based page the next request asks for; refresh, search and load-more all change it.
     */
    public int pageIndex = 1;

    /**
     * Sent as the activityId request parameter; it is read from the "args_page" argument.
     */
    private int activityId;

    /**
     * The value stored under "args_page" is read back in initViews as the activity id.
     */
    public static ActivityProjectListAllowFragment newInstance(int pager) {
        Bundle args = new Bundle();
        args.putInt("args_page", pager);
        ActivityProjectListAllowFragment fragment = new ActivityProjectListAllowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_project_list_allow;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected void initViews(View view) {
        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance.
        activityId = getArguments().getInt("args_page");
        // The list must be set up first, because the load callback writes into allowAdapter and
        // refreshLayout.
        initList(view);
        loadAllowList();
    }

    /**
     * Requests page pageIndex at ten items per page, so pageIndex 3 asks for the third batch of
     * ten. The response is handled against the page that was requested.
     */
    private void loadAllowList() {
        // Refresh or search may change pageIndex before the response arrives, so the branches
        // below use this copy. For example, if load-more sends page 3 and a refresh then resets
        // pageIndex to 1, the late page-3 rows are still appended.
        final int requestPage = pageIndex;
        OkHttpUtils.post()
                .url(ApiUrls.ACTIVITY_PROJECT_ALLOW_LIST)
                .addParams("shopid", "" + UserPrefs.getShopId())
                .addParams("keyword", keyword)
                .addParams("activityId", "" + activityId)
                .addParams("pagesize", "" + 10)
                .addParams("pageindex", pageIndex + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (refreshLayout != null) {
                            // Passing false ends the refresh animation as a failed refresh.
                            refreshLayout.finishRefresh(false);
                        }
                        failLoadMore(requestPage);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Logs the current pageIndex, which can differ from requestPage by the
                        // time the response arrives.
                        Logger.logLongMessage("可报名", "可报名:" + pageIndex + "###:" + response);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        ActivityprojectAllowModel result = JSON.parseObject(response, ActivityprojectAllowModel.class);
                        // Only code 0 changes the list. Any other code leaves the rows as they
                        // are and fails a load-more.
                        if (result.getCode() == 0) {
                            List<ActivityprojectAllowModel.DataBean.ListBean> list = result.getData().getList();
                            if (list != null && list.size() > 0) {
                                // Page 1 replaces every row; any later page appends after the
                                // existing ones.
                                if (requestPage == 1) {
                                    allowAdapter.setNewData(list);
                                } else {
                                    allowAdapter.addData(list);
                                }
                                // Re-arms the adapter so that scrolling to the end can request the
                                // next page.
                                allowAdapter.loadMoreComplete();

                            } else {
                                if (requestPage == 1) {
                                    // Clears the old rows before showing the empty layout, so a
                                    // search with no hits shows no stale results.
                                    allowAdapter.setNewData(null);
                                    allowAdapter.setEmptyView(emptyView);
                                } else {
                                    // An empty later page marks the end, so load-more stops
                                    // firing.
                                    allowAdapter.loadMoreEnd();
                                }
                            }
                        } else {
                            failLoadMore(requestPage);
                        }

                    }
                });
    }

    /**
     * Only pages after the first have load-more state to undo. pageIndex is decremented only if it
     * still equals the failed page: a failed page 3 moves pageIndex from 3 to 2, so the next
     * load-more asks for 3 again, but if a refresh has reset pageIndex to 1 it stays at 1.
     */
    private void failLoadMore(int requestPage) {
        if (requestPage > 1) {
            if (pageIndex == requestPage) {
                pageIndex--;
            }
            allowAdapter.loadMoreFail();
        }
    }

    private void initList(View view) {
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        // The header uses the red accent colour and hides the last-refreshed time.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setAccentColor(getResources().getColor(R.color.global_color_red)).setEnableLastTime(false));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadAllowList();
            }
        });

        // Inflated without a parent; the adapter attaches it when setEmptyView is called.
        emptyView = getLayoutInflater().inflate(R.layout.goods_empty_record, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        allowAdapter = new ActivityProjectAllowAdapter(R.layout.item_activity_allow, getActivity());
        //给item子控件注册事件
        allowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final ActivityprojectAllowModel.DataBean.ListBean bean = allowAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.img_cart:
                        // Opens product details with the row's id and adordersn.
                        Intent intent = new Intent(getActivity(), ProductdetailsActivity.class);
                        intent.putExtra("id", bean.getId());
                        intent.putExtra("adordersn", bean.getAdordersn());
                        startActivity(intent);
                        break;
                    case R.id.tv_signUp:
                        // A second tap that arrives too quickly is ignored, so only one popup
                        // opens.
                        if (DoubleUtils.isFastDoubleClick()) {
                            return;
                        }
                        // The cast requires ActivityProjectListActivity as host; the null check
                        // covers a fragment that is no longer attached. Mode 1 is passed here,
                        // while the signed-up list passes 2.
                        ActivityProjectListActivity parentActivity = (ActivityProjectListActivity) getActivity();
                        if (null != parentActivity) {
                            parentActivity.showReportPopup(bean, 1, position);
                        }
                        break;
                }
            }
        });

        //添加自动加载更多
        allowAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request; failLoadMore rolls it back if this page fails.
                pageIndex++;
                loadAllowList();
            }
        }, recyclerView);
        recyclerView.setAdapter(allowAdapter);

    }

    //删除item
    public void removeItem(int position) {
        // Guards calls made by the host before initViews has created the adapter.
        if (allowAdapter != null) {
            allowAdapter.remove(position);
        }
    }

    //搜索
    public void searchKeyword(String keyword) {
        this.keyword = keyword;
        // With page 1 the response replaces the rows, and the keyword stays in use for later
        // refreshes and load-more.
        this.pageIndex = 1;
        loadAllowList();
    }

}
