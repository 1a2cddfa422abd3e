/*
 * Binds seckill recommendation cards that carry a top-three rank icon. Each card shows the
 * activity price, or the member price when the activity price is zero, above the struck-through
 * member price. The cover height is set to itemWidth.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.SeckillProductListBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.UiUtils;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public class SeckRecommendAdapter extends BaseQuickAdapter<SeckillProductListBean, BaseViewHolder> {
    private final Context context;
    private final int itemWidth;

    public SeckRecommendAdapter(Context context) {
        super(R.layout.item_guess_like, null);
        this.context = context;
        // Computed once from QMUIDisplayHelper.getScreenWidth minus QMUIDisplayHelper.dp2px(context, 60), divided by 3. It is used as the cover
        // height.
        itemWidth = (com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(context) - com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 60)) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, SeckillProductListBean details) {
        // Example: an activity price of 0 with a member price of 30 shows 30, while an activity
        // price of 25 shows 25.
        double price = details.getActivityprice() == 0 ? details.getMemberprice() : details.getActivityprice();
        String imageUrl= details.getPicurl();
        QMUILinearLayout llContent = helper.getView(R.id.qmui_root);
        llContent.setRadiusAndShadow(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context,6), 2, (float) 0.8);
        helper.setText(R.id.tv_price, UiUtils.smallDecimalSpan(AppUtils2.formatPrice(price) + ""))
                .setText(R.id.item_rush_original_price,"¥"+AppUtils2.formatPrice(details.getMemberprice()));
        TextView tvOriginalPrice = helper.getView(R.id.item_rush_original_price);
        // setFlags replaces the paint's flags with strike-through, so the member price reads as
        // the former price.
        tvOriginalPrice.getPaint().setFlags (Paint. STRIKE_THRU_TEXT_FLAG );
        ImageView ivCover = helper.getView(R.id.item_product_cover);
        ViewGroup.LayoutParams coverParams = ivCover.getLayoutParams();
        coverParams.height = itemWidth;
        ImageLoader3.loadImageOrGif(context, !TextUtils.isEmpty(imageUrl) ? UrlUtils.toOssUrl(imageUrl + Constants.IMAGE_200_URL) : "", ivCover);
        // The layout position picks the icon, so the icon follows where the row sits rather than
        // the item itself.
        helper.setImageResource(R.id.iv_rush_rank, getRankIcon(helper.getLayoutPosition()));
    }


    /**
     * 获取排名标示
     */
    private int getRankIcon(int rank) {
        // Positions 0, 1 and 2 map to rank_b1, rank_b2 and rank_b3; any other position returns 0
        // instead of a drawable id.
        switch (rank) {
            case 0:
                return R.drawable.rank_b1;
            case 1:
                return R.drawable.rank_b2;
            case 2:
                return R.drawable.rank_b3;
        }
        return 0;
    }
}
