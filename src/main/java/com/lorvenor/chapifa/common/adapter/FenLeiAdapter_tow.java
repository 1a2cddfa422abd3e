/*
 * Binds one product row in a category listing: a title that starts with rounded red labels,
 * badges, sales count, price, a clickable shop name, region, shipping text and an image. convert
 * builds the title in one SpannableStringBuilder, with an optional label for virtual items, then
 * an optional tag, then the product name. The mode passed to the constructor decides whether the
 * spec button can appear. Taps on the spec button, the shop row and the shop name go to the
 * adapter's child-click listener, and the shop-name link also opens the shop through InShopSpan.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.GetProductsModel;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.utils.SpanFactory;
import com.lorvenor.chapifa.common.view.InShopSpan;
import com.lorvenor.chapifa.common.view.RadiusBackgroundSpan;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class FenLeiAdapter_tow extends BaseQuickAdapter<GetProductsModel.DataBean.ListBean, BaseViewHolder> {

    private Context context;
    /**
     * Set only by the constructor. Value 1 lets the SKU count decide whether the spec button
     * shows, and any other value hides it on every row.
     */
    private int mode = 0;
    /**
     * Label text put in front of the title of items whose isvirtual is 1.
     */
    private String yanxuanLabel = "严选";

    public FenLeiAdapter_tow(int layoutResId, @Nullable List<GetProductsModel.DataBean.ListBean> data, Context context, int mode) {
        super(layoutResId, data);
        this.context = context;
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetProductsModel.DataBean.ListBean item) {
        //选规格按钮
        if (mode == 1) {
            // setGone(id, true) shows the view and false removes it. In mode 1, skucount 2 shows
            // the spec button and skucount 1 or 0 hides it.
            if (item.getSkucount()>1) {
                helper.setGone(R.id.fenleiadapter_sxgg_ll,false);
            }else {
                helper.setGone(R.id.fenleiadapter_sxgg_ll,true);
            }
        }else {
            // In any mode other than 1 the spec button stays hidden whatever the SKU count is.
            helper.setGone(R.id.fenleiadapter_sxgg_ll,false);
        }
        // The listener is registered on every bind, so taps on the button reach the adapter's
        // OnItemChildClickListener whenever the button is shown.
        helper.addOnClickListener(R.id.fenleiadapter_sxgg_ll);
        String biaoqian = item.getBiaoqian();
        int isvirtual = item.getIsvirtual();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Only isvirtual equal to 1 adds the label. Any other value leaves the title without it.
        if (isvirtual == 1) {
            builder.append(yanxuanLabel + " ");

            // Only the label and one space are in the builder at this point, so start is 0 and end
            // is 2.
            int start = builder.toString().indexOf(yanxuanLabel);
            int end = start + yanxuanLabel.length();

            // Red background, white text and an 11sp size. The same start and end are passed to
            // the span and to setSpan.
            final RadiusBackgroundSpan span = new RadiusBackgroundSpan(context.getResources().getColor(R.color.e_d20029), context.getResources().getColor(R.color.white), QMUIDisplayHelper.sp2px(context, 11), start, end);
            // INCLUSIVE_EXCLUSIVE keeps text appended after end outside the span, so the product
            // name stays unstyled.
            builder.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // A null or empty tag adds nothing, and the title then holds only the optional label and
        // the name.
        if (!TextUtils.isEmpty(biaoqian)) {
            builder.append(biaoqian + " ");
            // The tag is located just before the trailing space that was appended. After the 3-character "严选 "
            // prefix, a tag such as "新品" is spanned from 3 to 5.
            int start = builder.length() - biaoqian.length() - 1;
            int end = start + biaoqian.length();
            final RadiusBackgroundSpan span = new RadiusBackgroundSpan(context.getResources().getColor(R.color.e_d20029), context.getResources().getColor(R.color.white), QMUIDisplayHelper.sp2px(context, 11), start, end);
            builder.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // The name goes in last, with no span, directly after the trailing space of the last
        // label.
        builder.append(item.getProductname());
        helper.setText(R.id.text, builder);
        // Any non-zero coupon count, negative included, shows the coupon badge.
        if (item.getCoupons() != 0) {
            helper.setGone(R.id.fenleiadapter_lingquan, true);
        } else {
            helper.setGone(R.id.fenleiadapter_lingquan, false);
        }
        // The ad badge shows only when the item is flagged as an ad.
        if (item.isIsad()) {
            helper.setGone(R.id.fenleiadapter_guanggao, true);
        } else {
            helper.setGone(R.id.fenleiadapter_guanggao, false);
        }
        // The buy count is joined to a fixed suffix without formatting, so 25 becomes "25 人付款".
        helper.setText(R.id.fenleiadapter_renshu, item.getBuycount() + " 人付款");
        helper.setText(R.id.fenleiadapter_price, "¥ " + AppUtils2.formatPrice(item.getMemberprice()));

        TextView fxwselectedtitles = helper.getView(R.id.fenleiadapter_dianname);
        // The builder starts from the shop name, adds a fixed entry suffix, and gets a colour and
        // an InShopSpan that carries the shop number.
        SpannableStringBuilder shopNameBuilder = SpanFactory.create(context, item.getShopName())
                .append("  进店 >")
                .setForegroundColor(context.getResources().getColor(R.color.d_cb001c))
                .setClickSpan(new InShopSpan(context, item.getShopno()))
                .build();
        // Without LinkMovementMethod the TextView sends no touches to the click span, and the shop
        // link would not respond.
        fxwselectedtitles.setMovementMethod(new LinkMovementMethod());
        fxwselectedtitles.setText(shopNameBuilder);


        // Both the shop row and the shop-name text report child clicks, alongside the span's own
        // click handling.
        helper.addOnClickListener(R.id.ll_shop);
        helper.addOnClickListener(R.id.fenleiadapter_dianname);
        String region = item.getRegion();
        // A null region is written as an empty string, so a recycled row does not keep the
        // previous item's region.
        if (region == null) {
            helper.setText(R.id.fenleiadapter_localtion, "");
        } else {
            helper.setText(R.id.fenleiadapter_localtion, region);
        }

        //包邮
        TextView fenleiadapter_baoyou = helper.getView(R.id.fenleiadapter_baoyou);
        int shippingfee = item.getShippingfee();
        // Fee 0 shows the free-shipping text. Fee 8 shows "快递:8元".
        if (shippingfee == 0) {
            fenleiadapter_baoyou.setText("包邮");
        } else {
            fenleiadapter_baoyou.setText("快递:" + shippingfee + "元");
        }


        // The picture path is resolved against the fixed base and loaded at SIZE_300 into the
        // rounded NiceImageView.
        ImageLoader2.loadSizedImage(context, (NiceImageView) helper.getView(R.id.iv_img), "https://img.example/", item.getPicurl(), ImageLoader2.SIZE_300);
    }


}
