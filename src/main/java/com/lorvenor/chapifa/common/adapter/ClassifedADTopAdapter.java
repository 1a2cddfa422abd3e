/*
 * Binds ad-slot rows for one category. Each row joins the category name with the slot's title, and
 * shows the slot's position, its formatted price and its validity window. Every row shows the same
 * single picture, which is supplied at construction. Taps on the buy button are passed on through
 * the adapter's child-click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.AdproductsModel;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.shehuan.niv.NiceImageView;

public class ClassifedADTopAdapter extends BaseQuickAdapter<AdproductsModel.DataBean, BaseViewHolder> {
    private Context context;
    private String picUrl, categoryName;

    /**
     * picUrl and categoryName stay fixed for the adapter's life, so every row shares the same
     * picture and name prefix. No initial data is passed; rows are supplied later.
     */
    public ClassifedADTopAdapter(int layoutResId, Context context, String picUrl, String categoryName) {
        super(layoutResId, null);
        this.context = context;
        this.picUrl = picUrl;
        this.categoryName = categoryName;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AdproductsModel.DataBean item) {
        // Only the first 10 characters of the start and end dates are kept, so both dates must be
        // at least that long. For example, a "yyyy-MM-dd HH:mm:ss" value keeps just its date part.
        baseViewHolder.setText(R.id.item_title, categoryName + "-" + item.getTitle())
                .setText(R.id.tv_position, "位置" + item.getWeizhi())
                .setText(R.id.item_price, "¥ " + AppUtils2.formatPrice(item.getPrice()))
                .setText(R.id.came_from,
                        "有效期" + item.getStartdate().substring(0, 10) + " 至 " +
                                item.getEnddate().substring(0, 10));

        NiceImageView imageView = baseViewHolder.getView(R.id.gallery_imageview);
        ImageLoader2.loadSizedImage(context, imageView,"https://media.example/",picUrl, ImageLoader2.SIZE_300);

        // Registers buy_action so that taps reach the child-click listener set by the adapter's
        // owner.
        baseViewHolder.addOnClickListener(R.id.buy_action);
    }
}
