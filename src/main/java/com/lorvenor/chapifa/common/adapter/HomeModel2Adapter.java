/*
 * Binds a home section: a title and label, then a nested two-column grid of the section's entries
 * rendered by HomeItemModelAdapter. Each bind creates a fresh GridLayoutManager and child adapter
 * for that section's list. Tapping a child cell passes its url to AppUtils2.handleSchemeJump.
 */
package com.lorvenor.chapifa.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.common.utils.AppUtils2;

import java.util.List;

public class HomeModel2Adapter extends BaseQuickAdapter<HomeModel.PifaBean, BaseViewHolder> {
    private final Context context;

    public HomeModel2Adapter(Context context) {
        // Starts with null data; sections are supplied later through the base adapter's data
        // methods.
        super(R.layout.home_list_item_20,null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModel.PifaBean item) {
        String title = TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle();
        // Empty values become "" so a recycled row doesn't keep the previous section's text.
        String biaoqian = !TextUtils.isEmpty(item.getBiaoqian()) ? item.getBiaoqian() : "";

        helper.setText(R.id.home_item_tv_title, title)
              .setText(R.id.home_item_tv_icon, biaoqian);

        // The list is used directly and size() is called on it, so each section must carry a
        // non-null list.
        List<HomeModel.PifaBean.ListBeanX> list = item.getList( );
        RecyclerView recyclerView = helper.getView(R.id.home_item_list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,2);
        recyclerView.setLayoutManager(gridLayoutManager);

        // With three or fewer entries, the first cell spans both columns. For example, with 3
        // entries, row one is entry 0 at full width and row two holds entries 1 and 2. With four
        // or more, every cell takes one column.
        if (list.size() <=3) {
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position < 1) {
                        return 2;
                    }else {
                        return  1;
                    }
                }
            });
        }
        recyclerView.setHasFixedSize(true);
        // A new child adapter is made on every bind, bound to this section's list.
        HomeItemModelAdapter itemAdapter = new HomeItemModelAdapter(context,list);
        recyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The url is read from the child adapter's own data at the tapped position.
                String url = itemAdapter.getData().get(position).getUrl();
                // The cast needs the constructor's context to be an Activity, or the tap throws
                // ClassCastException.
                AppUtils2.handleSchemeJump((Activity) context, url);
            }
        });
    }
}
