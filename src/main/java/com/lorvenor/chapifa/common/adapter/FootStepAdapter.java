/*
 * Shows browsing history grouped by day. Each row is a map whose "time" value is the day heading
 * and whose "data" value is a JSON array of products. convert parses that array and puts a
 * three-column FootPrintAdapter grid inside the row. Item clicks in the inner grid open the
 * product detail screen directly. Child clicks on a tile are passed to the outer
 * FootPrintChildClickListener with both the row position and the tile position.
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
import com.lorvenor.chapifa.bean.FootPrintBean;
import com.lorvenor.chapifa.common.utils.JsonUtils;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 足迹页面
 */
public class FootStepAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    private final Context context;

    /**
     * Read at click time rather than bind time, so a listener set after binding still receives
     * clicks. When it is null, clicks are dropped.
     */
    private FootPrintChildClickListener childClickListener;

    public FootStepAdapter(Context context) {
        super(R.layout.item_foot_step, null);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, Map<String, String> item) {
        String day = item.get("time");

        Type type = new TypeToken<ArrayList<FootPrintBean.ListBean>>() {
        }.getType();
        // The JSON text is parsed into a list through the TypeToken. The cast is unchecked, and
        // the result may be null.
        List<FootPrintBean.ListBean> footPrintBeanList = (List<FootPrintBean.ListBean>) JsonUtils.parseJsonType(item.get("data"), type);

        // A null or empty list hides both the day heading and the grid, so the row takes no space.
        if (footPrintBeanList == null || footPrintBeanList.size() <= 0) {
            holder.setGone(R.id.day_tv, false);
            holder.setGone(R.id.foot_step_step_rv, false);
        } else {
            holder.setGone(R.id.day_tv, true);
            holder.setGone(R.id.foot_step_step_rv, true);
            holder.setText(R.id.day_tv, day);

            RecyclerView footStepRv = holder.getView(R.id.foot_step_step_rv);
            footStepRv.setLayoutManager(new GridLayoutManager(context, 3));
            footStepRv.setHasFixedSize(true);


            // Row views are recycled, and the decoration stays on the RecyclerView, so it is added
            // only once. Without this check each rebind would stack another 2dp spacing.
            if (footStepRv.getItemDecorationCount() == 0) {
                footStepRv.addItemDecoration(new SpaceItemDecoration(QMUIDisplayHelper.dp2px(context, 2), 0, true, 1));
            }

            // A new inner adapter is created on every bind, holding only this row's products.
            final FootPrintAdapter footPrintAdapter = new FootPrintAdapter(context);
            footPrintAdapter.setNewData(footPrintBeanList);
            footStepRv.setAdapter(footPrintAdapter);

            footPrintAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped product is looked up in the inner adapter's own list by position.
                    FootPrintBean.ListBean listBean = footPrintAdapter.getData().get(position);
                    Intent intent = new Intent(context, ProductdetailsActivity.class);
                    intent.putExtra("id", listBean.getId());
                    // The detail screen always gets an empty adordersn from this path.
                    intent.putExtra("adordersn", "");
                    context.startActivity(intent);
                }
            });

            footPrintAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.foot_wrap_content_ll) {
                        if (childClickListener != null) {
                            // holder.getLayoutPosition() is read when the click happens, so the
                            // row index stays current after rows shift.
                            childClickListener.onChildClick(footPrintAdapter, holder.getLayoutPosition(), position);
                        }
                    }
                }
            });
        }
    }

    public void setChildClickListener(FootPrintChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public interface FootPrintChildClickListener {
        /**
         * groupPosition is the outer row and childPosition is the tile inside that row's grid.
         */
        void onChildClick(FootPrintAdapter footAdapter, int groupPosition, int childPosition);
    }
}
