/*
 * Binds one shop coupon as a row with its face value, a threshold-and-discount line and its
 * validity range. It registers two child click targets, the whole item area and its button, for
 * the host to handle.
 */
package com.lorvenor.chapifa.common.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.OrderSubmitPreviewBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;

public class GroupShopCouponAdapter extends BaseQuickAdapter<OrderSubmitPreviewBean.ShopsBean
        .Coupons, BaseViewHolder> {

    protected GroupShopCouponAdapter() {
        super(0);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, OrderSubmitPreviewBean.ShopsBean.Coupons item) {
        // The cast drops the fraction, so a price of 10.5 shows as 10.
        helper.setText(R.id.item_coupon_value_tv, ((int) item.getPrice()) + "");
        helper.setText(R.id.item_des_tv, "满" + AppUtils2.formatPrice(item.getMinusprice()) + "减"
                + AppUtils2.formatPrice(item.getPrice()));

        String startTime = item.getBegintime();
        String endTime = item.getEndtime();
        // Keeps only the first 10 characters of each time, the date part of a "yyyy-MM-dd
        // HH:mm:ss" string; a null or shorter value throws.
        helper.setText(R.id.item_expires_tv, startTime.substring(0, 10) + " 至 " + endTime
                .substring(0, 10));

        helper.addOnClickListener(R.id.item_click_cl);

        helper.addOnClickListener(R.id.item_btn);


    }

}
