/*
 * Shows a paged, pull-to-refresh list of finance records for the current shop, filtered by the
 * type passed in through createIntent, under a title and money figure from the same intent.
 * FinancePresenter fetches each page and calls back showFinance, which replaces the list for page
 * 1 and appends to it for later pages. The initial load, refresh and load-more all share the page
 * field, so showFinance decides between replacing and appending from whichever page was requested
 * last. Tapping a record opens its shop order details.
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
import com.lorvenor.chapifa.bean.FinanceBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.UuserOrderStjBean;
import com.lorvenor.chapifa.common.adapter.FinanceAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.presenter.FinancePresenter;
import com.lorvenor.chapifa.view.FinanceView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ReturnsDetailsActivity extends BaseActivity implements FinanceView {

    private String title;
    private double commissionRate;
    private View emptyView;

    private FinancePresenter presenter;
    private SmartRefreshLayout refreshLayout;
    private FinanceAdapter adapter;

    /**
     * page starts at 1 and is sent as text along with pageSize, 10 records per request.
     */
    private int type;
    private int page = 1;
    private String pageSize = "10";

    /**
     * The extra keys written here must match the ones initData2 reads back.
     */
    public static Intent createIntent(Context context, String title, String money, int type, double commissionRate) {
        final Intent intent = new Intent(context, ReturnsDetailsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("money", money);
        intent.putExtra("type", type);
        intent.putExtra("commissionRate", commissionRate);
        return intent;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_returns_details;
    }

    @Override
    protected void initData2(Bundle baseBundle) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        title = getIntent().getStringExtra("title");
        String money = getIntent().getStringExtra("money");
        type = getIntent().getIntExtra("type", 0);
        // A missing extra leaves commissionRate at the field's current value, 0.0.
        commissionRate = getIntent().getDoubleExtra("commissionRate", commissionRate);

        TextView titleView = (TextView) findViewById(R.id.title);
        TextView moneyView = (TextView) findViewById(R.id.money);
        titleView.setText(TextUtils.isEmpty(title) ? "" : title);
        moneyView.setText(money);

        presenter = new FinancePresenter(this);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        ClassicsHeader header = new ClassicsHeader(this).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        header.setAccentColor(getResources().getColor(R.color.s_5_text));
        refreshLayout.setRefreshHeader(header);
        // A refresh restarts from page 1 and posts "refresh_withdraw_info" so EventBus subscribers
        // can reload their own data.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                ReturnsDetailsActivity.this.page = 1;
                presenter.loadFinanceRecords("" + UserPrefs.getShopId(), "" + type, "" + page, pageSize);
                EventBus.getDefault().post(new MessageEvent("refresh_withdraw_info"));
            }
        });

        // Inflated once and attached only when the first page comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_page, null);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
//      设置固定大小
        recyclerView.setHasFixedSize(true);
//      创建默认的线性LayoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FinanceAdapter(this);
        adapter.setCommission(commissionRate);
        recyclerView.setAdapter(adapter);

        // page is increased before the request, so showFinance sees a page above 1 and appends the
        // results.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                ReturnsDetailsActivity.this.page++;
                presenter.loadFinanceRecords("" + UserPrefs.getShopId(), "" + type, "" + page, pageSize);
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The record's int orderid is passed to the details screen.
                int orderId = ReturnsDetailsActivity.this.adapter.getData().get(position).getOrderid();
                Intent intent = new Intent(ReturnsDetailsActivity.this, GetShopOrderDetailActivity.class);
                intent.putExtra("orderid", orderId);
                startActivity(intent);
            }
        });

        loadingDialog.show();
        presenter.loadFinanceRecords("" + UserPrefs.getShopId(), "" + type, "" + page, pageSize);
    }

    @Override
    protected String getTitle2() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected int getBackIconRes() {
        return R.mipmap.ic_back;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    public void showUserOrderStj(UuserOrderStjBean data) {

    }

    @Override
    public void showFinance(FinanceBean finance) {
        // A null result is ignored. With records, page 1 replaces the list and later pages append
        // to it; either way the load-more spinner stops. With no records, page 1 clears the list
        // and shows emptyView, while a later page ends paging. For example, an empty page 3 calls
        // loadMoreEnd.
        if (finance == null)
            return;
        List<FinanceBean.ListBean> list = finance.getList();
        if (list != null && list.size() > 0) {
            if (page == 1) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            adapter.loadMoreComplete();
        } else {
            if (page == 1) {
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showLoadingComplete() {
        // Also stops the pull-to-refresh header, after the base class has handled completion.
        super.showLoadingComplete();
        refreshLayout.finishRefresh();
    }
}
