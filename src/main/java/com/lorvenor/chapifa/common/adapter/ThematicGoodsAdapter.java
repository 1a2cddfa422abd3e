/*
 * Binds theme goods in two layouts chosen by each item's view type, types 1 and 2, registered in
 * the constructor. Type 2 rows get a square product image sized from a screen width computed once
 * at construction, and draw their tag from the vertical picture url instead of the tag url. Both
 * types then show either a coupon or a theme tag, the title, the activity price, a struck-through
 * market price and the product image.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.ThematicGoodsBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.UiUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 *  专题商品列表
 */

public class ThematicGoodsAdapter extends BaseMultiItemQuickAdapter<ThematicGoodsBean.ListBean, BaseViewHolder> {

    private final Context context;
    /**
     * Pixel width and height of a type 2 product image, set once in the constructor.
     */
    private int itemWidth = 0;

    public ThematicGoodsAdapter(Context context) {
        super(null);
        this.context = context;

        // Item view types 1 and 2 map to these two layouts, and each item supplies its own type.
        addItemType(1, R.layout.rv_item_tl_classify_goods_1);
        addItemType(2, R.layout.rv_item_tl_classify_goods_2);

        int screenWidth = QMUIDisplayHelper.getScreenWidth(context);
        // The width is the value computed from screenWidth minus QMUIDisplayHelper.dp2px(context, 26), then halved.
        // If screenWidth were 1080 and QMUIDisplayHelper.dp2px gave 78, each item would be 501.
        itemWidth = (screenWidth - QMUIDisplayHelper.dp2px(context, 26)) / 2; //(屏幕宽-(padding+margin))/2

    }

    @Override
    protected void convert(BaseViewHolder helper, ThematicGoodsBean.ListBean item) {

        ImageView iv_product = helper.getView(R.id.iv_product);
        ImageView iv_tag = helper.getView(R.id.iv_tag);
        // Any other view type skips both image branches.
        switch (helper.getItemViewType()){
            case 1:
                if(!TextUtils.isEmpty(item.getBiaoqian())){
                    ImageLoader3.loadScaledImageWidth(context, UrlUtils.toOssUrl(item.getBiaoqian()), iv_tag, QMUIDisplayHelper.dp2px(context, 14));
                }else {
                    // With no tag url, the image is cleared and the background is made transparent.
                    iv_tag.setImageDrawable(null);
                    iv_tag.setBackgroundResource(R.color.color_transparent);
                }
                break;

            case 2:
                // The same params object is edited and set back so the view lays out at itemWidth
                // by itemWidth.
                ViewGroup.LayoutParams layoutParams = iv_product.getLayoutParams();
                layoutParams.width = itemWidth;
                layoutParams.height = itemWidth;
                iv_product.setLayoutParams(layoutParams);

                if(!TextUtils.isEmpty(item.getVerticalPicurl())){
                    ImageLoader3.loadScaledImageWidth(context, UrlUtils.toOssUrl(item.getVerticalPicurl()), iv_tag, QMUIDisplayHelper.dp2px(context, 14));
                }else {
                    // The tag is cleared for the same reason as in type 1, so a reused row never
                    // keeps an old tag.
                    iv_tag.setImageDrawable(null);
                    iv_tag.setBackgroundResource(R.color.color_transparent);
                }
                break;
        }


        //设置弧度
        ((QMUILinearLayout) helper.getView(R.id.qll_root)).setRadius(QMUIDisplayHelper.dp2px(context, 6));

        TextView tv_coupon = helper.getView(R.id.tv_coupon);
        TextView tv_tag = helper.getView(R.id.tv_tag);
        // A coupon wins over the theme tag: when there is a coupon only the coupon shows, and the
        // tag is shown only when there is no coupon.
        if(TextUtils.isEmpty(item.getCoupon())){
            tv_coupon.setVisibility(View.GONE);
            if(TextUtils.isEmpty(item.getTag())){
                tv_tag.setVisibility(View.GONE);
            }else {
                tv_tag.setVisibility(View.VISIBLE);
                //专题标签(显示)
                tv_tag.setText(item.getTag());
            }
        }else {
            tv_coupon.setVisibility(View.VISIBLE);
            tv_tag.setVisibility(View.GONE);
            //优惠券(显示)
            tv_coupon.setText(item.getCoupon());
        }


        LinearLayout ll_product_profile = helper.getView(R.id.ll_product_profile);
        // Only type 2 rows hide the whole profile row, and only when neither a coupon nor a tag
        // exists.
        if(2 == helper.getItemViewType()) {
            if (TextUtils.isEmpty(item.getCoupon()) && TextUtils.isEmpty(item.getTag())) {
                //优惠券和专题标签
                ll_product_profile.setVisibility(View.GONE);
            } else {
                ll_product_profile.setVisibility(View.VISIBLE);
            }
        }

        //商品名称
        helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getProductname()) ? "" : item.getProductname());

        //价格
        Spannable spannable = UiUtils.smallDecimalSpan(AppUtils2.formatPrice(item.getActivityprice()) + "");
        helper.setText(R.id.tv_price, spannable);
        //原价
        TextView tv_original_price = helper.getView(R.id.tv_original_price);
        tv_original_price.setText(" ¥" + AppUtils2.formatPrice(item.getMarketprice()));
        tv_original_price.getPaint().setAntiAlias(true); // 设置中划线并加清晰
        // setFlags replaces the paint's flags with just anti-aliasing and strike-through, so
        // anti-aliasing is set again here as part of that pair.
        tv_original_price.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        //商品图片

        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(item.getPicurl(), Constants.IMAGE_200_URL), iv_product);

    }
}
