/*
 * Shows the headline promotion slots the user can buy and sends a chosen slot on to payment. Each
 * onResume and each pull-to-refresh asks HeadLinePresenter for the slot data, and the presenter
 * answers through the HeadLineView callback showHeadLineApply. That callback sets the heading,
 * stores newsAdId, assigns row item types and hands the list to HeadLineApplyAdapter. Tapping a
 * row, or a child view inside it, opens HeadLinePayActivity with newsAdId and that row's weizhi
 * and price. The other HeadLineView callbacks are left empty here because this page sends only the
 * slot-list request.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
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
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HeadLineApplyBean;
import com.lorvenor.chapifa.bean.HeadLineListBean;
import com.lorvenor.chapifa.bean.HeadLineOrderListBean;
import com.lorvenor.chapifa.bean.HeadLinePayBean;
import com.lorvenor.chapifa.common.adapter.HeadLineApplyAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.presenter.HeadLinePresenter;
import com.lorvenor.chapifa.view.HeadLineView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 头条推广申请
 */
public class HeadLineApplyActivity extends BaseActivity implements HeadLineView {
    private SmartRefreshLayout refreshLayout;
    private HeadLineApplyAdapter adapter;
    private HeadLinePresenter presenter;
    /**
     * Popup shown from the secondary title button; it is created in initData2, and
     * onSecondaryImageClick checks it for null before showing it.
     */
    private QuickMenuPopup pageStateHelper;
    /**
     * Copied from each showHeadLineApply result and sent with the tapped row to
     * HeadLinePayActivity; it stays 0 until the first result arrives.
     */
    private int newsAdId;
    private TextView titleView;

    /**
     * Carries no extras, because this page fetches everything it shows from the presenter once it
     * resumes.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, HeadLineApplyActivity.class);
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
        return R.layout.activity_head_line_apply;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        presenter = new HeadLinePresenter(this);

        refreshLayout = findViewById(R.id.refresh_layout);
        pageStateHelper = new QuickMenuPopup(this, refreshLayout, 1);

        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        DynamicTimeFormat dynamicTimeFormat = new DynamicTimeFormat("更新于 %s");
        classicsHeader.setTimeFormat(dynamicTimeFormat);
        classicsHeader.setAccentColor(getResources().getColor(R.color.grey_two));

        refreshLayout.setRefreshHeader(classicsHeader);
        // Pull-to-refresh sends the same request as onResume; the answer returns through
        // showHeadLineApply, and showLoadingComplete stops the spinner.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.loadHeadLineApply();
            }
        });

        titleView = findViewById(R.id.tv_top);

        QMUILinearLayout qmuiLinearLayout = findViewById(R.id.qmb);
        qmuiLinearLayout.setRadius(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(this, 10));

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        adapter = new HeadLineApplyAdapter(this);
        recyclerView.setAdapter(adapter);

        // Whole-row taps and child-view taps open the payment page with identical arguments, so a
        // change to one listener must be made in the other as well.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the activity's adapter field, not the callback parameter;
                // position indexes that adapter's data list.
                HeadLineApplyBean.ListBean currentData = HeadLineApplyActivity.this.adapter.getData().get(position);
                int weizhi = currentData.getWeizhi();
                double price = currentData.getPrice();
                startActivity(HeadLinePayActivity.getStartIntent(HeadLineApplyActivity.this, newsAdId, weizhi, price));
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HeadLineApplyBean.ListBean currentData = HeadLineApplyActivity.this.adapter.getData().get(position);
                int weizhi = currentData.getWeizhi();
                double price = currentData.getPrice();
                startActivity(HeadLinePayActivity.getStartIntent(HeadLineApplyActivity.this, newsAdId, weizhi, price));
            }
        });

        // Only the dialog is shown here; the first data request is sent from onResume.
        loadingDialog.show();
    }

    @Override
    public void showHeadLineApply(HeadLineApplyBean headLineApplyResult) {
        // A null result returns at once, leaving the title, newsAdId and rows from the previous
        // load in place.
        if (headLineApplyResult == null) return;
        String title = headLineApplyResult.getTitle();

        titleView.setText(TextUtils.isEmpty(title) ? "" : title);

        // Stored before the rows reach the adapter, so any row that can be tapped is paired with
        // the newsAdId from the same response.
        newsAdId = headLineApplyResult.getNewsadid();

        List<HeadLineApplyBean.ListBean> list = headLineApplyResult.getList();
        // The first row gets item type 1 and every later row gets type 2, so a three-row list
        // becomes 1, 2, 2; a null or empty list skips this loop.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    list.get(i).setItemType(1);
                } else {
                    list.get(i).setItemType(2);
                }
            }
        }

        // A null or empty list is still passed on and replaces the rows from the previous load.
        adapter.setNewData(list);
    }

    @Override
    public void showHeadLineOrders(HeadLineOrderListBean headLineOrderListResult) {

    }

    @Override
    public void showHeadLinePay(BaseResponse<HeadLinePayBean> headLinePayBaseResponse) {

    }

    @Override
    public void onHeadLineActionResult(BaseResponse<BaseBean> headLineActionResultBaseResponse) {

    }

    @Override
    public void showHeadLineList(HeadLineListBean headLineListResult) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's pending work when the page is destroyed; the null check avoids
        // a call on a presenter that was never created.
        if (presenter != null) presenter.unsubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including on return from HeadLinePayActivity. It uses presenter
        // without a null check, so initData2 must have run before the first resume.
        presenter.loadHeadLineApply();
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Ends the pull-to-refresh animation whether the load was started by a pull or by
        // onResume.
        refreshLayout.finishRefresh();
    }
}
