/*
 * Shows the template name of each entry in a row and reports taps on the share button to the
 * adapter's child-click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.TemplateModel;

import java.util.List;

/**
 * 模版的Adapter
 */

public class TemplateAdapter extends BaseQuickAdapter<TemplateModel.DataBean,BaseViewHolder>{

    private Context context;

    public TemplateAdapter(int layoutResId, @Nullable List<TemplateModel.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateModel.DataBean item) {
        //模版类型
        helper.setText(R.id.tv_msg_title,""+item.getTemplateName());

        // Registering this id is what lets the listener set through setOnItemChildClickListener
        // receive the share tap.
        helper.addOnClickListener(R.id.tv_doshare_friends);
    }

}
