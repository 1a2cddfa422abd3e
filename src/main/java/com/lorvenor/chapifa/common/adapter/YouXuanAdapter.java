/*
 * Binds recommended products into a product grid. Each row gets an optional title, a picture sized
 * to imageSize on both sides, and a price with a label. The constructor's hideTitle and imageSize
 * apply to every row the adapter binds.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.SelectionRecommendBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.UiUtils;

import java.util.List;

public class YouXuanAdapter extends BaseQuickAdapter<SelectionRecommendBean.YouxuanBean, BaseViewHolder> {
    private final Context context;
    private final boolean hideTitle;
    private final int imageSize;

    public YouXuanAdapter(Context context, List<SelectionRecommendBean.YouxuanBean> data, int imageSize, boolean hideTitle) {
        super(R.layout.item_sku, data);
        this.context = context;
        this.hideTitle = hideTitle;
        this.imageSize = imageSize;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectionRecommendBean.YouxuanBean item) {
        // setGone's flag means visible: the title shows when hideTitle is true (the bottom grid,
        // whose items the caller gives titles) and is hidden otherwise; its text is always set.
        helper.setGone(R.id.title_tv, hideTitle);
        // A null or empty title is written as an empty string, so a recycled row never keeps an
        // earlier title.
        helper.setText(R.id.title_tv, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());

        ImageView productIv = helper.getView(R.id.cover_iv_item_sku);
        ViewGroup.LayoutParams params = productIv.getLayoutParams();
        // Width and height both take imageSize, which makes the picture square; the params object
        // is changed in place before the image loads.
        params.width = params.height= imageSize;
        // The IMAGE_200_URL constant is appended as a suffix to the OSS URL, whereas
        // HomeMenuHolder passes its constant to toImageUrl.
        ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(item.getPicurl())+ Constants.IMAGE_200_URL, productIv);
        // The price is the label string followed by the formatted member price passed through
        // smallDecimalSpan, and TextUtils.concat keeps any spans of the pieces.
        helper.setText(R.id.new_price_item_sku, TextUtils.concat(context.getResources().getString(R.string.new_price_label),
                UiUtils.smallDecimalSpan(AppUtils2.formatPrice(item.getMemberprice()))));
    }
}
