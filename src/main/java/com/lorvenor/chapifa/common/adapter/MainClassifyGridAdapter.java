/*
 * Fills a category grid, showing each category's title and its small picture loaded from the OSS
 * URL that UrlUtils builds.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ClassifyBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.image.UrlUtils;

public class MainClassifyGridAdapter extends BaseQuickAdapter<ClassifyBean.ListBeanXX, BaseViewHolder> {
    private Context context;

    public MainClassifyGridAdapter(Context context) {
        super(R.layout.item_main_classify_grid, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean.ListBeanXX item) {

        helper.setText(2131232644, item.getColTitle());
        ImageView img = helper.getView(R.id.ivCover);
        ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(item.getPictureSmall()), img);

    }
}
