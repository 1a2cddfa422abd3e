/*
 * Binds sample pictures: each item's picurl is loaded as a compressed image into the item's image
 * view, with the screen width passed to the loader.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.SamplePictureBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class SamplePictureAdapter extends BaseQuickAdapter<SamplePictureBean, BaseViewHolder> {

    private final Context context;

    public SamplePictureAdapter(Context context) {
        // Passing null data makes BaseQuickAdapter start with an empty list, so items appear only
        // after data is set on the adapter.
        super(R.layout.item_sample_picture, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SamplePictureBean item) {

        ImageView ImageView = helper.getView(R.id.iv_picture);
        String url = item.getPicurl();
        // The URL goes through UrlUtils.toOssUrl first. The last argument is a value from
        // QMUIDisplayHelper.getScreenWidth(context) for this context.
        ImageLoader3.loadCompressedImage(context, UrlUtils.toOssUrl(url),
                ImageView, QMUIDisplayHelper.getScreenWidth(context));


    }

}
