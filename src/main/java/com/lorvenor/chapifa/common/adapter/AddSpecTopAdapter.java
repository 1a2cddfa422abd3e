/*
 * Renders each spec group as a row with its name, a checkbox and name colour that follow the
 * item's type flag, and a collapsible nested list of the group's values. Each bind builds a new
 * AddSpecItemAdapter for the nested list. Clicks on a value's picture or delete area go to the
 * OnSpecClickListener with the outer row position and the value's position. Taps on the row's
 * delete, header, checkbox and edit views are registered as child clicks, so the host's item-child
 * listener on this adapter handles them.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.SpceModel;

import java.util.List;

public class AddSpecTopAdapter extends BaseQuickAdapter<SpceModel.DataBean, BaseViewHolder> {

    /**
     * Host context, used to build the nested layout manager and nested adapter.
     */
    private Context context;
    private OnSpecClickListener listener;

    public AddSpecTopAdapter(@LayoutRes int layoutResId, @Nullable List<SpceModel.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    public void setListener(OnSpecClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpceModel.DataBean item) {
        // Read once at bind time and captured by the nested click callback, so it reports which
        // spec group the tapped value belongs to.
        int position=helper.getAdapterPosition();
        helper.setText(R.id.tv_name,item.getSpec_name());

        RecyclerView rv_spec=helper.getView(R.id.recyclerView);

        // Both branches set the checked state and the colour together, so a recycled row never
        // keeps the previous item's look.
        if(item.isType()){
            helper.setChecked(R.id.cb_spec,true);
            helper.setTextColor(R.id.tv_name, Color.parseColor("#f02b2b"));
        }else {
            helper.setChecked(R.id.cb_spec,false);
            helper.setTextColor(R.id.tv_name, Color.parseColor("#848484"));
        }

        // isShow decides both the nested list visibility and the toggle label: the collapse text
        // while open, the expand text while hidden.
        if(item.isShow()){
            rv_spec.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_hide,"收起");
        }else {
            rv_spec.setVisibility(View.GONE);
            helper.setText(R.id.tv_hide,"展开");
        }
        // A new layout manager and adapter are attached on every bind, so the nested list always
        // shows this item's spec_values.
        rv_spec.setLayoutManager(new LinearLayoutManager(context));
        List<SpceModel.DataBean.SpecValuesBean> specValues=item.getSpec_values();
        BaseQuickAdapter adapter=new AddSpecItemAdapter(R.layout.item_add_commodity_spec,specValues,context);
        rv_spec.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position2) {
                switch (view.getId()) {
                    case R.id.iv_pic:
                        if (listener != null)
                            listener.onSpecItemClick(position,position2);
                        break;
                    case R.id.ll_lutu:
                        if (listener != null)
                            listener.onSpecItemDelete(position,position2);
                        break;
                }
            }
        });

        helper.addOnClickListener(R.id.iv_delete_spec);
        helper.addOnClickListener(R.id.ll_a,R.id.cb_spec);
        helper.addOnClickListener(R.id.tv_edit);
    }

    /**
     * Both callbacks receive the spec group index first and the value index second.
     */
    public interface OnSpecClickListener{
        void onSpecItemClick(int position,int position2);
        void onSpecItemDelete(int position,int position2);
    }
}
