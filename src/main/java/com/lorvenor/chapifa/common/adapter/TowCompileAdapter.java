/*
 * Shows each shop list entry's title in tv_compile and registers taps on ll_compile so the host's
 * child-click listener receives them.
 */
package com.lorvenor.chapifa.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopDataModel;

public class TowCompileAdapter extends BaseQuickAdapter<ShopDataModel.DataBean.ListBeanX, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder holder, ShopDataModel.DataBean.ListBeanX item) {
        holder.setText(R.id.tv_compile, item.getColTitle());

        // 添加子项点击监听
        holder.addOnClickListener(R.id.ll_compile);
    }

    protected TowCompileAdapter() {
        super(0);
    }
}
