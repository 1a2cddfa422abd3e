/*
 * Shows one paged list of the shop's finance records, filtered by the type in its arguments.
 * initViews reads the arguments and builds the presenter, the pull-to-refresh header and the list
 * adapter. lazyLoad then fetches the first page, and the presenter answers through showFinance,
 * which replaces or appends rows depending on pageNo. Pulling to refresh restarts at page 1 and
 * posts an event that makes the host activity reload its statistics.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.FinanceBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.UuserOrderStjBean;
import com.lorvenor.chapifa.common.adapter.FinanceAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.presenter.FinancePresenter;
import com.lorvenor.chapifa.view.FinanceView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

public class FinanceFragment extends BaseFragment implements FinanceView {

    private SmartRefreshLayout refreshLayout;
    private FinanceAdapter adapter;
    private View emptyView;
    private FinancePresenter presenter;
    /**
     * One-based page number; refresh resets it to 1 and each load-more request advances it before
     * fetching.
     */
    private int pageNo = 1;
    private String pageSize = "10";
    private double commissionRate;
    private int pageType;

    /**
     * Setting the values as arguments keeps the type and rate when the system recreates the
     * fragment.
     */
    public static FinanceFragment newInstance(int type, double commissionRate) {
        FinanceFragment fragment = new FinanceFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putDouble("commissionRate", commissionRate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_finance;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        loadingDialog.show();
        // Relies on presenter and pageType already being set in initViews.
        this.presenter.loadFinanceRecords(PreferenceUtils.getShopId()+"",pageType+"",pageNo+"",pageSize);

    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    public void showFinance(FinanceBean finance) {
        if (finance == null)
            return;

        List<FinanceBean.ListBean> financeList = finance.getList();
        if (financeList != null && financeList.size() > 0){
            // Page 1 replaces the list; later pages append to it.
            if (pageNo == 1){
                adapter.setNewData(financeList);
            }else {
                adapter.addData(financeList);
            }
            adapter.loadMoreComplete();
        }
        else {
            // An empty first page clears the list and shows the empty view, while an empty later
            // page (say page 3 with no rows) marks the end of loading more.
            if (pageNo == 1) {
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            }
            else
                adapter.loadMoreEnd();
        }

    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Also stops the pull-to-refresh animation when the presenter reports it is done.
        refreshLayout.finishRefresh();
    }

    @Override
    protected void initViews(View rootView) {

        pageType = getArguments().getInt("type");
        commissionRate = getArguments().getDouble("commissionRate");

        this.presenter = new FinancePresenter(this);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext())
                .setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        classicsHeader.setAccentColor(getResources().getColor(R.color.text_main));
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                presenter.loadFinanceRecords(PreferenceUtils.getShopId()+"",pageType+"",pageNo+"",pageSize);
                // Makes FinanceActivity reload its summary, and that result replaces the pager
                // adapter, which recreates these fragments.
                org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("refresh_withdraw_info"));
            }
        });

        // Inflated once with no parent and reused as the adapter's empty view.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty, null);

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new FinanceAdapter(getContext());
        // Rows receive the commission rate passed in from the activity.
        adapter.setCommission(commissionRate);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request, so showFinance sees a pageNo above 1 and appends.
                pageNo++;
                presenter.loadFinanceRecords(PreferenceUtils.getShopId()+"",pageType+"",pageNo+"",pageSize);
            }
        },recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the fragment's adapter field rather than the listener's
                // parameter, and opens its order detail with the id under "orderid".
                int orderid = FinanceFragment.this.adapter.getData().get(position).getOrderid();
                Intent intent = new Intent(getContext(), GetShopOrderDetailActivity.class);
                intent.putExtra("orderid", orderid);
                startActivity(intent);
            }
        });

    }

    @Override
    public void showUserOrderStj(UuserOrderStjBean userOrderStj) {

    }


}
