/*
 * Binds home product cards in a two-column grid: a rounded, shadowed container, a title led by
 * pill-shaped tags, the member price, sales count, a fixed-height image and an optional coupon
 * line. The image height is worked out once at construction from the screen width, so all cards
 * share it. A long-press mask helper and the position it covers are handed in through
 * setMaskHelper and checked when a view leaves the window, so the mask does not follow a recycled
 * view onto another card.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HomeProductsModel;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.SpanFactory;
import com.lorvenor.chapifa.common.utils.UiUtils;
import com.lorvenor.chapifa.common.view.RadiusBackgroundSpan;
import com.lorvenor.chapifa.common.view.itemMask.ItemLongClickMaskHelper;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public class HomeAdapter extends BaseQuickAdapter<HomeProductsModel.ListBean, BaseViewHolder> {

    /**
     * Tag text drawn for items whose isvirtual is 1.
     */
    private String label = "严选";
    private Context context;
    private final int itemSize;

    /**
     * 长按遮罩
     */
    private ItemLongClickMaskHelper maskHelper;
    /**
     * Layout position of the card the mask currently covers; it only matters while maskHelper is
     * set.
     */
    private int maskPosition;


    public HomeAdapter(int layoutResId, Context context) {
        super(layoutResId, null);
        this.context = context;
        //设置了px
        int screenWidth = QMUIDisplayHelper.getScreenWidth(context);
        int padding = QMUIDisplayHelper.dp2px(context, 28);
        // Half of the screen width less 28dp, e.g. a 1080px screen at density 3 gives (1080 - 84)
        // / 2 = 498px; integer division drops an odd pixel.
        itemSize = (screenWidth - padding) / 2;


    }

    @Override
    protected void convert(BaseViewHolder helper, HomeProductsModel.ListBean item) {
        QMUIFrameLayout qmuiFrameLayout = (QMUIFrameLayout) helper.getView(R.id
                .item_product_container);
        qmuiFrameLayout.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context, 8), 1, 0.4f);

        String biaoqian = item.getBiaoqian();
        int isvirtual = item.getIsvirtual();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        if (isvirtual == 1) {
            String content = label + " ";
            spannableStringBuilder.append(content);
            // The builder is still empty here, so start is 0 and end is the label's length, 2.
            int start = spannableStringBuilder.toString().indexOf(label);
            int end = start + label.length();
            spannableStringBuilder.setSpan(new RadiusBackgroundSpan(context.getResources()
                    .getColor(R.color.color_fe), context.getResources()
                    .getColor(R.color.white), QMUIDisplayHelper.sp2px(context, 11), start, end), start
                    , end, Spanned
                    .SPAN_INCLUSIVE_EXCLUSIVE);
        }

        if (!TextUtils.isEmpty(biaoqian)) {
            String content = biaoqian + " ";
            spannableStringBuilder.append(content);
            // The tag goes after anything already appended, e.g. after the 3-character
            // label-plus-space a 2-character tag spans 3 to 5, and its trailing space stays
            // outside the pill.
            int start = spannableStringBuilder.length() - content.length();
            int end = start + biaoqian.length();
            spannableStringBuilder.setSpan(new RadiusBackgroundSpan(context.getResources()
                    .getColor(R.color.color_fe), context.getResources()
                    .getColor(R.color.white), QMUIDisplayHelper.sp2px(context, 11), start, end), start
                    , end, Spanned
                    .SPAN_INCLUSIVE_EXCLUSIVE);
        }

        spannableStringBuilder.append(item.getProductname());

        helper.setText(R.id.item_title_tv, spannableStringBuilder);

        double memberprice = item.getMemberprice();
        helper.setText(R.id.item_price_tv1,
                SpanFactory.create(context, "¥").setAbsoluteSize(12).append(UiUtils.smallDecimalSpan
                        (AppUtils2.formatPrice(memberprice))).setAbsoluteSize(16).build()
        );

        int buycount = item.getBuycount();
        helper.setText(R.id.item_num_tv,
                buycount >= 10 ? "销" + buycount + "+件" : "销<10件");

        ImageView itemWholeIv = (ImageView) helper.getView(R.id.item_whole_iv);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemWholeIv
                .getLayoutParams();
        // Only the height is forced to itemSize; the width stays as the layout sets it.
        layoutParams.height = itemSize;
        itemWholeIv.setLayoutParams(layoutParams);
        ImageLoader3.loadImageOrGif(
                context,
                UrlUtils.toImageUrl(item.getPicurl(), Constants.IMAGE_300_URL),
                itemWholeIv);

        // With setGone, true keeps the view visible.
        helper.setGone(R.id.item_moutton_iv, true);
        helper.addOnClickListener(R.id.item_moutton_iv);
        TextView itemCoupon = helper.getView(R.id.item_coupon_tv);
        String coupon = item.getCoupon();
        if (TextUtils.isEmpty(coupon)) {
            itemCoupon.setVisibility(View.GONE);
        } else {
            itemCoupon.setVisibility(View.VISIBLE);
            itemCoupon.setText(coupon);
        }

    }

    @Override
    public long getItemId(int position) {
        // Stable ids equal the adapter position, so an id follows the slot rather than the
        // product.
        return position;
    }


    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        //解决高级复用之后，长按遮罩出现在其他位置上的问题
        if (null != maskHelper && holder.getLayoutPosition() == maskPosition) {
            maskHelper.dismissMaskLayout();
        }
    }

    public void setMaskHelper(ItemLongClickMaskHelper maskHelper, int maskPosition) {
        this.maskHelper = maskHelper;
        this.maskPosition = maskPosition;
    }
}
