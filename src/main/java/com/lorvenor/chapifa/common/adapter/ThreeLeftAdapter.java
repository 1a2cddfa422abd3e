package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.GetcategorylistModel;

import java.util.List;

/**
 * Left category column: the selected row is red, the others black. The ll_but view is shown on
 * the last row only (setGone's flag means visible), as TwoLeftAdapter does with dibu_iv.
 */
public class ThreeLeftAdapter extends BaseQuickAdapter<GetcategorylistModel.DataBean.ListBeanXX, BaseViewHolder> {
    /**
     * Compared with the layout position; the starting value comes from the constructor.
     */
    private int  selectedPosition = 0; // 记录选中项的位置
    private Context context;
    public ThreeLeftAdapter(int layoutResId, List<GetcategorylistModel.DataBean.ListBeanXX> data,int selectedPosition, Context context) {
        super(layoutResId, data);
        this.selectedPosition =selectedPosition;
        this.context = context;
    }

    /**
     * Only stores the position; the caller must refresh the list before the highlight moves.
     */
    public void setSelectedPosition(int pos) {
        this.selectedPosition = pos;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetcategorylistModel.DataBean.ListBeanXX item) {
        helper.setText(R.id.item_tv,item.getColTitle());
        int layoutPosition = helper.getLayoutPosition();
        if (layoutPosition==selectedPosition){
            helper.setTextColor(R.id.item_tv,context.getResources().getColor(R.color.red_EE321D)); // 设置选中项的字体颜色为红色
        }else {
            helper.setTextColor(R.id.item_tv,context.getResources().getColor(R.color.black)); // 设置未选中项的字体颜色为黑色
        }
        // Shown only on the last data row (true means visible), hidden on all others.
        if (helper.getAdapterPosition()==getData().size()-1){
            helper.setGone(R.id.ll_but,true);
        }else {
            helper.setGone(R.id.ll_but,false);
        }
        helper.addOnClickListener(R.id.item_tv);
    }


}
