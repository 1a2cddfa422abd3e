/*
 * Shows coupon-linked products in a two-column grid. Each card gets a square image, a name
 * preceded by a red rounded label span, the member price with a smaller decimal part, and the
 * buyer count. The image side is computed once in the constructor from the screen width and
 * applied on every bind. Tapping a card opens ProductdetailsActivity with the product id, through
 * a listener set directly on the card rather than through the adapter's child-click mechanism.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.UiUtils;
import com.lorvenor.chapifa.common.view.RadiusBackgroundSpan;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

/**
 * 优惠券-优惠券商品
 */
public class CouponStrictAdapter extends BaseQuickAdapter<HomeActivitisListBean.ListBean, BaseViewHolder> {
    /**
     * Square image side in pixels: half of the screen width minus 28 dp. On a 1080 px screen at
     * density 3 that is (1080 - 84) / 2 = 498.
     */
    private final int itemImageHeight;
    private Context context;
    private String strictLabel="严选";

    public CouponStrictAdapter(Context context) {
        super(R.layout.item_coupon_strict, null);
        this.context = context;
        int itemImageWidth = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 28)) / 2;
        itemImageHeight = itemImageWidth;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final HomeActivitisListBean.ListBean item) {
        QMUIFrameLayout qmuiFrameLayout=baseViewHolder.getView(R.id.frame_layout);
        qmuiFrameLayout.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context,8),2,0.4f);
        item.getBiaoqian();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(strictLabel+" ");
        // The label starts the builder, so tagStart is 0 and tagEnd is 2. These bounds are passed
        // both to the span itself and to its setSpan range.
        int tagStart = builder.toString().indexOf(strictLabel);
        int tagEnd = tagStart + strictLabel.length();
        // With SPAN_INCLUSIVE_EXCLUSIVE, text added at the span's end does not extend it, so the
        // product name appended next stays outside the label.
        builder.setSpan(new RadiusBackgroundSpan(context.getResources().getColor(R.color.red), context.getResources().getColor(R.color.white), QMUIDisplayHelper.sp2px(context, 11), tagStart, tagEnd), tagStart, tagEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // A null name leaves just the label and its trailing space.
        builder.append(item.getProductname() == null ? "" : item.getProductname());
        baseViewHolder.setText(R.id.product_name, builder);
        baseViewHolder.setText(R.id.product_price, TextUtils.concat("¥ ", UiUtils.smallDecimalSpan(AppUtils2.formatPrice(item.getMemberprice()))));
        baseViewHolder.setText(R.id.sales_volume, item.getBuycount() + " 人付款");
        ImageView productImage=baseViewHolder.getView(R.id.product_img);
        // The cast requires the image's parent to be a LinearLayout. The height is reassigned on
        // each bind, so a recycled view always gets the computed size.
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) productImage.getLayoutParams();
        layoutParams.height=itemImageHeight;
        productImage.setLayoutParams(layoutParams);
        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(item.getPicurl(), Constants.IMAGE_300_URL),productImage);
        //跳转到商品详情
        baseViewHolder.getView(R.id.frame_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the final item, and each bind replaces the card's previous
                // listener, so a recycled card opens the product it currently shows.
                Intent intent=new Intent(context, ProductdetailsActivity.class);
                intent.putExtra("id",item.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Item ids are positions, so an id names a slot, not a product. Inserting or moving items
        // changes the id a product has.
        return position;
    }

}
