/*
 * Shows product description images full width, each loaded scaled to the screen width. Add and
 * delete controls are registered for child clicks, and the add control is hidden on the first row
 * and shown on every later one.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class ProductDescriptionAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    private final int screenWidth;
    private Context context;
    private ArrayList<ShoppingItemAdapter> items =new ArrayList<>();

    public ProductDescriptionAdapter(int layoutResId, List<LocalMedia> data, Context context) {
        super(layoutResId, data);
        this.context=context;
        screenWidth = QMUIDisplayHelper.getScreenWidth(context);

    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        ImageView iamge = helper.getView(2131231170);
        // The loading placeholder is set first so a recycled view does not show the previous image
        // while the new one loads.
        iamge.setImageResource(R.mipmap.bg_loading);
        ImageLoader3.loadScaledImage(context, item.getPath(), iamge,screenWidth);
        // Uses the adapter position, so only adapter item 0 hides iv_add.
        if (helper.getAdapterPosition() == 0){
            helper.setGone(R.id.iv_add,false);
        }else {
            helper.setGone(R.id.iv_add,true);
        }
        helper.addOnClickListener(R.id.iv_add);
        helper.addOnClickListener(R.id.iv_del);
    }

}
