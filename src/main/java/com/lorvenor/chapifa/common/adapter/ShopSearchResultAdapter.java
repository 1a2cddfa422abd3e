/*
 * Shows search results as list rows (type 1) or grid cells (type 2); the multi-type base adapter
 * picks the layout from each item's type. Every row gets the title, formatted member price,
 * purchase count and an image at the 300 size. Grid cells also get a square image and rounded
 * corners.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.ShopHomeProductBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public class ShopSearchResultAdapter extends BaseMultiItemQuickAdapter<ShopHomeProductBean.ListBean, BaseViewHolder> {
    private Context context;
    private final int itemWidth;

    public ShopSearchResultAdapter(Context context) {
        // Starts with no data; items must report type 1 or 2 to match a registered layout.
        super(null);
        this.context = context;
        addItemType(1, R.layout.type_shop_home_product_list);
        addItemType(2, R.layout.type_shop_home_product_grid);
        // Computed once per adapter. Two values from QMUIDisplayHelper are subtracted and the result halved,
        // e.g. (1080 - 78) / 2 = 501.
        itemWidth = (com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(context) - com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 26)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopHomeProductBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getProductname());
        helper.setText(R.id.tv_price, "¥ " + AppUtils2.formatPrice(item.getMemberprice()));
        helper.setText(R.id.tv_num, item.getBuycount() + " 人付款");
        //主图
        ImageView imageView = helper.getView(R.id.iv_img);
        // Only grid cells are resized, to itemWidth on both sides, and given a 5dp corner radius;
        // list rows keep the layout's own size.
        if (helper.getItemViewType() == 2) {
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            lp.width = lp.height = itemWidth;
            QMUILinearLayout root = helper.getView(R.id.root);
            root.setRadius(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 5));
        }
        // The image loads after any resize, so a grid image is fetched into the square view.
        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(item.getPicurl(), Constants.IMAGE_300_URL), imageView);
    }
}
