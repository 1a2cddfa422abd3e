/*
 * Shows the signed-in user's blacklist page by page and lets the user remove entries. onCreate
 * sets the layout, then initViews wires the refresh header, list and listeners, then initData asks
 * for the first page. That order matters because the response handler uses the adapter and
 * refreshLayout. Pull-to-refresh resets pageIndex to 1 so that the next response replaces the
 * list, and stopping a scroll on the last row requests the following page. The loading flag keeps
 * a second removal from starting while one is pending, and pageLoading stops the scroll listener
 * from asking again while a page request is out.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.BlackListModel;
import com.lorvenor.chapifa.bean.DataModel;
import com.lorvenor.chapifa.common.adapter.BlackListAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.application.BaseActivity;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.view.RecyclerViewForEmpty;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BlackListActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerViewForEmpty recyclerView;
    private BlackListAdapter adapter;
    /**
     * Next page number to request: it is 1 after a refresh and grows by one after each page that
     * comes back with data, e.g. once page 1 is added the next request sends 2.
     */
    private int pageIndex = 1;
    private List<BlackListModel.DataBean.ListBean> blackList = new ArrayList<>();
    /**
     * True while a removal request is pending; taps on any row are ignored until it ends.
     */
    private boolean loading = false;
    /**
     * Set while a page request is pending, so scrolling does not ask for the same page again.
     */
    private boolean pageLoading = false;
    private RefreshLayout refreshLayout;

    private void initViews() {

        findViewById(R.id.fl_back).setOnClickListener(this);
        //刷新布局配置
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setEnableNestedScroll(false);
        // The library's own load-more is off; further pages come from the scroll listener below
        // instead.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setEnableFooterTranslationContent(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setAccentColor(getResources().getColor(2131034161)).setEnableLastTime(false));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response clear the old rows before it adds the new
                // ones.
                pageIndex = 1;
                initData();
            }
        });

        recyclerView = (RecyclerViewForEmpty) findViewById(R.id.recyclerview);
        //为空控件
        LinearLayout emptyView = (LinearLayout) findViewById(R.id.ll_empty_msg);
        recyclerView.setEmptyView(emptyView, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BlackListAdapter(R.layout.item_agentman, blackList, this);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_shoucang:
                        // The friend's user id is turned into a string for the request parameter.
                        String id = "" + BlackListActivity.this.adapter.getData().get(position).getFrienduserid();

                        // The tapped position is passed on so that the same row can be removed
                        // once the server confirms.
                        removeFromBlacklist(id, position);
                        break;

                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滚动时
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个可见的ItemPosition
                    int lastVisibleItem = manager.findLastVisibleItemPosition();
                    int visibleItemCount = recyclerView.getChildCount();
                    if (lastVisibleItem == (totalItemCount - 1) && visibleItemCount > 0 && !pageLoading) {
                        initData();
                    }
                }
            }
        });
    }


    private void removeFromBlacklist(String id, final int position) {
        if (loading) return;
        loading = true;
        OkHttpUtils.post()
                .url(ApiUrls.REMOVE_BLACK_LIST)
                .addParams("userid", UserPrefs.getUserId())
                .addParams("friendid", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        loading = false;
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        // Code 0 means the server removed the entry, so the row at the saved
                        // position is dropped; the server's errmsg is shown as a toast in every
                        // case.
                        DataModel dataModel = com.alibaba.fastjson.JSON.parseObject(response, DataModel.class);
                        if (dataModel.getCode() == 0) {
                            adapter.remove(position);
                        }

                        ToastUtils2.show(BlackListActivity.this, dataModel.getErrmsg());
                        loading = false;
                    }
                });
    }


    private void initData() {
        // Set before the request so that the scroll listener does not send a second request for
        // the same page.
        pageLoading = true;
        OkHttpUtils.post()
                .url(ApiUrls.BLACK_LIST)
                .addParams("userid", UserPrefs.getUserId())
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", "10")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // finishRefresh(false) ends the pull-to-refresh animation as failed.
                        pageLoading = false;
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        // pageLoading is cleared before parsing so that the next scroll can load
                        // again.
                        pageLoading = false;
                        BlackListModel blackListModel = com.alibaba.fastjson.JSON.parseObject(response, BlackListModel.class);
                        // A non-zero code or missing data leaves both the list and pageIndex
                        // unchanged; the refresh is still ended below.
                        if (blackListModel.getCode() == 0) {
                            List<BlackListModel.DataBean.ListBean> list;
                            if (blackListModel.getData() != null && blackListModel.getData().getList() != null) {
                                list = blackListModel.getData().getList();

                                if (list == null) list = new ArrayList<>();

                                // Only page 1 clears the list, so later pages are appended after
                                // the rows already shown.
                                if (pageIndex == 1) blackList.clear();
                                blackList.addAll(list);
                                adapter.notifyDataSetChanged();
                                pageIndex++;
                            }
                        }
                        // Ends the refresh spinner whether or not the page held data.
                        refreshLayout.finishRefresh();
                    }


                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_list);
        initStatusBar();
        setTitleText("黑名单");
        initViews();
        initData();
    }
}
