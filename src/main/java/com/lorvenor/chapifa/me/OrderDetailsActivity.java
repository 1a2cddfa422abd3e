/*
 * Shows one order's full detail and handles the buyer's actions on it. onResume reads the
 * "orderid" extra, and initData posts it to the order-detail endpoint. The parsed DataBean is kept
 * in orderData and fills a header view built by initOrderHeader; its pay, shipping, trade and
 * order status codes then decide, through updateStatusView, which action buttons, timeline rows
 * and countdown are shown. Cancel, delete and confirm-receipt each open a yes/no dialog and then
 * send a POST guarded by the shared requesting flag; when it completes they broadcast an
 * order-update intent and finish. Recommended products fill a two-column grid below the header,
 * paged by pageNo through RecommendPresenter and the getOrderRecommendProducts callback.
 */
package com.lorvenor.chapifa.me;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.BaseModel;
import com.lorvenor.chapifa.bean.OrderDarelisDataModel;
import com.lorvenor.chapifa.bean.RecommendBean;
import com.lorvenor.chapifa.common.adapter.OrderRecyAdapter;
import com.lorvenor.chapifa.common.adapter.RecommendAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.DateUtils;
import com.lorvenor.chapifa.common.utils.DialogBuilder;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.permission.PermissionActivity;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.lorvenor.chapifa.message.IM.ChatActivity;
import com.lorvenor.chapifa.presenter.RecommendPresenter;
import com.lorvenor.chapifa.view.RecommendView;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serves as the click listener for the header and the bottom bar, and as the RecommendView that
 * receives recommendation pages. Nearly every click handler reads orderData, so clicks only work
 * after a detail load has succeeded.
 */
public class OrderDetailsActivity extends BaseActivity implements View.OnClickListener, RecommendView {
    private TextView tvOrderStatus;
    private ImageView ivStatusIcon;
    private TextView tvCountdown;
    private TextView tvShopName;
    private TextView tvGoodsAmount;
    private TextView tvTotalAmount;
    /**
     * Bottom-bar action buttons. Most of them get their visibility from updateStatusView or from
     * initData's comment flags.
     */
    private TextView tvDeleteOrder, tvCancelOrder, tvLogistics, tvAppraise, tvPayNow, tvConfirmReceipt, tvApplyRefund, tvAppendComment, tvAppendAppraise;
    private RecyclerView orderItemsRecyclerView;
    private LinearLayout layoutStatus;
    private FrameLayout layoutRecommend;
    private com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;
    private OrderRecyAdapter orderAdapter;
    private RecyclerView recommendRecyclerView;
    private RecommendAdapter recommendAdapter;
    private RecommendPresenter recommendPresenter;

    private TextView tvConsignee, tvMobile, tvAddress;
    private TextView tvShippingTime, tvReceiveTime, tvPayTime, tvPayName, tvOrderSn;
    /**
     * The backing list handed once to OrderRecyAdapter. initData refills this same instance with
     * clear and addAll so the adapter keeps seeing it, so it must not be reassigned.
     */
    private List<OrderDarelisDataModel.DataBean.OrderItemsBean> orderItems = new ArrayList<>();
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 2) {
                long strTime = (long) msg.obj;
                String strEndTime = "strEndTime:" + DateUtils.formatMillis(strTime, "dd天HH小时mm分ss秒");
            }
            return false;
        }
    });
    /**
     * Recommendation page number, starting at 1. Pull-to-refresh resets it to 1 and each load-more
     * increments it; getOrderRecommendProducts uses it to decide whether to replace or append.
     */
    private int pageNo = 1;
    /**
     * Kept as a string because the presenter call receives every paging argument as text.
     */
    private String pageSize = "10";
    private TextView tvCardMessage;
    private TextView tvShippingFee;
    private TextView tvCouponPrice;
    private LinearLayout layoutPaid;
    private LinearLayout layoutCompleted;
    private LinearLayout layoutDelivered;
    private LinearLayout layoutShipped;
    private LinearLayout layoutPlatformDiscount;
    private TextView tvPlatformDiscountTitle;
    private TextView tvPlatformDiscountAmount;
    private RelativeLayout layoutCallShop;
    private RelativeLayout layoutContactShop;
    private double platformDiscountAmount;
    /**
     * Order id from the launching intent's "orderid" extra, or 0 when the extra is absent.
     * onResume reads it again, so an intent delivered through onNewIntent takes effect.
     */
    private int orderId;
    private TextView tvPoints;
    private LinearLayout layoutPoints;
    /**
     * Popup anchored on the status row. It is created in initData2 and shown from
     * onSecondaryImageClick.
     */
    private QuickMenuPopup statusHelper;
    private TextView tvCopyAddress;
    /**
     * Consignee, mobile and both address lines joined for the copy-address button. Each initData
     * call empties it first, and only a successful response fills it again.
     */
    private String addressText = "";
    private LinearLayout layoutActions;
    /**
     * Cleared in onDestroy. Once it is false, countdownTask stops reposting itself.
     */
    private boolean countdownRunning = true;


    /**
     * Binds the header view that sits above the recommendation grid: finds its widgets, wires
     * click listeners and attaches the order-item list. initData's response callback writes into
     * every field set here, so this binding has to happen first.
     */
    private void initOrderHeader(View view) {

        layoutRecommend = view.findViewById(R.id.layout_recommend);

        orderItemsRecyclerView = view.findViewById(R.id.recycler_order_items);
        orderItemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderItemsRecyclerView.setHasFixedSize(true);
        // Nested scrolling is off because this list lives inside the header of the recommendation
        // RecyclerView, which does all the scrolling.
        orderItemsRecyclerView.setNestedScrollingEnabled(false);
        // The adapter wraps the shared orderItems list, which is still empty here; initData fills
        // it later.
        orderAdapter = new OrderRecyAdapter(R.layout.item_recy_orderlist2, orderItems, this);

        // 4. 交易状态区域初始化
        tvOrderStatus = view.findViewById(R.id.tv_order_status);
        ivStatusIcon = view.findViewById(R.id.iv_status_icon);
        tvCountdown = view.findViewById(R.id.tv_countdown);
        view.findViewById(R.id.address_arrow).setVisibility(View.GONE);
        LinearLayout rycotact = view.findViewById(R.id.rycotact);
        View layoutShopInfo = view.findViewById(R.id.layout_shop_info);
        layoutShopInfo.setOnClickListener(this);
        rycotact.setVisibility(View.VISIBLE);



        //复制地址
        tvCopyAddress = view.findViewById(R.id.tv_copy_address);
        tvCopyAddress.setOnClickListener(this);


        // Order-number copy button; its onClick case copies orderData's ordersn.
        view.findViewById(R.id.tv_copy).setOnClickListener(this);

        //平台优惠
        tvPlatformDiscountTitle = view.findViewById(R.id.tv_platform_discount_title);

        // 平台优惠
        layoutPlatformDiscount = view.findViewById(R.id.layout_platform_discount);
        tvPlatformDiscountAmount = view.findViewById(R.id.tv_platform_discount_amount);

        // 价格
        tvShippingFee = view.findViewById(R.id.tv_shipping_fee);
        tvCouponPrice = view.findViewById(R.id.tv_coupon_price);

        // 6.物流时间轴
        layoutShipped = view.findViewById(R.id.layout_shipped);
        tvPayTime = view.findViewById(R.id.tv_pay_time);
        layoutDelivered = view.findViewById(R.id.layout_delivered);
        layoutCompleted = view.findViewById(R.id.layout_completed);
        layoutPaid = view.findViewById(R.id.layout_paid);

        // 7. 基本信息区域
        tvGoodsAmount = view.findViewById(R.id.tv_goods_amount);
        tvCardMessage = view.findViewById(R.id.tv_card_message);

        tvShippingTime = view.findViewById(R.id.tv_shipping_time);
        tvReceiveTime = view.findViewById(R.id.tv_receive_time);
        tvPayName = view.findViewById(R.id.tv_pay_name);
        tvOrderSn = view.findViewById(R.id.tv_order_sn);
        tvTotalAmount = view.findViewById(R.id.tv_total_amount);

        layoutPoints = view.findViewById(R.id.layout_points);
        tvPoints = view.findViewById(R.id.tv_points);

        //底部按钮
        tvDeleteOrder = (TextView) findViewById(R.id.tv_delete_order);
        tvCancelOrder = (TextView) findViewById(R.id.tv_cancel_order);
        layoutActions = (LinearLayout) findViewById(R.id.layout_actions);
        tvLogistics = (TextView) findViewById(R.id.tv_logistics);
        tvLogistics.setOnClickListener(this);
        tvCancelOrder.setOnClickListener(this);
        tvDeleteOrder.setOnClickListener(this);


        tvAppraise = (TextView) findViewById(R.id.tv_appraise);
        tvAppendComment = (TextView) findViewById(R.id.tv_append_comment);
        tvAppendAppraise = (TextView) findViewById(R.id.tv_append_appraise);
        tvAppraise.setOnClickListener(this);
        tvAppendComment.setOnClickListener(this);
        tvAppendAppraise.setOnClickListener(this);

        tvApplyRefund = (TextView) findViewById(R.id.tv_apply_refund);
        tvPayNow = (TextView) findViewById(R.id.tv_pay_now);
        tvPayNow.setOnClickListener(this);
        tvConfirmReceipt = (TextView) findViewById(R.id.tv_confirm_receipt);
        tvConfirmReceipt.setOnClickListener(this);
        //底部按钮

        layoutCallShop = view.findViewById(R.id.layout_call_shop);
        layoutContactShop = view.findViewById(R.id.layout_contact_shop);
        layoutCallShop.setOnClickListener(this);
        layoutContactShop.setOnClickListener(this);

        tvConsignee = view.findViewById(R.id.tv_consignee);
        tvMobile = view.findViewById(R.id.tv_mobile);
        tvAddress = view.findViewById(R.id.tv_address);
        tvShopName = view.findViewById(R.id.tv_shop_name);

        // Handles child clicks inside order item rows. position indexes both the adapter list and
        // orderData's order_items, which initData fills from the same response, so the two stay in
        // step.
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                switch (view.getId()) {


                    // A tap anywhere on the item opens the product page with its product id and ad
                    // order number.
                    case R.id.ll_all_container:
                        intent = new Intent(OrderDetailsActivity.this, ProductdetailsActivity.class);
                        OrderDarelisDataModel.DataBean.OrderItemsBean.ItemBean itemBean = orderData.getOrder_items().get(position).getItem();
                        intent.putExtra("id", itemBean.getProduct_id());
                        intent.putExtra("adordersn", itemBean.getAdordersn());
                        startActivity(intent);

                        break;
                    // The after-sale button's action is chosen from its current text with spaces
                    // removed, so "退 款" matches "退款". The branches cover refund, append review,
                    // return/exchange, view after-sale and review, and every branch falls through
                    // to the single startActivity below.
                    case R.id.tv_item_after_sale:
                        TextView textview = (TextView) view;
                        String name = textview.getText().toString().replace(" ", "");
                        if (name.equals("退款")) {
                            //计算出总的金额
                            double currentPrice = 0;
                            // Sums every item's subtotal so the order-level coupon can be split
                            // across items.
                            List<OrderDarelisDataModel.DataBean.OrderItemsBean> bean = orderData.getOrder_items();
                            for (int j = 0; j < bean.size(); j++) {
                                currentPrice = currentPrice + bean.get(j).getItem().getSubtotal();
                            }
                            double itemPrice = bean.get(position).getItem().getSubtotal();
                            // Splits the coupon across items by subtotal share. Example: with
                            // subtotals 60 and 40 and a coupon of 10, the 60 item gets 60 - 10 ×
                            // 60 / 100 = 54 as its refund price.
                            double price = itemPrice - (orderData.getInfo().get(0).getCoupon_price() * itemPrice / (currentPrice));
                            intent.setClass(OrderDetailsActivity.this, RefundActivity.class);
                            intent.putExtra("phone", "" + orderData.getInfo().get(0).getMobile());
                            intent.putExtra("itemid", "" + orderData.getOrder_items().get(position).getItem().getItem_id());
                            intent.putExtra("orderid", "" + orderData.getOrder_items().get(position).getItem().getOrderid());
                            intent.putExtra("price", "" + price);
                            // The item bean itself travels as an extra; putExtra only accepts it
                            // because its type is Serializable or Parcelable.
                            intent.putExtra("data", orderData.getOrder_items().get(position).getItem());
                            intent.putExtra("coupon_price", orderData.getInfo().get(0).getCoupon_price());
                        } else if (name.equals("追加评价")) {
                            int commentid = orderData.getOrder_items().get(position).getItem().getCommentid();
                            int itemid = orderData.getOrder_items().get(position).getItem().getItem_id();
                            intent.setClass(OrderDetailsActivity.this, AppraiseActivity.class);
                            intent.putExtra("commentid", "" + commentid);
                            intent.putExtra("imgurl", "" + orderData.getOrder_items().get(position).getItem().getProduct_img());
                            intent.putExtra("itemid", "" + itemid);
                            intent.putExtra("shopname", "" + orderData.getInfo().get(0).getShopName());

                        } else if (name.equals("退换")) {
                            intent.setClass(OrderDetailsActivity.this, ReturnsMyActivity.class);
                            intent.putExtra("phone", "" + orderData.getInfo().get(0).getMobile());
                            intent.putExtra("itemid", "" + orderData.getOrder_items().get(position).getItem().getItem_id());
                            intent.putExtra("orderid", "" + orderData.getOrder_items().get(position).getItem().getOrderid());
                            intent.putExtra("price", "" + orderData.getOrder_items().get(position).getItem().getSubtotal());
                            intent.putExtra("data", orderData.getOrder_items().get(position).getItem());
                            intent.putExtra("title", "申请退换货");


                        } else if (name.equals("查看售后")) {
                            intent.setClass(OrderDetailsActivity.this, USerSaleDetailsActivity.class);
                            intent.putExtra("afid", "" + orderData.getOrder_items().get(position).getAf().getID());
                        } else if (name.equals("评价")) {
                            int commentid = orderData.getOrder_items().get(position).getItem().getCommentid();
                            int itemid = orderData.getOrder_items().get(position).getItem().getItem_id();
                            intent.setClass(OrderDetailsActivity.this, AppraiseActivity.class);
                            intent.putExtra("commentid", "" + commentid);
                            intent.putExtra("imgurl", "" + orderData.getOrder_items().get(position).getItem().getProduct_img());
                            intent.putExtra("itemid", "" + itemid);
                            intent.putExtra("shopname", "" + orderData.getInfo().get(0).getShopName());
                        }
                        startActivity(intent);
                        break;
                }
            }
        });
        orderItemsRecyclerView.setAdapter(orderAdapter);
    }

    /**
     * Shared guard for the three requests that change the order; true means no request is in
     * flight. Each request clears it before posting, and its callbacks set it back on both error
     * and response, so a second tap while one is pending is dropped.
     */
    private boolean requesting = true;

    //取消订单
    private void deleteOrder(String orderId) {
        // Cancels the order by posting to CANCEL_ORDER; removeOrder is the one that deletes.
        if (!requesting) {
            return;
        }
        requesting = false;
        OkHttpUtils.post()
                .url(ApiUrls.CANCEL_ORDER)
                .addParams("orderid", orderId)
                .addParams("userid", PreferenceUtils.getUserId())
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        requesting = true;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Any response counts as success here, whatever its content: the flag is
                        // released, the order-update broadcast is sent and the screen closes.
                        requesting = true;
                        Intent intent = new Intent("com.chadianwang.orderupdate");
                        sendBroadcast(intent);
                        finish();
                    }
                });
    }

    /**
     * Confirms receipt. Unlike cancel and delete, it parses the response and keeps the screen open
     * on a non-zero code, showing the server's errmsg.
     */
    private void receiveOrder(String orderid) {
        if (!requesting) {
            return;
        }
        requesting = false;
        OkHttpUtils.post()
                .url(ApiUrls.CONFIRM_RECEIPT)
                .addParams("orderid", orderid)
                .addParams("userid", PreferenceUtils.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        requesting = true;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        requesting = true;
                        BaseModel baseModel = com.alibaba.fastjson.JSON.parseObject(response, BaseModel.class);
                        // Code 0 means success; any other code stops here before the broadcast.
                        if (baseModel.getCode() != 0) {
                            ToastUtils2.show(OrderDetailsActivity.this, baseModel.getErrmsg());
                            return;
                        }
                        Intent intent = new Intent("com.chadianwang.orderupdate");
                        sendBroadcast(intent);
                        // finish only schedules the close, so the code below still runs, and the
                        // result screen opens as this one goes away.
                        finish();

                        // Builds a trimmed copy of each order item that holds only the image,
                        // comment id, item id, product name and the comment texts and pictures.
                        List<OrderDarelisDataModel.DataBean.OrderItemsBean> list = new ArrayList<>();
                        List<OrderDarelisDataModel.DataBean.OrderItemsBean> order_items = orderData.getOrder_items();
                        for (int i = 0; i < order_items.size(); i++) {
                            OrderDarelisDataModel.DataBean.OrderItemsBean bean = new OrderDarelisDataModel.DataBean.OrderItemsBean();
                            OrderDarelisDataModel.DataBean.OrderItemsBean itemsBean = order_items.get(i);
                            String product_img = itemsBean.getItem().getProduct_img();
                            int commentid = itemsBean.getItem().getCommentid();
                            int itemid = itemsBean.getItem().getItem_id();
                            String productname = itemsBean.getItem().getProductname();
                            String content_goods = itemsBean.getComment().getContent_goods();
                            String content_sec = itemsBean.getComment().getContent_sec();
                            String content_sec_pic = itemsBean.getComment().getContent_sec_pic();
                            String pic = itemsBean.getComment().getPic();
                            OrderDarelisDataModel.DataBean.OrderItemsBean.ItemBean item = new OrderDarelisDataModel.DataBean.OrderItemsBean.ItemBean();
                            OrderDarelisDataModel.DataBean.OrderItemsBean.Comment comment = new OrderDarelisDataModel.DataBean.OrderItemsBean.Comment();
                            item.setProduct_img(product_img);
                            item.setCommentid(commentid);
                            item.setItem_id(itemid);
                            item.setProductname(productname);
                            comment.setContent_sec(content_sec);
                            comment.setContent_goods(content_goods);
                            comment.setContent_sec_pic(content_sec_pic);
                            comment.setPic(pic);
                            bean.setComment(comment);
                            bean.setItem(item);
                            list.add(bean);
                        }

                        // The result screen's single-item extras come from the first order item;
                        // the list built above covers all of them.
                        int commentid = orderData.getOrder_items().get(0).getItem().getCommentid();
                        int itemid = orderData.getOrder_items().get(0).getItem().getItem_id();
                        Intent intent1 = new Intent(OrderDetailsActivity.this, PayResultActivity.class);
                        intent1.putExtra("type", "3");
                        intent1.putExtra("commentid", "" + commentid);
                        intent1.putExtra("imgurl", "" + orderData.getOrder_items().get(0).getItem().getProduct_img());
                        intent1.putExtra("itemid", "" + itemid);
                        intent1.putExtra("shopname", "" + orderData.getInfo().get(0).getShopName());
                        // The list is an ArrayList, which is Serializable, so the cast lets the
                        // whole list travel as one extra.
                        intent1.putExtra("item", (Serializable) list);
                        startActivity(intent1);
                    }
                });
    }

    /**
     * Maps the status codes to widget visibility and status text. Pay, shipping and order status
     * arrive as strings and are compared with equals; trade status is an int compared with ==.
     */
    private void updateStatusView(OrderDarelisDataModel.DataBean.InfoBean orderInfo,
                                  String pay_status,
                                  String shipping_status,
                                  int trade_status,
                                  String order_status,
                                  int commentId,
                                  int isAfterSale) {
        // 隐藏倒计时
        tvCountdown.setVisibility(View.GONE);
        // Set whenever any bottom button is shown; layoutActions is hidden when none is.
        boolean hasAction = false;
        // 立即付款按钮
        if (pay_status.equals("0") && trade_status == 1) {
            // Reached only for pay_status "0" with trade_status 1: unpaid and still in progress.
            tvPayNow.setVisibility(View.VISIBLE);
            hasAction = true;
        }
        // 查看物流按钮
        if (shipping_status.equals("1") || shipping_status.equals("2")) {
            // The logistics button shows for shipping_status "1" or "2".
            tvLogistics.setVisibility(View.VISIBLE);
            hasAction = true;
        }
        // 取消订单按钮
        if (order_status.equals("0")) {
            // order_status "0" offers cancellation; the else-if below handles "1".
            tvCancelOrder.setVisibility(View.VISIBLE);
            hasAction = true;
        } else if (order_status.equals("1")) {
            // With order_status "1" and shipping_status "1", the confirm-receipt button and the
            // auto-confirm countdown appear.
            if (shipping_status.equals("1")) { // 已发货待收货
                // isAfterSale stays 1 unless some item's after-sale order status is 0 (see
                // initData), so the confirm button is hidden while any item has that status.
                if (isAfterSale != 0)
                    tvConfirmReceipt.setVisibility(View.VISIBLE);
                else
                    tvConfirmReceipt.setVisibility(View.GONE);
                tvCountdown.setVisibility(View.VISIBLE);
                hasAction = true;
                // Type 0 labels the countdown as automatic receipt confirmation. The shipping time
                // only has to parse; the target instant comes from endDate (see startCountdown).
                startCountdown(orderData.getInfo().get(0).getShippingtime(), 0);
            }
        }
        // 删除订单按钮
        if (trade_status == 2 || trade_status == 3) {
            // Delete is offered for trade_status 2 or 3.
            tvDeleteOrder.setVisibility(View.VISIBLE);
            hasAction = true;
        }
        layoutActions.setVisibility(hasAction ? View.VISIBLE : View.GONE);

        // 设置状态文本和图标
        if (trade_status == 1) {
            tvOrderStatus.setText("进行中");
            // For trade_status 1, the text is refined by the pay/shipping pair: "2"/"0" is paid
            // and awaiting shipment, "2"/"1" is shipped, "0"/"0" is awaiting payment. Any other
            // pair keeps "进行中".
            if (shipping_status.equals("0") && pay_status.equals("2")) {
                tvOrderStatus.setText("买家已付款");
                layoutPaid.setVisibility(View.VISIBLE);
                ivStatusIcon.setImageDrawable(getResources().getDrawable(R.drawable.dfh));
            } else if (shipping_status.equals("1") && pay_status.equals("2")) {
                tvOrderStatus.setText("卖家已发货");
                layoutShipped.setVisibility(View.VISIBLE);
                layoutPaid.setVisibility(View.VISIBLE);
                layoutCompleted.setVisibility(View.GONE);
                ivStatusIcon.setImageDrawable(getResources().getDrawable(R.drawable.dfh4));
            } else if (shipping_status.equals("0") && pay_status.equals("0")) {
                // The awaiting-payment case starts a type 1 countdown labelled as automatic
                // closing.
                startCountdown(orderData.getInfo().get(0).getAddtime(), 1);
                tvOrderStatus.setText("等待买家付款");
                layoutShipped.setVisibility(View.GONE);
                layoutDelivered.setVisibility(View.GONE);
                layoutCompleted.setVisibility(View.GONE);
                layoutPaid.setVisibility(View.GONE);
                ivStatusIcon.setImageDrawable(getResources().getDrawable(R.drawable.dfh2));
            }
        } else if (trade_status == 2) {
            tvOrderStatus.setText("交易成功");
            layoutShipped.setVisibility(View.VISIBLE);
            layoutDelivered.setVisibility(View.VISIBLE);
            layoutCompleted.setVisibility(View.VISIBLE);
            layoutPaid.setVisibility(View.VISIBLE);
            ivStatusIcon.setImageDrawable(getResources().getDrawable(R.drawable.jywc));


        } else if (trade_status == 3) {
            tvOrderStatus.setText("交易关闭");
            ivStatusIcon.setImageDrawable(getResources().getDrawable(R.drawable.jyqx));
        } else {
            tvOrderStatus.setText("");
        }
    }

    //删除订单
    private void removeOrder(String orderId) {
        // Deletes the order. It follows the same guard, broadcast and finish pattern as
        // deleteOrder and ignores the response body.
        if (!requesting) {
            return;
        }
        requesting = false;
        OkHttpUtils.post()
                .url(ApiUrls.DELETE_ORDER)
                .addParams("orderid", orderId)
                .addParams("userid", PreferenceUtils.getUserId())
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        requesting = true;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        requesting = true;
                        Intent intent = new Intent("com.chadianwang.orderupdate");
                        sendBroadcast(intent);
                        finish();
                    }
                });
    }

    /**
     * 确认收货弹窗
     */
    private void confirmReceiptDialog(final int orderId) {
        DialogBuilder dialog = new DialogBuilder(this);
        dialog.setTitle("是否确认收货订单?").setLeftButtonText("否").setRightButtonText("是").setListener(new DialogBuilder.DialogButtonListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightClick() {
                // The request is asynchronous, so the dialog closes right after it starts rather
                // than waiting for the reply.
                receiveOrder(orderId + "");
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }


    /**
     * 取消订单确认弹窗
     */
    private void confirmDeleteDialog(final int orderId) {
        // Same yes/no dialog shape as confirmReceiptDialog; "是" starts the cancel request.
        DialogBuilder dialog = new DialogBuilder(OrderDetailsActivity.this);
        dialog.setTitle("是否取消订单?").setLeftButtonText("否").setRightButtonText("是").setListener(new DialogBuilder.DialogButtonListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightClick() {
                deleteOrder(orderId + "");
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }

    /**
     * 删除确认弹窗
     */
    private void confirmRemoveDialog(final int orderId) {
        // Same yes/no dialog shape; "是" starts the delete request.
        DialogBuilder dialog = new DialogBuilder(this);
        dialog.setTitle("是否删除?").setLeftButtonText("否").setRightButtonText("是").setListener(new DialogBuilder.DialogButtonListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightClick() {
                removeOrder(orderId + "");
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }


    /**
     * Holds the last successful detail response. It is null until the first one arrives, and
     * nearly every click handler reads it.
     */
    private OrderDarelisDataModel.DataBean orderData;
    /**
     * Deadline string from the response; startCountdown parses it as the instant the countdown
     * runs to.
     */
    private String endDate;

    /**
     * Fetches the order detail by orderId and user id and redraws the whole header from it. Both
     * onResume and pull-to-refresh call it.
     */
    private void initData() {
        addressText = "";
        OkHttpUtils.post()
                .url(ApiUrls.ORDER_DETAIL)
                .addParams("userid", PreferenceUtils.getUserId())
                .addParams("id", orderId + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        // Reports a failed refresh to the refresh layout.
                        refreshLayout.finishRefresh(false);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(String response, int id) {
                        // Ends the refresh before parsing, so it stops even when the code is
                        // non-zero.
                        refreshLayout.finishRefresh();
                        OrderDarelisDataModel orderDetailModel = com.alibaba.fastjson.JSON.parseObject(response, OrderDarelisDataModel.class);
                        // A non-zero code shows errmsg and closes the screen in the else branch
                        // below.
                        if (orderDetailModel.getCode() == 0) {
                            orderData = orderDetailModel.getData();

                            endDate = orderData.getEnddate();

                            // Every order field is read from info entry 0. This preliminary status
                            // text is replaced by updateStatusView, called further down, for trade
                            // statuses 1, 2 and 3.
                            int trade_status = orderData.getInfo().get(0).getTrade_status();
                            if (trade_status == 2) {
                                tvOrderStatus.setText("交易完成");
                            } else if (trade_status == 3) {
                                tvOrderStatus.setText("交易关闭");
                            } else {
                                tvOrderStatus.setText("进行中");
                            }
                            tvShopName.setText(orderData.getInfo().get(0).getShopName());
                            //运费
                            tvShippingFee.setText("+" + AppUtils2.formatPrice(orderData.getInfo().get(0).getShipping_fee()));
                            //优惠券

                            tvCouponPrice.setText("-" + AppUtils2.formatPrice(orderData.getInfo().get(0).getCoupon_price()));

                            // Reset on each load so an earlier response's discount does not remain
                            // when this one has none.
                            platformDiscountAmount = 0;

                            // The discount row shows only when the discount object exists and its
                            // amount is non-zero.
                            if (orderData.getPlatform_discount() != null && orderData.getPlatform_discount().getDiscountAmount() != 0) {
                                tvPlatformDiscountTitle.setText(orderData.getPlatform_discount().getTitle());
                                tvPlatformDiscountAmount.setText("- " + AppUtils2.formatPrice(orderData.getPlatform_discount().getDiscountAmount()));
                                layoutPlatformDiscount.setVisibility(View.VISIBLE);
                                platformDiscountAmount = orderData.getPlatform_discount().getDiscountAmount();

                            } else {
                                layoutPlatformDiscount.setVisibility(View.GONE);
                                platformDiscountAmount = 0;
                                platformDiscountAmount = 0;

                            }


                            tvConsignee.setText(orderData.getInfo().get(0).getConsignee());
                            tvMobile.setText(orderData.getInfo().get(0).getMobile());
                            tvAddress.setText(orderData.getInfo().get(0).getAddress1() + "   " + orderData.getInfo().get(0).getAddress2());
                            tvGoodsAmount.setText("+ " + AppUtils2.formatPrice(orderData.getInfo().get(0).getGoods_amount()));
                            tvTotalAmount.setText("¥ " + AppUtils2.formatPrice(orderData.getInfo().get(0).getOrder_amount()));


                            int changescore = orderData.getInfo().get(0).getChangescore();
                            // The points row shows only for a positive changescore.
                            if (changescore > 0) {
                                layoutPoints.setVisibility(View.VISIBLE);
                                tvPoints.setText(changescore + "积分");
                            } else {
                                layoutPoints.setVisibility(View.GONE);
                            }


                            tvOrderSn.setText(orderData.getInfo().get(0).getOrdersn());

                            // Same pieces as the consignee, mobile and address views, joined with
                            // spaces for the clipboard.
                            addressText = orderData.getInfo().get(0).getConsignee() + "  " + orderData.getInfo().get(0).getMobile() + "  " + orderData.getInfo().get(0).getAddress1() + "   " + orderData.getInfo().get(0).getAddress2();


                            tvCardMessage.setText(orderData.getInfo().get(0).getCard_message());

                            String pay_status = orderData.getInfo().get(0).getPay_status();
                            String shipping_status = orderData.getInfo().get(0).getShipping_status();
                            String order_status = orderData.getInfo().get(0).getOrder_status();


                            // The pay time goes through AppUtils2.formatDateTime; the receive and
                            // shipping times below are shown exactly as received.
                            String paytime = AppUtils2.formatDateTime(orderData.getInfo().get(0).getPaytime());
                            tvPayTime.setText(paytime);
                            tvPayName.setText(orderData.getInfo().get(0).getPay_name());
                            tvReceiveTime.setText(orderData.getInfo().get(0).getRecive_time());
                            tvShippingTime.setText(orderData.getInfo().get(0).getShippingtime());


                            List<OrderDarelisDataModel.DataBean.OrderItemsBean> orderItems = orderData.getOrder_items();
                            // Taken from the first item, or 0 when the list is missing or empty.
                            int commentId = 0;
                            // Starts at 1 and drops to 0 if any item's after-sale order status is
                            // 0; with no items it stays 1.
                            int isAfterSale = 1;
                            if (orderItems != null && orderItems.size() > 0) {
                                commentId = orderData.getOrder_items().get(0).getItem().getCommentid();
                                for (int j = 0; j < orderItems.size(); j++) {
                                    if (orderItems.get(j).getAf().getOrder_Status() == 0) {
                                        isAfterSale = 0;
                                    }
                                }
                            }
                            OrderDarelisDataModel.DataBean.InfoBean model = orderData.getInfo().get(0);
                            updateStatusView(model, pay_status, shipping_status, trade_status, order_status, commentId, isAfterSale);


                            // The review and append-review buttons follow the server's flags, not
                            // the status codes.
                            if (orderData.isIsshowcomment()) {
                                tvAppraise.setVisibility(View.VISIBLE);
                            } else {
                                tvAppraise.setVisibility(View.GONE);
                            }
                            if (orderData.isIsshowzhuijia()) {
                                tvAppendComment.setVisibility(View.VISIBLE);
                            } else {
                                tvAppendComment.setVisibility(View.GONE);
                            }

                            // The local orderItems shadows the field, so the qualified name is
                            // needed to refill the list the adapter holds.
                            OrderDetailsActivity.this.orderItems.clear();
                            OrderDetailsActivity.this.orderItems.addAll(orderItems);
                            // The adapter gets the same status codes, then notifyDataSetChanged
                            // redraws every row.
                            orderAdapter.setStatusFilter(pay_status, shipping_status, trade_status, order_status);
                            orderAdapter.notifyDataSetChanged();
                        } else {
                            String msg = orderDetailModel.getErrmsg();
                            ToastUtils2.show(OrderDetailsActivity.this, msg);
                            finish();
                        }
                    }
                });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_order_details;
    }

    @Override
    protected String getTitle2() {
        return "订单详情";
    }

    @Override
    protected int getTitleBarStyle() {
        return 0;
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.tj_bg;
    }

    @Override
    protected boolean isDividerVisible() {
        return false;
    }

    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }

    @Override
    protected int getSecondaryImageIconRes() {
        return R.drawable.crm_ic_down;
    }

    /**
     * Sets up the popup, refresh header, recommendation grid and its order header. The order
     * detail itself loads in onResume.
     */
    @Override
    protected void initData2(Bundle savedInstanceState) {
        layoutStatus = findViewById(R.id.layout_status);
        statusHelper = new QuickMenuPopup(this, layoutStatus, 1);
        // Read here so the first recommendation request has the id; onResume reads it again.
        orderId = getIntent().getIntExtra("orderid", 0);

        // 加载推荐商品
        recommendPresenter = new RecommendPresenter(OrderDetailsActivity.this);
        // The first recommendation page loads immediately, independent of the detail request.
        recommendPresenter.loadOrderRecommend(orderId + "", pageSize, pageNo + "");

        refreshLayout = (com.scwang.smartrefresh.layout.api.RefreshLayout) findViewById(R.id.refreshLayout);
        // ClassicsHeader with a white accent, the last refresh time shown and no finish delay.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setAccentColor(getResources().getColor(R.color.white)).setEnableLastTime(true).setFinishDuration(0));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads the detail and restarts recommendations from page 1.
                initData();
                pageNo = 1;
                recommendPresenter.loadOrderRecommend(orderId + "", pageSize, pageNo + "");
            }
        });


        recommendRecyclerView = findViewById(R.id.recycler_recommend);
        // Inflated with the RecyclerView's parent for layout params but not attached, because the
        // adapter adds it as a header.
        View header = getLayoutInflater().inflate(R.layout.head_order_details, (ViewGroup) recommendRecyclerView.getParent(), false);
        // Binds every header field before the header is handed to the adapter.
        initOrderHeader(header);
        recommendRecyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recommendRecyclerView.setLayoutManager(layoutManager);
        recommendAdapter = new RecommendAdapter(this);
        recommendAdapter.setHeaderView(header);
        recommendRecyclerView.setAdapter(recommendAdapter);
        // Uses 6 dp spacing. The header count is read after setHeaderView, so it already includes
        // this header.
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(this, 6), recommendAdapter.getHeaderLayoutCount(), true, 1);
        recommendRecyclerView.addItemDecoration(itemDecoration);
        recommendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // 加载更多推荐商品
                pageNo++;
                // Requests the next page; since pageNo is now above 1, the callback appends the
                // result.
                recommendPresenter.loadOrderRecommend(orderId + "", pageSize, pageNo + "");
            }
        }, recommendRecyclerView);

    }

    @Override
    protected void onSecondaryImageClick(View v) {
        // The popup is created in initData2, hence the null check.
        if (statusHelper != null) {
            statusHelper.show();
        }
    }

    public void callPhone(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    /**
     * Puts the text on the clipboard with setText and shows a success or failure toast. The toast
     * always uses this activity, whatever context is passed.
     */
    public void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setText(text);
            ToastUtils2.show(this, "复制成功");
        } else {
            ToastUtils2.show(this, "复制失败");
        }
    }

    /**
     * Suffix shown after the formatted time: automatic receipt confirmation for type 0, automatic
     * closing otherwise.
     */
    private String countdownLabel = "";
    /**
     * Milliseconds remaining; countdownTask subtracts 1000 before each display.
     */
    private long countdownMillis = 0;

    /**
     * Sets countdownMillis to endDate minus now and restarts countdownTask. Both branches compute
     * s1 = left + (s2 - left) = s2, so the target is the endDate instant. Example: endDate
     * 10:00:00 with now 09:59:00 gives 60000.
     */
    public void startCountdown(String endTime, int type) {
        tvCountdown.setVisibility(View.VISIBLE);
        try {
            long left = DateUtils.parseDateTime(endTime).getTime();
            long s2 = DateUtils.parseDateTime(endDate).getTime();

            long interval = s2 - left;
            long curTime = new Date().getTime();
            long s1;
            if (type == 0) {
                s1 = left + interval;
                countdownLabel = "自动确认收货";
            } else {
                s1 = left + interval;
                countdownLabel = "自动关闭";
            }
            countdownMillis = s1 - curTime;
            // Removes any pending tick first, so repeated calls (one per refresh) never leave two
            // tasks counting down.
            handler.removeCallbacks(countdownTask);
            handler.postDelayed(countdownTask, 0);
        } catch (Exception e) {
            // If parsing either time throws, the countdown is hidden.
            tvCountdown.setVisibility(View.GONE);
        }
    }

    /**
     * Ticks once per second through the handler. It subtracts before drawing, so the first tick,
     * posted with no delay, already shows one second less: 60000 remaining displays as 59000.
     */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Once the flag is false, the task returns without reposting, which ends the chain.
            if (countdownRunning) {
                countdownMillis -= 1000;
                // countdownMillis 为剩余的毫秒数
                String formattedTime = DateUtils.formatDuration(countdownMillis);
                tvCountdown.setText(formattedTime + countdownLabel);
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void getOrderRecommendProducts(RecommendBean data) {
        // Page 1 replaces the adapter data and later pages append. An empty page 1 hides the
        // recommendation section; an empty later page ends load-more.
        List<RecommendBean.ListBean> list = data.getList();
        if (list != null && list.size() > 0) {
            layoutRecommend.setVisibility(View.VISIBLE);
            if (pageNo == 1) {
                recommendAdapter.setNewData(list);
            } else {
                recommendAdapter.addData(list);
            }
            recommendAdapter.loadMoreComplete();
        } else {
            if (pageNo == 1) {
                layoutRecommend.setVisibility(View.GONE);
            } else {
                recommendAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * Every case reads orderData, which only a successful initData sets.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_copy:
                copyToClipboard(this, orderData.getInfo().get(0).getOrdersn());
                break;

            case R.id.tv_copy_address:
                copyToClipboard(this, addressText);
                break;
            case R.id.layout_shop_info:
                Intent shopIntent = new Intent(this, ShopHomeActivity.class);
                shopIntent.putExtra("shopNo", orderData.getSeller_shopno());
                startActivity(shopIntent);
                break;
            case R.id.layout_call_shop:
                // An empty shop phone ends the click without any prompt.
                String shopMobile = orderData.getInfo().get(0).getShop_mobile();
                if ("".equals(shopMobile))
                    return;
                // The dialer opens only after the phone-state permission is granted through
                // PermissionActivity's callback.
                requestPermissions(new PermissionActivity.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        callPhone(shopMobile);
                    }
                }, R.string.permission_phone, Manifest.permission.READ_PHONE_STATE);
                break;
            case R.id.layout_contact_shop:
                Intent intent2 = new Intent(this, ChatActivity.class);
                intent2.putExtra("shopid", orderData.getSeller_shopid() + "");
                intent2.putExtra("toUserId", orderData.getSeller_userid() + "");
                intent2.putExtra("type", "1");
                intent2.putExtra("name", orderData.getSeller_nickname());
                intent2.putExtra("head_img", orderData.getSeller_headurl());
                intent2.putExtra("shopNo", orderData.getSeller_shopno());
                intent2.putExtra("shopName", orderData.getSeller_shopname());
                startActivity(intent2);
                break;

            case R.id.tv_pay_now:
                // Gathers the consignee, address, order number, shipping fee, amount and order id
                // for PayActivity, opened with type "2".
                int cardId = orderData.getInfo().get(0).getCard_id();
                double shipping_fee = orderData.getInfo().get(0).getShipping_fee();
                String Order_Amount = orderData.getInfo().get(0).getOrder_amount() + "";
                int Order_Ids = orderData.getInfo().get(0).getOrderid();
                Intent intent = new Intent(this, PayActivity.class);
                intent.putExtra("name", orderData.getInfo().get(0).getConsignee() + "");
                intent.putExtra("type", "2");
                intent.putExtra("mobile", orderData.getInfo().get(0).getMobile() + "");
                intent.putExtra("cit", orderData.getInfo().get(0).getAddress1() + " " + orderData.getInfo().get(0).getAddress2());
                intent.putExtra("id", orderData.getInfo().get(0).getOrdersn() + "");
                intent.putExtra("yunfei", shipping_fee);
                intent.putExtra("OrderAmount", orderData.getInfo().get(0).getOrder_amount() + "");
                intent.putExtra("Order_Ids", Order_Ids + "");
                startActivity(intent);
                break;
            case R.id.tv_logistics:
                // This local orderId, taken from the loaded info, shadows the orderId field for
                // the rest of the switch.
                int orderId = orderData.getInfo().get(0).getOrderid();
                Intent intent3 = new Intent(this, LogisticsActivity.class);
                intent3.putExtra("orderid", orderId + "");
                intent3.putExtra("shipping", orderData.getInfo().get(0).getShipping() + "");
                intent3.putExtra("name", orderData.getInfo().get(0).getConsignee() + "");
                intent3.putExtra("phone", orderData.getInfo().get(0).getMobile() + "");
                intent3.putExtra("wuliu", orderData.getInfo().get(0).getShipping_name() + "");
                intent3.putExtra("tracknum", orderData.getInfo().get(0).getTracknum() + "");
                intent3.putExtra("addres", orderData.getInfo().get(0).getAddress1() + "" + " " + orderData.getInfo().get(0).getAddress2());
                intent3.putExtra("isShowRecomment", true);
                startActivity(intent3);
                break;
            case R.id.tv_appraise:
                // Review from the bottom bar uses the first item's ids and passes the whole item
                // list as one serializable extra.
                List<OrderDarelisDataModel.DataBean.OrderItemsBean> items = orderData.getOrder_items();
                Intent intent1 = new Intent();
                int commentid = orderData.getOrder_items().get(0).getItem().getCommentid();
                int itemid = orderData.getOrder_items().get(0).getItem().getItem_id();
                intent1.setClass(OrderDetailsActivity.this, AppraiseActivity.class);
                intent1.putExtra("commentid", "" + commentid);
                intent1.putExtra("imgurl", "" + orderData.getOrder_items().get(0).getItem().getProduct_img());
                intent1.putExtra("itemid", "" + itemid);
                intent1.putExtra("shopname", "" + orderData.getInfo().get(0).getShopName());
                intent1.putExtra("item", (Serializable) items);
                startActivity(intent1);
                break;
            case R.id.tv_cancel_order:
                confirmDeleteDialog(orderData.getInfo().get(0).getOrderid());
                break;
            case R.id.tv_delete_order:
                confirmRemoveDialog(orderData.getInfo().get(0).getOrderid());
                break;
            case R.id.tv_confirm_receipt:
                confirmReceiptDialog(orderData.getInfo().get(0).getOrderid());
                break;
            case R.id.tv_append_comment:
                List<OrderDarelisDataModel.DataBean.OrderItemsBean> items2 = orderData.getOrder_items();
                Intent intent4 = new Intent();
                int commentid2 = orderData.getOrder_items().get(0).getItem().getCommentid();
                int itemid2 = orderData.getOrder_items().get(0).getItem().getItem_id();
                intent4.setClass(OrderDetailsActivity.this, AppraiseActivity.class);
                intent4.putExtra("commentid", "" + commentid2);
                intent4.putExtra("imgurl", "" + orderData.getOrder_items().get(0).getItem().getProduct_img());
                intent4.putExtra("itemid", "" + itemid2);
                intent4.putExtra("shopname", "" + orderData.getInfo().get(0).getShopName());
                intent4.putExtra("item", (Serializable) items2);
                // Same extras as tv_appraise, plus an int type of 1.
                intent4.putExtra("type", 1);
                startActivity(intent4);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops countdownTask from reposting once the screen is destroyed.
        countdownRunning = false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Replaces the stored intent so the onResume that follows reads the new orderid.
            setIntent(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the detail is fetched again each time the screen comes back to
        // the front.
        orderId = getIntent().getIntExtra("orderid", 0);
        initData();
    }
}
