/*
 * Shows province chips and highlights one of them: convert picks one of three looks from the
 * item's own position value and the adapter's selectedPosition.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.MyProvinceModel;

import java.util.List;

public class NewTemplatePopAdapter extends BaseQuickAdapter<MyProvinceModel, BaseViewHolder> {
    private Context context;
    /**
     * This value is matched against MyProvinceModel.getPosition(), not the adapter index. The
     * initial -1 never reaches the selected branch, because items with position -1 take the first
     * branch.
     */
    private int selectedPosition = -1;//选中的位置

    public NewTemplatePopAdapter(int layoutResId, @Nullable List<MyProvinceModel> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyProvinceModel item) {
        helper.setText(R.id.sendName_tv, item.getName());

        // Items with position -1 get their own style and stay clickable. A selected item is white
        // on the click background and also clickable. All other items get the normal look, and no
        // click id is added for them here.
        if (item.getPosition() == -1) {
            helper.setTextColor(R.id.sendName_tv, context.getResources().getColor(R.color.invisible));
            helper.getView(R.id.sendName_tv).setBackground(context.getResources().getDrawable(R.drawable.shape_send_bg));
            helper.addOnClickListener(R.id.sendName_tv);

        } else if (selectedPosition == item.getPosition()) {
            //            被选中
            helper.setTextColor(R.id.sendName_tv, context.getResources().getColor(R.color.white));
            helper.getView(R.id.sendName_tv).setBackground(context.getResources().getDrawable(R.drawable.shape_send_click_bg));
            helper.addOnClickListener(R.id.sendName_tv);

        } else {
//            未被选中
            helper.setTextColor(R.id.sendName_tv, context.getResources().getColor(R.color.common_text));
            helper.getView(R.id.sendName_tv).setBackground(context.getResources().getDrawable(R.drawable.shape_send_normal_bg));
        }

    }

    /**
     * This only stores the value; rows already on screen keep their look until the caller notifies
     * the adapter and convert runs again.
     */
    public void setSelectedPosition(int position){
        selectedPosition=position;
    }
}
