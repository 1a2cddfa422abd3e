/*
 * Binds the platform coupons of an order-submission model into list rows. Each row shows the
 * whole-number price, the name and a validity range, and two child views are registered for click
 * callbacks that the owning screen handles.
 */
package com.lorvenor.chapifa.common.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.OrderSubmitModle;

public class PTSubCouponAdapter extends BaseQuickAdapter<OrderSubmitModle.DataBean.PlatCoupons, BaseViewHolder> {

    @Override
    @SuppressLint("ResourceAsColor")
    protected void convert(BaseViewHolder helper, OrderSubmitModle.DataBean.PlatCoupons item) {
        // The cast drops any fraction, so a price of 9.9 shows as 9.
        helper.setText(2131232487, (int) item.getPrice() + "");
        helper.setText(2131232459, item.getName() + "");
        String begintime = item.getBegintime();
        String endtime = item.getEndtime();
        // Both time strings must be non-null and at least 10 characters long, or substring throws.
        // Only their first 10 characters are shown, joined by 至.
        helper.setText(R.id.time, begintime.substring(0, 10) + " 至 " + endtime.substring(0, 10));
        helper.addOnClickListener(R.id.ll_useCoupon);
        helper.addOnClickListener(2131231458);
    }

    protected PTSubCouponAdapter() {
        super(0);
    }
}
