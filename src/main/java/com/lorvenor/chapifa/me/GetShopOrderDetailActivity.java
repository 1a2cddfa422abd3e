/*
 * Shows one order from the selling shop's side and lets the shop act on it. Each onResume reads
 * the order id from the launching intent and initData posts it with the shop id. A successful
 * reply fills the header, the item list and the footer, and updateStatusViews picks which action
 * buttons and sections appear from the trade, pay and shipping status. A one-second countdown
 * toward the order's end date runs in the header while the order awaits payment, sits in a pending
 * group-buy or has shipped. The header and footer buttons open chat, dialing, logistics, amount
 * editing and scanning screens, all fed from the last loaded order.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.OrderDarelisDataModel;
import com.lorvenor.chapifa.common.adapter.GetOrderRecyAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.DateUtils;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.Logger;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.permission.PermissionActivity;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.lorvenor.chapifa.message.IM.ChatActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * The activity is the one click listener for every header and footer button, and onClick tells
 * them apart by view id.
 */
public class GetShopOrderDetailActivity extends BaseActivity implements View.OnClickListener {
    private RefreshLayout refreshLayout;
    private ImageView statusIcon;
    private TextView statusText;
    private TextView countdownText;
    private RecyclerView recyclerView;
    private GetOrderRecyAdapter orderAdapter;
    private OrderDarelisDataModel.DataBean orderData;
    /**
     * The adapter holds this same list, so initData refills it in place instead of replacing it,
     * and the adapter sees the new rows after notifyDataSetChanged.
     */
    private List<OrderDarelisDataModel.DataBean.OrderItemsBean> orderItems = new ArrayList<>();
    private LinearLayout layoutCoupon;
    private TextView couponPointsText;
    private TextView couponHintText;
    private TextView couponAmountText;
    private RelativeLayout layoutActions;
    private TextView shippingFeeText;
    private LinearLayout discountLayout;
    private TextView discountAmountText;
    private TextView discountTitleText;
    private LinearLayout layoutPayInfo;
    private TextView payTimeText;
    private LinearLayout layoutDelivered;
    private LinearLayout layoutCompleted;
    private LinearLayout layoutButtons;
    private TextView goodsAmountText;
    private TextView cardMessageText;
    private TextView shippingTimeText;
    private TextView receiveTimeText;
    private TextView payNameText;
    private TextView orderSnText;
    private TextView orderAmountText;
    private TextView logisticsButton;
    private TextView updateAmountButton;
    private TextView chatButton;
    private TextView shipButton;
    private TextView scanButton;
    private TextView addLogisticsButton;
    private TextView consigneeText;
    private TextView mobileText;
    private TextView addressText;
    private TextView shopNameText;
    private TextView copyOrderButton;
    private RelativeLayout callSellerLayout;
    private RelativeLayout chatSellerLayout;
    /**
     * Consignee, mobile and both address lines joined by spaces, rebuilt on each load; the copy
     * button puts this text on the clipboard.
     */
    private String consigneeInfo = "";
    /**
     * The end of the order's time window as sent by the server; startCountdown parses it, so it
     * must be set before updateStatusViews runs.
     */
    private String endDate;
    /**
     * Read again from the current intent in every onResume; 0 when the extra is absent.
     */
    private int orderId;
    /**
     * Platform discount of the last load, or 0.0 when there is none; it is handed to the
     * amount-editing screen as "dikou".
     */
    private double discountAmount = 0.0;
    /**
     * Remaining milliseconds, set by startCountdown and reduced by one second on each tick of
     * countdownRunnable.
     */
    private long countdownMillis = 0L;
    /**
     * Text shown after the remaining time, chosen by startCountdown from its mode argument.
     */
    private String countdownSuffix = "";
    /**
     * Set to false only in onDestroy, so a tick that is already queued stops there.
     */
    private boolean countdownRunning = true;
    /**
     * Created in initData2 after the views exist, and shown when the secondary title-bar image is
     * tapped.
     */
    private QuickMenuPopup loadingHelper;

    /**
     * Turns on the secondary title-bar image whose click is handled in onSecondaryImageClick.
     */
    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }

    /**
     * Finds every view once, wires the listeners and builds the list from a header view, the item
     * rows and a footer view; called from initData2 before any data arrives.
     */
    private void initViews() {
        refreshLayout = (com.scwang.smartrefresh.layout.api.RefreshLayout) findViewById(R.id.refresh_order);
        refreshLayout.setEnableNestedScroll(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        ClassicsHeader header = new ClassicsHeader(this).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        header.setAccentColor(this.getResources().getColor(R.color.white));
        refreshLayout.setRefreshHeader(header);
        // Pull-to-refresh reruns the same request as onResume, and both initData callbacks end the
        // refresh animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                initData();
            }
        });

        callSellerLayout = (RelativeLayout) findViewById(R.id.order2_call_seller_layout);
        chatSellerLayout = (RelativeLayout) findViewById(R.id.order2_chat_seller_layout);
        callSellerLayout.setOnClickListener(this);
        chatSellerLayout.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.order2_recyc);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets orderItems by reference, which is why the list is later cleared and
        // refilled rather than reassigned.
        orderAdapter = new GetOrderRecyAdapter(R.layout.item_order, orderItems, this);

        // Inflated against the list's parent for layout parameters but not attached, because the
        // adapter adds it itself as a header.
        View headerView = getLayoutInflater().inflate(R.layout.order2_header, (ViewGroup) recyclerView.getParent(), false);
        LinearLayout counterLayout = (LinearLayout) headerView.findViewById(R.id.order2_counter_layout);
        statusText = (TextView) headerView.findViewById(R.id.order2__status);
        countdownText = (TextView) headerView.findViewById(R.id.order2__time);
        statusIcon = (ImageView) headerView.findViewById(R.id.order2_trans_icon);
        // This screen shows the name block and hides the address block of the shared header
        // layout.
        headerView.findViewById(R.id.order2_name_layout).setVisibility(View.VISIBLE);
        headerView.findViewById(R.id.order2_address_layout).setVisibility(View.GONE);
        counterLayout.setVisibility(View.VISIBLE);
        copyOrderButton = (TextView) headerView.findViewById(R.id.order2_fuzhi_order);
        copyOrderButton.setVisibility(View.VISIBLE);
        copyOrderButton.setOnClickListener(this);
        // The header holds the status, countdown, consignee and copy views; the footer below holds
        // the price breakdown, the time rows and the action buttons.
        orderAdapter.addHeaderView(headerView);

        View footerView = getLayoutInflater().inflate(R.layout.order2_fooder, (ViewGroup) recyclerView.getParent(), false);
        layoutCoupon = (LinearLayout) footerView.findViewById(R.id.order2_coupon_layout);
        couponPointsText = (TextView) footerView.findViewById(R.id.order2_coupon_points);
        couponHintText = (TextView) footerView.findViewById(R.id.order2_coupon_hint);
        couponAmountText = (TextView) footerView.findViewById(R.id.order2_coupon);
        layoutActions = (RelativeLayout) footerView.findViewById(R.id.order2_callseller_request_layout);
        shippingFeeText = (TextView) footerView.findViewById(R.id.order2_express_cost);
        discountLayout = (LinearLayout) footerView.findViewById(R.id.order2_discount_layout);
        discountAmountText = (TextView) footerView.findViewById(R.id.order2_discount);
        discountTitleText = (TextView) footerView.findViewById(R.id.order2__distitle);
        layoutPayInfo = (LinearLayout) footerView.findViewById(R.id.order2__trans_layout);
        payTimeText = (TextView) footerView.findViewById(R.id.order2_trans_requesttime);
        layoutDelivered = (LinearLayout) footerView.findViewById(R.id.order2_request_layout);
        layoutCompleted = (LinearLayout) footerView.findViewById(R.id.order2__amount_layou);
        layoutButtons = (LinearLayout) footerView.findViewById(R.id.order2_logistics_layout);
        orderAdapter.addFooterView(footerView);
        goodsAmountText = (TextView) footerView.findViewById(R.id.order2_amount);
        cardMessageText = (TextView) footerView.findViewById(R.id.order2_note);
        shippingTimeText = (TextView) footerView.findViewById(R.id.order2_fahuo_time);
        receiveTimeText = (TextView) footerView.findViewById(R.id.order2_requesttime);
        payNameText = (TextView) footerView.findViewById(R.id.order2_trans_duty);
        orderSnText = (TextView) footerView.findViewById(R.id.order2_ordernumber);
        orderAmountText = (TextView) footerView.findViewById(R.id.order2_trans_amount);
        logisticsButton = (TextView) footerView.findViewById(R.id.order2_logistics);
        updateAmountButton = (TextView) footerView.findViewById(R.id.order2_request);
        chatButton = (TextView) footerView.findViewById(R.id.order2_chat);
        shipButton = (TextView) footerView.findViewById(R.id.order2_fahuo);
        scanButton = (TextView) footerView.findViewById(R.id.order2_saoyisao);
        addLogisticsButton = (TextView) footerView.findViewById(R.id.order2_addlogistics);
        addLogisticsButton.setOnClickListener(this);
        updateAmountButton.setOnClickListener(this);
        chatButton.setOnClickListener(this);
        logisticsButton.setOnClickListener(this);
        scanButton.setOnClickListener(this);
        shipButton.setOnClickListener(this);
        // Consignee, phone, address and shop name are header views, so they are looked up in
        // headerView even though they come after the footer setup.
        consigneeText = (TextView) headerView.findViewById(R.id.order2_name);
        mobileText = (TextView) headerView.findViewById(R.id.order2_phone);
        addressText = (TextView) headerView.findViewById(R.id.order2_address);
        shopNameText = (TextView) headerView.findViewById(R.id.order2_shopname);
        // Child clicks inside the item rows: position indexes orderData's order_items, which holds
        // the same entries as orderItems after a load.
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_order_look_size:
                        // The button's current label decides where it leads; each of the three
                        // after-sales labels opens the same detail screen with the row's
                        // after-sales ID as a string.
                        String content = ((TextView) view).getText().toString();
                        Intent intent = new Intent();
                        // The after-sales entries open the after-sales detail using the tapped
                        // row's after-sales ID.
                        if (content.equals("申请退换货")) {
                            intent.setClass(GetShopOrderDetailActivity.this, SaleDetailsActivity.class);
                            intent.putExtra("afid",
                                    "" + orderData.getOrder_items().get(position).getAf().getID());
                        } else if (content.equals("申请退款")) {
                            intent.setClass(GetShopOrderDetailActivity.this, SaleDetailsActivity.class);
                            intent.putExtra("afid",
                                    "" + orderData.getOrder_items().get(position).getAf().getID());
                        } else if (content.equals("查看售后")) {
                            int afid = orderData.getOrder_items().get(position).getAf().getID();
                            intent.setClass(GetShopOrderDetailActivity.this, SaleDetailsActivity.class);
                            intent.putExtra("afid", afid + "");
                        }
                        startActivity(intent);
                        break;
                    // Opens the product page with the row's product id and its adordersn.
                    case R.id.item_order_product_layout://进入我的商品详情
                        Intent intent2 = new Intent(GetShopOrderDetailActivity.this, ProductdetailsActivity.class);
                        OrderDarelisDataModel.DataBean.OrderItemsBean.ItemBean item = orderData.getOrder_items().get(position).getItem();
                        int productId = item.getProduct_id();
                        String adordersn = item.getAdordersn();
                        intent2.putExtra("id", productId);
                        intent2.putExtra("adordersn", adordersn);
                        startActivity(intent2);
                        break;
                    default:
                        break;
                }
            }
        });
        recyclerView.setAdapter(orderAdapter);
    }

    /**
     * Posts the shop id and order id to the shop order detail endpoint and renders the reply on
     * the callback; each call reloads the whole screen.
     */
    private void initData() {
        OkHttpUtils.post().url(ApiUrls.SHOP_ORDER_DETAIL)
                .addParams("shopid", UserPrefs.getShopId() + "")
                .addParams("id", orderId + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure ends the refresh as unsuccessful and keeps whatever
                        // was shown before.
                        refreshLayout.finishRefresh(false);
                        ToastUtils2.showToast(GetShopOrderDetailActivity.this, "加载失败，请稍后重试");
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                            public void onResponse(String response, int id) {
                                Logger.logLongMessage("商家订单详情","response:"+response);
                                // The refresh indicator is stopped before the body is parsed.
                                refreshLayout.finishRefresh();
                                OrderDarelisDataModel orderDarelisDataModel = JSON.parseObject(response, OrderDarelisDataModel.class);
                                int code = orderDarelisDataModel.getCode();
                                // Only code 0 counts as success; any other code shows the server's
                                // message and closes the screen.
                                if (code == 0) {
                                    OrderDarelisDataModel.DataBean data = orderDarelisDataModel.getData();
                                    // A success code with no data returns early and leaves the
                                    // views and the order from the previous load in place.
                                    if (data == null) return;
                                    // From here on onClick stops ignoring taps, since it returns
                                    // early while orderData is null.
                                    orderData = data;
                                    //订单过期时间
                                    endDate = orderData.getEnddate();
                                    // 订单积分补贴
                                    int mall_spend_pointwin = orderData.getInfo().get(0).getChangescore();
                                    // A positive score shows the points and the platform's subsidy
                                    // total; zero or less hides both coupon views.
                                    if (mall_spend_pointwin > 0) {
                                        layoutCoupon.setVisibility(View.VISIBLE);
                                        couponHintText.setVisibility(View.VISIBLE);
                                        couponPointsText.setText(mall_spend_pointwin + "积分");
                                        couponHintText.setText("(平台补贴商家，合计：" + orderData.getChangeamount() + "元)");
                                    } else {
                                        layoutCoupon.setVisibility(View.GONE);
                                        couponHintText.setVisibility(View.GONE);
                                    }
                                    //1.进行中, 2.交易完成, 3.交易关闭
                                    int status = orderData.getInfo().get(0).getTrade_status();
                                    // updateStatusViews later rewrites this text on every path,
                                    // for example status 2 ends as "交易成功" rather than "交易完成".
                                    if (status == 2) {
                                        statusText.setText("交易完成");
                                    } else if (status == 3) {
                                        statusText.setText("交易关闭");
                                    } else {
                                        statusText.setText("进行中");
                                    }
                                    shopNameText.setText(orderData.getInfo().get(0).getShopName());
                                    couponAmountText.setText("-" + AppUtils2.formatPrice(orderData.getInfo().get(0).getCoupon_price()));
                                    //拼接复制收货信息
                                    consigneeInfo = orderData.getInfo().get(0).getConsignee() + "  "
                                            + orderData.getInfo().get(0).getMobile() + "  "
                                            + orderData.getInfo().get(0).getAddress1() + "   "
                                            + orderData.getInfo().get(0).getAddress2();

                                    // 平台优惠折扣
                                    if (orderData.getPlatform_discount() != null && orderData.getPlatform_discount().getDiscountAmount() != 0) {
                                        // 优惠说明
                                        discountTitleText.setText(orderData.getPlatform_discount().getTitle());
                                        discountAmountText.setText("- " + AppUtils2.formatPrice(orderData.getPlatform_discount().getDiscountAmount()));
                                        discountLayout.setVisibility(View.VISIBLE);
                                        discountAmount = orderData.getPlatform_discount().getDiscountAmount();
                                    } else {
                                        discountLayout.setVisibility(View.GONE);
                                        discountAmount = 0.0;
                                    }
                                    shippingFeeText.setText("+"+AppUtils2.formatPrice(orderData.getInfo().get(0).getShipping_fee()));

                                    consigneeText.setText(orderData.getInfo().get(0).getConsignee());
                                    mobileText.setText(orderData.getInfo().get(0).getMobile());
                                    addressText.setText(orderData.getInfo().get(0).getAddress1() + "   "
                                            + orderData.getInfo().get(0).getAddress2());
                                    goodsAmountText.setText("+ " + AppUtils2.formatPrice(orderData.getInfo().get(0).getGoods_amount()));
                                    orderAmountText.setText("¥ " + AppUtils2.formatPrice(orderData.getInfo().get(0).getOrder_amount()));
                                    orderSnText.setText(orderData.getInfo().get(0).getOrdersn());
                                    cardMessageText.setText(orderData.getInfo().get(0).getCard_message());

                                    String pay_status = orderData.getInfo().get(0).getPay_status();
                                    String shipping_status = orderData.getInfo().get(0).getShipping_status();
                                    String order_status = orderData.getInfo().get(0).getOrder_status();
                                    // Reads the first order item, so the reply must also carry at
                                    // least one order item.
                                    int commentId = orderData.getOrder_items().get(0).getItem().getCommentid();
                                    // 支付时间
                                    String paytime = orderData.getInfo().get(0).getPaytime();
                                    // The raw pay time string is reformatted by AppUtils2 before
                                    // display.
                                    String formatPayTime = AppUtils2.formatDateTime(paytime);
                                    payTimeText.setText(formatPayTime);
                                    payNameText.setText(orderData.getInfo().get(0).getPay_name());
                                    receiveTimeText.setText(orderData.getInfo().get(0).getRecive_time());
                                    shippingTimeText.setText(orderData.getInfo().get(0).getShippingtime());
                                    List<OrderDarelisDataModel.DataBean.OrderItemsBean> order_items = orderData.getOrder_items();
                                    // 是否可以申请售后 1标示正常订单可以售后 0标示售后订单不可以再次申请售后
                                    int afallowed = 1;
                                    for (int i = 0; i < order_items.size(); i++) {
                                        int order_status1 = order_items.get(i).getAf().getOrder_Status();
                                        if (order_status1 == 0) {
                                            afallowed = 0;
                                        }
                                    }
                                    OrderDarelisDataModel.DataBean.InfoBean info = orderData.getInfo().get(0);
                                    // Buttons and status views are set before the list is swapped,
                                    // and the adapter gets the same status values so its rows can
                                    // match them.
                                    updateStatusViews(info, pay_status, shipping_status, status, order_status, commentId, afallowed);
                                    // Cleared and refilled in place because the adapter holds this
                                    // list object.
                                    orderItems.clear();
                                    orderItems.addAll(order_items);
                                    orderAdapter.setStatus(pay_status, shipping_status, status, order_status);
                                    orderAdapter.notifyDataSetChanged();
                                } else {
                                    // The server's message is shown and the screen finishes
                                    // instead of staying on stale data.
                                    String errmsg = orderDarelisDataModel.getErrmsg();
                                    ToastUtils2.showToast(GetShopOrderDetailActivity.this, errmsg);
                                    finish();
                                }
                            }
                        });
    }

    /**
     * Shows or hides the status icon, status text, countdown, footer sections and action buttons
     * from the order's trade status (1 open, 2 complete, 3 closed), pay_status and shipping_status
     * strings.
     */
    private void updateStatusViews(OrderDarelisDataModel.DataBean.InfoBean info,
            String pay_status, String shipping_status, int status, String order_status,
            int commentId, int afallowed) {
        // These nine views are reset to hidden first so a reload cannot leave buttons from an
        // earlier status; logistics, ship and scan buttons are not in this list and keep their
        // last visibility unless a branch below sets them.
        layoutActions.setVisibility(View.GONE);
        updateAmountButton.setVisibility(View.GONE);
        addLogisticsButton.setVisibility(View.GONE);
        chatButton.setVisibility(View.GONE);
        countdownText.setVisibility(View.GONE);
        layoutPayInfo.setVisibility(View.GONE);
        layoutDelivered.setVisibility(View.GONE);
        layoutCompleted.setVisibility(View.GONE);
        layoutButtons.setVisibility(View.GONE);

        // Shipping status 1 or 2 shows the logistics button and its action row.
        if (shipping_status.equals("1") || shipping_status.equals("2")) {
            // 查看物流
            logisticsButton.setVisibility(View.VISIBLE);
            layoutActions.setVisibility(View.VISIBLE);
        }
        // 根据后台数据做相对应处理
        if (status == 1 && pay_status.equals("2") && shipping_status.equals("0")) {
            // 待发货
            // 是否是拼团订单
            boolean ispintuan = info.isIspintuan();
            // 拼团状态 0 拼团中 1拼团成功
            int pintuan_status = info.getPintuan_status();
            // For example ispintuan true with pintuan_status 0 hides the action row entirely,
            // whatever afallowed is.
            if (ispintuan) { // 是拼团
                if (pintuan_status == 1) { // 拼团成功
                    if (afallowed == 0) { // 不能操作售后
                        shipButton.setVisibility(View.GONE);
                        scanButton.setVisibility(View.GONE);
                    } else { // 能操作售后
                        layoutActions.setVisibility(View.VISIBLE);
                        shipButton.setVisibility(View.VISIBLE);
                        scanButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    layoutActions.setVisibility(View.GONE);
                }
            } else { // 不是拼团
                if (afallowed == 0) {
                    shipButton.setVisibility(View.GONE);
                    scanButton.setVisibility(View.GONE);
                } else {
                    layoutActions.setVisibility(View.VISIBLE);
                    shipButton.setVisibility(View.VISIBLE);
                    scanButton.setVisibility(View.VISIBLE);
                }
            }
            addLogisticsButton.setVisibility(View.GONE);
        }
        // Open, paid and shipped: logistics can still be added, but the ship and scan buttons are
        // hidden.
        if (status == 1 && pay_status.equals("2") && shipping_status.equals("1")) {
            // 已发货
            addLogisticsButton.setVisibility(View.VISIBLE);
            shipButton.setVisibility(View.GONE);
            scanButton.setVisibility(View.GONE);
            layoutActions.setVisibility(View.VISIBLE);
        }
        // Shipped orders count down toward automatic receipt confirmation, starting from the
        // shipping time.
        if (shipping_status.equals("1")) {
            startCountdown(orderData.getInfo().get(0).getShippingtime(), 0);
        }

        // 交易状况
        if (status == 1) { // 进行中
            statusText.setText("进行中");
            if (shipping_status.equals("0") && pay_status.equals("2")) { // 待发货
                int isPinStutas = orderData.getInfo().get(0).getPintuan_status();
                // Shows "待发货" for a plain order or a group-buy whose status is not 0; a group-buy
                // still at 0 shows "拼团中" and a countdown to automatic closing from the add time.
                if (!orderData.getInfo().get(0).isIspintuan() || isPinStutas != 0) {
                    statusText.setText("待发货");
                    statusIcon.setImageResource(R.mipmap.dfh);
                } else {
                    statusText.setText("拼团中");
                    statusIcon.setImageResource(R.mipmap.pintuanzhong);
                    startCountdown(orderData.getInfo().get(0).getAddtime(), 1);
                }
                layoutPayInfo.setVisibility(View.VISIBLE);
                layoutButtons.setVisibility(View.VISIBLE);
            } else if (shipping_status.equals("1") && pay_status.equals("2")) { // 已发货
                statusText.setText("已发货");
                statusIcon.setImageResource(R.mipmap.yfh);
                layoutPayInfo.setVisibility(View.VISIBLE);
                layoutDelivered.setVisibility(View.VISIBLE);
                layoutButtons.setVisibility(View.VISIBLE);
            } else if (shipping_status.equals("0") && pay_status.equals("0")) { // 待付款
                statusText.setText("待付款");
                statusIcon.setImageResource(R.mipmap.dfk);
                // An unpaid order counts down to automatic closing and offers the amount-change
                // and chat buttons; a later startCountdown call in the same pass replaces any
                // earlier one.
                startCountdown(orderData.getInfo().get(0).getAddtime(), 1);
                updateAmountButton.setVisibility(View.VISIBLE);
                chatButton.setVisibility(View.VISIBLE);
                layoutActions.setVisibility(View.VISIBLE);
            }
        } else if (status == 2) { // 订单完成
            statusIcon.setImageResource(R.mipmap.jyjs);
            statusText.setText("交易成功");
            countdownText.setVisibility(View.GONE);
            layoutPayInfo.setVisibility(View.VISIBLE);
            layoutDelivered.setVisibility(View.VISIBLE);
            layoutButtons.setVisibility(View.VISIBLE);
            layoutCompleted.setVisibility(View.VISIBLE);
        } else if (status == 3) { // 交易关闭
            statusText.setText("交易关闭");
            statusIcon.setImageResource(R.mipmap.jygb);
            countdownText.setVisibility(View.GONE);
        } else {
            statusText.setText("");
            countdownText.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_order_detail;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Light status bar mode is set before the views are built; the first data load happens in
        // onResume, not here.
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this);
        initViews();
        loadingHelper = new QuickMenuPopup(this, findViewById(R.id.root_layout), 1);
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected String getTitle2() {
        return "订单详情";
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.left_icon_gray;
    }

    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                Long result = (Long) msg.obj;
                DateUtils.formatMillis(result, "dd天HH小时mm分ss秒");
            }
        }
    };

    // 倒计时的方法
    public void startCountdown(String shippingtime, int linshi) {
        // The countdown text becomes visible first; any exception while parsing either date hides
        // it again and no tick is posted.
        try {
            countdownText.setVisibility(View.VISIBLE);
            // 从后台获取发货或订单还能存在的时间, startTime 存储毫秒（毫秒数是从 1970 年 1 月 1 日至存储时刻逝去的时间）
            long startTime = DateUtils.parseDateTime(shippingtime).getTime();
            // 获取已发货订单自动确认收货过期时间(毫秒数)
            long endDateMillis = DateUtils.parseDateTime(endDate).getTime();
            // Start and end are both server timestamps parsed by DateUtils into epoch
            // milliseconds.
            long endtime = endDateMillis - startTime;
            // 当前的系统时间
            long systemTime = new java.util.Date().getTime();

            // Both modes add startTime back, so endtime always equals the end date itself; for a
            // start of 1000 and an end of 5000 the difference is 4000 and the sum 5000 again. The
            // mode only picks the suffix, 0 for receipt confirmation and any other value for
            // closing.
            if (linshi == 0) {
                endtime = startTime + endtime;
                countdownSuffix = "自动确认收货";
            } else {
                endtime = startTime + endtime;
                countdownSuffix = "自动关闭";
            }
            // Time left until the end date; a date already past gives a negative value, which the
            // first tick clamps to 0.
            countdownMillis = endtime - systemTime;
            // Any tick still pending from a previous call is removed so only one countdown chain
            // runs, and the first tick runs at once.
            countdownHandler.removeCallbacks(countdownRunnable);
            countdownHandler.postDelayed(countdownRunnable, 0);
        } catch (Exception e) {
            countdownText.setVisibility(View.GONE);
        }
    }

    /**
     * Reposts itself every second until the count reaches zero or onDestroy clears
     * countdownRunning. A tick that is already queued then runs once more and does not repost.
     */
    Runnable countdownRunnable = new Runnable() {
        public void run() {
            if (countdownRunning) {
                // The first tick already subtracts a second; from 5000 it shows 4000, then 3000
                // and so on, and at 0 it shows 0 with the suffix and posts nothing more.
                countdownMillis = Math.max(countdownMillis - 1000, 0);
                String formattedTime = DateUtils.formatDuration(countdownMillis);
                countdownText.setText(formattedTime + countdownSuffix);
                if (countdownMillis > 0) countdownHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onSecondaryImageClick(View view) {
        super.onSecondaryImageClick(view);
        // The popup is null only before initData2 has run.
        if (loadingHelper != null) loadingHelper.show();
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not start the call itself.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown chain at its next tick; the runnable stays in the handler queue
        // until that tick runs.
        countdownRunning = false;
    }

    public void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Puts the text on the system clipboard and confirms with a toast, even when the text is
        // empty.
        clipboard.setText(text);

        ToastUtils2.showToast(GetShopOrderDetailActivity.this, "复制成功");
    }

    /**
     * Opens the scanner only after the permission request succeeds; request code 111 is matched in
     * onActivityResult.
     */
    public void openScanner() {
        PermissionActivity.PermissionCallback permissionCallback = new PermissionActivity.PermissionCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(GetShopOrderDetailActivity.this, CaptureActivity.class);
                startActivityForResult(intent, 111);
            }
        };
        requestPermissions(permissionCallback, R.string.permissions, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only scanner results are handled here; a cancelled scan or a missing "codedContent"
        // value does nothing.
        if (requestCode == 111) {
            //处理扫描结果
            if (resultCode == RESULT_OK && data != null) {
                String result = data.getStringExtra("codedContent");
                if (result == null) {
                    return;
                }
                Intent intent = new Intent(GetShopOrderDetailActivity.this, AddLogisticsActivity.class);
                // The scanned text and the first item's order id go to the add-logistics screen,
                // which the ship and add-logistics buttons also open without the scan text.
                intent.putExtra("orderid", "" + orderData.getOrder_items().get(0).getItem().getOrderid());
                intent.putExtra("str", result);
                startActivity(intent);
            }
        }
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    public void onClick(View v) {
        // Every button depends on a loaded order, so taps before the first successful load are
        // ignored.
        if (orderData == null) return;
        switch (v.getId()) {
            case R.id.order2_chat_seller_layout: // 商家联系买家
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("shopid", orderData.getBuyer_shopid());
                intent.putExtra("toUserId", orderData.getBuyer_userid() + "");
                // This chat opens the buyer's conversation with type "1"; the footer chat button
                // below sends the same extras plus strtype 1.
                intent.putExtra("type", "1");
                intent.putExtra("name", orderData.getBuyer_nickname());
                intent.putExtra("head_img", orderData.getBuyer_headurl());
                intent.putExtra("shopNo", orderData.getBuyer_shopno());
                intent.putExtra("shopName", orderData.getBuyer_shopname());
                startActivity(intent);
                break;
            case R.id.order2_call_seller_layout: // 拨打电话
                // The number comes from the order data; an empty string ends the tap without a
                // permission request.
                String phone = orderData.getSeller_tel();
                if ("".equals(phone)) {
                    return;
                }

                PermissionActivity.PermissionCallback permissionCallback = new PermissionActivity.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        callPhone(phone);
                    }
                };
                requestPermissions(permissionCallback, R.string.permissions2, Manifest.permission.READ_PHONE_STATE);
                break;
            case R.id.order2_chat: // 商家联系买家
                intent = new Intent(this, ChatActivity.class);
                intent.putExtra("shopid", orderData.getBuyer_shopid());
                intent.putExtra("toUserId", orderData.getBuyer_userid() + "");
                intent.putExtra("type", "1");
                intent.putExtra("name", orderData.getBuyer_nickname());
                intent.putExtra("head_img", orderData.getBuyer_headurl());
                intent.putExtra("shopNo", orderData.getBuyer_shopno());
                intent.putExtra("shopName", orderData.getBuyer_shopname());
                intent.putExtra("strtype", 1);
                startActivity(intent);
                break;
            // Ship and add-logistics open the same screen with the same order id.
            case R.id.order2_fahuo: // 商家发货
            case R.id.order2_addlogistics: // 商家添加物流
                intent = new Intent(GetShopOrderDetailActivity.this, AddLogisticsActivity.class);
                intent.putExtra("orderid", "" + orderData.getOrder_items().get(0).getItem().getOrderid());
                startActivity(intent);
                break;
            case R.id.order2_saoyisao: // 商家扫一扫物流
                openScanner();
                break;
            case R.id.order2_fuzhi_order:
                //复制收货信息
                copyToClipboard(GetShopOrderDetailActivity.this, consigneeInfo);
                break;
            case R.id.order2_logistics: // 商家查看物流
                // The logistics screen gets the first item's order id plus shipping, consignee,
                // phone, carrier, tracking number and the two address lines joined by one space,
                // each as a string.
                int itemOrderId = orderData.getOrder_items().get(0).getItem().getOrderid();
                intent = new Intent(this, LogisticsActivity.class);
                intent.putExtra("orderid", itemOrderId + "");
                intent.putExtra("shipping", orderData.getInfo().get(0).getShipping() + "");
                intent.putExtra("name", orderData.getInfo().get(0).getConsignee() + "");
                intent.putExtra("phone", orderData.getInfo().get(0).getMobile() + "");
                intent.putExtra("wuliu", orderData.getInfo().get(0).getShipping_name() + "");
                intent.putExtra("tracknum", orderData.getInfo().get(0).getTracknum() + "");
                intent.putExtra("addres", orderData.getInfo().get(0).getAddress1() + " " + orderData.getInfo().get(0).getAddress2());
                startActivity(intent);
                break;
            case R.id.order2_request: // 商家修改金额
                Intent intent2 = new Intent(this, UpDateOrder_AmountActivity.class);
                intent2.putExtra("orderid", orderData.getOrder_items().get(0).getItem().getOrderid());
                // The discount from the last load goes along so the amount screen can take it into
                // account.
                intent2.putExtra("dikou", discountAmount);
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 在这里处理新的 Intent
        if (intent != null) {
            // Replacing the intent lets the following onResume read the new order id and reload.
            setIntent(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the id here rather than in onCreate means a reused activity loads whichever
        // order the latest intent names, and returning from a child screen reloads the order.
        orderId = getIntent().getIntExtra("orderid", 0);
        initData();
    }
}
