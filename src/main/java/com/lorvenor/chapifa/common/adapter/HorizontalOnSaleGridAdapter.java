/*
 * Binds sale-product rows to a card layout that shows a rounded, shadowed card, a pink tag, a
 * picture, a name, a member price and a sold count. The library calls convert for each row and
 * fills it from the bean. When a row is recycled, its pending image load is cancelled. Each row's
 * stable id is its position.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.UiUtils;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class HorizontalOnSaleGridAdapter extends BaseQuickAdapter<HomeActivitisListBean.ListBean, BaseViewHolder> {

    /**
     * Used for dp conversion, colours, image loads and clearing Glide requests.
     */
    private Context context;

    public HorizontalOnSaleGridAdapter(Context context, List<HomeActivitisListBean.ListBean> data) {
        super(R.layout.layout_item_horizontal_on_sale_grid, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeActivitisListBean.ListBean item) {
        QMUILinearLayout qmuiLinearLayout = helper.getView(R.id.qmui_layout);
        // The radius is 10dp, the shadow elevation is 2 and the shadow alpha is 0.5.
        qmuiLinearLayout.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context, 10), 2, 0.5f);
        QMUIFrameLayout tagLayout = helper.getView(R.id.layout_tag);
        tagLayout.setRadius(QMUIDisplayHelper.dp2px(context, 5));
        tagLayout.setBackgroundColor(context.getResources().getColor(R.color.color_pink_tag_background));
        String picurl = item.getPicurl();
        ImageView imageView = helper.getView(R.id.iv_goods);
        // An empty picurl sends "" to the loader. Otherwise the 200 size suffix is appended to the
        // path before toOssUrl builds the full address.
        ImageLoader3.loadImageOrGif(context, TextUtils.isEmpty(picurl) ? "" : UrlUtils.toOssUrl(picurl + Constants.IMAGE_200_URL),imageView);
        helper.setText(R.id.tv_name, item.getProductname());
        // The "" + forces a String. smallDecimalSpan then styles the formatted price.
        helper.setText(R.id.tv_price, UiUtils.smallDecimalSpan("" + AppUtils2.formatPrice(item.getMemberprice())));
        // The sold count sits inside the fixed label text, so a count of 12 reads as 已售12件.
        helper.setText(R.id.tv_count, "已售"+item.getBuycount()+"件");
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView imageView = holder.getView(R.id.iv_goods);
        // Clearing here stops a late picture from an earlier row landing in the reused view.
        if (imageView != null) Glide.with(context).clear(imageView);
    }

    /**
     * Ids follow positions, not items, so moving an item changes its id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
