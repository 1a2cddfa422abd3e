/*
 * Binds coupon rows with the amount, a "满X可用" minimum-spend line and the validity range as dates
 * only. Each timestamp is parsed in "yyyy-MM-dd HH:mm:ss" form and reformatted as "yyyy-MM-dd",
 * dropping the time of day. Taps on the claim button are reported through the child-click
 * listener. Another view is shown only while the coupon's count is above zero.
 */
package com.lorvenor.chapifa.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopHomeBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.TimeUtils;

public class ShopHomeCouponAdapter extends BaseQuickAdapter<ShopHomeBean.CouponBean, BaseViewHolder> {

    public ShopHomeCouponAdapter() {
        super(R.layout.xml_shop_coupon, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopHomeBean.CouponBean item) {
        String begintime = item.getBegintime();
        String endtime = item.getEndtime();
        // Both ends must match the full date-time pattern for parsing; what a mismatch yields
        // depends on TimeUtils.
        String beginTime = TimeUtils.formatTime("yyyy-MM-dd", TimeUtils.parseTime("yyyy-MM-dd HH:mm:ss", begintime));
        String endTime = TimeUtils.formatTime("yyyy-MM-dd", TimeUtils.parseTime("yyyy-MM-dd HH:mm:ss", endtime));
        int count = item.getCount();
        // Start and end are joined by a single "-".
        String s = beginTime + "-" + endTime;
        helper.setText(R.id.tv_coupon_price, AppUtils2.formatPrice(item.getPrice()))
            .setText(R.id.tv_coupon_by, "满" + AppUtils2.formatPrice(item.getMinusprice()) + "可用")
            .setText(R.id.tv_coupon_time, s);
        helper.addOnClickListener(R.id.tv_coupon_get);
        // Visible when count is positive; zero or a negative count hides it.
        helper.setGone(2131231419, count > 0);
    }
}
