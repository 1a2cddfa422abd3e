/*
 * Shows a store's products as image tiles. The tile height is derived once from the screen width,
 * and each picture is loaded from its OSS URL with the 300 size suffix.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.StoreAdBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class StoreAdProductAdapter extends BaseQuickAdapter<StoreAdBean.RecommendBean.ProlistBean, BaseViewHolder> {
    private final Context context;
    private final int itemHeight;

    public StoreAdProductAdapter(Context context, List<StoreAdBean.RecommendBean.ProlistBean> data) {
        super(R.layout.item_store_product, data);
        this.context = context;
        int screenWidth = QMUIDisplayHelper.getScreenWidth(context);
        // With screenWidth 1080 and QMUIDisplayHelper.dp2px(context, 90) returning 270, itemHeight = (1080 - 270) /
        // 4 = 202.
        itemHeight = (screenWidth - QMUIDisplayHelper.dp2px(context, 90)) / 4;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreAdBean.RecommendBean.ProlistBean item) {
        ImageView imgPro = helper.getView(R.id.iv_pro);
        // Only the height is forced; the width comes from the parent grid's column, so the tile's
        // proportions depend on that layout.
        imgPro.getLayoutParams().height = itemHeight;
        // The size suffix is appended after toOssUrl converts the path.
        ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(item.getPicurl())+ Constants.IMAGE_300_URL,imgPro);
    }
}
