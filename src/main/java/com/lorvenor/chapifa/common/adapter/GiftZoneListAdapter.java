/*
 * Binds one gift-zone product card: image, name, member price with a smaller decimal part, a
 * struck-through list price, and an optional coupon tag. Every value comes from the bound
 * HomeActivitisListBean.ListBean.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.UiUtils;

public class GiftZoneListAdapter extends BaseQuickAdapter<HomeActivitisListBean.ListBean, BaseViewHolder> {
    private Context context;

    public GiftZoneListAdapter(Context cxt) {
        super(R.layout.item_gift_center, null);
        this.context = cxt;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeActivitisListBean.ListBean item) {
        // 处理产品图片
        String picurl = item.getPicurl();
        ImageView ivHeadLine = holder.getView(R.id.iv_img);
        // An empty or null path passes an empty URL. Otherwise the 300 size suffix is appended to
        // the path before toOssUrl runs, the opposite order from FootPrintAdapter.
        ImageLoader3.loadImageOrGif(context,
                TextUtils.isEmpty(picurl) ? "" : UrlUtils.toOssUrl(picurl + Constants.IMAGE_300_URL),
                ivHeadLine);

        //商品名称
        String productname = item.getProductname();
        holder.setText(R.id.product_tv_pro_name_odz, productname);

        //会员价
        double memberprice = item.getMemberprice();
        // UiUtils.smallDecimalSpan receives the formatted member price and styles it.
        holder.setText(R.id.product_tv_pro_price_odz, UiUtils.smallDecimalSpan("" + AppUtils2.formatPrice(memberprice)));

        //吊牌价
        double marketprice = item.getMarketprice();
        TextView tvMarShopPrice = holder.getView(R.id.marshopprice_tv);
        tvMarShopPrice.setText("¥" + AppUtils2.formatPrice(marketprice));
        tvMarShopPrice.getPaint().setAntiAlias(true);//抗锯齿
        // setFlags replaces every paint flag with anti-alias plus strike-through, so the list
        // price is drawn crossed out.
        tvMarShopPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

        //优惠券
        String coupon = item.getCoupon();
        TextView tvCouponTag = holder.getView(R.id.coupon_tv_tag_store_title);
        // A null or empty coupon hides the tag. Otherwise the coupon text is shown as is.
        if (TextUtils.isEmpty(coupon)) {
            tvCouponTag.setVisibility(View.GONE);
        } else {
            tvCouponTag.setVisibility(View.VISIBLE);
            tvCouponTag.setText(coupon);
        }
    }
}
