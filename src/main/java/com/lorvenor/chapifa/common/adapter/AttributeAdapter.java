/*
 * Adapter over BackoutDataModel.DataBean entries, built with layout id 0, whose convert sets no
 * views.
 */
package com.lorvenor.chapifa.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.bean.BackoutDataModel;

public class AttributeAdapter extends BaseQuickAdapter<BackoutDataModel.DataBean, BaseViewHolder> {


    protected AttributeAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, BackoutDataModel.DataBean item) {

    }
}
