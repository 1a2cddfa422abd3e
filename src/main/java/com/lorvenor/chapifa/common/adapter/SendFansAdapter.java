/*
 * Binds product rows for the fans list: picture, name, member price, activity price, a state icon
 * chosen by the item's type flag, and a buyer-count line. Taps on a row go through the base
 * adapter's child-click callback.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopManageDataModel;
import com.lorvenor.chapifa.common.utils.ImageLoader2;

public class SendFansAdapter extends BaseQuickAdapter<ShopManageDataModel.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    private int mode;

    public SendFansAdapter(int layoutResId, Context context, int mode) {
        super(layoutResId, null);
        this.context = context;
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopManageDataModel.DataBean.ListBean item) {
        ImageView shopImg = helper.getView(R.id.iv_shop_img);
        ImageLoader2.loadSizedImage(context, shopImg, "https://img.example/", item.getPicurl(), ImageLoader2.SIZE_300);
        helper.setText(R.id.tv_desc, item.getProductname());
        helper.setText(R.id.tv_price, "¥ " + item.getMemberprice());
        helper.setText(R.id.tv_oldprice, "¥ " + item.getActivityprice());
        // Both icons are hidden first so that a recycled row ends up with only the one this item
        // needs: isType true shows iv_state_2, false shows iv_state_1.
        helper.setGone(R.id.iv_state_1, false);
        helper.setGone(R.id.iv_state_2, false);
        if (item.isType()) {
            helper.setGone(R.id.iv_state_2, true);
        } else {
            helper.setGone(R.id.iv_state_1, true);
        }
        // The review count is the literal 0, so a buycount of 12 reads "12人付款  0评价   ".
        helper.setText(R.id.tv_buy, item.getBuycount() + "人付款  " + 0 + "评价   ");
        helper.addOnClickListener(R.id.ll_layout);
    }
}
