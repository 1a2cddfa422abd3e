/*
 * Lists the current user's logistics messages with pull-to-refresh and paged load-more, both
 * requesting through LogisticsPresenter with the shared pageNo counter and a page size of 20.
 * Results arrive in showLogisticsMsg, which replaces the list for page 1 and appends for later
 * pages. Tapping an item child marks that message read, both through RecordPresenter and locally,
 * opens OrderDetailsActivity for its order, and posts update_msg_count on EventBus. Leaving
 * through back posts refresh_msg_list, and onDestroy unsubscribes both presenters.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.LogisticsMsgBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.common.adapter.LogisticsMsgAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.presenter.LogisticsPresenter;
import com.lorvenor.chapifa.presenter.RecordPresenter;
import com.lorvenor.chapifa.view.LogisticsMsgView;
import com.lorvenor.chapifa.view.RetryView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class LogisticsMsgActivity extends BaseActivity implements LogisticsMsgView, RetryView {

    private LogisticsPresenter msgPresenter;
    private RecordPresenter readPresenter;

    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;

    private LogisticsMsgAdapter adapter;

    /**
     * Reset to 1 by refresh and incremented by load-more; showLogisticsMsg reads it to choose
     * between replace and append.
     */
    private int pageNo = 1;
    private String pageSize = "20";

    /**
     * Inflated once with no parent and given to the adapter when the first page is empty.
     */
    private View emptyView;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_logistics_msg;
    }

    /**
     * Views are built before the presenters, and the first request goes out with pageNo 1.
     */
    @Override
    protected void initData2(Bundle savedInstanceState) {
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this);

        initViews();

        msgPresenter = new LogisticsPresenter(this);
        readPresenter = new RecordPresenter(this);

        msgPresenter.getLogistics("" + pageNo, pageSize, UserPrefs.getUserId());
    }

    private void initViews() {
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        ClassicsHeader header = new ClassicsHeader(this).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        header.setAccentColor(getResources().getColor(R.color.colorPrimary));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before requesting so the result replaces the list instead of being
                // appended.
                pageNo = 1;
                msgPresenter.getLogistics("" + pageNo, pageSize, UserPrefs.getUserId());
            }
        });

        recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, null);

        adapter = new LogisticsMsgAdapter(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the item up in the adapter's own data list, the same list the tapped row
                // was bound from.
                LogisticsMsgBean.ListBean bean = LogisticsMsgActivity.this.adapter.getData().get(position);
                readPresenter.removeRecord("" + bean.getId());
                // Also marks the item read locally, so the row redraws as read without reloading
                // the page.
                bean.setReadstatus(1);
                int orderid = bean.getOrderid();

                Intent intent = new Intent(LogisticsMsgActivity.this, OrderDetailsActivity.class);
                // orderid is an int, so it goes in as an int extra.
                intent.putExtra("orderid", orderid);
                startActivity(intent);

                // Posted on the default EventBus so subscribers for update_msg_count can refresh
                // their counts.
                EventBus.getDefault().post(new MessageEvent("update_msg_count"));

                // Redraws after the local readstatus change; startActivity does not wait for the
                // new screen, so this runs right away.
                LogisticsMsgActivity.this.adapter.notifyDataSetChanged();
            }
        });

        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                msgPresenter.getLogistics("" + pageNo, pageSize, UserPrefs.getUserId());
            }
        }, recyclerView);
    }

    /**
     * For example, page 1 with 20 items replaces the data, page 2 with 5 items appends and calls
     * loadMoreComplete, and an empty page 3 calls loadMoreEnd.
     */
    @Override
    public void showLogisticsMsg(LogisticsMsgBean msgBean) {
        List<LogisticsMsgBean.ListBean> list = msgBean.getList();
        if (list != null && list.size() > 0) {
            if (pageNo == 1) {
                adapter.setNewData(list);
                // Turns off load-more when the first page does not fill the screen, so a short
                // list does not request page 2.
                adapter.disableLoadMoreIfNotFullPage(recyclerView);
            } else {
                adapter.addData(list);
            }
            adapter.loadMoreComplete();
        } else {
            if (pageNo == 1) {
                // An empty first page clears the old rows before the empty view is set.
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.icon_back_black;
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected String getTitle2() {
        return "交易物流";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    public void onBackPressed() {
        // The event is posted before super.onBackPressed finishes the screen.
        EventBus.getDefault().post(new MessageEvent("refresh_msg_list"));
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (msgPresenter != null) {
            msgPresenter.unsubscribe();
        }
        if (readPresenter != null) {
            readPresenter.unsubscribe();
        }
    }

    @Override
    public void retryLoad() {

    }

    /**
     * Also ends the pull-to-refresh animation whenever the base class reports that loading is
     * complete.
     */
    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        refreshLayout.finishRefresh();
    }
}
