/*
 * Renders each specification group as a row that holds its own four-column grid of SpecItemAdapter
 * buttons. Taps on a grid's iv_jia icon go to the SpecSelectListener with the button's position,
 * the group row's position and type 1. Taps on iv_jian reach the inner listener but are not passed
 * on.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.AddSpecificationsModel;

import java.util.ArrayList;
import java.util.List;

public class SpecificationsAdapter extends BaseQuickAdapter<AddSpecificationsModel, BaseViewHolder> {

    private Context context;
    private List<String> specNames = new ArrayList<>();

    public SpecificationsAdapter(int layoutResId, List<AddSpecificationsModel> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, AddSpecificationsModel item) {
        RecyclerView mRecyclerView = helper.getView(R.id.rc_item);
        // A new layout manager and inner adapter are made on every bind, so a recycled row always
        // reflects the current group's item list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        List<String> list = item.getItem();
        BaseQuickAdapter<String, BaseViewHolder> mAdapter = new SpecItemAdapter(R.layout.product_add_spec_item, list, context);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_jia) {
                    if (listener != null) {
                        // helper.getAdapterPosition() is read at click time, so it gives the group
                        // row's current position rather than the one at bind.
                        listener.onSpecSelected(position, helper.getAdapterPosition(), 1);
                    }
                }
            }
        });
    }

    /**
     * Stays null until setSpecSelectListener is called; clicks before then are dropped by the null
     * check.
     */
    private SpecSelectListener listener;

    public void setSpecSelectListener(SpecSelectListener selectListener) {
        this.listener = selectListener;
    }

    /**
     * specPos is the tapped button's index within its group and clickPos is the group's row
     * position; the one caller here always passes type 1.
     */
    public interface SpecSelectListener {
        void onSpecSelected(int specPos, int clickPos, int type);
    }
}
