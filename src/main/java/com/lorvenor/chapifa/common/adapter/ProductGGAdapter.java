/*
 * Renders product spec options as either a small image or a text label, depending on the item's
 * type.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.bean.ProductGGModel;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class ProductGGAdapter extends BaseQuickAdapter<ProductGGModel, BaseViewHolder> {
    private Context context;

    public ProductGGAdapter(int layoutResId, List<ProductGGModel> data, Context context) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, ProductGGModel item) {
        int type = item.getType();
        // Both views are hidden first. Type 0 then shows only the image, loaded from a fixed base
        // URL plus the item's image path at SIZE_50; any other type shows only the name.
        helper.setGone(2131231170, false);
        helper.setGone(2131232459, false);
        if (type==0){
            ImageLoader2.loadSizedImage(context,(NiceImageView) helper.getView(2131231170),"https://media-cdn.example/"
                    ,item.getImg(),ImageLoader2.SIZE_50);
            helper.setGone(2131231170, true);
        }else {
            helper.setText(2131232459,item.getName());
            helper.setGone(2131232459, true);
        }

    }
}
