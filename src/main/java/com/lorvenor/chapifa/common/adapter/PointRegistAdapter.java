/*
 * Lists products for a points sign-up page, showing name, market price, member price and image.
 * Each row has one action button whose label depends on a status fixed at construction, and the
 * button is registered for child clicks so the owning screen decides what a tap does.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.PointRegistBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;

public class PointRegistAdapter extends BaseQuickAdapter<PointRegistBean.ListBean, BaseViewHolder> {

    private final Context context;
    /**
     * A value of 0 labels every button 立即报名 (sign up now); any other value labels it 退出报名 (quit).
     * The value cannot change after construction.
     */
    private final int mRegistStatus;

    public PointRegistAdapter(Context context, int registStatus) {
        super(R.layout.item_point_regist, null);
        this.context = context;
        this.mRegistStatus = registStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, PointRegistBean.ListBean item) {
        // A null or empty product name shows as empty text. Both prices go through
        // AppUtils2.formatPrice with a "¥ " prefix.
        helper.setText(2131232544, TextUtils.isEmpty(item.getProductname())?"": item.getProductname())
                .setText(R.id.tv_lineThroughPrice, "¥ " + AppUtils2.formatPrice(item.getMarketprice()))
                .setText(R.id.tv_privilegePrice, "¥ " + AppUtils2.formatPrice(item.getMemberprice()));
        // The image URL is built by UrlUtils.toImageUrl with the 300 size constant.
        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(item.getPicurl(), Constants.IMAGE_300_URL), helper.getView(2131231338));
        TextView btnPointRegist = helper.getView(R.id.btn_pointRegist);
        if(mRegistStatus == 0){
            btnPointRegist.setText("立即报名");
        }else {
            btnPointRegist.setText("退出报名");
        }
        helper.addOnClickListener(R.id.btn_pointRegist);
    }

}
