/*
 * Binds the same product row as ActivityProjectNotAllowAdapter: title, a SIZE_300 image whose path
 * is given together with a fixed image host, market, member and activity prices with a "¥ "
 * prefix, and the activity stock. Only the cart and edit views forward taps to the child click
 * listener. No cancel listener is registered here, so a tv_cancel view in the layout would not
 * report clicks.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ActivityprojectAllowModel;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.shehuan.niv.NiceImageView;

public class ActivityProjectNotAllowIngAdapter extends BaseQuickAdapter<ActivityprojectAllowModel.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    public ActivityProjectNotAllowIngAdapter( int layoutResId, Context context) {
        super(layoutResId, null);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, ActivityprojectAllowModel.DataBean.ListBean item) {
        helper.setText(R.id.tv_goods_title, item.getProductname());
        NiceImageView niceImageView= helper.getView(R.id.iv_good);
        ImageLoader2.loadSizedImage(context,niceImageView,"https://oss-images.example/",item.getPicurl(), ImageLoader2.SIZE_300);
        helper.setText(R.id.tv_goods_price, "¥ "+ AppUtils2.formatPrice(item.getMarketprice()));
        helper.setText(R.id.tv_VIP_price, "¥ "+ AppUtils2.formatPrice(item.getMemberprice()));
        helper.setText(R.id.tv_price, "¥ "+ AppUtils2.formatPrice(item.getActivityprice()));
        // Appending "" makes the stock a String, so the CharSequence overload of setText is chosen
        // rather than the resource-id one.
        helper.setText(R.id.tv_storage, item.getActivityStorage()+"");

        helper.addOnClickListener(R.id.img_cart);
        helper.addOnClickListener(R.id.tv_edit);
    }
}
