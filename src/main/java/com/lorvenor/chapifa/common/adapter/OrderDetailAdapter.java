/*
 * Renders one card per order in an order list: the shop name, the points total or the money
 * breakdown, a status label, the order-level action buttons, and a nested list of the order's
 * items. `convert` reads the first info entry and the item list, derives an after-sale flag from
 * the items, and passes everything to `updateStatusButtons`, which decides which buttons and
 * labels show. Clicks on the card's buttons go to the host's child-click listener. Clicks on a
 * nested item are handled here: the handler starts an activity chosen by the clicked button's
 * text, which `OrderDetailItemAdapter` sets.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.OrderDataModel;
import com.lorvenor.chapifa.common.utils.TimeUtils;
import com.lorvenor.chapifa.common.utils.UiUtils;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.me.AppraiseActivity;
import com.lorvenor.chapifa.me.OrderDetailsActivity;
import com.lorvenor.chapifa.me.RefundActivity;
import com.lorvenor.chapifa.me.ReturnsMyActivity;
import com.lorvenor.chapifa.me.USerSaleDetailsActivity;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDataModel.DataBean.ListBean, BaseViewHolder> {
    /**
     * Used for dp conversion, the nested list's layout manager and starting activities from item
     * clicks.
     */
    private Context context;
    /**
     * Two hours in milliseconds (7,200,000), well inside int range; once this much time has passed
     * since payment on an unshipped order, the refund-cancel button replaces the countdown.
     */
    private int payTimeoutMillis = 2 * 60 * 60 * 1000;
    private int autoConfirmMillis = 5 * 60 * 60 * 1000;

    public OrderDetailAdapter(int layoutResId, @Nullable List<OrderDataModel.DataBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

/**
 * Works out every order-level button, the status text and the bottom bar for one card. The caller
 * passes `afStatus` as 1 when no item has an after-sale status of 0, else 0. `item` must have at
 * least one info entry, because the paid branch reads its first pay time.
 */
private void updateStatusButtons(boolean isPintuan, int pintuan_status, String pay_status, String shipping_status, int trade_status, String order_status, BaseViewHolder holder, int commentId, int afStatus, int changescore, OrderDataModel.DataBean.ListBean item) {


    // Every button is hidden first because holders are recycled, so a card must not keep buttons
    // from the order it showed before. The checks below only turn buttons on, and each one also
    // sets `hasBottomLayout`.
    boolean hasBottomLayout = false;
    holder.setGone(R.id.tv_purchase, false);
    holder.setGone(R.id.tv_appraise, false);
    holder.setGone(R.id.tv_buy_delete, false);
    holder.setGone(R.id.tv_return_change, false);
    holder.setGone(R.id.tv_apply_after_sale, false);
    holder.setGone(R.id.tv_share, false);
    holder.setGone(R.id.tv_separator_line, false);
    holder.setGone(R.id.tv_refund_cancel, false);
    holder.setGone(R.id.ll_countdown, false);
    // The share button shows for group orders with pay status "2", and its clicks go to the host's
    // child-click listener.
    if (isPintuan && pay_status.equals("2")) {
        holder.setGone(R.id.tv_share, true);
        holder.addOnClickListener(R.id.tv_share);
        hasBottomLayout = true;
    }
    if (pay_status.equals("0") && trade_status == 1) {
        holder.setGone(R.id.tv_purchase, true);
        hasBottomLayout = true;
    }

    if (shipping_status.equals("1") || shipping_status.equals("2")) {
        holder.setGone(R.id.tv_appraise, true);
        hasBottomLayout = true;
    }
    // For order status "0", the delete button shows only for money orders; points orders
    // (changescore > 0) keep it hidden.
    if (order_status.equals("0")) {
        if (changescore > 0) {
            holder.setGone(R.id.tv_buy_delete, false);
        } else {
            holder.setGone(R.id.tv_buy_delete, true);
            hasBottomLayout = true;
        }
    } else if (order_status.equals("1")) {
        if (shipping_status.equals("1")) {
            if (afStatus != 0) {
                holder.setGone(R.id.tv_return_change, true);
                hasBottomLayout = true;
            }
        }
    }
    if (trade_status == 2 || trade_status == 3) {
        holder.setGone(R.id.tv_apply_after_sale, true);
        hasBottomLayout = true;
    }

    // Status text comes only from trade status 1, 2 or 3; any other value clears it. Under trade
    // status 1, the shipping/pay pair picks the sub-label, and unlisted pairs keep "进行中".
    if (trade_status == 1) {
        holder.setText(R.id.tv_status, "进行中");
        if (shipping_status.equals("0") && pay_status.equals("2")) {
            if (isPintuan && pintuan_status == 0) {
                holder.setText(R.id.tv_status, "待分享");
            } else {
                holder.setText(R.id.tv_status, "买家已付款");
                // Elapsed time since the first info entry's pay time decides between the countdown
                // and the refund-cancel button. An empty pay time leaves both hidden.
                String paytime = item.getInfo().get(0).getPaytime();
                if (!TextUtils.isEmpty(paytime)) {
                    long payTimeMillis = TimeUtils.parseTime("yyyy-MM-dd HH:mm:ss", paytime);
                    long currentTimeMillis = System.currentTimeMillis();
                    long timeSincePayment = currentTimeMillis - payTimeMillis;
                    if (shipping_status.equals("0")) {
                        // Example: paid 90 minutes ago gives 5,400,000 ms, which does not exceed
                        // 7,200,000, so the countdown shows; at 3 hours (10,800,000) the
                        // refund-cancel button shows instead.
                        if (timeSincePayment > payTimeoutMillis) {
                            holder.setGone(R.id.tv_refund_cancel, true);
                            holder.setGone(R.id.ll_countdown, false);
                        } else {
                            holder.setGone(R.id.ll_countdown, true);
                            holder.setGone(R.id.tv_refund_cancel, false);
                        }
                    }
                }
                hasBottomLayout = true;
            }
        } else if (shipping_status.equals("1") && pay_status.equals("2")) {
            holder.setText(R.id.tv_status, "卖家已发货");
        } else if (shipping_status.equals("0") && pay_status.equals("0")) {
            holder.setText(R.id.tv_status, "等待买家付款");
        }
    } else if (trade_status == 2) {
        holder.setText(R.id.tv_status, "交易成功");
    } else if (trade_status == 3) {
        holder.setText(R.id.tv_status, "交易关闭");
    } else {
        holder.setText(R.id.tv_status, "");
    }


    // The separator shows for every non-group order but does not set `hasBottomLayout`, so on its
    // own it does not reveal the bottom bar.
    if (!isPintuan) {
        holder.setGone(R.id.tv_separator_line, true);
    }
    // The bottom bar shows only if at least one check above set `hasBottomLayout`.
    holder.setGone(R.id.ll_bottom_layout, hasBottomLayout);
}

    @Override
    protected void convert(BaseViewHolder helper, final OrderDataModel.DataBean.ListBean item) {
        // Assumes the order has at least one info entry and a non-null platform discount, since
        // both are read without checks.
        QMUILinearLayout mLlContainer = helper.getView(R.id.ll_container);
        final OrderDataModel.DataBean.ListBean.InfoBean infoBean = item.getInfo().get(0);
        double coupon_price = infoBean.getCoupon_price();
        double discountAmount = item.getPlat_discount().getDiscountAmount();
        mLlContainer.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context, 10), 1, 0.4f);
        helper.setText(R.id.tv_order_name, item.getInfo().get(0).getShopName());
        final int changescore = infoBean.getChangescore();
        // A positive changescore marks a points order. It shows `ll_price` with the item count and
        // the points total, and hides `ll_points`.
        if (changescore > 0) {
            helper.setGone(R.id.ll_price, true);
            helper.setGone(R.id.ll_points, false);
            helper.setText(R.id.tv_total_num, item.getOrder_items().size() + "");
            if (changescore > 0) {
                helper.setText(R.id.tv_real_paytotal, changescore + "积分");
            } else {
                String formattedPrice = AppUtils2.formatPrice(infoBean.getOrder_amount());
                CharSequence modifiedString = UiUtils.decimalSpan(formattedPrice, 0.8f);
                helper.setText(R.id.tv_real_paytotal, modifiedString);
            }
        } else {
            // Money orders show the amount paid, the discount and the pre-discount total. Example:
            // order_amount 80, coupon 10, platform discount 5 gives a discount of 15 and a total
            // of 95, each formatted to two decimals with the decimals at 0.8 scale.
            helper.setGone(R.id.ll_price, false);
            helper.setGone(R.id.ll_points, true);
            double order_amount = infoBean.getOrder_amount();
            double real_paytotal = coupon_price + discountAmount;
            double result = order_amount + real_paytotal;
            String formattedPrice = UiUtils.formatTwoDecimals(result);
            CharSequence modifiedString = UiUtils.decimalSpan(formattedPrice, 0.8f);
            helper.setText(R.id.tv_order_total, modifiedString);

            // The discount row shows only when coupon plus platform discount is non-zero.
            if (real_paytotal == 0.0) {
                helper.setGone(R.id.ll_discount, false);
            } else {
                helper.setGone(R.id.ll_discount, true);
                String formattedPrice2 = UiUtils.formatTwoDecimals(real_paytotal);
                CharSequence modifiedString2 = UiUtils.decimalSpan(formattedPrice2, 0.8f);
                helper.setText(R.id.tv_discount_price, modifiedString2);
            }

            String formattedPrice3 = UiUtils.formatTwoDecimals(order_amount);
            CharSequence modifiedString3 = UiUtils.decimalSpan(formattedPrice3, 0.8f);
            helper.setText(R.id.tv_price, modifiedString3);
        }
        String pay_status = infoBean.getPay_status();
        String shipping_status = infoBean.getShipping_status();
        int trade_status = infoBean.getTrade_status();
        String order_status = infoBean.getOrder_status();

        List<OrderDataModel.DataBean.ListBean.OrderItemsBean> order_items = item.getOrder_items();
        // `count` starts at 1 and drops to 0 if any item's after-sale status is 0; it reaches
        // `updateStatusButtons` as `afStatus`. With no items it stays 1, and `comment_id` stays 0.
        int count = 1;
        int comment_id = 0;
        if (order_items != null && order_items.size() > 0) {
            comment_id = order_items.get(0).getItem().getCommentid();
            for (int i = 0; i < order_items.size(); i++) {
                int order_status1 = order_items.get(i).getAf().getOrder_Status();
                if (order_status1 == 0) {
                    count = 0;
                }
            }
        }
        boolean ispintuan = infoBean.isIspintuan();

        int pintuan_status = infoBean.getPintuan_status();
        updateStatusButtons(ispintuan, pintuan_status, pay_status, shipping_status, trade_status, order_status, helper, comment_id, count, changescore, item);
        // Both review buttons are reset for recycling. If both flags are true, the follow-up
        // review button wins because its check runs last.
        helper.setGone(R.id.tv_add_evaluate, false);
        helper.setGone(R.id.tv_apply_evaluate, false);
        if (item.isIsshowcomment() == true) {
            helper.setGone(R.id.tv_add_evaluate, false);
            helper.setGone(R.id.tv_apply_evaluate, true);
        }
        if (item.isIsshowzhuijia() == true) {
            helper.setGone(R.id.tv_add_evaluate, true);
            helper.setGone(R.id.tv_apply_evaluate, false);
        }
        RecyclerView rvDetail = helper.getView(R.id.rv_bill);


        // A new layout manager and item adapter are built on every bind, with the order's status
        // values copied into the item adapter for its button logic.
        rvDetail.setLayoutManager(new LinearLayoutManager(context));
        OrderDetailItemAdapter billItemAdapter = new OrderDetailItemAdapter(R.layout.item_order_detail_bill, order_items, pay_status, shipping_status, trade_status, order_status, context);
        billItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                // `position` indexes this order's item list. The after-sale branch chooses the
                // target by the button's displayed text, so these strings must match the labels
                // `OrderDetailItemAdapter` sets exactly.
                switch (view.getId()) {
                    case R.id.tv_item_after_sale:
                        String aftersaleStatus = ((TextView) view).getText().toString();
                        intent = new Intent();
                        if (aftersaleStatus.equals("退换货")) {
                            intent.setClass(context, ReturnsMyActivity.class);
                            intent.putExtra("phone", "" + infoBean.getMobile());
                            intent.putExtra("itemid", "" + item.getOrder_items().get(position).getItem().getItem_id());
                            intent.putExtra("orderid", "" + item.getOrder_items().get(position).getItem().getOrderid());
                            intent.putExtra("price", "" + item.getOrder_items().get(position).getItem().getSubtotal());
                            intent.putExtra("title", "申请退换货");
                        } else if (aftersaleStatus.equals("追加评价")) {
                            // Both review targets use the first item's comment id, image and item
                            // id, whatever row was tapped.
                            int commentid = item.getOrder_items().get(0).getItem().getCommentid();
                            int itemid = item.getOrder_items().get(0).getItem().getItem_id();
                            intent.setClass(context, AppraiseActivity.class);
                            intent.putExtra("commentid", "" + commentid + "");
                            intent.putExtra("imgurl", "" + item.getOrder_items().get(0).getItem().getProduct_img());
                            intent.putExtra("itemid", "" + itemid + "");
                            intent.putExtra("shopname", "" + infoBean.getShopName());
                        } else if (aftersaleStatus.equals("申请退款")) {
                            intent.setClass(context, RefundActivity.class);
                            intent.putExtra("phone", "" + infoBean.getMobile());
                            intent.putExtra("itemid", "" + item.getOrder_items().get(position).getItem().getItem_id());
                            intent.putExtra("orderid", "" + item.getOrder_items().get(position).getItem().getOrderid());
                            intent.putExtra("price", "" + item.getOrder_items().get(position).getItem().getSubtotal());
                        } else if (aftersaleStatus.equals("评价")) {
                            int commentid = item.getOrder_items().get(0).getItem().getCommentid();
                            int itemid = item.getOrder_items().get(0).getItem().getItem_id();
                            intent.setClass(context, AppraiseActivity.class);
                            intent.putExtra("commentid", "" + commentid + "");
                            intent.putExtra("imgurl", "" + item.getOrder_items().get(0).getItem().getProduct_img());
                            intent.putExtra("itemid", "" + itemid + "");
                            intent.putExtra("shopname", "" + infoBean.getShopName());
                        } else if (aftersaleStatus.equals("查看售后")) {
                            intent.setClass(context, USerSaleDetailsActivity.class);
                            intent.putExtra("afid", "" + item.getOrder_items().get(position).getAf().getID());
                        }
                        context.startActivity(intent);
                        break;
                    // Tapping an item row opens the order detail screen; unlike the other extras,
                    // the order id is passed as an int.
                    case R.id.ll_all_container:
                        int orderid = infoBean.getOrderid();
                        intent = new Intent(context, OrderDetailsActivity.class);
                        intent.putExtra("orderid", orderid);
                        context.startActivity(intent);
                        break;
                }
            }
        });
        rvDetail.setAdapter(billItemAdapter);
        // These registrations send taps to the host's child-click listener; the adapter itself
        // handles only the nested item clicks above.
        helper.addOnClickListener(R.id.tv_expand);
        helper.addOnClickListener(R.id.ll_container);
        helper.addOnClickListener(R.id.tv_appraise);
        helper.addOnClickListener(R.id.tv_expand);
        helper.addOnClickListener(R.id.tv_buy_delete);
        helper.addOnClickListener(R.id.tv_purchase);
        helper.addOnClickListener(R.id.tv_apply_evaluate);
        helper.addOnClickListener(R.id.tv_add_evaluate);
        helper.addOnClickListener(R.id.tv_apply_after_sale);
        helper.addOnClickListener(R.id.tv_return_change);
        helper.addOnClickListener(R.id.tv_separator_line);
        helper.addOnClickListener(R.id.tv_refund_cancel);
        helper.addOnClickListener(R.id.ll_countdown);

    }
}
