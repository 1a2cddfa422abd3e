/*
 * Shows the user's order notices in pages of 20, fetched directly with OkHttpUtils from
 * ApiUrls.NOTICE_LIST and parsed with fastjson into OrderMsgModel. initViews sets up
 * pull-to-refresh and the adapter's load-more; both change pageIndex and then call initData.
 * initData2 runs initViews and then loads page 1. Tapping a notice marks it read locally and on
 * the server, opens the detail screen for its order type, and posts an update_msg_count event.
 * Leaving with back posts refresh_msg_list on EventBus.
 */
package com.lorvenor.chapifa.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.OrderMsgModel;
import com.lorvenor.chapifa.common.adapter.OrderMsgAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.Logger;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.me.GetShopOrderDetailActivity;
import com.lorvenor.chapifa.me.OrderDetailsActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import okhttp3.Call;

/**
 * 订单消息界面
 */
public class OrderMsgActivity extends BaseActivity {
    /**
     * 1-based page of the next or in-flight request. Refresh sets it to 1, load-more raises it,
     * and failLoadMore lowers it.
     */
    private int pageIndex = 1;
    private OrderMsgAdapter adapter;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private View emptyView;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_order_msg;
    }

    @Override
    protected int getBackgroundRes() {
        return 2131166989;
    }

    @Override
    protected String getTitle2() {
        return "订单消息";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    private void initViews() {
        refreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        ClassicsHeader classicsHeader = new ClassicsHeader(this)
                .setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        classicsHeader.setAccentColor(getResources().getColor(R.color.black_20));
        refreshLayout.setRefreshHeader(classicsHeader);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so the response replaces the rows.
                pageIndex = 1;
                initData();
            }
        });
        // Shown by the adapter when page 1 comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty, null);

        recyclerView = findViewById(R.id.order_msg_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderMsgAdapter(R.layout.item_oder_msg, this);
        adapter.disableLoadMoreIfNotFullPage(recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before initData so both the request and its response handler see the new
                // page.
                pageIndex++;
                initData();
            }
        }, recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderMsgModel.DataBean.ListBean listBean
                        = OrderMsgActivity.this.adapter.getData().get(position);
                // Only a tap on the row container is handled here.
                if (view.getId() == R.id.ll_container) {
                    // The row is shown as read at once, before the server request is sent.
                    listBean.setReadstatus(1);
                    OrderMsgActivity.this.adapter.notifyItemChanged(position);
                    // 标记为已读
                    markAsRead("" + listBean.getId());

                    // Order type 0 opens OrderDetailsActivity; any other type opens
                    // GetShopOrderDetailActivity. Both receive the order id as the int extra
                    // "orderid".
                    if (listBean.getOrdertype() == 0) {
                        int orderid = listBean.getOrderid();
                        Intent intent = new Intent(OrderMsgActivity.this, OrderDetailsActivity.class);
                        intent.putExtra("orderid", orderid);
                        startActivity(intent);
                    } else {
                        int orderid = listBean.getOrderid();
                        Intent intent = new Intent(OrderMsgActivity.this, GetShopOrderDetailActivity.class);
                        intent.putExtra("orderid", orderid);
                        startActivity(intent);
                    }
                    // Lets subscribers on the default EventBus update their message counts after
                    // this read.
                    EventBus.getDefault().post(new MessageEvent("update_msg_count"));
                }
            }
        });
    }

    // 标记为已读
    private void markAsRead(String id) {
        // Posts the message id and leaves both callbacks empty, so neither success nor failure
        // changes the list or undoes the local read flag.
        OkHttpUtils
                .post()
                .url(ApiUrls.MARK_MESSAGE_READ)
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                });
    }

    private void initData() {
        // The page this request is for. The callbacks compare it with pageIndex to drop answers
        // that no longer match. Example: a load-more for page 2 is in flight when the user
        // refreshes to page 1, so the answer for page 2 is ignored.
        final int page = pageIndex;
        OkHttpUtils
                .post()
                .url(ApiUrls.NOTICE_LIST)
                .addParams("pageIndex", "" + pageIndex)
                .addParams("pageSize", "20")
                .addParams("noticetype", "1")
                .addParams("userid", PreferenceUtils.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The refresh header is stopped before the stale check, so it ends even
                        // when the answer is dropped.
                        refreshLayout.finishRefresh();
                        if (page != pageIndex) {
                            return;
                        }
                        failLoadMore();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        refreshLayout.finishRefresh();
                        Logger.logLongMessage("订单消息", "response:" + response);
                        if (page != pageIndex) {
                            return;
                        }
                        OrderMsgModel orderMsgModel = JSON.parseObject(response, OrderMsgModel.class);
                        // Only code 0 updates the list. Any other code leaves the rows untouched
                        // and fails a pending load-more.
                        if (orderMsgModel.getCode() == 0) {
                            List<OrderMsgModel.DataBean.ListBean> list = orderMsgModel.getData().getList();
                            if (list != null && list.size() > 0) {
                                if (pageIndex == 1) {
                                    adapter.setNewData(list);
                                } else {
                                    adapter.addData(list);
                                }
                                // Resets the footer so scrolling to the end can request the next
                                // page.
                                adapter.loadMoreComplete();
                            } else {
                                // An empty page 1 shows the empty layout; an empty later page ends
                                // load-more.
                                if (pageIndex == 1) {
                                    adapter.setNewData(null);
                                    adapter.setEmptyView(emptyView);
                                } else {
                                    adapter.loadMoreEnd();
                                }
                            }
                        } else {
                            failLoadMore();
                        }
                    }
                });
    }

    /**
     * Ends a load-more that got no usable page and steps back so the same page is asked for again.
     */
    private void failLoadMore() {
        // A page-1 failure leaves pageIndex at 1, since there is no load-more to undo. Example:
        // page 3 fails, pageIndex becomes 2, and the retry asks for 3 again.
        if (pageIndex > 1) {
            pageIndex--;
            adapter.loadMoreFail();
        }
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // The views must exist before initData, because its callbacks use refreshLayout and
        // adapter.
        initViews();
        initData();
    }

    @Override
    public void onBackPressed() {
        // Posted before super.onBackPressed, so the event goes out before the screen finishes.
        EventBus.getDefault().post(new MessageEvent("refresh_msg_list"));
        super.onBackPressed();
    }
}
