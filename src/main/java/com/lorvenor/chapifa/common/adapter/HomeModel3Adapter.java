/*
 * Binds a home section as a title, a label and a horizontal row of entries rendered by
 * HomeItem2ModelAdapter. The section at layout position 0 gets a red title. Every other section
 * has its title colour restored from a tag saved on the view's first bind, which keeps recycled
 * holders correct. Tapping a child cell passes its url to AppUtils2.handleSchemeJump.
 */
package com.lorvenor.chapifa.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.common.utils.AppUtils2;

import java.util.List;

public class HomeModel3Adapter extends BaseQuickAdapter<HomeModel.PifaBean, BaseViewHolder> {
    private final Context context;

    public HomeModel3Adapter(Context context) {
        super(R.layout.home_list_item_21,null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModel.PifaBean item) {
        String title = TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle();
        String biaoqian = !TextUtils.isEmpty(item.getBiaoqian()) ? item.getBiaoqian() : "";

        helper.setText(R.id.home_item_tv_title, title)
              .setText(R.id.home_item_tv_icon, biaoqian);



        //第一个变色
        int layoutPosition = helper.getLayoutPosition();
        TextView titleView = helper.getView(R.id.home_item_tv_title);
        // On a title view's first bind, its original ColorStateList is saved in a tag keyed by its
        // own id. Because holders are recycled, a holder once used for row 0 would otherwise stay
        // red in later rows.
        if (titleView.getTag(R.id.home_item_tv_title) == null) {
            titleView.setTag(R.id.home_item_tv_title, titleView.getTextColors());
        }
        if (layoutPosition == 0){
            helper.setTextColor(R.id.home_item_tv_title,context.getResources().getColor(R.color.color_ee3535));
        } else {
            titleView.setTextColor((ColorStateList) titleView.getTag(R.id.home_item_tv_title));
        }

        List<HomeModel.PifaBean.ListBeanX> list = item.getList( );
        RecyclerView recyclerView = helper.getView(R.id.home_item_list);
        // A fresh horizontal, non-reversed layout manager is set on each bind.
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        recyclerView.setHasFixedSize(true);
        // A new child adapter is made per bind, holding this section's list.
        HomeItem2ModelAdapter itemAdapter = new HomeItem2ModelAdapter(context,list);
        recyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String url = itemAdapter.getData().get(position).getUrl();
                // The cast needs the constructor's context to be an Activity, or the tap throws
                // ClassCastException.
                AppUtils2.handleSchemeJump((Activity) context, url);
            }
        });
    }
}
