/*
 * Lists all theme columns in the left-hand menu, showing each column's title and highlighting the
 * item marked as selected.
 */
package com.lorvenor.chapifa.common.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ThematicAllBean;

/**
 *  专题页面的左侧列表的adapter
 */

public class ThematicLeftAdapter extends BaseQuickAdapter<ThematicAllBean.DataBean, BaseViewHolder> {

    public ThematicLeftAdapter() {
        super(R.layout.rv_item_tl_all, null);

    }

    @Override
    protected void convert(BaseViewHolder helper, ThematicAllBean.DataBean item) {


        TextView tv_tab_name = helper.getView(R.id.tv_tab_name);
        // The item's column object must be present, since its title is read directly.
        tv_tab_name.setText(item.getCol().getColTitle());

        //被选中
        if (item.isSelect()){
            // The unselected branch resets the background so a reused row does not stay
            // highlighted.
            tv_tab_name.setBackgroundResource(R.color.c_9_none);
        }else {
            tv_tab_name.setBackgroundResource(R.color.color_transparent);
        }
    }
}
