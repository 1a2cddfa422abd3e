/*
 * Fetches the current shop's time-limited activities from ApiUrls.ACTIVITY_PROJECT_LIST on every
 * onResume and on each pull-to-refresh. The result feeds whichever adapter initViews created. Both
 * initViews and initData test Constants.APP_PACKAGE, so only one of projectAdapter and
 * applyAdapter is ever created and filled. In flat mode, the child-click handler chooses a detail
 * screen from activityId and the item's begin time. In the other mode, groupByDate turns the items
 * into one map per calendar day. The "zhekou" discount read from the launching intent is forwarded
 * to ActivityProjectListActivity.
 */
package com.lorvenor.chapifa.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.ActivityProjectListModel;
import com.lorvenor.chapifa.common.adapter.ActivityProjectListAdapter;
import com.lorvenor.chapifa.common.adapter.YgActivityApplyAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.DateUtils;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.Logger;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.TimeUtils;
import com.lorvenor.chapifa.home.thematicActivities.ThematicActivitiesMainActivity;
import com.lorvenor.chapifa.image.Constants;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Time-limited sale list. When Constants.APP_PACKAGE equals "com.lorvenor.chapifa", it uses a flat
 * ActivityProjectListAdapter with click routing. Otherwise it uses YgActivityApplyAdapter fed with
 * items grouped by day.
 */
public class ActivityProjectActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private TextView titleView;
    private ActivityProjectListAdapter projectAdapter;
    private YgActivityApplyAdapter applyAdapter;
    private View emptyView;
    private SmartRefreshLayout refreshLayout;
    private QuickMenuPopup statusHelper;
    /**
     * Read from the "zhekou" extra with default 0 and passed on unchanged under the same key.
     */
    private double discount;

    /**
     * Keyed by "yyyy-MM-dd" day strings; LinkedHashMap keeps days in the order their first item
     * appears in the response, not sorted by date.
     */
    private Map<String, List<ActivityProjectListModel.DataBean.DsBean>> groupedData = new LinkedHashMap<>();
    /**
     * Reused across refreshes and handed directly to applyAdapter; groupByDate clears it before
     * refilling.
     */
    private List<Map<String, String>> groupedList = new ArrayList<>();

    /**
     * For a null or empty list it returns null and leaves both fields untouched. Otherwise it
     * rebuilds them; for example, items ordered on days A, B, A yield two maps: A with a two-item
     * JSON array under "data", then B with one item.
     */
    private List<Map<String, String>> groupByDate(List<ActivityProjectListModel.DataBean.DsBean> list) {
        if (list!=null&&list.size()>0) {
            groupedData.clear();
            groupedList.clear();
            for (int i = 0; i < list.size(); i++) {
                ActivityProjectListModel.DataBean.DsBean bean = list.get(i);
                String beginTime = bean.getBeginTime();
                // Parsing with the full timestamp pattern and reformatting to date only makes
                // every item of the same day share one key, whatever its hour.
                long date = TimeUtils.parseTime("yyyy-MM-dd HH:mm:ss", beginTime);
                String time = TimeUtils.formatTime("yyyy-MM-dd", date);
                List<ActivityProjectListModel.DataBean.DsBean> newList = groupedData.get(time);
                if (newList == null) {
                    newList = new ArrayList<>();
                    newList.add(bean);
                } else {
                    newList.add(bean);
                }
                // Re-putting an existing key doesn't move it, since LinkedHashMap keeps
                // first-insertion order.
                groupedData.put(time, newList);
            }
            for (Map.Entry<String, List<ActivityProjectListModel.DataBean.DsBean>> entry : groupedData.entrySet()) {
                String key = entry.getKey();
                List<ActivityProjectListModel.DataBean.DsBean> list1 = entry.getValue();
                Map<String, String> groupedMap = new LinkedHashMap<>();
                groupedMap.put("time", key);
                // Map values are strings, so each day's items are serialized to JSON with Gson and
                // stored under "data", with the day under "time".
                String json = new Gson().toJson(list1);
                groupedMap.put("data", json);
                groupedList.add(groupedMap);
            }
            return groupedList;
        }else {
            return null;
        }
    }

    @Override
    protected int getLayoutRes() {
        return 2131361940;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        discount = getIntent().getDoubleExtra("zhekou", 0);
        initViews();
        // Built after initViews so the anchor view lookup runs once the layout is set up.
        statusHelper = new QuickMenuPopup(this, findViewById(2131231760), 1);
    }

    private void initViews() {
        //提示
        String tips = PreferenceUtils.getTips();
        titleView = (TextView) findViewById(2131232983);
        // A null or empty tip preference shows as blank text.
        titleView.setText(TextUtils.isEmpty(tips) ? "" : tips);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //设置空布局
        emptyView = getLayoutInflater().inflate(2131362530, null);

        // The same package test is repeated in initData, so the adapter built here is the only one
        // filled there.
        if ("com.lorvenor.chapifa".equals(Constants.APP_PACKAGE)) {
            projectAdapter = new ActivityProjectListAdapter(2131362367, this);
            recyclerView.setAdapter(projectAdapter);
            projectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Read once before the switch because every branch needs it.
                    int activityId = projectAdapter.getData().get(position).getActivityId();
                    switch (view.getId()) {
                        case R.id.ll_item:
                        case R.id.btn_signUp:
                            // A second tap in quick succession is ignored, so one click opens only
                            // one screen.
                            if (DoubleUtils.isFastDoubleClick()) {
                                return;
                            }
                            // An activityId above 1 always opens ActivityProjectListActivity.
                            // Otherwise the begin time decides: 10 minutes ahead gives a positive
                            // difference and the same screen with activityId and discount; a past
                            // or current time opens ActivityProjectListIngActivity with only the
                            // id.
                            if (activityId > 1) {
                                startActivity(new Intent(ActivityProjectActivity.this, ActivityProjectListActivity.class)
                                        .putExtra("id", projectAdapter.getData().get(position).getID())
                                        .putExtra("activityId", activityId)
                                        .putExtra("zhekou", discount));
                            } else {
                                Long lEndTimer = null;
                                try {
                                    lEndTimer = DateUtils.parseToMillis(projectAdapter.getData().get(position).getBeginTime());
                                    long currentTime = new Date().getTime();
                                    if (lEndTimer - currentTime > 0) {//可报名
                                        startActivity(new Intent(ActivityProjectActivity.this, ActivityProjectListActivity.class)
                                                .putExtra("id", projectAdapter.getData().get(position).getID())
                                                .putExtra("activityId", activityId)
                                                .putExtra("zhekou", discount));
                                    } else {
                                        startActivity(new Intent(ActivityProjectActivity.this, ActivityProjectListIngActivity.class)
                                                .putExtra("id", projectAdapter.getData().get(position).getID()));
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        // The top checkbox always goes to the thematic activity screen for this
                        // activityId, skipping the time check.
                        case R.id.cb_top:
                            Activity activity = ActivityProjectActivity.this;
                            activity.startActivity(ThematicActivitiesMainActivity.newIntent(activity, activityId, 0, ""));
                            break;
                    }
                }
            });
        } else {
            applyAdapter = new YgActivityApplyAdapter(this);
            recyclerView.setAdapter(applyAdapter);
        }
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // Load-more is turned off, so pull-to-refresh, which calls initData, is the only gesture
        // that reloads.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // The refresh header shows the last update time through this format pattern.
        ClassicsHeader header = new ClassicsHeader(this).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        header.setAccentColor(getResources().getColor(2131034161));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                initData();
            }
        });
    }

    /**
     * Sends the shop id as a string. On a network error the header finishes as failed and the list
     * keeps its previous contents.
     */
    private void initData() {
        //限时活动
        OkHttpUtils.post()
                .url(ApiUrls.ACTIVITY_PROJECT_LIST)
                .addParams("shopid", "" + PreferenceUtils.getShopId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.logLongMessage("活动列表" + ApiUrls.ACTIVITY_PROJECT_LIST, "response:" + response);
                        // Finished before parsing, so the header stops spinning whether or not the
                        // response code is 0.
                        refreshLayout.finishRefresh();
                        ActivityProjectListModel parse = com.alibaba.fastjson.JSON.parseObject(response, ActivityProjectListModel.class);
                        // Code 0 shows the returned items; any other code clears the active
                        // adapter and shows emptyView.
                        if (parse.getCode() == 0) {
                            ActivityProjectListModel.DataBean data = parse.getData();
                            if ("com.lorvenor.chapifa".equals(Constants.APP_PACKAGE)) {
                                List<ActivityProjectListModel.DataBean.DsBean> newList = data.getDs();
                                projectAdapter.setNewData(newList);
                            } else {
                                // groupByDate returns null for an empty ds list, so an empty
                                // result clears applyAdapter's rows.
                                List<Map<String, String>> listMaps = groupByDate(data.getDs());
                                applyAdapter.setNewData(listMaps);
                            }
                        } else {
                            if ("com.lorvenor.chapifa".equals(Constants.APP_PACKAGE)) {
                                projectAdapter.setNewData(null);
                                projectAdapter.setEmptyView(emptyView);
                            } else {
                                applyAdapter.setNewData(null);
                                applyAdapter.setEmptyView(emptyView);
                            }
                        }
                    }
                });
    }


    @Override
    protected void onResume() {
        // Fetching here reloads the list every time the screen returns to the foreground,
        // including when the user comes back from a detail screen opened by a click.
        super.onResume();
        initData();
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected void onSecondaryImageClick(View view) {
        // The base class handles the click first; the popup opens only once initData2 has built
        // it.
        super.onSecondaryImageClick(view);
        if (statusHelper != null) {
            statusHelper.show();
        }
    }

    @Override
    protected int getSecondaryImageIconRes() {
        return 2131166359;
    }

    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }


    @Override
    protected boolean isDividerVisible() {
        return false;
    }

    @Override
    protected int getBackgroundRes() {
        return 2131166989;
    }

    @Override
    protected String getTitle2() {
        return "限时特卖";
    }
}
