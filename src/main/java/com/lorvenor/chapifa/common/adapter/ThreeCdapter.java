/*
 * Shows the deepest level of category entries as text rows, painting the entry at selectedPosition
 * #f02b2b and the rest #333333. The selection changes only through setSelectedPosition, which
 * rebinds every row. Title taps arrive through the adapter's item-child click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.GetcategorylistModel;

import java.util.List;

public class ThreeCdapter extends BaseQuickAdapter<GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean, BaseViewHolder> {
    private int selectedPosition = -1; // 记录选中项的位置，初始值设置为-1表示没有选中任何项
    private Context context;
    public ThreeCdapter(int layoutResId, List<GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean item) {
        helper.setText(R.id.item_tv12,item.getColTitle());
        // The adapter position is compared with the selection on each bind, so scrolling a
        // recycled row into view recolours it correctly.
        int adapterPosition = helper.getAdapterPosition();
        if (selectedPosition == adapterPosition) {
            helper.setTextColor(R.id.item_tv12, Color.parseColor("#f02b2b")); // 设置选中项的字体颜色为红色
        } else {
            helper.setTextColor(R.id.item_tv12, Color.parseColor("#333333")); // 设置未选中项的字体颜色为默认颜色
        }
        // Makes the title a clickable child, so taps are reported with the row's position.
        helper.addOnClickListener(R.id.item_tv12);

    }
    /**
     * Rebinding all rows turns the old selection back to #333333. For example, selecting 0 after 2
     * repaints row 2 grey and row 0 red.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

}
