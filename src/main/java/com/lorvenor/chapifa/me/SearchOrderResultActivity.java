/*
 * Shows the signed-in user's orders that match an order number passed in the launching intent, one
 * page at a time, and turns taps on each row into payment, logistics, detail, review, cancel,
 * delete or confirm actions. initData2 builds the views, registers a receiver for the order-update
 * action, then loads the first page through initData. Pull-to-refresh and the receiver reset page
 * to 1 before reloading, while the adapter's load-more listener advances page, so initData always
 * requests whatever page currently holds. The cancel, confirm and delete requests share the
 * requestIdle flag and broadcast the update action on success, which makes this same activity
 * reload its list.
 */
package com.lorvenor.chapifa.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.OrderDarelisDataModel;
import com.lorvenor.chapifa.bean.OrderDataModel;
import com.lorvenor.chapifa.common.adapter.OrderDetailAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.DialogBuilder;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SearchOrderResultActivity extends BaseActivity {

    /**
     * Owns the row data; the click handlers read every order back out of adapter.getData() by
     * position, so they see exactly what the last response put there.
     */
    private OrderDetailAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Sent as the status filter on every list request; no code in this class assigns it, so it
     * stays 0.
     */
    private int status = 0;

    // Blocks a second order action while one is still running.
    private boolean requestIdle = true;
    /**
     * Assigned in initViews, which must run before initData because both network callbacks call
     * finishRefresh on it.
     */
    private com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;
    /**
     * One-based page number for the next list request; it is incremented before a load-more
     * request and rolled back when that request fails.
     */
    private int page = 1;
    /**
     * Order-number filter taken from the "str" extra; it is never null after initData2, so the
     * ordersn parameter is never the text "null".
     */
    private String orderSn = "";

    /**
     * Shown only when the first page comes back empty, so a search with no match shows a
     * placeholder rather than a blank list.
     */
    private View emptyView;


    // Reloads the first page whenever an order changes.
    class OrderUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Resetting to 1 makes the response replace the list rather than append, so an order
            // whose state changed is redrawn in place of stale rows.
            page = 1;
            initData();
        }
    }

    /**
     * Created in initData2 and released in onDestroy; the two calls must stay paired, or the
     * receiver leaks or unregistering it throws.
     */
    private OrderUpdateReceiver receiver;
    private IntentFilter intentFilter;


    @Override
    protected void initData2(Bundle savedInstanceState) {
        // An intent without the extra returns null, which is replaced by an empty string below so
        // the request always carries a value.
        this.orderSn    = getIntent().getStringExtra("str");
        if (orderSn==null){
            orderSn = "";
        }
        // Views are set up first because initData and the load-more listener both depend on
        // refreshLayout, adapter and recyclerView being non-null.
        initViews();

        intentFilter = new IntentFilter();
        intentFilter.addAction("com.chadianwang.orderupdate");

        receiver = new OrderUpdateReceiver();
        // From API 33 a runtime receiver can be flagged not exported, so broadcasts from other
        // apps do not reach it; this activity's own sendBroadcast calls still arrive because they
        // come from the same app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }
        // Runs once on creation with page at 1, so the first response replaces the adapter's empty
        // data.
        initData();
    }



    private void initData() {
        String url = "url: https://api.orders.example/common/Handler.ashx?action=userorderlist&userid=" + UserPrefs.getUserId() + "&status=" + status + "&page=" + 1;
        // Posts the user id, status, order-number filter and current page; the callbacks then
        // decide from page whether to replace, append or roll back.
        OkHttpUtils
                .post()
                .url(ApiUrls.ORDER_LIST_URL)
                .addParams("userid", UserPrefs.getUserId())
                .addParams("status", status + "")
                .addParams("ordersn", orderSn + "")
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Passing false ends the pull-to-refresh animation as failed; this runs
                        // even for load-more requests, where no refresh is showing.
                        refreshLayout.finishRefresh(false);
                        // Only load-more requests roll back: if loading page 3 fails, page drops
                        // to 2, so the next scroll-to-bottom increments it to 3 and asks for the
                        // same page again.
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        refreshLayout.finishRefresh();
                        // The response must be JSON matching OrderDataModel; a code of 0 is taken
                        // as success, and any other code with page 1 leaves the current list
                        // unchanged.
                        OrderDataModel orderDataModel = JSON.parseObject(response, OrderDataModel.class);
                        if (orderDataModel.getCode() == 0) {

                            List<OrderDataModel.DataBean.ListBean> list = orderDataModel.getData().getList();
                            if (list != null && list.size() > 0) {
                                if (page == 1) {
                                    adapter.setNewData(list);
                                    // A first page too short to fill the screen turns off
                                    // load-more, so no request is made for a page 2 the user
                                    // cannot scroll to.
                                    adapter.disableLoadMoreIfNotFullPage(recyclerView);
                                } else {
                                    adapter.addData(list);
                                }
                                // Lets the adapter fire onLoadMoreRequested again when the user
                                // next reaches the bottom.
                                adapter.loadMoreComplete();
                            } else {
                                if (page == 1) {
                                    // Clearing the data before setting the empty view removes rows
                                    // left over from an earlier result.
                                    adapter.setNewData(null);
                                    adapter.setEmptyView(emptyView);
                                } else {
                                    // An empty later page means the list is finished; the adapter
                                    // stops asking for more, and page keeps the number of that
                                    // empty page.
                                    adapter.loadMoreEnd();
                                }
                            }

                        } else if (page > 1) {
                            // Same rollback as onError, so a failed page can be requested again.
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.arc_writh_normal;
    }

    @Override
    protected int getMainViewId() {
        // Returns 0 where the base class asks for a main view id; how BaseActivity uses this value
        // is decided there.
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_frag_order2;
    }



    private void initViews() {

        refreshLayout = (com.scwang.smartrefresh.layout.api.RefreshLayout) findViewById(R.id.refreshLayout);

        // Paging is driven by the adapter's load-more listener below, not by the refresh layout,
        // so the layout's own load-more stays off and it only handles pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        ClassicsHeader header = new ClassicsHeader(SearchOrderResultActivity.this);
        // The header's accent colour comes from the trans colour resource, and the last-refresh
        // time line is hidden.
        header.setAccentColor(getResources().getColor(R.color.trans)).setEnableLastTime(false);
        refreshLayout.setRefreshHeader(header);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts from the first page so its response replaces the whole
                // list.
                page = 1;
                initData();
            }
        });


        // Inflated without a parent because the adapter attaches it later through setEmptyView.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view2, null);

        recyclerView = (RecyclerView) findViewById(R.id.rlv);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Starts with no data; the first successful response fills it through setNewData.
        adapter = new OrderDetailAdapter(R.layout.rvitem, null, this);
        recyclerView.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request; the callbacks lower it again if the request
                // fails.
                page++;
                initData();
            }
        }, recyclerView);


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Every case reads the row's first info entry, getInfo().get(0), for order-level
                // fields, so a row with an empty info list cannot be handled by any case that uses
                // it.
                switch (view.getId()) {
                    case R.id.tv_purchase:
                        // Collects the first info entry's values into the extras PayActivity
                        // reads; type is the fixed string "2", and the shipping fee goes in as a
                        // double, not a string.
                        int card_id = adapter.getData().get(position).getInfo().get(0).getCard_id();
                        double shipping_fee = adapter.getData().get(position).getInfo().get(0).getShipping_fee();
                        int order_id = adapter.getData().get(position).getInfo().get(0).getOrderid();
                        String order_amount = adapter.getData().get(position).getInfo().get(0).getOrder_amount() + "";
                        Intent intent1 = new Intent(SearchOrderResultActivity.this, PayActivity.class);
                        intent1.putExtra("name", adapter.getData().get(position).getInfo().get(0).getConsignee() + "");
                        intent1.putExtra("type", "2");
                        intent1.putExtra("mobile", adapter.getData().get(position).getInfo().get(0).getMobile() + "");
                        intent1.putExtra("cit", adapter.getData().get(position).getInfo().get(0).getAddress1() + " " + adapter.getData().get(position).getInfo().get(0).getAddress2());
                        // The id extra carries the order number string, while order_ids below
                        // carries the numeric order id as text.
                        intent1.putExtra("id", adapter.getData().get(position).getInfo().get(0).getOrdersn() + "");
                        intent1.putExtra("OrderAmount", order_amount);
                        intent1.putExtra("yunfei", shipping_fee);
                        intent1.putExtra("order_ids", order_id + "");
                        startActivity(intent1);
                        break;

                    case R.id.tv_appraise:
                        {
                            // Passes the logistics fields of the first info entry as strings; the
                            // address is the two address parts joined by one space.
                            Intent intent = new Intent(SearchOrderResultActivity.this, LogisticsActivity.class);
                            int orderid = adapter.getData()
                                    .get(position).getInfo().get(0).getOrderid();
                            intent.putExtra("orderid", orderid + "");
                            intent.putExtra("shipping", adapter.getData()
                                    .get(position).getInfo().get(0).getShipping() + "");
                            intent.putExtra("name", adapter.getData()
                                    .get(position).getInfo().get(0).getConsignee() + "");
                            intent.putExtra("phone", adapter.getData()
                                    .get(position).getInfo().get(0).getMobile() + "");
                            intent.putExtra("wuliu", adapter.getData()
                                    .get(position).getInfo().get(0).getShipping_name() + "");
                            intent.putExtra("tracknum", adapter.getData()
                                    .get(position).getInfo().get(0).getTracknum() + "");

                            intent.putExtra("addres", adapter.getData()
                                    .get(position).getInfo().get(0).getAddress1() + " " + adapter.getData()
                                    .get(position).getInfo().get(0).getAddress2());
                            startActivity(intent);
                        }
                        break;

                    // This button opens the cancel prompt, which on confirmation posts to the
                    // cancel-order endpoint.
                    case R.id.tv_buy_delete:
                        int orderId = adapter.getData()
                                .get(position).getInfo().get(0).getOrderid();
                        showCancelDialog(orderId);
                        break;

                    // This button opens the delete prompt, which on confirmation posts to the
                    // delete-order endpoint.
                    case R.id.tv_apply_after_sale:
                        int orderId2 = adapter.getData()
                                .get(position).getInfo().get(0).getOrderid();
                        showDeleteDialog(orderId2);
                        break;

                    case R.id.ll_container:
                        // The value held in shopId is the numeric order id, and it is passed as an
                        // int extra, unlike the string order ids sent elsewhere.
                        int shopId = adapter.getData()
                                .get(position).getInfo().get(0).getOrderid();
                        String shopName = adapter.getData()
                                .get(position).getInfo().get(0).getShopName();
                        Intent intent = new Intent(SearchOrderResultActivity.this, OrderDetailsActivity.class);
                        intent.putExtra("orderid", shopId);
                        intent.putExtra("shopName", shopName);
                        startActivity(intent);
                        break;

                    case R.id.tv_apply_evaluate:


                        // Copies each of the row's order items from the list model into
                        // OrderDarelisDataModel beans, so the review screen gets the item and
                        // comment fields in its own bean types.
                        List<OrderDarelisDataModel.DataBean.OrderItemsBean> order_items1 = new ArrayList<>();
                        for (int i = 0; i < adapter.getData()
                                .get(position).getOrder_items().size(); i++) {
                            OrderDarelisDataModel.DataBean.OrderItemsBean orderItemsBean = new OrderDarelisDataModel.DataBean.OrderItemsBean();
                            OrderDataModel.DataBean.ListBean.OrderItemsBean mOrderItemsBean = adapter.getData()
                                    .get(position).getOrder_items().get(i);
                            // getItem and getComment are dereferenced directly, so every order
                            // item needs both parts present.
                            String product_img2 = mOrderItemsBean.getItem().getProduct_img();
                            int commentid2 = mOrderItemsBean.getItem().getCommentid();
                            int item_id2 = mOrderItemsBean.getItem().getItem_id();
                            String productname2 = mOrderItemsBean.getItem().getProductname();

                            String content_goods = mOrderItemsBean.getComment().getContent_goods();
                            String content_sec = mOrderItemsBean.getComment().getContent_sec();
                            String content_sec_pic = mOrderItemsBean.getComment().getContent_sec_pic();
                            String pic = mOrderItemsBean.getComment().getPic();

                            OrderDarelisDataModel.DataBean.OrderItemsBean.ItemBean itemBean = new OrderDarelisDataModel.DataBean.OrderItemsBean.ItemBean();
                            OrderDarelisDataModel.DataBean.OrderItemsBean.Comment comment = new OrderDarelisDataModel.DataBean.OrderItemsBean.Comment();
                            itemBean.setProduct_img(product_img2);
                            itemBean.setCommentid(commentid2);
                            itemBean.setItem_id(item_id2);
                            itemBean.setProductname(productname2);

                            comment.setContent_sec(content_sec);
                            comment.setContent_goods(content_goods);
                            comment.setContent_sec_pic(content_sec_pic);
                            comment.setPic(pic);

                            orderItemsBean.setComment(comment);
                            orderItemsBean.setItem(itemBean);
                            order_items1.add(orderItemsBean);
                        }
                        Intent intent4 = new Intent();
                        // The single-item extras come from the first order item, while the full
                        // copied list is sent separately under "item".
                        int commentid = adapter.getData()
                                .get(position).getOrder_items().get(0).getItem().getCommentid();
                        int itemid = adapter.getData()
                                .get(position).getOrder_items().get(0).getItem().getItem_id();
                        intent4.setClass(SearchOrderResultActivity.this, AppraiseActivity.class);
                        intent4.putExtra("commentid", commentid + "");
                        intent4.putExtra("imgurl", adapter.getData()
                                .get(position).getOrder_items().get(0).getItem().getProduct_img() + "");
                        intent4.putExtra("itemid", itemid + "");
                        intent4.putExtra("shopname", adapter.getData()
                                .get(position).getInfo().get(0).getShopName() + "");
                        // The cast selects the Serializable overload of putExtra; the list can
                        // only be put in the intent if its beans are serializable too.
                        intent4.putExtra("item", (Serializable) order_items1);
                        startActivity(intent4);
                        break;

                    case R.id.tv_add_evaluate:
                        // Builds the same copied item list as the review case above; the only
                        // difference in the intent is the extra type of 1.
                        List<OrderDarelisDataModel.DataBean.OrderItemsBean> order_items = new ArrayList<>();
                        for (int i = 0; i < adapter.getData()
                                .get(position).getOrder_items().size(); i++) {
                            OrderDarelisDataModel.DataBean.OrderItemsBean orderItemsBean = new OrderDarelisDataModel.DataBean.OrderItemsBean();
                            OrderDataModel.DataBean.ListBean.OrderItemsBean mOrderItemsBean = adapter.getData()
                                    .get(position).getOrder_items().get(i);
                            String product_img2 = mOrderItemsBean.getItem().getProduct_img();
                            int commentid2 = mOrderItemsBean.getItem().getCommentid();
                            int item_id2 = mOrderItemsBean.getItem().getItem_id();
                            String productname2 = mOrderItemsBean.getItem().getProductname();

                            String content_goods = mOrderItemsBean.getComment().getContent_goods();
                            String content_sec = mOrderItemsBean.getComment().getContent_sec();
                            String content_sec_pic = mOrderItemsBean.getComment().getContent_sec_pic();
                            String pic = mOrderItemsBean.getComment().getPic();

                            OrderDarelisDataModel.DataBean.OrderItemsBean.ItemBean itemBean = new OrderDarelisDataModel.DataBean.OrderItemsBean.ItemBean();
                            OrderDarelisDataModel.DataBean.OrderItemsBean.Comment comment = new OrderDarelisDataModel.DataBean.OrderItemsBean.Comment();
                            itemBean.setProduct_img(product_img2);
                            itemBean.setCommentid(commentid2);
                            itemBean.setItem_id(item_id2);
                            itemBean.setProductname(productname2);

                            comment.setContent_sec(content_sec);
                            comment.setContent_goods(content_goods);
                            comment.setContent_sec_pic(content_sec_pic);
                            comment.setPic(pic);

                            orderItemsBean.setComment(comment);
                            orderItemsBean.setItem(itemBean);
                            order_items.add(orderItemsBean);
                        }
                        Intent intent3 = new Intent();
                        int commentid3 = adapter.getData()
                                .get(position).getOrder_items().get(0).getItem().getCommentid();
                        int itemid3 = adapter.getData()
                                .get(position).getOrder_items().get(0).getItem().getItem_id();
                        intent3.setClass(SearchOrderResultActivity.this, AppraiseActivity.class);
                        intent3.putExtra("commentid", commentid3 + "");
                        intent3.putExtra("imgurl", adapter.getData()
                                .get(position).getOrder_items().get(0).getItem().getProduct_img() + "");
                        intent3.putExtra("itemid", itemid3 + "");
                        intent3.putExtra("shopname", adapter.getData()
                                .get(position).getInfo().get(0).getShopName() + "");
                        intent3.putExtra("item", (Serializable) order_items);
                        // type is put as an int here, so the receiving screen must read it with an
                        // int getter.
                        intent3.putExtra("type", 1);
                        startActivity(intent3);
                        break;

                    case R.id.tv_return_change:
                        // This button opens the confirm prompt, which on confirmation posts to the
                        // confirm-order endpoint.
                        int orderId3 = adapter.getData()
                                .get(position).getInfo().get(0).getOrderid();
                        showConfirmDialog(orderId3);
                        break;

                    default:
                        break;

                }
            }
        });

    }




    private void cancelOrderRequest(String orderId) {
        // A second tap while any of the three order requests is running is ignored without a
        // message.
        if (!requestIdle) return;
        requestIdle = false;
        OkHttpUtils
                .post()
                .url(ApiUrls.CANCEL_ORDER_URL)
                .addParams("orderid", orderId)
                .addParams("userid", UserPrefs.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The flag is reset on error as well, or every later cancel, confirm and
                        // delete would be ignored for the life of the activity.
                        requestIdle = true;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        requestIdle = true;

                        // Broadcast after any response, whatever its content; this activity's own
                        // receiver then reloads page 1.
                        Intent intent = new Intent("com.chadianwang.orderupdate");
                        sendBroadcast(intent);
                    }
                });
    }


    private void confirmOrderRequest(String orderId) {
        // Shares requestIdle with cancel and delete, so only one of the three can run at a time.
        if (!requestIdle) return;
        requestIdle = false;
        OkHttpUtils
                .post()
                .url(ApiUrls.CONFIRM_ORDER_URL)
                .addParams("orderid", orderId)
                .addParams("userid", UserPrefs.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        requestIdle = true;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Reset before broadcasting so a reload started by the broadcast does not
                        // find the flag still set.
                        requestIdle = true;

                        Intent intent = new Intent("com.chadianwang.orderupdate");
                        sendBroadcast(intent);
                    }
                });
    }

    private void deleteOrderRequest(String orderId) {
        // Same single-request guard as cancelOrderRequest and confirmOrderRequest.
        if (!requestIdle) return;
        requestIdle = false;
        OkHttpUtils
                .post()
                .url(ApiUrls.DELETE_ORDER_URL)
                .addParams("orderid", orderId)
                .addParams("userid", UserPrefs.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        requestIdle = true;
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Intent intent = new Intent("com.chadianwang.orderupdate");
                        // The flag is cleared before the broadcast is sent, matching the order in
                        // the other two callbacks.
                        requestIdle = true;
                        sendBroadcast(intent);
                    }
                });
    }


    /**
     * The order id is final so the listener can use it later; it is sent as text by string
     * concatenation.
     */
    private void showConfirmDialog(final int orderId) {
        final DialogBuilder dialog = new DialogBuilder(SearchOrderResultActivity.this);
        dialog.setTitle("是否确认订单?").setLeftButtonText("否").setRightButtonText("是").setListener(new DialogBuilder.DialogButtonListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightClick() {
                // The request is started before the dialog closes; if another order request is
                // running, it is skipped and the dialog still closes.
                confirmOrderRequest(orderId + "");
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }

    /**
     * Same dialog shape as showConfirmDialog; the left button only closes it, and the right button
     * starts cancelOrderRequest.
     */
    private void showCancelDialog(final int orderId) {
        final DialogBuilder dialog = new DialogBuilder(SearchOrderResultActivity.this);
        dialog.setTitle("是否取消?").setLeftButtonText("否").setRightButtonText("是").setListener(new DialogBuilder.DialogButtonListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightClick() {
                cancelOrderRequest(orderId + "");
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }

    /**
     * Same dialog shape again; the right button starts deleteOrderRequest for the given order id.
     */
    private void showDeleteDialog(final int orderId) {
        final DialogBuilder dialog = new DialogBuilder(SearchOrderResultActivity.this);
        dialog.setTitle("是否删除?").setLeftButtonText("否").setRightButtonText("是").setListener(new DialogBuilder.DialogButtonListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightClick() {
                deleteOrderRequest(orderId + "");
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initData2, so broadcasts stop reaching a
        // destroyed activity.
        unregisterReceiver(receiver);
    }

    @Override
    protected String getTitle2() {
        // The title string this screen hands to the base class through getTitle2.
        return "搜索结果";
    }
}
