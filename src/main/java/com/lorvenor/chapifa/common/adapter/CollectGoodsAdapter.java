/*
 * Binds saved products, showing each one's name, its member price after a yuan sign and its
 * picture at the 200 size. A selection mark appears only in edit mode. setEditMode refreshes every
 * row, and taps on the mark reach the child-click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.CollectionModel;
import com.lorvenor.chapifa.common.utils.ImageLoader3;

/**
 * 收藏商品适配器
 */

public class CollectGoodsAdapter extends BaseQuickAdapter<CollectionModel.ListBean, BaseViewHolder> {

    private boolean editMode;
    private final Context context;

    public CollectGoodsAdapter(Context context) {
        super(R.layout.item_collect_goods, null);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionModel.ListBean item) {
        helper.setGone(R.id.iv_select, editMode);
        // The icon follows the item's sel flag in both modes, so switching modes only changes its
        // visibility.
        helper.setImageResource(R.id.iv_select, item.isSel() ? R.drawable.xuanzhong : R.drawable.weixuanzhong);

        helper.setText(R.id.tv_name, item.getProductname());
        helper.setText(R.id.tv_price, "￥" + item.getMemberprice());

        ImageView img = helper.getView(R.id.gallery_imageview);
        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(item.getPicurl(), Constants.IMAGE_200_URL), img);

        helper.addOnClickListener(R.id.iv_select);

    }

    /**
     * All rows are rebound because editMode is read inside convert, not stored on each view.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }
}
