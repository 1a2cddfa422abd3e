/*
 * Binds a regular product card. It shows the image at the 300 size suffix, the name, the member
 * price with a smaller decimal span, a struck-through market price, and a promotion label that
 * appears only when storage is nonzero.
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
import com.lorvenor.chapifa.bean.NewProductTryBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.UiUtils;

/**
 * 普通商品数据加载
 */
public class NewProductAdapter extends BaseQuickAdapter<NewProductTryBean.ProductlistBean, BaseViewHolder> {
    private final Context context;

    public NewProductAdapter(Context context) {
        super(2131362275, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper,NewProductTryBean.ProductlistBean item) {
        String productImg = item.getPicurl();
        ImageView productView = helper.getView(2131231170);
        // The size suffix is appended before conversion to an OSS URL, and an empty pic URL is
        // passed as an empty string.
        ImageLoader3.loadImageOrGif(context, TextUtils.isEmpty(productImg) ? "" : UrlUtils.toOssUrl(productImg + Constants.IMAGE_300_URL), productView);
        helper.setText(2131232544,item.getProductname());
        helper.setText(2131232487, UiUtils.smallDecimalSpan(AppUtils2.formatPrice(item.getMemberprice())+""));
        TextView marketprice = helper.getView(2131232828);
        marketprice.setText("¥" + AppUtils2.formatPrice(item.getMarketprice()));
        marketprice.getPaint().setAntiAlias(true);//抗锯齿
        // setFlags replaces every paint flag, so anti-aliasing is set again here together with the
        // strike-through.
        marketprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        int storage_count = item.getStorage();
        TextView tv_storage = helper.getView(R.id.likebuy);
        if (storage_count == 0) {
            // INVISIBLE keeps the label's space, so cards with and without stock keep the same
            // height.
            tv_storage.setVisibility(View.INVISIBLE);
        } else {
            tv_storage.setVisibility(View.VISIBLE);
            tv_storage.setText("新品上市 ｜ 火爆领取中");
        }
    }
}
