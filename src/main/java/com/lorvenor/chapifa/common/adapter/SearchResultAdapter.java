/*
 * Binds product search results in two layouts, view types 1 and 2, which are registered in the
 * constructor. convert first applies the type-specific cover size, shadow, tag radius and
 * return-rate wording. It then fills the shared fields: a title led by optional rounded tags,
 * price, turnover, coupon and ad badges, the shop link, region and shipping fee. tagRadius is a
 * field rewritten by the type switch before the tag spans read it, so that switch must run before
 * the title is built. setSkuCountVisible and setBadgeGone change how later binds show the sku and
 * little badges.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.HomeProductsModel;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.SpanFactory;
import com.lorvenor.chapifa.common.utils.UiUtils;
import com.lorvenor.chapifa.common.view.InShopSpan;
import com.lorvenor.chapifa.common.view.RadiusBackgroundSpan;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public class SearchResultAdapter extends BaseMultiItemQuickAdapter<HomeProductsModel.ListBean, BaseViewHolder> {


    /**
     * While this is false, which is the default, the little badge is shown; setting it true hides
     * the badge through setGone(..., !badgeGone).
     */
    private boolean badgeGone;
    private Context context;
    /**
     * Controls whether the sku icon can appear and be clicked at all.
     */
    private boolean skuCountVisible = true;
    private int tagRadius;
    /**
     * The tag text placed before the title when the product is virtual.
     */
    private String tagText = "严选";
    private final int itemWidth;

    public SearchResultAdapter(Context context) {
        super(null);
        this.context = context;
        addItemType(1, R.layout.item_home_product1);
        addItemType(2, R.layout.item_home_product2);
        // Computed once from QMUIDisplayHelper.getScreenWidth minus QMUIDisplayHelper.dp2px(context, 18), then halved. Type 2 covers are sized
        // to this value.
        itemWidth = (com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(context) - com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 18)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeProductsModel.ListBean details) {
        TextView tv_title = (TextView) helper.getView(R.id.tv_item_home_product_return_rate);
        ImageView ivCover =  helper.getView(R.id.iv_cover);
        int itemType = helper.getItemViewType();

        switch (itemType) {
            case 2:
                // Type 2 uses 9sp tag corners and a square cover of itemWidth on each side.
                tagRadius = com.qmuiteam.qmui.util.QMUIDisplayHelper.sp2px(context, 9);
                ViewGroup.LayoutParams coverParams = ivCover.getLayoutParams();
                coverParams.width = coverParams.height = itemWidth;
                QMUILinearLayout llContent = helper.getView(R.id.ll_item_home_product_container);
                llContent.setRadiusAndShadow(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context,5), 4, (float) 0.4);
                tv_title.setText(" | " + "回头率 " + details.getReturnrate() + "%");
                break;
            case 1:
                // Type 1 uses 11sp tag corners and keeps the layout's own cover size, with the
                // rate placed before the wording.
                tagRadius = com.qmuiteam.qmui.util.QMUIDisplayHelper.sp2px(context, 11);
                tv_title.setText(" | " + details.getReturnrate() + "%回头率");
                break;
        }

        helper.setText(R.id.tv_item_home_product_year, details.getShopyear() + "年");

        //加载图片
        ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(details.getPicurl()) + Constants.IMAGE_300_URL, ivCover);
        // BaseViewHolder.setGone makes a view visible when passed true and gone when passed false,
        // so the sku icon shows only for products with more than one sku.
        if (skuCountVisible) {
            if (details.getSkucount() > 1) {
                helper.setGone(R.id.iv_item_home_product_sku,true);
            }
            else {
                helper.setGone( R.id.iv_item_home_product_sku, false);
            }
            // The click is registered only while the icon can be shown.
            helper.addOnClickListener(R.id.iv_item_home_product_sku);
        } else {
            helper.setGone(R.id.iv_item_home_product_sku,false);
        }
        helper.setGone(R.id.iv_item_home_product_little,!badgeGone);
        String biaoqian= details.getBiaoqian();
        int isvirtual=details.getIsvirtual();

        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (isvirtual==1){
            builder.append(tagText + " ");
            // The builder is empty before this append, so the tag starts at 0; "严选 " gives a span
            // from 0 to 2 and leaves the space unstyled.
            int indexStart = builder.toString().indexOf(tagText);
            int indexEnd = indexStart + tagText.length();//标签
            builder.setSpan(new RadiusBackgroundSpan(context.getResources().getColor(R.color.default_item_bg),
                    context.getResources().getColor(R.color.white), tagRadius, indexStart, indexEnd), indexStart, indexEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(biaoqian)) {
            builder.append(biaoqian + " ");
            // The label's span starts where the label was just appended, before its trailing
            // space.
            int indexStart = builder.length() - biaoqian.length() - 1;
            // Example: after the virtual tag the builder holds 3 chars; a 4-char label plus its
            // space makes the length 8, so the span runs from 3 to 7.
            int indexEnd = indexStart + biaoqian.length();//标签
            builder.setSpan(new RadiusBackgroundSpan(context.getResources().getColor(R.color.default_item_bg), context.getResources().getColor(R.color.white), tagRadius, indexStart, indexEnd), indexStart, indexEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // The product name follows any tags and gets no background span.
        builder.append(details.getProductname());

        helper.setText(R.id.tv_item_home_product_title, builder);
        // A coupon count other than zero shows the ticket badge, and isIsad being true shows the
        // ad badge.
        if (details.getCoupons()!=0) {
            helper.setGone(R.id.item_isticket,true);
        }else {
            helper.setGone(R.id.item_isticket,false);
        }
        if (details.isIsad()) {
            helper.setGone(R.id.item_isbrd,true);
        }else {
            helper.setGone(R.id.item_isbrd,false);
        }
        TextView tvTurnover = helper.getView(R.id.tv_item_home_product_turnover);
        double showInSales = details.getTurnover();
        // Turnover is hidden when it is zero or negative; otherwise its string form goes through
        // UiUtils.formatWanYi and is wrapped in "成交" and "+元".
        if (showInSales > 0) {
            tvTurnover.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_item_home_product_turnover, "成交" + UiUtils.formatWanYi(showInSales + "") + "+元");
        } else
            tvTurnover.setVisibility(View.GONE);
        //加载价格
        String price = AppUtils2.formatPrice(details.getMemberprice());
        // The currency sign and the formatted member price each get their own absolute size, 10
        // and then 17.
        SpannableStringBuilder priceBuilder = SpanFactory.create(context, "¥")
                .setAbsoluteSize(10)
                .append("" + price)
                .setAbsoluteSize(17)
                .build();
        helper.setText(R.id.tv_product_item_price, priceBuilder);


        TextView tv_go_shop = helper.getView(R.id.item_go_shop);
        // A missing shop name or shop number becomes an empty string; the "  进店 >" suffix carries
        // the shop color and an InShopSpan built with the shop number.
        SpannableStringBuilder builder2 = SpanFactory.create(context, TextUtils.isEmpty(details.getShopName())?"":details.getShopName())
                .append("  进店 >")
                .setForegroundColor(context.getResources().getColor(R.color.text_shop))
                .setClickSpan(new InShopSpan(context,TextUtils.isEmpty(details.getShopno())?"":details.getShopno()))
                .build();
        // A TextView passes taps to the click spans in its text only with a LinkMovementMethod
        // set, so without it the shop link would not react.
        tv_go_shop.setMovementMethod(new LinkMovementMethod());
        tv_go_shop.setText(builder2);

        // Child clicks on the whole card and on the shop link go to the adapter's item-child click
        // listener.
        helper.addOnClickListener(R.id.ll_item_home_product_container);
        helper.addOnClickListener(R.id.item_go_shop);
        String region =details.getRegion();
        helper.setText(R.id.item_yunfei,!TextUtils.isEmpty(region)?region:"");
        TextView shippingfee=helper.getView(R.id.item_shipp_fee);
        double fee=details.getShippingfee();
        // A fee of exactly 0.0 shows free shipping; any other fee is printed as a double, so 5
        // shows "快递:5.0元".
        shippingfee.setText(fee==0.0?"包邮":"快递"+":"+fee+"元");

    }


    /**
     * Takes effect on rows bound after the call, because convert reads the field on each bind.
     */
    public void setSkuCountVisible(boolean skuCountVisible) {
        this.skuCountVisible = skuCountVisible;
    }

    public void setBadgeGone(Boolean badgeGone) {
        this.badgeGone = badgeGone;
    }
}
