/*
 * Shows activity time slots. Each row is a map holding a time label and a JSON array of
 * activities, which appears as a nested five-column grid. On every bind the JSON under data is
 * parsed into ActivityApplyBean items and a fresh YgActivityItemAdapter is set on the row's inner
 * RecyclerView. A tap on an inner item opens one of two activity screens, chosen by whether that
 * item's begin time is still ahead.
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
import com.lorvenor.chapifa.bean.ActivityApplyBean;
import com.lorvenor.chapifa.common.utils.DateUtils;
import com.lorvenor.chapifa.common.utils.JsonUtils;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.me.ActivityProjectListActivity;
import com.lorvenor.chapifa.me.ActivityProjectListIngActivity;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.tools.DoubleUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class YgActivityApplyAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    private final Context context;

    public YgActivityApplyAdapter(Context context) {
        super(R.layout.item_ygactivity, null);
        this.context = context;

    }


    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        // The map is read under the keys time and data; a missing time appears as 活动时间 null in the
        // label.
        String time = item.get("time");
        // The data value is parsed as a JSON array into a list of ActivityApplyBean through a Gson
        // TypeToken.
        List<ActivityApplyBean> itemActivityApplyBeanlist = (List<ActivityApplyBean>) JsonUtils.parseJsonType(item.get("data"), new TypeToken<ArrayList<ActivityApplyBean>>() {}.getType());
        helper.setText(R.id.item_time_tv, "活动时间 " + time);
        RecyclerView recyclerView = helper.getView(R.id.item_activity_rv);
        // The layout manager and adapter are replaced on every bind, because the inner list
        // changes with the row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerView.setHasFixedSize(true);

        // A recycled inner RecyclerView keeps its decorations, so the spacing is added only when
        // none is present; adding it on every bind would stack the gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 3), 0, false, 1));
        }
        final YgActivityItemAdapter itemAdapter = new YgActivityItemAdapter(context, itemActivityApplyBeanlist);
        recyclerView.setAdapter(itemAdapter);

        itemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a second tap that arrives too soon after the first, so one screen is not
                // opened twice.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                try {
                    Long date1 = DateUtils.parseToMillis(itemAdapter.getData().get(position).getBeginTime());
                    long timeMillis = new Date().getTime();
                    // With a begin time one hour ahead the difference is 3,600,000 ms, which is
                    // positive, so ActivityProjectListActivity opens. At or after the begin time
                    // ActivityProjectListIngActivity opens instead, and both receive the item's ID
                    // under the key id.
                    if (date1 - timeMillis > 0) {
                        context.startActivity(new Intent(context, ActivityProjectListActivity.class).putExtra("id", itemAdapter.getData().get(position).getID()));
                    } else {
                        context.startActivity(new Intent(context, ActivityProjectListIngActivity.class).putExtra("id", itemAdapter.getData().get(position).getID()));
                    }
                } catch (ParseException e) {
                    // A begin time that cannot be parsed only prints the stack trace and opens
                    // nothing.
                    e.printStackTrace();
                }
            }
        });

    }
}
