/*
 * Binds product rows of an activity: title, a SIZE_300 image whose path is given together with a
 * fixed image host, and member and market prices with a "¥ " prefix. Taps on the sign-up and cart
 * views go to the adapter's child click listener, so the host screen handles them by view id. The
 * caller's layout must contain every id used here.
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

public class ActivityProjectAllowAdapter extends BaseQuickAdapter<ActivityprojectAllowModel.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    public ActivityProjectAllowAdapter( int layoutResId, Context context) {
        super(layoutResId, null);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, ActivityprojectAllowModel.DataBean.ListBean item) {
        helper.setText(R.id.tv_goods_title, item.getProductname());
        NiceImageView niceImageView= helper.getView(R.id.iv_good);
        ImageLoader2.loadSizedImage(context,niceImageView,"https://oss-images.example/",item.getPicurl(), ImageLoader2.SIZE_300);
        helper.setText(R.id.tv_member_price, "¥ "+ AppUtils2.formatPrice(item.getMemberprice()));
        helper.setText(R.id.tv_account, "¥ "+ AppUtils2.formatPrice(item.getMarketprice()));

        helper.addOnClickListener(R.id.tv_signUp);
        helper.addOnClickListener(R.id.img_cart);
    }
}
