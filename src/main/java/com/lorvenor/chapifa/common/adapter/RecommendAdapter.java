/*
 * Binds recommended products into cards of a two-column list. convert sets the title, member
 * price, buyer count and picture, and makes the whole card open the product detail screen with the
 * product id. The picture height is computed once in the constructor from the screen width and
 * reused on every bind. onViewRecycled cancels the Glide load of a recycled card before the card
 * is reused.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.RecommendBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.view.RadiusBackgroundSpan;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public class RecommendAdapter extends BaseQuickAdapter<RecommendBean.ListBean, BaseViewHolder> {
    private Context context;
    private final int itemHeight;

    public RecommendAdapter(Context context) {
        super(R.layout.item_recommend, null);
        this.context = context;
        // 根据屏幕宽度和列数，设置统一的条目高
        itemHeight = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 18)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBean.ListBean bean) {
        TextView textView = helper.getView(R.id.tv_product_name);
        // A two-line minimum keeps every card's title block the same height, even for one-line
        // names.
        textView.setMinLines(2);
        // Shop type 3 prefixes the title with a two-character label and a space; the span on
        // characters 0 to 2 draws only that label as a light red rounded badge with white 9sp
        // text.
        if (bean.getShoptype() == 3) {
            SpannableStringBuilder builder = new SpannableStringBuilder("品牌 " + bean.getProductname());
            RadiusBackgroundSpan backgroundSpan = new RadiusBackgroundSpan(context.getResources().getColor(R.color.light_red),
                    context.getResources().getColor(R.color.white),
                    QMUIDisplayHelper.sp2px(context, 9),
                    0, 2);
            builder.setSpan(backgroundSpan, 0, 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
        } else {
            textView.setText(bean.getProductname());
        }

        helper.setText(R.id.tv_price, "¥ " + AppUtils2.formatPrice(bean.getMemberprice()));
        helper.setText(R.id.tv_buy_count, bean.getBuycount() + " 人付款");

        ImageView ivPic = helper.getView(R.id.ivPic);
        // Gives every picture the same computed height, so cards line up whatever the source image
        // size.
        ivPic.getLayoutParams().height = itemHeight;
        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(bean.getPicurl(), Constants.IMAGE_300_URL), ivPic);

        QMUIFrameLayout frameLayout = helper.getView(R.id.fl_content);
        frameLayout.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context, 5), 1, 0.4f);
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductdetailsActivity.class);
                intent.putExtra("id", bean.getId());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView iv = holder.getView(R.id.ivPic);
        if (iv != null) {
            // Cancels any pending request for this view, so a late load of the previous product
            // cannot land in the reused card.
            Glide.with(context).clear(iv);
        }
    }


}
