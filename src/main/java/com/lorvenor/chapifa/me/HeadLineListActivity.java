/*
 * Lists the user's headline promotion orders page by page and handles actions on each order.
 * loadFirstPage, called on each resume and on each pull-to-refresh, requests page 1, and the
 * load-more listener requests the following pages. HeadLinePresenter answers through
 * showHeadLineOrders, which replaces the rows when pageIndex is 1 and appends them otherwise. A
 * delete tap records pendingDeleteId and sends a status update, and onHeadLineActionResult then
 * removes that row by its id. The send button opens HeadLineApplyActivity to buy a new slot.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HeadLineApplyBean;
import com.lorvenor.chapifa.bean.HeadLineListBean;
import com.lorvenor.chapifa.bean.HeadLineOrderListBean;
import com.lorvenor.chapifa.bean.HeadLinePayBean;
import com.lorvenor.chapifa.common.adapter.HeadLineListAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.view.WrapContentLinearLayoutManager;
import com.lorvenor.chapifa.home.webview.AboutUsWebViewActivity;
import com.lorvenor.chapifa.presenter.HeadLinePresenter;
import com.lorvenor.chapifa.view.HeadLineView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 头条推广中心
 */
public class HeadLineListActivity extends BaseActivity implements View.OnClickListener, HeadLineView {
    /**
     * One-based page number that loadFirstPage resets to 1 and load-more raises by one before each
     * request; showHeadLineOrders reads it to choose between replacing and appending rows.
     */
    private int pageIndex = 1;
    /**
     * Kept as a string because the presenter takes string arguments; showHeadLineOrders parses it
     * back to 20 to detect a short first page.
     */
    private String pageSize = "20";
    private SmartRefreshLayout refreshLayout;
    private HeadLineListAdapter adapter;
    private HeadLinePresenter presenter;
    private QuickMenuPopup pageStateHelper;
    /**
     * Inflated once in initData2 and set again as the adapter's empty view whenever the list ends
     * up with no rows.
     */
    private View emptyView;
    private RecyclerView recyclerView;
    /**
     * Only the latest child click is kept.
     */
    private int clickedPosition;
    /**
     * Id of the item whose delete was last requested. removeCurrentItem looks it up when the
     * status-update response comes back.
     */
    private int pendingDeleteId;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, HeadLineListActivity.class);
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.bg_home;
    }

    @Override
    protected String getTitle2() {
        return "头条推广";
    }

    @Override
    protected int getSecondaryImageIconRes() {
        return R.drawable.icon_more;
    }

    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }

    @Override
    protected void onSecondaryImageClick(View view) {
        super.onSecondaryImageClick(view);
        if (pageStateHelper != null) {
            pageStateHelper.show();
        }
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_head_line_list;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        presenter = new HeadLinePresenter(this);

        refreshLayout = findViewById(R.id.refresh_layout);
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        DynamicTimeFormat dynamicTimeFormat = new DynamicTimeFormat("更新于 %s");
        classicsHeader.setTimeFormat(dynamicTimeFormat);
        classicsHeader.setAccentColor(getResources().getColor(R.color.grey_two));

        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadFirstPage();
            }
        });

        recyclerView = findViewById(R.id.recycler_view);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // Inflated without a parent, because the adapter attaches it later through setEmptyView.
        emptyView = getLayoutInflater().inflate(R.layout.empty_video_layout, null);

        adapter = new HeadLineListAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clickedPosition = position;
                // The status label and the finish button act only when the row's status is 2,
                // opening its url in AboutUsWebViewActivity; any other status does nothing.
                switch (view.getId()) {
                    case R.id.item_status_tv:
                    case R.id.finish_button:
                        int status = HeadLineListActivity.this.adapter.getData().get(position).getStatus();
                        String url = HeadLineListActivity.this.adapter.getData().get(position).getUrl();
                        if (status == 2) {
                            startActivity(new Intent(HeadLineListActivity.this, AboutUsWebViewActivity.class)
                                    .putExtra("url", url));
                        }
                        break;

                    case R.id.item_delete_tv:
                        // This is the server id of the row, which the presenter receives as a
                        // string together with the current user id.
                        int id = HeadLineListActivity.this.adapter.getData().get(position).getId();
                        pendingDeleteId = id;
                        // The result arrives in onHeadLineActionResult, which removes the row with
                        // pendingDeleteId on success.
                        presenter.updateHeadLineStatus(PreferenceUtils.getUserId(), id + "");
                        break;
                }
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageIndex is raised before the request so that showHeadLineOrders knows the
                // response is a later page; at 20 rows per page, the third request asks for page
                // 3.
                pageIndex++;
                presenter.loadHeadLineOrders(PreferenceUtils.getUserId(), pageIndex + "", pageSize);
            }
        }, recyclerView);

        findViewById(R.id.send_button).setOnClickListener(this);
        loadingDialog.show();
        // The popup is created after the rest of the setup; until then the null check in
        // onSecondaryImageClick skips showing it.
        pageStateHelper = new QuickMenuPopup(this, refreshLayout, 1);
    }

    @Override
    public void showHeadLineApply(HeadLineApplyBean headLineApplyResult) {

    }

    @Override
    public void showHeadLineOrders(HeadLineOrderListBean headLineOrderListResult) {
        // A null result returns at once, leaving the rows and the load-more state unchanged.
        if (headLineOrderListResult == null) {
            return;
        }

        List<HeadLineOrderListBean.ListBean> list = headLineOrderListResult.getList();
        if (list != null && list.size() > 0) {
            if (pageIndex == 1) {
                adapter.setNewData(list);
                // For example, a first page of 12 rows is below 20, so load-more is switched off
                // if those rows do not fill the screen; a full 20-row first page leaves load-more
                // on.
                if (list.size() < Integer.valueOf(pageSize)) {
                    adapter.disableLoadMoreIfNotFullPage(recyclerView);
                }
            } else {
                adapter.addData(list);
            }
            // Marks this load-more cycle as done, so the adapter can request the next page when
            // the user reaches the end again.
            adapter.loadMoreComplete();
        } else {
            // An empty first page clears the rows and shows emptyView; an empty later page calls
            // loadMoreEnd to signal that no pages remain.
            if (pageIndex == 1) {
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showHeadLinePay(BaseResponse<HeadLinePayBean> headLinePayBaseResponse) {

    }

    @Override
    public void onHeadLineActionResult(BaseResponse<BaseBean> headLineActionResultBaseResponse) {
        // Code 0 means success and removes the row; any other code shows the server's message and
        // keeps the row.
        if (headLineActionResultBaseResponse.getCode() == 0) {
            removeCurrentItem();
        } else {
            ToastUtils.show(headLineActionResultBaseResponse.getMsg());
        }
    }

    /**
     * Finds the row by pendingDeleteId, not by its position, so the correct row is removed even if
     * a refresh rebuilt the list while the request was pending; an id that is no longer present
     * leaves the list unchanged.
     */
    private void removeCurrentItem() {
        List<HeadLineOrderListBean.ListBean> data = adapter.getData();
        int index = -1;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == pendingDeleteId) {
                index = i;
                break;
            }
        }
        if (index < 0) return;
        data.remove(index);
        // Adapter positions count any header views before the data rows, so the index is shifted
        // by the header count; with one header, data index 2 is adapter position 3.
        adapter.notifyItemRemoved(index + adapter.getHeaderLayoutCount());
        // Removing the last row brings back emptyView.
        if (adapter.getData().size() == 0) adapter.setEmptyView(emptyView);
    }

    @Override
    public void showHeadLineList(HeadLineListBean headLineListResult) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_button:
                // When the user returns, onResume reloads the list from page 1.
                startActivity(HeadLineApplyActivity.getStartIntent(this));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.unsubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume restarts from page 1, replacing the rows with a fresh first page.
        loadFirstPage();
    }

    private void loadFirstPage() {
        pageIndex = 1;
        presenter.loadHeadLineOrders(PreferenceUtils.getUserId(), pageIndex + "", pageSize);
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Stops the pull-to-refresh animation after any order load, whether it was started by a
        // pull, by onResume or by load-more.
        refreshLayout.finishRefresh();
    }
}
