/*
 * Shows the user's refund messages with pull-to-refresh and load-more paging of ten per page, and
 * opens the matching after-sale detail screen when a message is tapped. pageIndex is the shared
 * state: refresh resets it to 1, load-more increments it and failLoadMore steps it back. initData
 * sends pageIndex, and its callbacks compare it with the page they asked for, so a stale answer is
 * dropped. A tap also marks the message read and posts "update_msg_count" on EventBus; pressing
 * back posts "refresh_msg_list".
 */
package com.lorvenor.chapifa.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.TuikuangModel;
import com.lorvenor.chapifa.common.adapter.TuiKuangMsgAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.me.SaleDetailsActivity;
import com.lorvenor.chapifa.me.USerSaleDetailsActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import okhttp3.Call;

public class TuiKuangMsgActivity extends BaseActivity {

    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TuiKuangMsgAdapter adapter;
    private View emptyView;
    /**
     * The 1-based number of the page most recently requested. The response handler checks for 1 to
     * decide between replacing the list and appending to it.
     */
    private int pageIndex = 1;

    private void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        ClassicsHeader header = new ClassicsHeader(this);
        // The header shows its last-update time through DynamicTimeFormat, using the given
        // pattern.
        header.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        header.setAccentColor(getResources().getColor(R.color.colorPrimary));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout _refreshLayout) {
                // Resetting to 1 before initData makes the response replace the list instead of
                // appending to it.
                pageIndex = 1;
                initData();
            }
        });
        
        // Inflated once with no parent and reused each time page 1 comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_no_competition, null);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new TuiKuangMsgAdapter(R.layout.item_tuikuang,this);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Increments before requesting, so initData asks for the next page; if that
                // request fails, failLoadMore undoes the increment.
                pageIndex++;
                initData();
            }
        }, recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is all pages loaded so
                // far.
                final TuikuangModel.DataBean.ListBean bean = TuiKuangMsgActivity.this.adapter.getData().get(position);
                if(view.getId() == R.id.ll_refundMsgItem){
                    //标记已读
                    markRead(""+bean.getId());
                    // Order type 0 opens USerSaleDetailsActivity and any other value opens
                    // SaleDetailsActivity. Both receive the order id as the string extra "afid".
                    if(bean.getOrdertype()==0){
                        Intent intent = new Intent(TuiKuangMsgActivity.this, USerSaleDetailsActivity.class);
                        intent.putExtra("afid",""+bean.getOrderid());
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(TuiKuangMsgActivity.this, SaleDetailsActivity.class);
                        intent.putExtra("afid",""+bean.getOrderid());
                        startActivity(intent);
                    }
                    // Posted right after the detail screen starts, without waiting for markRead to
                    // answer.
                    EventBus.getDefault().post(new MessageEvent("update_msg_count"));
                }

            }
        });
    }

    /**
     * Fire-and-forget: both callbacks are empty, so a failed mark is neither reported nor retried.
     */
    private void markRead(String id) {
        OkHttpUtils
                .post()
                .url(ApiUrls.MARK_REFUND_MSG_READ)
                .addParams("id",id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });
    }

    private void initData(){
        // Captures the page this request is for. For example, if load-more asks for page 3 and the
        // user then pulls to refresh, pageIndex is back to 1. When the page-3 answer arrives, 3 !=
        // 1, so it is ignored.
        final int requestPage = pageIndex;
        OkHttpUtils
                .post()
                .url(ApiUrls.REFUND_MSG_LIST)
                .addParams("pageIndex",""+pageIndex)
                .addParams("pageSize","10")
                .addParams("userid",UserPrefs.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // finishRefresh runs before the staleness check, so the spinner stops even
                        // when the answer is dropped.
                        refreshLayout.finishRefresh();
                        if(requestPage!=pageIndex){
                            return;
                        }
                        failLoadMore();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        refreshLayout.finishRefresh();
                        if(requestPage!=pageIndex){
                            return;
                        }
                        try {
                            TuikuangModel tuikuangModel = JSON.parseObject(response,TuikuangModel.class);
                            if(tuikuangModel.getCode()==0){
                                List<TuikuangModel.DataBean.ListBean> listBeen = tuikuangModel.getData().getList();
                                // A null list leaves the data untouched.
                                if(listBeen==null){
                                    failLoadMore();
                                    return;
                                }
                                // A non-empty page 1 replaces the list and a later page is
                                // appended. loadMoreComplete then lets the adapter ask for more
                                // again.
                                if(listBeen.size()>0){
                                    if(pageIndex==1) {
                                        adapter.setNewData(listBeen);
                                    }
                                    else {
                                        adapter.addData(listBeen);
                                    }
                                    adapter.loadMoreComplete();
                                }else {
                                    // An empty page 1 clears the list and shows emptyView. An
                                    // empty later page calls loadMoreEnd, which stops further
                                    // load-more, and pageIndex stays on that empty page.
                                    if(pageIndex==1) {
                                        adapter.setNewData(null);
                                        adapter.setEmptyView(emptyView);
                                    }
                                    else {
                                        adapter.loadMoreEnd();
                                    }
                                }
                            }else {
                                // A non-zero code is handled the same way as a network failure.
                                failLoadMore();
                            }
                        }catch (Exception e){
                            // A parse failure, or a missing data object throwing on getList(),
                            // leaves the list as it was.
                            failLoadMore();
                        }
                    }
                });
    }

    /**
     * Ends a load-more that got no usable page and steps back so the same page is asked for again.
     */
    private void failLoadMore() {
        // On page 1 nothing changes, because no load-more is pending and the list stays as shown.
        // For example, a failure on page 3 sets pageIndex to 2 and loadMoreFail lets the adapter
        // retry; the load-more listener then increments back to 3.
        if (pageIndex > 1) {
            pageIndex--;
            adapter.loadMoreFail();
        }
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // initView must run before initData, because the request callbacks use refreshLayout and
        // adapter.
        initView();
        initData();
    }

    @Override
    public void onBackPressed() {
        // Posted before super.onBackPressed, so it goes out before the activity finishes.
        EventBus.getDefault().post(new MessageEvent("refresh_msg_list"));
        super.onBackPressed();
    }

    @Override
    protected int getBackgroundRes() {
        return 2131166989;
    }

    @Override
    protected String getTitle2() {
        return "退款消息";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_tuikuang_msg;
    }
}
