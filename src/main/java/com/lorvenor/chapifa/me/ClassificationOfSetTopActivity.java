/*
 * Lists the user's ad orders in a pull-to-refresh list that loads more pages at the bottom. Each
 * load goes through AdOrderPresenter with the user id, page size "10", the fixed value "1" and the
 * page number. showAdOrders receives each page and replaces the list for page 1 or appends to it
 * for later pages. Tapping an order opens the goods-setting screen if it is paid, or the payment
 * screen if not. Delete asks the presenter to remove the order, and on a success reply
 * onAdOrderResult drops the row remembered in clickedPosition. onResume reloads from page 1, so
 * returning from another screen shows current data.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.AdOrderListBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.common.adapter.ClassificationOfSetTopAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.view.WrapContentLinearLayoutManager;
import com.lorvenor.chapifa.presenter.AdOrderPresenter;
import com.lorvenor.chapifa.view.AdOrderView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 分类置顶
 */
public class ClassificationOfSetTopActivity extends BaseActivity implements View.OnClickListener, AdOrderView {

    private RecyclerView recyclerView;
    private AdOrderPresenter presenter;
    /**
     * One-based page counter; it is reset to 1 on refresh and resume and increased before each
     * load-more.
     */
    private int page = 1;
    private String pageSize = "10";
    private ClassificationOfSetTopAdapter adapter;
    private View emptyView;
    /**
     * Row last tapped; removeItem relies on it still pointing at the deleted row when the
     * presenter's reply arrives.
     */
    private int clickedPosition;
    private RefreshLayout refreshLayout;

    private void initViews() {
        refreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        //设置 Header 为经典样式
        ClassicsHeader header = new ClassicsHeader(this).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        header.setAccentColor(getResources().getColor(2131034161));
        refreshLayout.setRefreshHeader(header); //指定 Header
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 下拉刷新
                page = 1;
                // Starting again at page 1 makes showAdOrders replace the list instead of
                // appending to it.
                presenter.getAdOrderList(UserPrefs.getUserId() + "", pageSize, "1", page + "");
            }
        });
        findViewById(R.id.iv_add_ad).setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Inflated once and reused whenever the list turns out empty.
        emptyView = getLayoutInflater().inflate(2131362530, null);
        adapter = new ClassificationOfSetTopAdapter(this);
        // Turns load-more off when the first page does not fill the screen, so a short list does
        // not request page 2 on its own.
        adapter.disableLoadMoreIfNotFullPage(recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter goes up before the request; after the first page, reaching the end
                // asks for page 2.
                page++;
                presenter.getAdOrderList(UserPrefs.getUserId() + "", pageSize, "1", +page + "");
            }
        }, recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clickedPosition = position;
                switch (view.getId()) {
                    case R.id.tv_delete:   // 删除
                        List<AdOrderListBean.ListBean> data = ClassificationOfSetTopActivity.this.adapter.getData();
                        // Only the order's id is sent; the row is removed later in
                        // onAdOrderResult, once the server accepts.
                        int id = data.get(position).getId();
                        presenter.deleteAdOrder(UserPrefs.getUserId(), id + "");
                        break;
                    case R.id.order_info_layout:  // 支付广告订单
                        List<AdOrderListBean.ListBean> orders = ClassificationOfSetTopActivity.this.adapter.getData();
                        // A pay_status above 0 counts as paid and opens SetTheGoodsActivity with
                        // cid and id as strings. Otherwise the payment screen gets the price,
                        // title and ordersn extras that ClassifedADPayActivity reads.
                        if (orders.get(position).getPay_status() > 0) {
                            startActivity(new Intent(ClassificationOfSetTopActivity.this,
                                    SetTheGoodsActivity.class).putExtra("cid", orders.get(position).getCid() + "")
                                    .putExtra("id", orders.get(position).getId() + ""));

                        } else {
                            AdOrderListBean.ListBean listBean = orders.get(position);
                            String ordersn = listBean.getOrdersn();
                            Intent intent = new Intent(ClassificationOfSetTopActivity.this, ClassifedADPayActivity.class);
                            intent.putExtra("price", listBean.getOrderAmount());
                            intent.putExtra("title", listBean.getTitle());
                            intent.putExtra("ordersn", ordersn);
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
    }
    private void removeItem() {
        adapter.getData().remove(clickedPosition);
        // Adapter positions count header views, so the header count is added to the data index.
        adapter.notifyItemRemoved(clickedPosition + adapter.getHeaderLayoutCount());
        // The empty view appears once the last row is gone.
        if (adapter.getData().size() == 0) {
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onAdOrderResult(BaseResponse<BaseBean> response) {
        // Only code 0 removes the row, but the server's message is shown either way.
        if (response.getCode() == 0) {
            removeItem();
        }
        ToastUtils.show(response.getMsg());
    }

    @Override
    protected String getTitle2() {
        return "分类置顶";
    }

    @Override
    protected int getBackgroundRes() {
        return 2131166989;
    }

    @Override
    protected int getTitleBarStyle() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return 2131361857;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        initViews();
        // The presenter is created after the listeners are attached; they only use it when
        // triggered later, and onResume, which loads the first page, runs after this.
        presenter = new AdOrderPresenter(this);
    }

    @Override
    public void showAdOrders(AdOrderListBean response) {
        // A null response clears the list and shows the empty view, whatever the current page is.
        if (response == null) {
            adapter.setNewData(null);
            adapter.setEmptyView(emptyView);
            return;
        }
        List<AdOrderListBean.ListBean> orders = response.getList();
        if (orders != null && orders.size() > 0) {
            // For example, 10 orders on page 1 replace the list, 10 on page 2 are appended, and an
            // empty page 3 ends loading more.
            if (page == 1) {
                adapter.setNewData(orders);
            } else {
                adapter.addData(orders);
            }
            adapter.loadMoreComplete();
        } else {
            if (page == 1) {
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            } else {
                // Tells the adapter there are no more pages, so it stops asking for more.
                adapter.loadMoreEnd();
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_ad:
                startActivity(new Intent(ClassificationOfSetTopActivity.this, SortSelectionActivity.class));
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter's pending work once the screen is gone.
        if (presenter != null)
            presenter.unsubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including the first one after creation, reloads from page 1; this also
        // brings in orders paid or added on other screens.
        page = 1;
        presenter.getAdOrderList(UserPrefs.getUserId() + "", pageSize, "1", +page + "");
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Stops the pull-to-refresh header once a load finishes.
        refreshLayout.finishRefresh();
    }
}
