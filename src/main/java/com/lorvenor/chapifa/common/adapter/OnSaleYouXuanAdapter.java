/*
 * Binds a section row holding two nested grids of picked products, each shown by a YouXuanAdapter:
 * the top list in three columns and the bottom list in two. Both grids get the same item width,
 * computed once from the screen in the constructor. Each convert creates new grid managers and
 * child adapters. A tap in either grid passes a double-tap guard and then opens
 * ProductdetailsActivity with that product's id.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.SelectionRecommendBean;
import com.lorvenor.chapifa.bean.YouXuanBean;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class OnSaleYouXuanAdapter extends BaseQuickAdapter<YouXuanBean, BaseViewHolder> {
    private final Context context;
    private final int itemWidth;

    public OnSaleYouXuanAdapter(Context context) {
        super(R.layout.item_onsale_youxuan, null);
        this.context = context;
        // Takes three fifths of the screen minus 56dp and splits it in three. On a 1080px screen
        // at density 3 that is (648 - 168) / 3 = 160px. Because the width is multiplied by 3
        // before dividing by 5, integer truncation happens only once in that step.
        itemWidth = (QMUIDisplayHelper.getScreenWidth(context) * 3 / 5 - QMUIDisplayHelper.dp2px(context, 56)) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, YouXuanBean item) {
        List<SelectionRecommendBean.YouxuanBean> topList = item.getTopList();
        List<SelectionRecommendBean.YouxuanBean> bottomList = item.getBottomList();

        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.youxuan_top_recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setHasFixedSize(true);

        YouXuanAdapter youXuanAdapter_top = new YouXuanAdapter(context, topList, itemWidth, false);
        recyclerView.setAdapter(youXuanAdapter_top);

        youXuanAdapter_top.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleUtils.isFastDoubleClick()) return;

                // Position indexes the top adapter's list, so the product is read from that list
                // rather than from the outer one.
                SelectionRecommendBean.YouxuanBean item = youXuanAdapter_top.getData().get(position);
                Intent intent = new Intent(context, ProductdetailsActivity.class);
                intent.putExtra("id", item.getId());
                context.startActivity(intent);

            }
        });

        RecyclerView recyclerView2 = (RecyclerView) helper.getView(R.id.youxuan_bottom_recyclerView);
        // The bottom grid has two columns but receives the same itemWidth, which was derived from
        // a three-way split.
        recyclerView2.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView2.setHasFixedSize(true);
        YouXuanAdapter youXuanAdapter_bottom = new YouXuanAdapter(context, bottomList, itemWidth, true);
        recyclerView2.setAdapter(youXuanAdapter_bottom);
        youXuanAdapter_bottom.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleUtils.isFastDoubleClick()) return;

                // Position here indexes the bottom adapter's list.
                SelectionRecommendBean.YouxuanBean item = youXuanAdapter_bottom.getData().get(position);
                Intent intent = new Intent(context, ProductdetailsActivity.class);
                intent.putExtra("id", item.getId());
                context.startActivity(intent);

            }
        });

    }

}
