/*
 * Binds the cells of one category section's nested grid. Each subcategory shows its small picture,
 * loaded through ImageLoader2 at the 300 size, and its title. The list is passed in at
 * construction, and ClassifyRightAdapter, which builds this adapter, attaches the click handling.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ClassifyBean;
import com.lorvenor.chapifa.common.utils.ImageLoader2;

import java.util.List;

public class ClassifyThreeAdapter extends BaseQuickAdapter<ClassifyBean.ListBeanXX.ListBeanX.ListBean, BaseViewHolder> {

    private Context context;

    public ClassifyThreeAdapter(Context context, List<ClassifyBean.ListBeanXX.ListBeanX.ListBean> list) {
        // Reuses the hot-top cell layout, so its view ids match the type-2 cells of
        // ClassifyRightAdapter.
        super(R.layout.item_classify_hot_top, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean.ListBeanXX.ListBeanX.ListBean item) {

        ImageView imageView = helper.getView(R.id.classify_brand_hot_img);
        ImageLoader2.loadSizedImage(context, imageView,"https://media.example/", item.getPictureSmall(), ImageLoader2.SIZE_300);
        helper.setText(R.id.classify_brand_hot_txt, item.getColTitle());
    }
}
