/*
 * Binds home-page channel cells, showing each category's title and a small picture built from its
 * small-picture path with the 100-size suffix.
 */
package com.lorvenor.chapifa.common.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.common.utils.ImageLoader3;

/**
 * 首页频道列表
 */

public class ClassifyAdapter extends BaseQuickAdapter<HomeModel.CategoryBean, BaseViewHolder> {

    public ClassifyAdapter() {
        super(R.layout.item_classify, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModel.CategoryBean item) {

        ImageView img = helper.getView(R.id.iv_icon);

        helper.setText(R.id.tv_title, item.getColTitle());

        // mContext is the context kept by BaseQuickAdapter, which is why this adapter takes none
        // in its constructor.
        ImageLoader3.loadImageOrGif(mContext, UrlUtils.toImageUrl(item.getPictureSmall(), Constants.IMAGE_100_URL), img);

    }
}
