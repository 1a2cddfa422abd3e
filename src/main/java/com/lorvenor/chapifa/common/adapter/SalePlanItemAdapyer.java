/*
 * Binds one thumbnail in a progress log entry's picture grid: the small picture path loads at
 * SIZE_300 from the fixed image host. The image is registered for child clicks, which
 * SalePlanAdapter turns into a preview at the tapped position.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.SalePlanModel;
import com.lorvenor.chapifa.common.utils.ImageLoader2;

import java.util.List;

public class SalePlanItemAdapyer extends BaseQuickAdapter<SalePlanModel.DataBean.PicListBean, BaseViewHolder> {

    private Context context;

    public SalePlanItemAdapyer(int layoutResId, List<SalePlanModel.DataBean.PicListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SalePlanModel.DataBean.PicListBean image) {

        ImageView imageView = helper.getView(R.id.ivPic);

        ImageLoader2.loadSizedImage(context, imageView, "https://pictures.example/",
                image.getPicSmall(), ImageLoader2.SIZE_300);

        helper.addOnClickListener(R.id.ivPic);
    }

}
