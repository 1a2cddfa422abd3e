/*
 * Binds a section row that holds two nested product lists: a vertical one driven by OnSaleAdapter
 * and a horizontal one driven by HorizontalOnSaleGridAdapter, both fed from the SelectionBean.
 * Every convert builds new layout managers, view pools and child adapters for that row, so nested
 * state is not carried from one binding to the next. A tap in either nested list passes a
 * double-tap guard and then opens ProductdetailsActivity with the tapped product's id.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.bean.SelectionBean;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.List;

public class OnSaleSelectionAdapter extends BaseQuickAdapter<SelectionBean, BaseViewHolder> {
    private Context context;

    public OnSaleSelectionAdapter(Context context) {
        super(R.layout.item_onsale_selection, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectionBean item) {
        List<HomeActivitisListBean.ListBean> verticalList = item.getVerticalList();
        List<HomeActivitisListBean.ListBean> horizontalList = item.getHorizontalList();

        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.vertical_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // 预加载每行的数量
        layoutManager.setInitialPrefetchItemCount(5);
        recyclerView.setItemViewCacheSize(200);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemViewCacheSize(200);
        // A fresh pool on each bind keeps this row's item views separate from those of other rows
        // and from the horizontal list.
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        OnSaleAdapter onSaleAdapter2 = new OnSaleAdapter(context, verticalList);
        recyclerView.setAdapter(onSaleAdapter2);
        onSaleAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A second tap that comes too soon after the previous one is ignored, so a quick
                // double tap opens the detail page only once.
                if (DoubleUtils.isFastDoubleClick()) return;

                // The item is read from the nested adapter's own data, because position indexes
                // that list, not the outer section list.
                HomeActivitisListBean.ListBean item = onSaleAdapter2.getData().get(position);
                Intent intent = new Intent(context, ProductdetailsActivity.class);
                intent.putExtra("id", item.getId());
                context.startActivity(intent);

            }
        });


        RecyclerView recyclerView2 = (RecyclerView) helper.getView(R.id.horizontal_recyclerView);
        // The list is horizontal and not reversed, so its items run left to right.
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // 预加载每行的数量
        layoutManager2.setInitialPrefetchItemCount(4);
        recyclerView2.setLayoutManager(layoutManager2);
        recyclerView2.setHasFixedSize(true);
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView2.setItemViewCacheSize(200);
        recyclerView2.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        HorizontalOnSaleGridAdapter horizontalOnSaleGridAdapter = new HorizontalOnSaleGridAdapter(context, horizontalList);
        recyclerView2.setAdapter(horizontalOnSaleGridAdapter);
        horizontalOnSaleGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleUtils.isFastDoubleClick()) return;

                // As in the vertical list, position indexes the horizontal adapter's data.
                HomeActivitisListBean.ListBean item = horizontalOnSaleGridAdapter.getData().get(position);
                Intent intent = new Intent(context, ProductdetailsActivity.class);
                intent.putExtra("id", item.getId());
                context.startActivity(intent);

            }
        });
    }

    @Override
    public long getItemId(int position) {
        // 返回 position 作为唯一 ID，只适用于数据不会重新排序的情况
        return position;
    }
}
