/*
 * Shows banner images in a draggable list. Every image gets the same height, computed once from
 * the screen width so the picture keeps a 750:330 proportion. The picture URL is passed through
 * UrlUtils.toOssUrl before loading, and the loader handles both still images and GIFs.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.ShopBannerListBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class ShopHomeBannerAdapter extends BaseItemDraggableAdapter<ShopBannerListBean, BaseViewHolder> {
    private final int itemHeight;
    private final Context context;

    public ShopHomeBannerAdapter(Context context) {
        // Starts with no data; items are supplied later.
        super(R.layout.xml_shop_banner, null);
        this.context = context;
        int imageWidth = QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 20);
        // Multiplying before dividing keeps precision: at 1080 px width and density 3, 20 dp is 60
        // px, so imageWidth is 1020 and height is 330*1020/750 = 448.
        itemHeight = 330 * imageWidth / 750;
    }

    /**
     * Changes the height on the existing layout params on each bind, so recycled rows keep the
     * fixed height.
     */
    @Override
    protected void convert(BaseViewHolder helper, ShopBannerListBean item) {
        ImageView image = helper.getView(R.id.image);
        image.getLayoutParams().height = itemHeight;
        ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(item.getAPPpicurl()), image);
    }
}
