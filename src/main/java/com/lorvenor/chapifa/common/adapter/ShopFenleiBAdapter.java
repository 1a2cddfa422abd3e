/*
 * Renders second-level category rows with the same title-and-highlight scheme as the first level.
 * The row at selectedPosition is red and the rest grey. Title taps are reported through the
 * child-click listener, and setSelectedPosition redraws every row.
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
 * 分类二级
 * */
public class ShopFenleiBAdapter extends BaseQuickAdapter<ShopDataModel.DataBean.ListBeanX.ListBean, BaseViewHolder> {
    private Context context;
    private int selectedPosition = -1;    // -1 表示没有选中项

    public ShopFenleiBAdapter(int layoutId, List<ShopDataModel.DataBean.ListBeanX.ListBean> data, Context context) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDataModel.DataBean.ListBeanX.ListBean listBean) {
        helper.setText(R.id.tv_titlename,listBean.getColTitle());

        // A selection of -1, or any value past the end, matches no position, so no row turns red.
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
     * notifyDataSetChanged rebinds all rows, which is what clears the old highlight.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // 调用 notifyDataSetChanged() 触发适配器更新
        notifyDataSetChanged();
    }
}
