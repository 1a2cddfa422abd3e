/*
 * Binds product entries to grid cards with a rounded, shadowed frame. Each card shows a coupon or
 * tag badge, a thumbnail, the sold count, the member price and a struck-through market price.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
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
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public class SpecialSaleAdapter extends BaseQuickAdapter<HomeActivitisListBean.ListBean, BaseViewHolder> {
    private final Context context;

    public SpecialSaleAdapter(Context context) {
        super(R.layout.item_special_grid, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeActivitisListBean.ListBean item) {
        QMUILinearLayout layout = helper.getView(R.id.loading_lay);
        // The corner radius is 10dp converted to pixels; the shadow elevation 14 and alpha 0.4 go
        // to QMUI unchanged.
        layout.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context, 10), 14, 0.4f);
        // The two badges exclude each other. With an empty coupon, the tag badge tv_special_icon
        // shows and tv_special hides; with a coupon, it is the reverse.
        helper.setGone(R.id.tv_special_icon, TextUtils.isEmpty(item.getCoupon()));
        helper.setGone(R.id.tv_special, !TextUtils.isEmpty(item.getCoupon()));
        helper.setText(R.id.tv_special_icon, TextUtils.isEmpty(item.getBiaoqian()) ? "" : item.getBiaoqian());
        helper.setText(R.id.tv_special, TextUtils.isEmpty(item.getCoupon()) ? "" : item.getCoupon());
        String picurl = item.getPicurl();
        // An empty picurl passes an empty string to the loader instead of building an OSS URL.
        // Otherwise the 200 size suffix from Constants is appended to the path before conversion.
        ImageLoader3.loadImageOrGif(context,TextUtils.isEmpty(picurl) ? "" : UrlUtils.toOssUrl(picurl + Constants.IMAGE_200_URL), helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, item.getProductname());
        helper.setText(R.id.tv_sell, "爆卖了" + item.getBuycount() + "件");
        // The member price is formatted by AppUtils2 first, then styled by
        // UiUtils.smallDecimalSpan.
        helper.setText(R.id.tv_price, UiUtils.smallDecimalSpan("" + AppUtils2.formatPrice(item.getMemberprice())));
        TextView tv_price_discount = helper.getView(R.id.tv_price_discount);
        tv_price_discount.setText(" \u00a5" + AppUtils2.formatPrice(item.getMarketprice()));
        tv_price_discount.getPaint().setAntiAlias(true);
        // setFlags replaces all paint flags, so ANTI_ALIAS_FLAG is included to keep smoothing
        // while adding the strike-through.
        tv_price_discount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
