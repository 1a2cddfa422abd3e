/*
 * Shows shop pictures as rounded images whose size and image style are fixed once by the caller,
 * and it applies them to every row.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.CollectShopModel;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.youth.banner.view.NiceImageView;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<CollectShopModel.ListBean, BaseViewHolder> {
    private final Context context;
    /**
     * Width and height in pixels, written into each image's layout params on every bind.
     */
    private final int itemWidth;
    private final int itemHeight;
    /**
     * The style string passed to toImageUrl together with each picurl.
     */
    private final String imageStyle;

    public ImageAdapter(Context context, List<CollectShopModel.ListBean> datas, String imageStyle, int itemWidth, int itemHeight) {
        super(R.layout.layout_item_image, datas);
        this.context = context;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.imageStyle = imageStyle;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectShopModel.ListBean item) {
        NiceImageView ivImage = helper.getView(R.id.nimageview);
        ivImage.setCornerRadius(5);
        ViewGroup.LayoutParams layoutParams = ivImage.getLayoutParams();
        // The layout params object is changed in place, and the same size is applied to every row.
        layoutParams.height = itemHeight;
        layoutParams.width = itemWidth;
        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(item.getPicurl(), imageStyle), ivImage);
    }
}
