/*
 * Binds a top-list entry into item_thematic_video_top, showing its product's name and a picture
 * built with the IMAGE_200_URL option.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.ThematicHomeBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;

public class ThematicVideoTopAdapter extends BaseQuickAdapter<ThematicHomeBean.TopListBean, BaseViewHolder> {

    private final Context context;

    public ThematicVideoTopAdapter(Context context) {
        super(R.layout.item_thematic_video_top, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ThematicHomeBean.TopListBean item) {
        ThematicHomeBean.TopListBean.ProductBeanXXXXXX product = item.getProduct();
        // Looked up before the branch because both branches write to it.
        ImageView imgPic = helper.getView(R.id.img_pic);
        // With no product, the name and picture are cleared so the recycled view shows nothing stale.
        if(product != null) {
            helper.setText(R.id.tv_name, product.getProductname());
            // The product name is passed unchanged, so a null or empty name is set as it stands.
            ImageLoader3.loadImageOrGif(context,UrlUtils.toImageUrl(product.getPicurl(), Constants.IMAGE_200_URL), imgPic);
        } else {
            helper.setText(R.id.tv_name, "");
            imgPic.setImageDrawable(null);
        }
    }
}
