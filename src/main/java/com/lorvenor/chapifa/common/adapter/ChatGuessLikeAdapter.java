/*
 * Shows product entries in two layouts chosen by each item's type, the recommend layout for type 1
 * and the normal layout for type 2. Every item gets its name, an activity price with a currency
 * sign, and an image from its OSS URL loaded through ImageLoader3.loadImageOrGif.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.GuessLikeListBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.image.UrlUtils;

public class ChatGuessLikeAdapter extends BaseMultiItemQuickAdapter<GuessLikeListBean, BaseViewHolder> {
    private final Context context;

    public ChatGuessLikeAdapter(Context context) {
        // A null list starts it empty; both item types are registered before any binding so the
        // base class can map each item's type to a layout.
        super(null);
        this.context = context;
        addItemType(1, R.layout.item_guess_like_recommend);
        addItemType(2, R.layout.item_guess_like_normal);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuessLikeListBean item) {

        // For any type other than 1 the price view is set visible; for type 1 its visibility is
        // left as the layout defines it.
        if (helper.getItemViewType() != 1) {
            helper.setGone(R.id.tv_activity_price, true);
        }
        helper.setText(R.id.tv_item_name, item.getProductname())
                .setText(R.id.tv_activity_price, "¥" + AppUtils2.formatPrice(item.getActivityprice()));

        ImageView imageView = helper.getView(R.id.iv_image);
        String picurl = item.getPicurl();
        picurl = UrlUtils.toOssUrl(picurl);

        ImageLoader3.loadImageOrGif(context, picurl, imageView);

    }


}
