/*
 * Shows a paged list of the user's withdrawal records, 20 per page, for the status passed as the
 * "type" extra, under sticky year-month headers. Pull-to-refresh resets to page 1 and clears the
 * header cache. Scrolling to the end increments pageIndex and loads the next page. Each request
 * captures its page, and replies that arrive after pageIndex has moved are dropped. Page 1
 * replaces the adapter data, while later pages append and rebuild the sticky decoration. Tapping a
 * record opens WithDrawDetailsActivity with its id.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.WithdrawalRecordModel;
import com.lorvenor.chapifa.common.adapter.WithdrawalReacordAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.TimeUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.view.stickyDecoration.StickyDecoration;
import com.lorvenor.chapifa.common.view.stickyDecoration.listener.PowerGroupListener;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WithdrawalRecordActivity extends BaseActivity {

    /**
     * Taken from the "type" extra, default 1. It picks the title (1 is 累计提现, anything else 提现处理中)
     * and is sent as the status parameter.
     */
    private int status;
    /**
     * 1-based page of the latest request, shared by refresh, load-more and the response callbacks.
     */
    private int pageIndex = 1;
    private View emptyView;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private WithdrawalReacordAdapter adapter;
    private StickyDecoration stickyDecoration;
    private List<WithdrawalRecordModel.DataBean.ListBean> records = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_withdrawal_record;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Read before initData, which sends it as the status parameter.
        status = getIntent().getIntExtra("type", 1);
        initRecyclerView();
        //提现记录
        initData();
    }

    @Override
    protected String getTitle2() {
        return status == 1 ? "累计提现" : "提现处理中";
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.back_gray;
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.color_f2;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    //提现的列表的样式
    private void initStickyDecoration() {
        // Headers group rows by getTimeInt formatted as yyyy年MM月, so rows with the same year and
        // month share one header.
        stickyDecoration = StickyDecoration.Builder
                .init(new PowerGroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        LogUtils.logLongMessage("StickyDecoration", "getGroupName:" + position);
                        List<WithdrawalRecordModel.DataBean.ListBean> recordList = adapter.getData();
                        // Positions past the loaded data get null, so they belong to no group.
                        if (recordList.size() > position) {
                            return TimeUtils.formatTime("yyyy年MM月",
                                    recordList.get(position).getTimeInt());
                        }
                        return null;
                    }

                    @Override
                    public View getGroupView(int position) {
                        //判断是否是同一组，根据groupName是否一样判断
                        if (adapter.getData().size() > position) {
                            View groupView = getLayoutInflater().inflate(R.layout.sticky_decoration_record, null, false);
                            List<WithdrawalRecordModel.DataBean.ListBean> recordList = adapter.getData();
                            String groupName = TimeUtils.formatTime("yyyy年MM月",
                                    recordList.get(position).getTimeInt());
                            TextView groupNameText = groupView.findViewById(R.id.group_name_text);
                            groupNameText.setText(groupName);
                            // The header total sums allamount over every loaded record in that
                            // month, so it grows as later pages arrive. Loaded rows of 100 and 50
                            // in the same month show a total of 150. Each allamount must parse as
                            // a number.
                            double amount = 0;
                            for (int i = 0; i < recordList.size(); i++) {
                                WithdrawalRecordModel.DataBean.ListBean item = recordList.get(i);
                                if (groupName.equals(TimeUtils.formatTime("yyyy年MM月", item.getTimeInt()))) {
                                    amount += Double.valueOf(item.getAllamount());
                                }
                            }
                            TextView amountText = groupView.findViewById(R.id.amount_text);
                            amountText.setText("收入￥" + AppUtils2.formatPrice(amount));
                            return groupView;
                        }
                        return null;
                    }

                }).setGroupHeight(QMUIDisplayHelper.dp2px(this, 60)) //设置高度
                .setGroupBackground(getResources().getColor(2131034112))//背景色
                .setCacheEnable(true)//启用缓存
                .setHeaderCount(adapter.getHeaderLayoutCount())
                .build();
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            RecyclerView.ItemDecoration itemDecoration = recyclerView.getItemDecorationAt(i);//移除旧的悬浮Item
            recyclerView.removeItemDecoration(itemDecoration);//移除旧的悬浮Item
        }
        // The decoration reads adapter.getData() inside its callbacks, so it follows later
        // setNewData and addData calls.
        recyclerView.addItemDecoration(stickyDecoration);
    }

    //初始化RecyclerView
    private void initRecyclerView() {
        refreshLayout = findViewById(R.id.smart_refresh_layout);
        ClassicsHeader classicsHeader = new ClassicsHeader(this).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        classicsHeader.setAccentColor(getResources().getColor(R.color.color_99));
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Cached headers are cleared so the month groups and totals are rebuilt from the
                // new page-1 data.
                stickyDecoration.clearCache();
                pageIndex = 1;
                initData();
            }
        });
        recyclerView = findViewById(R.id.recycler_view);
        // Inflated once and handed to the adapter when page 1 comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.item_remind_no_data_simply2, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new WithdrawalReacordAdapter(R.layout.layout_reacord_item, this);
        // Built before setAdapter; it needs only the adapter instance created just above, for its
        // header count and its data.
        initStickyDecoration();
        recyclerView.setAdapter(adapter);
        //在这里设置item的监听事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail page for the tapped record's id.
                int id = ((WithdrawalRecordModel.DataBean.ListBean) adapter.getData().get(position)).getId();
                startActivity(WithDrawDetailsActivity.createIntent(WithdrawalRecordActivity.this,id));
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                          @Override
                                          public void onLoadMoreRequested() {
                                              // Advances the page before requesting; onError steps
                                              // it back if that page fails.
                                              pageIndex++;
                                              initData();
                                          }
                                      }, recyclerView
        );
    }

    //提现记录
    private void initData() {
        // Snapshot of the page this request is for, which the callbacks compare with pageIndex. If
        // a refresh resets pageIndex to 1 while page 3 is in flight, the page 3 reply is ignored.
        final int requestPage = pageIndex;
        OkHttpUtils.post()
                .url(ApiUrls.withdrawRecordListUrl)
                .addParams("userid", UserPrefs.getUserId())
                .addParams("status",status+"")
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", "20")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (requestPage != pageIndex) {
                            return;
                        }
                        // A failed refresh is finished as unsuccessful. A failed later page is
                        // rolled back so the next load-more retries it: pageIndex 3 goes back to
                        // 2.
                        refreshLayout.finishRefresh(false);
                        if (requestPage > 1) {
                            pageIndex--;
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (requestPage != pageIndex) {
                            return;
                        }
                         refreshLayout.finishRefresh();
                        // Parsed with fastjson. Only code 0 with non-null data changes the list.
                        WithdrawalRecordModel recordModel = JSON.parseObject(response, WithdrawalRecordModel.class);
                        if (recordModel.getCode() == 0) {
                            WithdrawalRecordModel.DataBean data = recordModel.getData();
                            if (data != null) {
                                List<WithdrawalRecordModel.DataBean.ListBean> lists = data.getList();
                                if (lists != null && lists.size() > 0) {
                                    // Page 1 replaces the list, which the refresh path relies on.
                                    // Later pages append and rebuild the sticky decoration.
                                    if (pageIndex == 1) {
                                        adapter.setNewData(lists);
                                    } else {
                                        adapter.addData(lists);
                                        initStickyDecoration();
                                    }
                                    adapter.loadMoreComplete();
                                } else {
                                    // An empty first page clears the data and shows emptyView. An
                                    // empty later page tells the adapter there is nothing more to
                                    // load.
                                    if (pageIndex == 1) {
                                        adapter.setNewData(null);
                                        adapter.setEmptyView(emptyView);
                                    } else {
                                        adapter.loadMoreEnd();
                                    }
                                }
                            }
                        }
                    }
                });
    }
}
