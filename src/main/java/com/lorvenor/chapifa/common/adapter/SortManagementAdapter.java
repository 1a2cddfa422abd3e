/*
 * Binds a group of shop categories: the group title and a nested list of its subcategories shown
 * by SortitemAdapter. A tap on a subcategory row becomes an OnSortSelectListener call carrying the
 * subcategory id, the group title and the group id. Taps on the group's own item view go to this
 * adapter's child-click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopDataModel;

import java.util.List;

public class SortManagementAdapter extends BaseQuickAdapter<ShopDataModel.DataBean.ListBeanX, BaseViewHolder> {

    private Context context;
    public interface OnSortSelectListener {
        void onSortSelected(String position,String parentName,String parentPosition);
    }
    /**
     * While null, subcategory taps are ignored.
     */
    private OnSortSelectListener listener;
    public void setOnSortSelectListener(OnSortSelectListener listener) {
        this.listener = listener;
    }
    protected SortManagementAdapter() {
        super(R.layout.item_sort_management);
    }
    @Override
    protected void convert(BaseViewHolder helper, ShopDataModel.DataBean.ListBeanX item) {
        helper.setText(R.id.title, item.getColTitle());
        List<ShopDataModel.DataBean.ListBeanX.ListBean> data = item.getList();
        // A new nested adapter and click handler are made on each bind, so the handler always
        // refers to this group's item and list.
        SortitemAdapter adapter = new SortitemAdapter(R.layout.itemdataitem,data,context);
        RecyclerView rcv = helper.getView(R.id.rv_view);
        rcv.setLayoutManager(new LinearLayoutManager(context));
        rcv.setAdapter(adapter);
        helper.addOnClickListener(R.id.item);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick( BaseQuickAdapter adapter,  View view, int position) {
                // Only clicks on the row (rl_sort) are reported. Both ids are sent as strings.
                if (view.getId()==R.id.rl_sort){
                    if (listener!=null){
                        listener.onSortSelected(""+data.get(position).getColId(),item.getColTitle(),""+item.getColId());
                    }
                }
            }
        });
    }
}
