/*
 * Binds product entries to two-column cards. Each card has a title that may begin with a
 * rounded-background tag, the member price, a sales line whose wording depends on payMode, a
 * fixed-height image and an optional coupon badge. The adapter also works with an
 * ItemLongClickMaskHelper. setMaskHelper records the helper and the row that shows a long-press
 * mask, and the mask is dismissed when that row's view leaves the window. Item ids are the
 * positions themselves.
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
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.UiUtils;
import com.lorvenor.chapifa.common.view.RadiusBackgroundSpan;
import com.lorvenor.chapifa.common.view.itemMask.ItemLongClickMaskHelper;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public class Strict2Adapter extends BaseQuickAdapter<HomeActivitisListBean.ListBean, BaseViewHolder> {
    private Context context;
    private final int itemHeight;
    private ItemLongClickMaskHelper maskHelper;
    /**
     * With 0 the sales line reads "N 人付款"; any other value gives "已售N+件".
     */
    private final int payMode;

    public Strict2Adapter(Context context, int payMode) {
        super(R.layout.item_strict2, null);
        this.context = context;
        this.payMode = payMode;
        // Image height for two columns. With QMUIDisplayHelper.getScreenWidth(context) = 1080 and QMUIDisplayHelper.dp2px(context, 28) = 84,
        // itemHeight = (1080 - 84) / 2 = 498.
        itemHeight = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 28)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeActivitisListBean.ListBean item) {
        QMUIFrameLayout layout = helper.getView(R.id.root);
        // The corner radius is 8dp in pixels, with shadow elevation 1 and alpha 0.4.
        layout.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context, 8), 1, 0.4f);
        String biaoqian = item.getBiaoqian();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(biaoqian)) {
            String s = biaoqian + " ";
            builder.append(s);
            // The builder is empty before the append, so the tag always starts at 0. A 4-character
            // tag spans 0 to 4, and the trailing space stays outside the span.
            int start = builder.toString().indexOf(biaoqian);
            int end = start + biaoqian.length();
            // The tag is drawn in white on a color_zhanghu rounded background at 11sp. The span
            // ends before the separating space.
            builder.setSpan(new RadiusBackgroundSpan(context.getResources().getColor(R.color.color_zhanghu), context.getResources().getColor(R.color.white), QMUIDisplayHelper.sp2px(context, 11), start, end), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // A null name appends nothing, so the title is then just the tag and its space, or empty.
        builder.append(item.getProductname() == null ? "" : item.getProductname());
        helper.setText(R.id.tv_title, builder);
        helper.setText(R.id.tv_shop_name, TextUtils.concat("\u00a5 ", UiUtils.smallDecimalSpan(AppUtils2.formatPrice(item.getMemberprice()))));
        // With buycount 12, payMode 0 shows "12 人付款" and any other mode shows "已售12+件".
        if (payMode == 0) helper.setText(R.id.tv_sale_count, item.getBuycount() + " 人付款");
        else helper.setText(R.id.tv_sale_count, "已售" + item.getBuycount() + "+件");

        ImageView imageView = helper.getView(R.id.img);
        // The cast needs the image's parent in item_strict2 to be a LinearLayout; any other parent
        // type throws here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        params.height = itemHeight;
        imageView.setLayoutParams(params);
        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(item.getPicurl(), Constants.IMAGE_300_URL), imageView);
        // The cover view is shown on every bind, and its taps reach the child-click listener.
        helper.setGone(R.id.cover, true);
        helper.addOnClickListener(R.id.cover);

        TextView textView = helper.getView(R.id.tv_special);
        String coupon = item.getCoupon();
        if (TextUtils.isEmpty(coupon)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(coupon);
        }
    }

    /*
     * 当Item滑出屏幕，即ViewHolder撤离窗口时，关闭该位置的长按遮罩
     * */
    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Only the row recorded by setMaskHelper dismisses the mask. The match uses
        // getLayoutPosition, so it is by position, not by item.
        if (maskHelper != null && holder.getLayoutPosition() == maskPosition) {
            maskHelper.dismissMaskLayout();
        }
    }

    /**
     * Defaults to 0, but the check above does nothing until setMaskHelper has supplied a helper.
     */
    private int maskPosition;

    /**
     * Call this when a mask is shown, so the detach check knows which row owns it; a later call
     * replaces both values.
     */
    public void setMaskHelper(ItemLongClickMaskHelper maskHelper, int position) {
        this.maskHelper = maskHelper;
        maskPosition = position;
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id. RecyclerView uses it only when stable ids are enabled on
        // the adapter.
        return position;
    }
}
