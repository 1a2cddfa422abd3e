/*
 * Shows recommended products as a two-column grid of shadowed cards with square pictures, a name,
 * a member price and a buyer count. The layout id is chosen by the caller, but it must contain the
 * view ids used here. A recycled row's image load is cancelled.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.ProductDetailBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class LikedAdapter extends BaseQuickAdapter<ProductDetailBean.RecommendListBean, BaseViewHolder> {
    private Context context;
    /**
     * Square size in pixels, worked out once from the screen width less 18dp. For example, 1080px
     * at 3x density gives (1080 − 54) / 2 = 513.
     */
    private final int itemSize;

    public LikedAdapter(int layoutResId, List<ProductDetailBean.RecommendListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        itemSize = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 18)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean.RecommendListBean item) {

        QMUIFrameLayout qmuiFrameLayout = helper.getView(R.id.qmui_frame);
        qmuiFrameLayout.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context, 5), 2, 0.8f);
        TextView tvTitle = helper.getView(R.id.tv_title);
        // At least two lines are reserved so cards stay the same height whether a name is long or
        // short.
        tvTitle.setMinLines(2);
        tvTitle.setText(item.getProductname());
        helper.setText(R.id.member_price, "¥ " + AppUtils2.formatPrice(item.getMemberprice()));
        helper.setText(R.id.buy_count, item.getBuycount() + " 人付款");

        ImageView imageView = helper.getView(R.id.nimageview);
        // The cast requires the picture's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = layoutParams.height = itemSize;
        // Setting the params again asks the view to lay itself out with the new square size.
        imageView.setLayoutParams(layoutParams);

        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(item.getPicurl(), Constants.IMAGE_300_URL), imageView);
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView imageView = holder.getView(R.id.nimageview);
        // This cancels any pending load so a picture meant for an earlier row cannot appear in the
        // reused view.
        if (imageView != null) Glide.with(context).clear(imageView);
    }
}
