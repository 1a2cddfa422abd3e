/*
 * Binds one attribute value per grid cell: its text, a background chosen by the value's type flag,
 * and a child click on the text. ClassLyListPopAdapter uses it for each group's grid and handles
 * those child clicks.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ClassLyListDataModel;

import java.util.List;

public class ClassLyListPopItemAdapter extends BaseQuickAdapter<ClassLyListDataModel.DataBean.ListBean, BaseViewHolder> {
    private Context context;

    /**
     * A non-null list becomes the adapter's backing list, so ClassLyListPopAdapter can fill it
     * after construction and then notify.
     */
    public ClassLyListPopItemAdapter(int layoutResId, List<ClassLyListDataModel.DataBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder help, ClassLyListDataModel.DataBean.ListBean item) {
        help.setText(R.id.tv_name, item.getAttr_value());
        // Selected values get shape_detaile_spec_ss and others shape_detaile_spec; both branches
        // set a background, so a recycled cell never keeps the previous one.
        if (item.isType()) {
            ((TextView) help.getView(R.id.tv_name)).setBackground(context.getResources().getDrawable(R.drawable.shape_detaile_spec_ss));

        } else {
            ((TextView) help.getView(R.id.tv_name)).setBackground(context.getResources().getDrawable(R.drawable.shape_detaile_spec));
        }
        // The child click carries this cell's position within its group, which the owner uses to
        // index that group's list.
        help.addOnClickListener(R.id.tv_name);

    }
}
