/*
 * Binds product entries to rounded cards. Each card shows the title, member price, sold count and
 * an optional coupon badge. It also shows a struck-through market price prefixed by the
 * huishoudian string resource, and an image at the 300 size.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public class StricSelectAdapter extends BaseQuickAdapter<HomeActivitisListBean.ListBean, BaseViewHolder> {
    private final Context context;

    public StricSelectAdapter(Context context) {
        super(R.layout.item_stict_select, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeActivitisListBean.ListBean item) {
        QMUILinearLayout layout = helper.getView(R.id.loading_lay);
        // The corner radius is 10dp in pixels; no shadow is set on this card.
        layout.setRadius(QMUIDisplayHelper.dp2px(context, 10));
        // A null or empty product name becomes an empty string. The sold count is followed by 件,
        // so a buycount of 37 reads 37件.
        helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getProductname()) ? "" : item.getProductname())
                .setText(R.id.tv_price, AppUtils2.formatPrice(item.getMemberprice()))
                .setText(R.id.tv_sell, item.getBuycount() + "件");
        TextView textView = helper.getView(R.id.tv_price_discount);
        // The prefix comes from R.string.huishoudian, so changing that resource changes every
        // struck price shown here.
        textView.setText(context.getResources().getString(R.string.huishoudian) + AppUtils2.formatPrice(item.getMarketprice()));
        textView.getPaint().setAntiAlias(true);
        // setFlags replaces all paint flags, so anti-aliasing is included together with the
        // strike-through.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        TextView tv_special = helper.getView(R.id.tv_special);
        // A null or empty coupon hides the badge; otherwise it is shown with its text, so a reused
        // card never keeps the previous coupon.
        if (TextUtils.isEmpty(item.getCoupon())) {
            tv_special.setVisibility(View.GONE);
        } else {
            tv_special.setVisibility(View.VISIBLE);
            tv_special.setText(item.getCoupon());
        }
        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(item.getPicurl(), Constants.IMAGE_300_URL), helper.getView(R.id.iv_img));
    }
}
