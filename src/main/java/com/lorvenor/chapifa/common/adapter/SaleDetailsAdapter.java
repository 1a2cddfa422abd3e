/*
 * Shows the pictures of an after-sale detail as thumbnails: each item's small picture path is
 * loaded at SIZE_300 by ImageLoader2 from the fixed image host.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.SaleDetailDataModel;
import com.lorvenor.chapifa.common.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class SaleDetailsAdapter extends BaseQuickAdapter<SaleDetailDataModel.DataBean.PicListBean, BaseViewHolder> {
    private List<ShoppingItemAdapter> shoppingItemAdapters = new ArrayList<>();
    private Context context;

    public SaleDetailsAdapter(int layoutResId, List<SaleDetailDataModel.DataBean.PicListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleDetailDataModel.DataBean.PicListBean dataBean) {
        ImageView image = helper.getView(R.id.ivPic);
        ImageLoader2.loadSizedImage(context, image, "https://pictures.example/", dataBean.getPicSmall(),
                ImageLoader2.SIZE_300);

        // Registers the picture for child clicks, so the host's OnItemChildClickListener receives
        // taps together with the tapped position.
        helper.addOnClickListener(R.id.ivPic);

    }



}
