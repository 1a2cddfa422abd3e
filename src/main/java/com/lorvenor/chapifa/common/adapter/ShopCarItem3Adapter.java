/*
 * Binds one variant of a cart product: its attribute text, order price, count and selection box.
 * Add, subtract and select are registered as child clicks, so the parent row's listener handles
 * them.
 */
package com.lorvenor.chapifa.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopCarListBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;

import java.util.List;

public class ShopCarItem3Adapter extends BaseQuickAdapter<ShopCarListBean.ShopsBean.ProductListBean, BaseViewHolder> {


    public ShopCarItem3Adapter(List<ShopCarListBean.ShopsBean.ProductListBean> data) {
        super(R.layout.shop_car_item_3, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, ShopCarListBean.ShopsBean.ProductListBean item) {
        holder.setText(R.id.tv_attr, item.getProduct_attr());
        // The order price string is parsed as a double, so a non-numeric value throws
        // NumberFormatException.
        holder.setText(R.id.tv_price, "¥" + AppUtils2.formatPrice(Double.valueOf(item.getOrder_price()).doubleValue())).setText(R.id.tv_num, item.getProduct_count());
        holder.setChecked(R.id.cb_select, item.isCheckbox());
        holder.addOnClickListener(R.id.btn_add, R.id.btn_jian, R.id.cb_select);
    }
}
