/*
 * Binds coupon entries for a thematic page. Each row shows the coupon product's image when a
 * product is attached, the price built by SpanFactory with a size-13 currency sign before a
 * size-18 amount, the minimum-spend tip and the shop name.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.ThematicHomeBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.SpanFactory;

public class CouponsAdapter extends BaseQuickAdapter<ThematicHomeBean.CouponsBean, BaseViewHolder> {
    private final Context context;

    /**
     * The adapter is created with no data; its items are supplied later through the
     * BaseQuickAdapter data methods.
     */
    public CouponsAdapter(Context context) {
        super(R.layout.item_coupons_list, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ThematicHomeBean.CouponsBean couponsBean) {
        ThematicHomeBean.CouponsBean.ProductBeanX product = couponsBean.getProduct();
        // Without a product the image is cleared instead of loaded. The other texts still bind.
        if (product != null) {
            String picurl = product.getPicurl();
            ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(picurl, Constants.IMAGE_200_URL), (ImageView) baseViewHolder.getView(R.id.iv_product_pic));
        } else {
            ((ImageView) baseViewHolder.getView(R.id.iv_product_pic)).setImageDrawable(null);
        }
        // The setText calls can chain because each returns the holder. The minimum spend is
        // concatenated as returned, without the int cast CouponAdapter uses, so a fractional value
        // keeps its decimals.
        baseViewHolder.setText(R.id.tv_name, SpanFactory.create(context, "¥").setAbsoluteSize(13).append(couponsBean.getPrice() + "").setAbsoluteSize(18).build())
                .setText(R.id.tv_tip, "满" + couponsBean.getMinusprice() + "可用")
                .setText(R.id.tv_shop_name, couponsBean.getShopname());
    }
}
