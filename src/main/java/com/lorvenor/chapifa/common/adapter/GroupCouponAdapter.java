/*
 * Binds one platform coupon: whole-number value, name, validity range and two action buttons. The
 * adapter has no data list until one is set, and its constructor is protected.
 */
package com.lorvenor.chapifa.common.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.OrderSubmitPreviewBean;

public class GroupCouponAdapter extends BaseQuickAdapter<OrderSubmitPreviewBean.PlatCoupons, BaseViewHolder> {

    protected GroupCouponAdapter() {
        super(R.layout.item_group_coupon);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder holder, OrderSubmitPreviewBean.PlatCoupons item) {
        // The cast drops the fraction, so 9.9 is shown as "9".
        holder.setText(R.id.product_tv_pro_price_odz, "" + ((int) item.getPrice()));
        holder.setText(R.id.coupon_money_desc_tv, "" + item.getName());

        String begintime = item.getBegintime();
        String endtime = item.getEndtime();
        // Each time string needs at least 10 characters. A shorter or null value throws here. Only
        // the first 10 characters are shown, joined by " 至 ".
        holder.setText(R.id.item_account_ordersn, begintime.substring(0, 10) + " 至 " + endtime.substring(0, 10));
        // Both the use and not-use buttons report taps through the child-click listener.
        holder.addOnClickListener(R.id.coupon_notuse_tv);
        holder.addOnClickListener(R.id.coupon_use_tv);
    }
}
