/*
 * Fills hot-style product cells with a rounded container, a picture, a title, a tag, a member
 * price and a struck-through market price. The market price line is shown or hidden per row
 * according to the member price. The constructor passes no data, so rows must be supplied through
 * the adapter's data methods later.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class HotStyleAdapter extends BaseQuickAdapter<HomeActivitisListBean.ListBean, BaseViewHolder> {

    private final Context context;

    public HotStyleAdapter(Context context) {
        super(R.layout.layout_item_hot_style, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeActivitisListBean.ListBean item) {
        QMUIRelativeLayout qmuiRelativeLayout = helper.getView(R.id.qmui_layout);
        // This sets the corner radius only, with no shadow, unlike the on-sale grid card.
        qmuiRelativeLayout.setRadius(QMUIDisplayHelper.dp2px(context, 10));

        String picurl = item.getPicurl();
        ImageView imageView = helper.getView(R.id.iv_image);
        // An empty picurl loads "". Otherwise the 200 size suffix is added before the OSS address
        // is built.
        ImageLoader3.loadImageOrGif(context, TextUtils.isEmpty(picurl) ? "" : UrlUtils.toOssUrl(picurl + Constants.IMAGE_200_URL),imageView);
        helper
                .setText(R.id.tv_title, item.getProductname())
                .setText(R.id.tv_tag, !TextUtils.isEmpty(item.getBiaoqian()) ? item.getBiaoqian() : "")
                .setText(R.id.tv_price, AppUtils2.formatPrice(item.getMemberprice()))
                .setText(R.id.tv_old_price, context.getResources().getString(R.string.rmb) + AppUtils2.formatPrice(item.getMarketprice()));

        TextView tvOldPrice = helper.getView(R.id.tv_old_price);
        // Only a member price strictly above 1000 hides the old price. For example, 1000.0 still
        // shows it and 1000.01 hides it.
        if (item.getMemberprice() > 1000.0) {
            tvOldPrice.setVisibility(View.GONE);
        } else {
            // The view must be made visible again here, because a recycled row may have been
            // hidden by the branch above.
            tvOldPrice.setVisibility(View.VISIBLE);
            tvOldPrice.getPaint().setAntiAlias(true);
            // setFlags replaces all paint flags, so strike-through and anti-alias are the only
            // ones left.
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        QMUILinearLayout tagLayout = helper.getView(R.id.layout_tag);
        tagLayout.setRadius(QMUIDisplayHelper.dp2px(context, 5));
    }
}
