/*
 * Shows subcategory cells, each with a picture loaded through ImageLoader2 at SIZE_300 from a
 * fixed base address and its small picture path, plus the category title. The constructor is
 * protected and passes layout id 0 to the base adapter.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.TwoGetcategorylistModel;
import com.lorvenor.chapifa.common.utils.ImageLoader2;

public class ClassTwoItemRightAdapter extends BaseQuickAdapter<TwoGetcategorylistModel.DataBean.ListBeanX.ListBean, BaseViewHolder> {

    private Context context;

    protected ClassTwoItemRightAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, TwoGetcategorylistModel.DataBean.ListBeanX.ListBean item) {
        ImageView iv_image = helper.getView(R.id.iv_pic);
        // The context comes from the row's view on each bind; SIZE_300 is passed where the avatar
        // rows use SIZE_100.
        ImageLoader2.loadSizedImage(helper.itemView.getContext(),iv_image, "https://images.example/", item.getPictureSmall(),ImageLoader2.SIZE_300);
        helper.setText(R.id.tv_category_name, item.getColTitle());

    }


}
