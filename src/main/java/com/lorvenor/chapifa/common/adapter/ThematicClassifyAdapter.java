/*
 * Lists theme columns as one tab per entry, each showing its column title; the adapter starts
 * empty, so data must be supplied after construction.
 */
package com.lorvenor.chapifa.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ThematicHomeBean;

/**
 *  专题分类列表
 */

public class ThematicClassifyAdapter extends BaseQuickAdapter<ThematicHomeBean.ColumnBean, BaseViewHolder> {

    public ThematicClassifyAdapter() {
        super(R.layout.rv_item_tl_classify,null);
    }


    @Override
    protected void convert(BaseViewHolder helper, ThematicHomeBean.ColumnBean item) {
        helper.setText(R.id.tv_tl_tab,item.getColTitle());
    }
}
