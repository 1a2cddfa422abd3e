/*
 * Binds each shop coupon to a row showing its amount, its spend threshold and discount, and its
 * validity dates. Taps on the select icon and on the date text are forwarded as child clicks.
 */
package com.lorvenor.chapifa.common.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.OrderSubmitModle;
import com.lorvenor.chapifa.common.utils.AppUtils2;

public class SubCouponAdapter extends BaseQuickAdapter<OrderSubmitModle.DataBean.ShopsBean.Coupons, BaseViewHolder> {
    protected SubCouponAdapter() {
        super(R.layout.item_sub_coupon);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder holder, OrderSubmitModle.DataBean.ShopsBean.Coupons item) {
        // The cast to int drops any fraction before the amount becomes text.
        holder.setText(R.id.tv_coupon_her, ((int) (item.getPrice())) + "");
        holder.setText(R.id.tv_msg_title, "满" + AppUtils2.formatPrice(item.getMinusprice()) + "减" +AppUtils2.formatPrice(item.getPrice()));
        String begintime = item.getBegintime();
        String endtime = item.getEndtime();
        // Both time strings must hold at least ten characters, and only the first ten of each are
        // shown, joined by 至.
        holder.setText(R.id.tv_msg_time, begintime.substring(0, 10) + " 至 " + endtime.substring(0, 10) );
        holder.addOnClickListener(R.id.iv_select_coupon_item);
        holder.addOnClickListener(R.id.tv_valid_date);

    }
}
