/*
 * Shows group-buy offers in a ListView whose rows each hold a RecyclerView that lists one inner
 * list of PintuanlistBean through GroupScrollItemAdapter. setData swaps the outer list and the
 * context, then refreshes. That context feeds the inner layout manager and adapter, so setData
 * must come before rows are drawn. Child clicks inside a row are forwarded to the
 * OnGroupChildClickListener with the bean found from the row and inner positions.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ProductDetailBean.PintuanlistBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：开团拼团adapter
 */
public class GroupAdapter extends BaseAdapter{
    /**
     * The outer index is the ListView row; the inner list holds the beans shown in that row's
     * RecyclerView.
     */
    private List<List<PintuanlistBean>> groups = new ArrayList<>();
    private Context context;
    private GroupAdapter.OnGroupChildClickListener itemChildListener;

    @Override
    public List<PintuanlistBean> getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    public void setData(Context context,List<List<PintuanlistBean>> groups) {
        this.groups = groups;
        this.context = context;
        notifyDataSetChanged();
    }

    public void setOnItemChildClickListener(GroupAdapter.OnGroupChildClickListener itemChildListener) {
        this.itemChildListener = itemChildListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_buy_item, parent, false);
            GroupAdapter.GroupViewHolder holder = new GroupAdapter.GroupViewHolder(convertView);
            convertView.setTag(holder);
        }
        GroupAdapter.GroupViewHolder holder = (GroupAdapter.GroupViewHolder) convertView.getTag();


        holder.recyclerView.setHasFixedSize(true);
        // A new layout manager and inner adapter are set on every bind, so a recycled row never
        // shows the previous row's beans.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        BaseQuickAdapter<PintuanlistBean, BaseViewHolder> adapter =
                new GroupScrollItemAdapter(context,groups.get(position));
        holder.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, android.view.View view, int helpPosition) {
                // The row position is captured at bind time, so a click on inner item 1 of row 2
                // resolves groups.get(2).get(1). With no listener set, the click is ignored.
                PintuanlistBean bean = groups.get(position).get(helpPosition);
                if (itemChildListener != null) {
                    itemChildListener.onChildClick(view, bean, helpPosition);
                }
            }
        });
        return convertView;
    }

    private static class GroupViewHolder {

        private final RecyclerView recyclerView;

        public GroupViewHolder(View itemView) {
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_group_scroll_item);

        }
    }

    /**
     * Gets the clicked child view, its bean and its index in the row's inner list.
     */
    public interface OnGroupChildClickListener{
        void onChildClick(View view, PintuanlistBean bean, int position);
    }
}
