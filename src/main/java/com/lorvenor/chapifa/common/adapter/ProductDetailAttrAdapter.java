/*
 * Shows product attributes as rows, placing each attribute's value in the main text view and its
 * name in the subtitle view.
 */
package com.lorvenor.chapifa.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ProductDetailBean;

public class ProductDetailAttrAdapter extends BaseQuickAdapter<ProductDetailBean.Attr, BaseViewHolder> {

    public ProductDetailAttrAdapter(){
        super(R.layout.item_product_detail_attr, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean.Attr item) {
        // The value goes into the main text and the name into tv_subTitle, not the other way
        // round.
        helper.setText(2131232986,item.getAttr_value());
        helper.setText(R.id.tv_subTitle,item.getAttr_name());
    }
}
