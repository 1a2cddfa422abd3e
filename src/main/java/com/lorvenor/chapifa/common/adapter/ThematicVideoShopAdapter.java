/*
 * Binds a shop entry into item_thematic_video_shop by setting its shop name and loading a head
 * image built from headurl with the IMAGE_100_URL option.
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

public class ThematicVideoShopAdapter extends BaseQuickAdapter<ThematicHomeBean.DataBean, BaseViewHolder> {

    private final Context context;

    public ThematicVideoShopAdapter(Context context) {
        super(R.layout.item_thematic_video_shop, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ThematicHomeBean.DataBean item) {

        String shopname = item.getShopname();
        // The name is set straight from the entry, with no empty-string substitution.
        holder.setText(R.id.tv_shop_name, shopname);

        // The holder's view is cast to ImageView for the loader. The adapter keeps no state per
        // row, so each bind depends only on the item.
        ImageLoader3.loadImageOrGif(context,UrlUtils.toImageUrl(item.getHeadurl(), Constants.IMAGE_100_URL), (ImageView) holder.getView(R.id.img_head));
    }
}
