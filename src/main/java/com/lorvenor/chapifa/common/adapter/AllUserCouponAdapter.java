/*
 * Shows each coupon in a user's list with its face value, a spend threshold formatted by
 * AppUtils2.formatPrice, and an expiry date.
 */
package com.lorvenor.chapifa.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.UserCouponListBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.TimeUtils;

public class AllUserCouponAdapter extends BaseQuickAdapter<UserCouponListBean.ListBean, BaseViewHolder> {

    public AllUserCouponAdapter() {
        super(R.layout.item_all_coupon, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCouponListBean.ListBean item) {
        // The end time is parsed with the full date-time pattern and formatted again with the
        // date-only pattern, so only the day is shown.
        helper.setText(R.id.tv_coupon_no, "" + item.getPrice())
                .setText(R.id.tv_condition, "满" + AppUtils2.formatPrice(item.getMinusprice()) + "可用")
                .setText(R.id.tv_daily, "有效期" + TimeUtils.formatTime("yyyy-MM-dd",
                        TimeUtils.parseTime("yyyy-MM-dd HH:mm:ss", item.getEndtime())));
    }
}
