/*
 * Binds each product attribute as a row that shows its name and value, using the layout and list
 * the caller supplies.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ProductDetailBean;

import java.util.List;

public class AttrPopAdapter extends BaseQuickAdapter<ProductDetailBean.Attr,BaseViewHolder> {

    private Context context;

    public AttrPopAdapter(int layoutResId, @Nullable List<ProductDetailBean.Attr> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean.Attr item) {
        helper.setText(R.id.tv_value,item.getAttr_value());
        helper.setText(R.id.tv_name,item.getAttr_name());
    }
}
