package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class StricSelect2Adapter extends BaseQuickAdapter<HomeActivitisListBean.ListBean, BaseViewHolder> {
    private final Context context;

    public StricSelect2Adapter(Context context) {
        super(R.layout.item_stict_select2, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeActivitisListBean.ListBean item) {
        // setText returns the holder, so the three texts chain. A null or empty product name is
        // shown as an empty string.
        helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getProductname()) ? "" : item.getProductname())
                .setText(R.id.tv_price, "\u00a5" + AppUtils2.formatPrice(item.getMemberprice()))
                .setText(R.id.tv_price_discount, "\u00a5" + AppUtils2.formatPrice(item.getMarketprice()));
        QMUIRoundButton textView = helper.getView(R.id.tv_special);
        // A null or empty coupon hides the badge; otherwise it shows with the coupon text. Both
        // branches set visibility because rows are reused.
        if (TextUtils.isEmpty(item.getCoupon())){
            textView.setVisibility(View.GONE);
        }else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(item.getCoupon());
        }
        // UrlUtils.toImageUrl combines the picture path with the 300 size suffix.
        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(item.getPicurl(), Constants.IMAGE_300_URL), helper.getView(R.id.iv_img));
    }
}
