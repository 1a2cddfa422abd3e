/*
 * Binds product rows with the send-fans item layout: picture, name, member and activity prices, a
 * state icon picked by the item's type flag, and a buyer-count line. Row taps are sent to the
 * child-click callback. Image loading takes its context from the image view itself.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopManageDataModel;
import com.lorvenor.chapifa.common.utils.ImageLoader2;

public class SendTheBabydapter extends BaseQuickAdapter<ShopManageDataModel.DataBean.ListBean, BaseViewHolder> {
    private Context context;

    protected SendTheBabydapter() {
        super(R.layout.layout_item_send_fans);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopManageDataModel.DataBean.ListBean item) {

        ImageView shopImg = helper.getView(R.id.iv_shop_img);
        ImageLoader2.loadSizedImage(shopImg.getContext(), shopImg, "https://img.example/", item.getPicurl(), ImageLoader2.SIZE_300);
        helper.setText(R.id.tv_desc, item.getProductname());
        helper.setText(R.id.tv_price, "¥ " + item.getMemberprice());
        helper.setText(R.id.tv_oldprice, "¥ " + item.getActivityprice());
        // Both icons are reset to hidden before one is shown, so a recycled row does not keep the
        // previous item's icon.
        helper.setGone(R.id.iv_state_1, false);
        helper.setGone(R.id.iv_state_2, false);
        item.getIsonsale();
        if (item.isType()) {
            helper.setGone(R.id.iv_state_2, true);
        } else {
            helper.setGone(R.id.iv_state_1, true);
        }
        // The review count is always written as 0 next to the buyer count.
        helper.setText(R.id.tv_buy, item.getBuycount() + "人付款  " + 0 + "评价   ");
        helper.addOnClickListener(R.id.ll_layout);
    }
}
