/*
 * Lists description images at full screen width, each with set-cover and delete controls
 * registered as child clicks. The first row hides its set-cover control. Glide requests are
 * cleared when a row is recycled.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.utils.ImageLoader3;

import java.util.ArrayList;
import java.util.List;

public class BabyDescriptionAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    private ArrayList<ShoppingItemAdapter> shoppingItems = new ArrayList<>();
    private final int screenWidth;
    private Context context;

    public BabyDescriptionAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(layoutResId, data);
        this.context=context;
        // The screen width is read once through QMUIDisplayHelper and passed to loadScaledImage
        // for every image.
        screenWidth= com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView =helper.getView(R.id.image);
        // The default placeholder is set first, so a recycled view shows it instead of the old
        // picture while the new one loads.
        imageView.setImageResource(R.mipmap.ic_default_rectangle);

        ImageLoader3.loadScaledImage(context, item,imageView,screenWidth);


        // Layout position 0 hides set-cover, and every other position shows it.
        if(helper.getLayoutPosition()==0){
            helper.setGone(R.id.iv_set_cover,false);
        }else {
            helper.setGone(R.id.iv_set_cover,true);
        }
        helper.addOnClickListener(R.id.iv_set_cover);
        helper.addOnClickListener(R.id.iv_delete_pic);

    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView imageView = (ImageView) holder.getView(R.id.image);
        if(imageView!=null)
            Glide.with(context).clear(imageView);
    }
}
