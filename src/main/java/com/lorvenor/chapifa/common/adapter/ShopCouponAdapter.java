/*
 * Binds a shop coupon row: the discount amount, a spend-threshold description, the validity range,
 * a usage marker shown when the count is positive, and a use button reported as a child click.
 */
package com.lorvenor.chapifa.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopCarListBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;

import java.util.List;

public class ShopCouponAdapter extends BaseQuickAdapter<ShopCarListBean.ShopsBean.Coupons, BaseViewHolder> {

    private Context context;

    public ShopCouponAdapter(int layoutResId, List<ShopCarListBean.ShopsBean.Coupons> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, ShopCarListBean.ShopsBean.Coupons item) {
        helper.setText(R.id.tv_price, "" + AppUtils2.formatPrice(item.getPrice()));
        // The text reads as "spend minusprice, save price", with both amounts formatted through
        // AppUtils2.formatPrice.
        helper.setText(R.id.tv_desc, "满" + AppUtils2.formatPrice(item.getMinusprice()) + "减" + AppUtils2.formatPrice(item.getPrice()));
        String begintime = item.getBegintime();
        String endtime = item.getEndtime();
        // Keeps the first ten characters of each time string. A shorter string throws
        // StringIndexOutOfBoundsException, and a null one throws NullPointerException.
        helper.setText(R.id.tv_time, begintime.substring(0, 10) + " 至 " + endtime.substring(0, 10));
        // The marker shows when count is above 0 and is hidden at 0 or below.
        if (item.getCount() > 0) {
            helper.setGone(R.id.tv_use_state, true);
        } else {
            helper.setGone(R.id.tv_use_state, false);
        }
        helper.addOnClickListener(R.id.tv_use_btn);
    }

}
