/*
 * Binds a grid of image tiles from plain strings. Each tile is a square of itemSize, with the
 * image inside it at itemSize minus padding. A sentinel string stands for the add tile, strings
 * that look like local paths load directly, and all others load as keys under a base URL. Only
 * real images show the delete tag, and taps on the image are forwarded as child clicks.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.utils.ImageLoader2;

import java.util.List;

public class ShopRenZhengAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    private int itemSize;
    private int padding;


    public ShopRenZhengAdapter(int layoutResId, @android.support.annotation.Nullable List<String> data, Context context, int itemSize, int padding) {
        super(layoutResId, data);
        this.context = context;
        this.itemSize = itemSize;
        this.padding = padding;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        View layoutRoot = helper.getView(R.id.lay_scrsdkroot);
        View imageView = helper.getView(R.id.icon_img);

        // Both views' parents must be RelativeLayout, or the casts throw ClassCastException. With
        // itemSize 300 and padding 20, the tile is 300 by 300 and the image 280 by 280.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutRoot.getLayoutParams();
        layoutParams.height = layoutParams.width = itemSize;
        layoutRoot.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams1.width = layoutParams1.height = itemSize - padding;
        imageView.setLayoutParams(layoutParams1);

        // The sentinel check runs first; a null item throws NullPointerException here.
        if (item.equals("addimg_null")) {
            ((ImageView) helper.getView(R.id.icon_img)).setImageDrawable(context.getResources().getDrawable(R.drawable.add_bg));
            helper.setGone(R.id.delete_tag, false);
        } else if (item.contains("/Luban/image/")||item.contains("/storage")) {
            // Strings containing "/Luban/image/" or "/storage" load with an empty prefix at the
            // default size.
            ImageLoader2.loadSizedImage(context, (ImageView) helper.getView(R.id.icon_img), "", item, ImageLoader2.DEFAULT_SIZE);
            helper.setGone(R.id.delete_tag, true);
        } else {
            // Any other string loads under the base URL at the 200 size.
            ImageLoader2.loadSizedImage(context, (ImageView) helper.getView(R.id.icon_img), "https://img.example/", item, ImageLoader2.SIZE_200);
            helper.setGone(R.id.delete_tag, true);
        }

        helper.addOnClickListener(R.id.icon_img);
    }
}
