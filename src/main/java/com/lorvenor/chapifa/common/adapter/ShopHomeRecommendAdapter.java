/*
 * Binds recommended products sized for three per row, with a rounded card, the product name and a
 * fixed square cover. The cover URL is built from the item's picture path with the 300 image size
 * and loaded as an image or GIF.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.ShopHomeBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class ShopHomeRecommendAdapter extends BaseQuickAdapter<ShopHomeBean.ProductsBean, BaseViewHolder> {
    private final int imageSize;
    private Context context;

    public ShopHomeRecommendAdapter(Context context) {
        // Starts with no data; items are added later.
        super(R.layout.xml_shop_hot_goods, null);
        this.context = context;
        // For example, at 1080 px and density 3, 24 dp is 72 px, so each side is (1080 - 72) / 3 =
        // 336 px.
        imageSize = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 24)) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopHomeBean.ProductsBean item) {
        ((QMUILinearLayout) helper.getView(R.id.ll_goods_item)).setRadius(QMUIDisplayHelper.dp2px(context, 5));
        helper.setText(R.id.tv_title, item.getProductname());
        ImageView box_cover = helper.getView(R.id.iv_goods_cover);
        ViewGroup.LayoutParams layoutParams = box_cover.getLayoutParams();
        // Both dimensions are set on the current params, so the cover stays square.
        layoutParams.height = imageSize;
        layoutParams.width = imageSize;
        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(item.getPicurl(), Constants.IMAGE_300_URL), box_cover);
    }
}
