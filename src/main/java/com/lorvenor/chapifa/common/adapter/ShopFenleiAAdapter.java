/*
 * Renders first-level category rows, showing each entry's title in red when its row matches
 * selectedPosition and in the default grey otherwise. A title tap is reported through the
 * adapter's child-click listener. setSelectedPosition moves the highlight and redraws every row,
 * so the previously red title turns grey again.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopDataModel;

import java.util.List;

/*
 * 分类一级
 * */
public class ShopFenleiAAdapter extends BaseQuickAdapter<ShopDataModel.DataBean.ListBeanX, BaseViewHolder> {

    private Context context;
    private int selectedPosition = -1;    // -1 表示没有选中项

    public ShopFenleiAAdapter(int layoutId, List<ShopDataModel.DataBean.ListBeanX> data, Context context) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDataModel.DataBean.ListBeanX listBeanX) {
        helper.setText(R.id.tv_titlename,listBeanX.getColTitle());

        // The holder's adapter position is compared, so a selection that matches no row, such as
        // the starting -1, leaves every title grey.
        int position = helper.getAdapterPosition();
        if (selectedPosition == position) {
            // 选中项显示红色
            helper.setTextColor(R.id.tv_titlename, Color.parseColor("#f02b2b"));
        } else {
            // 未选中项显示默认颜色
            helper.setTextColor(R.id.tv_titlename, Color.parseColor("#333333"));
        }


        helper.addOnClickListener(R.id.tv_titlename);
    }

    /**
     * Rebinds all rows, not just the old and new ones; any int is accepted, and one outside the
     * list clears the highlight.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // 调用 notifyDataSetChanged() 触发适配器更新
        notifyDataSetChanged();
    }

}
