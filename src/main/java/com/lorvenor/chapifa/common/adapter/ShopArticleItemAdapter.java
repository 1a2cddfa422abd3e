/*
 * Binds article images at a fixed size given to the constructor. Each row's string is an image
 * path that UrlUtils.toOssUrl turns into a full URL. The image is loaded as a still image or a GIF
 * into a rounded, shadowed frame.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class ShopArticleItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final Context context;
    private final int itemWidth;
    private final int itemHeight;

    public ShopArticleItemAdapter(Context context, int itemWidth, int itemHeight) {
        super(R.layout.item_shop_index_article_item, null);
        this.context = context;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        QMUIFrameLayout layout = helper.getView(R.id.frame_article_img);
        // The corner radius is 5dp converted to px; 2 and .5f are the shadow elevation and alpha
        // passed to QMUI.
        layout.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context, 5), 2, .5f);
        ImageView imageView = helper.getView(R.id.iv_article_img);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The size is written into the image's existing layout params object before loading, so
        // every row takes the width and height chosen by the caller.
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(item), imageView);
    }
}
