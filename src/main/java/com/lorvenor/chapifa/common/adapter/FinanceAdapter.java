/*
 * Binds one settlement record per row: status text and colour, optional coupon and discount rows,
 * order number, amounts, shipping fee, commission deduction with its label, and the actual income.
 * Every value comes from the bound FinanceBean.ListBean, and amounts are formatted with
 * AppUtils2.formatPrice except the income.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.FinanceBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.SpanFactory;

/**
 * 财务对账Adapter列表显示
 */
public class FinanceAdapter extends BaseQuickAdapter<FinanceBean.ListBean, BaseViewHolder> {

    /**
     * Written only by setCommission. convert never reads it.
     */
    private double commission = 0.00;

    public FinanceAdapter(Context cxt) {
        // The adapter starts with no data, so rows appear only after data is supplied later.
        super(R.layout.item_account_list, null);
        this.context = cxt;
    }


    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, FinanceBean.ListBean item) {
        //订单状态
        if (item.getTrade_status() == 2) {
            helper.setText(R.id.item_account_ordertrue, "已结算");
            helper.setTextColor(R.id.item_account_ordertrue, context.getResources().getColor(R.color.blue));
        } else {
            helper.setText(R.id.item_account_ordertrue, "待结算");
            helper.setTextColor(R.id.item_account_ordertrue, context.getResources().getColor(R.color.e_d20029));
        }
        // The coupon row and its price appear only for a positive coupon price. Zero or negative
        // hides the row and leaves its text untouched.
        if (item.getCoupon_price() > 0) {
            helper.setGone(R.id.item_account_tchan, true);
            helper.setText(R.id.item_account_nonetcoupon_price, "¥ " + AppUtils2.formatPrice(item.getCoupon_price()));
        } else {
            helper.setGone(R.id.item_account_tchan, false);
        }
        // For a positive discount, 3.5 gives "+ " followed by formatPrice(3.5). Otherwise the row
        // is hidden and its text is reset to "+ 0".
        if (item.getDiscountAmount() > 0) {
            helper.setGone(R.id.item_account_tto, true);
            helper.setText(R.id.item_account_discountAmount, "+ " + AppUtils2.formatPrice(item.getDiscountAmount()));
        } else {
            helper.setGone(R.id.item_account_tto, false);
            helper.setText(R.id.item_account_discountAmount, "+ 0");
        }
        helper.setText(R.id.item_account_ordersn, item.getOrdersn());
        double order_amount = item.getOrder_amount();
        double shipping_fee = item.getShipping_fee();
        String formatPrice = AppUtils2.formatPrice(shipping_fee);
        if (formatPrice.equals("0")) {
            helper.setText(R.id.item_account_memberprice, "￥" + AppUtils2.formatPrice(order_amount));
        } else {
            helper.setText(R.id.item_account_memberprice, "￥" + AppUtils2.formatPrice(order_amount));
        }
        helper.setText(R.id.item_account_shipfee, AppUtils2.formatPrice(shipping_fee));
        double shouxufei = item.getShouxufei();
        CharSequence shouxufeidui = "";
        // A positive yanxuan count appends a small grey note to the commission label. Otherwise
        // the plain label is used.
        if (item.getYanxuan() > 0) {
            shouxufeidui = SpanFactory.create(context, "平台佣金")
                    .append("(含严选商品)")
                    .setAbsoluteSize(12)
                    .setForegroundColor(context.getResources().getColor(R.color.gray_text))
                    .build();

        } else {
            shouxufeidui = "平台佣金";
        }
        // The commission is shown as a deduction with a "- " prefix. The chained setText fills the
        // label view in the same call.
        helper.setText(R.id.item_account_shouxufei, "- " + AppUtils2.formatPrice(shouxufei))
                .setText(R.id.item_account_weiyuanjia, shouxufeidui);
        //实际收入
        helper.setText(R.id.product_tv_pro_price_odz, "¥ "+item.getRealAmount());
    }

    /**
     * Takes a boxed Double, so passing null fails when it is unboxed into the primitive field.
     */
    public void setCommission(Double commission) {
        this.commission = commission;
    }
}
