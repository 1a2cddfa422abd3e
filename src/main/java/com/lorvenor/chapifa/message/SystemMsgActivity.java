/*
 * Lists system notices in pages of 20 through SystemMsgPresenter and lets the user open one in
 * SystemMsgDetailsActivity. Refresh and the adapter's load-more both set pageIndex and ask the
 * presenter for that page. showSystemMsg then replaces or appends rows, and the exception
 * callbacks roll back a failed load-more. Opening an unread notice stores it in clickedBean and
 * sends a read request; a successful result flips its read flag and posts update_msg_count. Back
 * navigation posts refresh_msg_list on EventBus.
 */
package com.lorvenor.chapifa.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.SystemMsgBean;
import com.lorvenor.chapifa.common.adapter.SystemMsgAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.presenter.SystemMsgPresenter;
import com.lorvenor.chapifa.view.SystemMsgView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 系统消息通知
 */
public class SystemMsgActivity extends BaseActivity implements View.OnClickListener, SystemMsgView {

    private SystemMsgPresenter presenter;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SystemMsgAdapter adapter;
    /**
     * 1-based page of the latest request, shared by the refresh and load-more listeners,
     * showSystemMsg and failLoadMore.
     */
    private int pageIndex = 1;
    private View emptyView;
    /**
     * Rows per page, passed to the presenter as a string.
     */
    private String pageSize="20";
    /**
     * The item whose read request was sent last. onSystemActionResult marks this item read.
     */
    private SystemMsgBean.ListBean clickedBean;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_message;
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.colorPrimary;
    }

    @Override
    protected String getTitle2() {
        return "通知消息";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.ic_back;
    }

    private void initViews() {
        refreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        ClassicsHeader classicsHeader = new ClassicsHeader(this)
                .setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        classicsHeader.setAccentColor(getResources().getColor(R.color.black_20));
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                presenter.getSystemMsgs(""+pageIndex, pageSize, PreferenceUtils.getUserId());
            }
        });
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty, null);
        adapter = new SystemMsgAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SystemMsgBean.ListBean listBean
                        = SystemMsgActivity.this.adapter.getData().get(position);
                int readStatus = listBean.getReadstatus();
                String id = listBean.getId();
                // Only taps on the ll_group child act. Title, time and content travel as extras,
                // so the detail screen needs no request of its own.
                if (view.getId() == R.id.ll_group) {
                    Intent intent = new Intent(SystemMsgActivity.this, SystemMsgDetailsActivity.class);
                    intent.putExtra("title", listBean.getTitle());
                    intent.putExtra("time", listBean.getAddtime());
                    intent.putExtra("content", listBean.getContent());
                    startActivity(intent);
                    // Only unread notices (read status 0) send a read request; a notice already
                    // read just opens.
                    if (readStatus == 0) {
                        clickedBean = listBean;
                        presenter.getSystemMsgDetail(id);
                    }
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so showSystemMsg appends; failLoadMore lowers it if
                // the request fails.
                pageIndex++;
                presenter.getSystemMsgs(""+pageIndex, pageSize, PreferenceUtils.getUserId());
            }
        }, recyclerView);
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The listeners installed by initViews read presenter when they fire, so assigning it on
        // the next line still serves them.
        initViews();
        presenter= new SystemMsgPresenter(this);
        loadingDialog.show();
        // The first request goes out for page 1 with the loading dialog shown.
        presenter.getSystemMsgs(""+pageIndex, pageSize, PreferenceUtils.getUserId());
    }

    @Override
    public void showSystemMsg(SystemMsgBean bean) {
        List<SystemMsgBean.ListBean> list = bean.getList();
        if (list != null && list.size() > 0) {
            // Page 1 replaces the rows and lets the adapter turn load-more off when they don't
            // fill the screen; later pages append.
            if (pageIndex == 1){
                adapter.setNewData(list);
                adapter.disableLoadMoreIfNotFullPage(recyclerView);
            }else{
                adapter.addData(list);
            }
            adapter.loadMoreComplete();
        } else {
            // An empty page 1 shows the empty layout; an empty later page shows the end footer.
            if (pageIndex == 1) {
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onSystemActionResult(BaseResponse<BaseBean> response) {
        // Only code 0 marks the item read; any other code leaves the row unread and posts nothing.
        if (response.getCode() == 0){
            if (clickedBean != null)
                clickedBean.setReadstatus(1);
            // The whole list is redrawn because the clicked row's position isn't kept.
            adapter.notifyDataSetChanged();
            EventBus.getDefault().post(new MessageEvent("update_msg_count"));
        }
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new MessageEvent("refresh_msg_list"));
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // This view id closes the screen with finish, which skips onBackPressed, so no
            // refresh_msg_list event is posted.
            case 2131231183:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is assigned only in initData2, hence the null check.
        if(presenter!=null)
            presenter.unsubscribe();
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Stops the pull-to-refresh header once the base class has ended its loading state.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showNetworkException() {
        super.showNetworkException();
        // On top of the base handling, the refresh header is stopped and a pending load-more is
        // undone.
        failLoadMore();
    }

    @Override
    public void showUnknownException() {
        super.showUnknownException();
        failLoadMore();
    }

    /**
     * A failed request stops the refresh header; a load-more that got no page steps back and shows
     * the retry footer.
     */
    private void failLoadMore() {
        refreshLayout.finishRefresh();
        // The isLoading check means a failure while no load-more is pending leaves pageIndex
        // alone. Example: loading page 4 fails, pageIndex returns to 3, and the retry requests 4
        // again.
        if (pageIndex > 1 && adapter.isLoading()) {
            pageIndex--;
            adapter.loadMoreFail();
        }
    }
}
