/*
 * Renders store category titles in a popup list and registers the title view for child clicks. The
 * row whose layout position equals the stored selected position is highlighted.
 */
package com.lorvenor.chapifa.common.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.GetStorescategoryModel;

public class PopRecyShopAdapter extends BaseQuickAdapter<GetStorescategoryModel.DataBean, BaseViewHolder> {

    /**
     * Compared with each row's layout position; it starts at the first row.
     */
    private int selectedPosition = 0; // 当前选中的 position

    @SuppressLint("ResourceType")
    @Override
    protected void convert(BaseViewHolder helper, GetStorescategoryModel.DataBean item) {
        //绑定 item数据
        helper.setText(2131232459, item.getTitle());

        //设置 选中条目背景颜色
        if (helper.getLayoutPosition() == selectedPosition) {
            // The selected row gets a light grey background and red text, and other rows get white
            // and grey. Both branches run so a recycled row loses any stale highlight.
            helper.setBackgroundColor(2131232459, Color.parseColor("#f4f4f4"));
            helper.setTextColor(2131232459,Color.parseColor("#f02b2b"));

        } else {
            helper.setBackgroundColor(2131232459, Color.parseColor("#ffffff"));
            helper.setTextColor(2131232459,Color.parseColor("#656565"));
        }
        helper.addOnClickListener(2131232459);

    }

    protected PopRecyShopAdapter() {
        super(R.layout.item_pop_recy_shop);
    }
}
