/*
 * Binds seckill list rows showing the cover, name, activity price, a discount label and an
 * optional coupon tag. The highlighted flag is fixed at construction and picks red or grey styling
 * for every row.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.SeckillProductListBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.UiUtils;

public class SeckillAdapter extends BaseQuickAdapter<SeckillProductListBean, BaseViewHolder> {
   private Context context;
   private boolean highlighted=true;

    public SeckillAdapter(Context context,boolean highlighted) {
        super(R.layout.item_rush_list_work, null);
        this.context=context;
        this.highlighted=highlighted;
    }
    @Override
    protected void convert(BaseViewHolder helper, SeckillProductListBean list) {
        String urlImage = list.getPicurl();
        ImageLoader3.loadImageOrGif(context, TextUtils.isEmpty(urlImage) ? "" : UrlUtils.toOssUrl(urlImage + Constants.IMAGE_200_URL),(ImageView)helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_rush_title,list.getProductname());
        helper.setText(R.id.tv_rush_seck_price, UiUtils.smallDecimalSpan(AppUtils2.formatPrice(list.getActivityprice())));
        // The discount is the activity price divided by the member price, times ten, passed to
        // UiUtils.formatOneDecimal. For example, an activity price of 35 and a member price of 50
        // give 7.0 before formatting, and "折抢购" is appended after it.
        helper.setText(R.id.tv_rush_sub_price, UiUtils.formatOneDecimal(list.getActivityprice()/list.getMemberprice()*10)+"折抢购");

        TextView tvTag = helper.getView(R.id.item_rush_tag);
        String coupon = list.getCoupon();
        if (TextUtils.isEmpty(coupon)) {
            // INVISIBLE keeps the tag's space in the layout, so rows with and without a coupon
            // line up.
            tvTag.setVisibility(View.INVISIBLE);
        } else {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(coupon);
        }
        // Both branches set the same three views, so a recycled row never keeps the other color
        // scheme.
        if (highlighted){
            helper.getView(R.id.ll_item).setBackgroundResource(R.drawable.rush_red_bg);
            helper.setTextColor(R.id.tv_rush_seck_price,context.getResources().getColor(R.color.default_item_bg));
            helper.setTextColor(R.id.tv_rush_price_unit,context.getResources().getColor(R.color.default_item_bg));
        }else {
            helper.getView(R.id.ll_item).setBackgroundResource(R.drawable.rush_gry_bg);
            helper.setTextColor(R.id.tv_rush_seck_price,context.getResources().getColor(R.color.grey));
            helper.setTextColor(R.id.tv_rush_price_unit,context.getResources().getColor(R.color.grey));
        }
    }
}
