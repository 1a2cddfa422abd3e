/*
 * Binds category entries to a title view, coloring the entry at the selected adapter position
 * #f02b2b and every other one #333333, and registers title taps for the host's child-click
 * listener. The host moves the highlight with setSelectedPosition; the starting value -1 matches
 * no row, so nothing is highlighted until then.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.TwoGetcategorylistModel;

import java.util.List;

public class TowBAdapter extends BaseQuickAdapter<TwoGetcategorylistModel.DataBean.ListBeanX.ListBean, BaseViewHolder> {

    private int selectedPosition = -1; // 当前选中的位置
    private Context context;
    public TowBAdapter(int layoutResId, List<TwoGetcategorylistModel.DataBean.ListBeanX.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TwoGetcategorylistModel.DataBean.ListBeanX.ListBean item) {
        helper.setText(R.id.tv_title, item.getColTitle());
       int position = helper.getAdapterPosition();
        // 设置选中状态的文字颜色
        if ( selectedPosition==position) {
            helper.setTextColor(R.id.tv_title,Color.parseColor("#f02b2b"));
        } else {
            helper.setTextColor(R.id.tv_title,Color.parseColor("#333333"));
        }

        // 添加子项点击监听
        helper.addOnClickListener(R.id.tv_title);
    }

    // 设置选中位置
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // The whole list is rebound because the previously highlighted row is not remembered and
        // must lose its color too.
        notifyDataSetChanged();
    }
}
