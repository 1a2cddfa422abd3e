/*
 * List adapter over plain String items that inflates one fixed layout resource for each row and
 * starts with no data.
 */
package com.lorvenor.chapifa.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 更多优惠卷
 */
public class MoreCouponAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MoreCouponAdapter() {
        super(2131362273, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
