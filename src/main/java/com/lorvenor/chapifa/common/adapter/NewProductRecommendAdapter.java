/*
 * Binds a recommended new-product tile. It shows the member price and the sales count, a
 * struck-through market price and a cover image. The image height is fixed to a width computed
 * once, in the constructor, from the screen width.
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
import com.lorvenor.chapifa.bean.NewProductTryBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.UiUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * 新品试用ITEM
 */
public class NewProductRecommendAdapter extends BaseQuickAdapter<NewProductTryBean.HeadproductlistBean, BaseViewHolder> {
    private final Context context;
    private final int itemWidth;

    public NewProductRecommendAdapter(Context context) {
        super(2131362274, null);
        this.context = context;
        // One third of the screen width minus 74dp, truncated by integer division. For example, a
        // 1080px screen at density 3 gives (1080 − 222) / 3 = 286px.
        itemWidth = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 74)) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper,NewProductTryBean.HeadproductlistBean item) {
        String productImgUrl = item.getPicurl();
        // setText returns the helper, so the price and the "爆卖N件" sales label are set in one
        // chain.
        helper.setText(R.id.tvPrice, UiUtils.smallDecimalSpan(AppUtils2.formatPrice(item.getMemberprice())+"")).
                setText(R.id.tvExplosion,"爆卖"+item.getBuycount()+"件");

        TextView mTvPrice2 = helper.getView(2131232828);
        mTvPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // TextUtils.concat keeps the span from smallDecimalSpan, so the "¥" prefix does not drop
        // the small-decimal styling.
        mTvPrice2.setText(TextUtils.concat("¥", UiUtils.smallDecimalSpan(AppUtils2.formatPrice(item.getMarketprice())+"")));
        ImageView imageView = helper.getView(R.id.ivCover);
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        // Only the height is changed; the width comes from the layout itself.
        lp.height = itemWidth;
        ImageLoader3.loadImageOrGif(context, TextUtils.isEmpty(productImgUrl) ? "" : UrlUtils.toOssUrl(productImgUrl + Constants.IMAGE_200_URL), imageView);



    }
}
