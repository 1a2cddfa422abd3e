/*
 * Lists category entries as single text rows. The row whose adapter position equals
 * selectedPosition is painted #f02b2b and every other row #333333. The caller changes the
 * selection through setSelectedPosition, which redraws the whole list. Taps on the text reach the
 * adapter's item-child click listener because item_tv12 is registered as a clickable child.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.GetcategorylistModel;

import java.util.List;

public class ThreeAdapter extends BaseQuickAdapter<GetcategorylistModel.DataBean.ListBeanXX, BaseViewHolder> {
    private int selectedPosition = -1; // 记录选中项的位置，初始值设置为-1表示没有选中任何项
    private Context context;
    public ThreeAdapter(int layoutResId, List<GetcategorylistModel.DataBean.ListBeanXX> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetcategorylistModel.DataBean.ListBeanXX item) {
        helper.setText(R.id.item_tv12,item.getColTitle());

        // The holder's current adapter position is compared with the stored selection on every
        // bind.
        int adapterPosition = helper.getAdapterPosition();
        if (selectedPosition == adapterPosition) {
            helper.setTextColor(R.id.item_tv12, Color.parseColor("#f02b2b")); // 设置选中项的字体颜色为红色
        } else {
            helper.setTextColor(R.id.item_tv12, Color.parseColor("#333333")); // 设置未选中项的字体颜色为默认颜色
        }
        helper.addOnClickListener(R.id.item_tv12);

    }
    /**
     * Stores the new position and refreshes every row, so the previously red row is repainted
     * #333333. For example, moving the selection from 1 to 4 rebinds both rows along with the
     * rest.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

}
