/*
 * Binds the left tab column of the hot-category page. A category whose select flag is set gets
 * primary-colored text on the bg color. Otherwise it gets black text on white. Nothing in this
 * adapter changes the flag; it only reads it.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ClassifyBean;

/**
 * 热门分类左边列表
 */

public class ClassifyTabAdapter extends BaseQuickAdapter<ClassifyBean.ListBeanXX, BaseViewHolder> {


    private Context context;

    public ClassifyTabAdapter(Context context) {
        super(R.layout.item_classify_left, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean.ListBeanXX item) {
        helper.setText(R.id.txt_classify_lef_item, item.getColTitle());

        // Both branches set both colors, so a recycled row never keeps the highlight of a
        // previously selected item.
        if (item.isSelect()) {
            helper.setTextColor(R.id.txt_classify_lef_item, context.getResources().getColor(R.color.colorPrimary));
            helper.setBackgroundColor(R.id.txt_classify_lef_item, context.getResources().getColor(R.color.bg));
        } else {
            helper.setTextColor(R.id.txt_classify_lef_item, context.getResources().getColor(R.color.black));
            helper.setBackgroundColor(R.id.txt_classify_lef_item, context.getResources().getColor(R.color.white));
        }
        //只有最后一项显示分隔线
        if (helper.getAdapterPosition() == (getData().size() - 1)) {
            // Example: with 4 tabs, only position 3 equals size - 1 and shows classify_line;
            // positions 0 to 2 hide it.
            helper.setGone(R.id.classify_line, true);
        } else {
            helper.setGone(R.id.classify_line, false);
        }
    }
}
