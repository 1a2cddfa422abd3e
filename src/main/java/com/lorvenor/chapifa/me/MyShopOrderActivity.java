/*
 * Lists orders placed in the user's shop, optionally narrowed to one buyer whose id comes from the
 * "userid" intent extra. initData fetches one page and, on every response with code 0, moves
 * pageNum forward, so pageNum always holds the next page to request. Pull-to-refresh sets pageNum
 * back to 1 and calls initData; load-more calls initData unchanged. The response either replaces
 * or appends rows, or shows the empty view for an empty first page.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.OrderShopListDataModel;
import com.lorvenor.chapifa.common.adapter.MyShopOrderAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 *  在我店铺的订单
 */
public class MyShopOrderActivity extends BaseActivity {

    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MyShopOrderAdapter adapter;
    private View emptyView;
    private int pageNum = 1;
    /**
     * Replaced in initData2 by the "userid" extra and sent as the buyerid parameter.
     */
    private String buyerId = "";

    @Override
    protected int getLayoutRes() {
        return 2131361921;
    }

    @Override
    protected int getBackgroundRes() {
        return 2131166989;
    }

    @Override
    protected String getTitle2() {
        return "在我店铺的订单";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    private void initViews() {
        refreshLayout = (RefreshLayout) findViewById(2131232017);
        recyclerView = (RecyclerView) findViewById(2131231861);
        //为空时展示的view
        emptyView = getLayoutInflater().inflate(2131362530, null);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setAccentColor(getResources().getColor(2131034161)).setEnableLastTime(false));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset so that the response replaces the rows rather than appending.
                pageNum = 1;
                initData();
            }
        });

        adapter = new MyShopOrderAdapter(2131362446, null, this);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // No increment here, because a successful initData has already moved pageNum to
                // the next page.
                initData();
            }
        }, recyclerView);
    }

    /**
     *  加载在我店铺的订单，成功后页码加一
     */
    private void initData() {
        // Fixed filters: an empty order number, status "0" and a page size of 10, together with
        // the shop id and buyer id.
        OkHttpUtils.get()
                .url(ApiUrls.SHOP_ORDER_LIST)
                .addParams("shopid", "" + PreferenceUtils.getShopId())
                .addParams("ordersn", "")
                .addParams("status", "0")
                .addParams("page", "" + pageNum)
                .addParams("pagesize", "10")
                .addParams("buyerid", buyerId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        refreshLayout.finishRefresh(false);
                        // pageNum is not moved on failure, so the next load-more asks for the same
                        // page.
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        refreshLayout.finishRefresh();
                        OrderShopListDataModel orderShopListModel = com.alibaba.fastjson.JSON.parseObject(response, OrderShopListDataModel.class);
                        if (orderShopListModel.getCode() == 0) {
                            List<OrderShopListDataModel.DataBean.ListBean> datas = orderShopListModel.getData().getList();
                            if (null != datas && datas.size() > 0) {
                                // Example: the first load has pageNum 1 and replaces the rows; the
                                // next load-more has pageNum 2 and appends.
                                if (pageNum == 1) {
                                    adapter.setNewData(datas);
                                } else {
                                    adapter.addData(datas);
                                }
                                adapter.loadMoreComplete();
                            } else {
                                if (pageNum == 1) {
                                    adapter.setNewData(null);
                                    adapter.setEmptyView(emptyView);
                                } else {
                                    adapter.loadMoreEnd();
                                }
                            }
                            // Moves forward after every response with code 0, including an empty
                            // one. For example, after the first page pageNum is 2, so the next
                            // load-more asks for page 2.
                            pageNum++;
                        }
                    }
                });
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Read before initData because buyerId is part of every request.
        buyerId = getIntent().getStringExtra("userid");
        initViews();
        initData();
    }
}
