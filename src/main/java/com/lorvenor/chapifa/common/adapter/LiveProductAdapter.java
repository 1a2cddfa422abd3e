/*
 * Shows products as square, rounded thumbnails with a price label. The side length is the screen
 * width minus 172 dp, divided by three, computed once in the constructor and applied to every
 * cell's frame.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.LiveListBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public class LiveProductAdapter extends BaseQuickAdapter<LiveListBean.ListBean.ProductsBean, BaseViewHolder> {
    private final Context context;
    private final int itemSize;

    public LiveProductAdapter(Context context) {
        super(R.layout.item_live_product, null);
        this.context = context;
        // Example: a 1080 px screen at density 3 gives 172 dp = 516 px, and (1080 - 516) / 3 = 188
        // px. Integer division drops any remainder.
        itemSize = (com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(context) - com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 172)) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListBean.ListBean.ProductsBean productsBean) {
        QMUIFrameLayout qmuiFrameContent = helper.getView(R.id.qmuiFrameContent);
        qmuiFrameContent.setRadius(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 5));

        ImageView ivHead = helper.getView(R.id.ivHead);
        // Setting the same size for width and height keeps each cell square. The frame's existing
        // layout params are changed in place.
        qmuiFrameContent.getLayoutParams().width = itemSize;
        qmuiFrameContent.getLayoutParams().height = itemSize;
        // 设置产品价格
        helper.setText(R.id.tvPrice, "¥" + AppUtils2.formatPrice(productsBean.getPrice()));
        // Thumbnails use the 100-size image URL.
        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(productsBean.getPicurl(), Constants.IMAGE_100_URL), ivHead);

    }
}
