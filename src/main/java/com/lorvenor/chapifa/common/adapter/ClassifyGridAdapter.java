/*
 * Each row holds a whole list of home categories and lays it out as a nested five-column grid,
 * driven by a fresh ClassifyAdapter.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HomeModel;

import java.util.List;

/**
 * 首页频道列表
 */

public class ClassifyGridAdapter extends BaseQuickAdapter<List<HomeModel.CategoryBean>, BaseViewHolder> {

    private Context context;

    protected ClassifyGridAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<HomeModel.CategoryBean> item) {
        // The context comes from the bound row's view, since no context is passed to the
        // constructor.
        context = helper.itemView.getContext();
        RecyclerView recyclerView = helper.getView(R.id.recy_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));

        // A new ClassifyAdapter is built on every bind, so the nested grid shows exactly the list
        // given to this row, even when the RecyclerView is recycled.
        ClassifyAdapter classifyAdapter = new ClassifyAdapter();
        classifyAdapter.setNewData(item);
        recyclerView.setAdapter(classifyAdapter);
    }
}
