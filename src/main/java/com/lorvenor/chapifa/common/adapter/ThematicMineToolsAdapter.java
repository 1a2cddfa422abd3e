/*
 * Shows the user's common tools, binding each row's icon drawable resource, title and value
 * straight from the item.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ThematicMineToolsBean;

/**
 *  我的常用工具列表页的adapter
 */

public class ThematicMineToolsAdapter extends BaseQuickAdapter<ThematicMineToolsBean, BaseViewHolder> {

    private final Context context;

    public ThematicMineToolsAdapter(Context context) {
        super(R.layout.rv_item_tm_tools, null);
        this.context = context;
    }

    /**
     * getImgRes must return a drawable resource id, since setImageResource loads it as one.
     */
    @Override
    protected void convert(BaseViewHolder helper, ThematicMineToolsBean item) {

        //图片
        helper.setImageResource(R.id.iv_tool_icon, item.getImgRes());
        //标题
        helper.setText(R.id.tv_title, item.getTitle());
        //值
        helper.setText(R.id.tv_values, item.getValues());

    }
}
