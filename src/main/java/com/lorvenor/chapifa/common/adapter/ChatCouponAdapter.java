/*
 * Binds coupon entries to rows: a marker shown when the entry's count is above zero, the formatted
 * price, the expiry date, the minimum-spend line, and a button reported as a child click.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ProductCoponModel;
import com.lorvenor.chapifa.common.utils.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public class ChatCouponAdapter extends BaseQuickAdapter<ProductCoponModel.DataBean, BaseViewHolder> {
    private Context context;

    private List<ShoppingItemAdapter> shoppingItems = new ArrayList<>();

    public ChatCouponAdapter(int layoutResId, List<ProductCoponModel.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCoponModel.DataBean item) {
        // A count above zero shows tv_isreveive; zero or below hides it, since setGone's flag
        // means visible.
        if (item.getCount() > 0) {
            helper.setGone(R.id.tv_isreveive, true);
        } else {
            helper.setGone(R.id.tv_isreveive, false);
        }
        helper.setText(R.id.tv_price, AppUtils2.formatPrice(item.getPrice()));
        // Only the first ten characters of endtime are kept, so a "yyyy-MM-dd HH:mm:ss" value
        // keeps its date part; a string shorter than ten characters throws
        // StringIndexOutOfBoundsException.
        helper.setText(R.id.tv_time, "有效期至 " + item.getEndtime().substring(0, 10));
        // The minusprice threshold is formatted the same way as the price and shown after a fixed
        // prefix.
        helper.setText(R.id.tv_name, "单笔满 " + AppUtils2.formatPrice(item.getMinusprice()));
        helper.addOnClickListener(R.id.tv_lingqu);

    }
}
