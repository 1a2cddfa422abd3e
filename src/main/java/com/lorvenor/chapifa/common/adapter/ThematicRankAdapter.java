/*
 * Binds each ranked entry's product into a rounded, shadowed card of item_thematic_goods: a square
 * picture a third of the screen wide, a coupon label or tag text, an optional badge image from
 * biaoqian, the name and a price. The picture side is computed once in the constructor and reused
 * on every bind. Because convert fills recycled views, the coupon, tag and badge views are set to
 * shown or hidden on both sides of each check. An entry without a product returns early after
 * clearing.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.ThematicHomeBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.PriceSpanUtils;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class ThematicRankAdapter extends BaseQuickAdapter<ThematicHomeBean.TopListBean, BaseViewHolder> {
    private final Context context;

    private int itemSize = 0;

    public ThematicRankAdapter(Context context) {
        super(R.layout.item_thematic_goods, null);
        this.context = context;
        // Side of the square picture in pixels: screen width less 28 dp, split three ways. For
        // example, a 1080 px screen at density 3 gives (1080 - 84) / 3 = 332, and integer division
        // drops any remainder.
        itemSize = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 28)) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, ThematicHomeBean.TopListBean item) {
        ThematicHomeBean.TopListBean.ProductBeanXXXXXX product = item.getProduct();

        QMUILinearLayout qmuiLinearLayout = helper.getView(R.id.cl_item);
        qmuiLinearLayout.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context, 6), 14, 0.6f);

        // With no product, the picture, name and price are cleared.
        if (product == null) {
            ImageView emptyPic = helper.getView(R.id.img_pic);
            emptyPic.setImageDrawable(null);
            helper.setText(R.id.tv_name, "");
            helper.setText(R.id.tv_price, "");
            return;
        }

        ImageView imgPic = helper.getView(R.id.img_pic);
        ViewGroup.LayoutParams layoutParams = imgPic.getLayoutParams();
        // Width and height both take itemSize so the picture stays square. setLayoutParams is
        // called so the view lays out again at the new size.
        layoutParams.width = layoutParams.height = itemSize;
        imgPic.setLayoutParams(layoutParams);

        TextView tvCoupon = helper.getView(R.id.tv_coupon);
        TextView tvComments = helper.getView(R.id.tv_tag);

        String couponStr = product.getCoupon();
        // An empty or null coupon makes the coupon view INVISIBLE rather than GONE, so it keeps
        // its space while the tag text shows.
        if(TextUtils.isEmpty(couponStr)) {
            tvCoupon.setVisibility(View.INVISIBLE);
            tvComments.setVisibility(View.VISIBLE);
        } else {
            tvCoupon.setVisibility(View.VISIBLE);
            // A coupon takes the place of the tag text; this branch hides the tag and the branch
            // above shows it again.
            tvComments.setVisibility(View.GONE);
            tvCoupon.setText(couponStr);
        }

        ImageView imgTag = helper.getView(R.id.img_tag);
        String biaoqian = product.getBiaoqian();
        // The badge is GONE when biaoqian is empty. Otherwise it loads from the address
        // UrlUtils.toOssUrl builds, with a 14 dp width passed to the loader.
        if(TextUtils.isEmpty(biaoqian)) {
            imgTag.setVisibility(View.GONE);
        } else  {
            imgTag.setVisibility(View.VISIBLE);
            ImageLoader3.loadScaledImageWidth(context, UrlUtils.toOssUrl(biaoqian), imgTag, QMUIDisplayHelper.dp2px(context,14));
        }

        String productname = product.getProductname();
        helper.setText(R.id.tv_name, TextUtils.isEmpty(productname) ? "" : productname);

        double price = product.getActivityprice();
        // An activity price of exactly 0 falls back to the member price. Activityprice 0 with
        // memberprice 19.9 shows the formatted 19.9, while activityprice 9.9 shows 9.9 whatever
        // the member price. Appending an empty string turns the formatted result into a String for
        // smallDecimalSpan.
        helper.setText(R.id.tv_price, PriceSpanUtils.smallDecimalSpan(AppUtils2.formatPrice(price == 0 ? product.getMemberprice() : price) + ""));

        String picUrl = product.getPicurl();
        // The picture URL is built with the IMAGE_200_URL option and loads into the view resized
        // above.
        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(picUrl, Constants.IMAGE_200_URL), imgPic);
    }
}
