/*
 * Shows one status tab of a shop owner's orders as a paged list, loading ten orders per request
 * from the shop order list endpoint with the shop id, the status and, on the status-0 tab only, a
 * search keyword. The page counter is shared by pull-to-refresh, adapter load-more, an in-app
 * update broadcast and an EventBus refresh event; all but load-more reset it to 1 before calling
 * loadOrders, whose response either replaces or appends rows. Taps on row controls open order
 * screens or chat, or start a camera scan whose result is matched to the tapped order by a saved
 * id and opens the logistics entry screen.
 */
package com.lorvenor.chapifa.me;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.OrderShopListDataModel;
import com.lorvenor.chapifa.common.adapter.ShopOrderDetailAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.permission.PermissionActivity;
import com.lorvenor.chapifa.message.IM.ChatActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 店主订单列表
 */

public class OrderShopFragment extends BaseFragment {


    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ShopOrderDetailAdapter orderAdapter;
    /**
     * One-based number of the page to request next; page 1 replaces the list and higher pages
     * append to it.
     */
    private int page = 1;
    /**
     * Order status sent to the server, read in initViews from the "args_page" argument set by
     * newInstance; 0 is also the only value for which the keyword is sent as the order number.
     */
    private int orderStatus;
    private View emptyView;
    /**
     * Last keyword delivered by the refresh event; it stays empty until such an event arrives.
     */
    private String keyword = "";
    /**
     * Discount passed to the price-change screen; it is recalculated on each tap and is 0 when the
     * row has none.
     */
    private double platformDiscount = 0;
    /**
     * Order number filter sent as "ordersn"; only loadOrders writes it, and only for status 0, so
     * other tabs always send an empty string.
     */
    private String orderSn = "";
    private OrderUpdateReceiver updateReceiver;
    private IntentFilter updateFilter;
    /**
     * -1 means no row has been chosen for scanning yet; set together with clickedOrderId when the
     * scan icon is tapped.
     */
    private int clickedPosition = -1;
    private int clickedOrderId = -1;

    public static OrderShopFragment newInstance(int status) {

        Bundle args = new Bundle();
        // The status is stored under the "args_page" key, which initViews reads back.
        args.putInt("args_page", status);
        OrderShopFragment fragment = new OrderShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_order_shop;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected void initViews(View view) {

        Bundle arguments = getArguments();
        // getArguments() is null for a fragment created without newInstance, so this line depends
        // on that factory having been used.
        orderStatus = arguments.getInt("args_page");
        setupViews(view);
        updateFilter = new IntentFilter();
        updateFilter.addAction("com.chadianwang.shop.orderupdate");
        updateReceiver = new OrderUpdateReceiver();
        // From API 33 a dynamically registered receiver must state whether it is exported;
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(updateReceiver, updateFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(updateReceiver, updateFilter);
        }
        // Paired with the unregister calls in onDestroy; registering here lets renfreshData
        // receive search refresh events.
        EventBus.getDefault().register(this);
    }

    class OrderUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Any broadcast with the update action reloads from the first page, replacing rows
            // already paged in.
            page = 1;
            loadOrders();
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first request for this tab is issued here; initViews only prepares views and
        // listeners.
        loadOrders();
    }

    private void loadOrders() {
        // On the status-0 tab the keyword doubles as the order number filter, so a keyword "123"
        // is sent as ordersn=123.
        if (orderStatus == 0) {
            orderSn = keyword;
        }
        OkHttpUtils.get().url(ApiUrls.SHOP_ORDER_LIST).addParams("shopid", "" + UserPrefs.getShopId()).addParams("ordersn", orderSn).addParams("status", orderStatus + "").addParams("page", page + "").
                addParams("pagesize", "10").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Passing false marks the refresh as failed.
                refreshLayout.finishRefresh(false);
                // A failed later page is undone so the next load-more asks for the same page
                // again: failing on page 3 leaves page at 2, and the next load-more raises it back
                // to 3. Page 1 needs no rollback.
                if (page > 1) {
                    page--;
                    orderAdapter.loadMoreFail();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                refreshLayout.finishRefresh();
                LogUtils.logLongMessage("交易列表", "response：" + response);

                // A response with a non-zero code is dropped once the refresh indicator is closed,
                // so the list keeps its current rows.
                final OrderShopListDataModel model = JSON.parseObject(response, OrderShopListDataModel.class);
                if (model.getCode() == 0) {
                    List<OrderShopListDataModel.DataBean.ListBean> list = model.getData().getList();
                    if (list != null && list.size() > 0) {
                        if (page == 1) {
                            orderAdapter.setNewData(list);
                        } else {
                            orderAdapter.addData(list);
                        }
                        // Any non-empty page, even one with fewer than ten rows, leaves load-more
                        // open; the end is reached only when a later request returns an empty
                        // list.
                        orderAdapter.loadMoreComplete();
                    } else {
                        if (page == 1) {
                            // An empty first page clears the old rows and shows the empty layout,
                            // while an empty later page only ends load-more.
                            orderAdapter.setNewData(null);
                            orderAdapter.setEmptyView(emptyView);
                        } else {
                            orderAdapter.loadMoreEnd();
                        }
                    }

                }
            }
        });
    }


    private void setupViews(View view) {
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // Inflated without a parent so the adapter can attach it as its empty view when the first
        // page is empty.
        emptyView = getLayoutInflater().inflate(R.layout.empty_order_layout, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; the first loadOrders response fills it.
        orderAdapter = new ShopOrderDetailAdapter(R.layout.item_shop_order, null, getActivity(), orderStatus
        );
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The order id comes from the row's first info entry and is read before the
                // switch, so every child tap, the chat ones included, needs that row's info list
                // to hold at least one entry.
                int orderid = orderAdapter.getData().get(position).getInfo().get(0).getOrderid();
                OrderShopListDataModel.DataBean.ListBean item = orderAdapter.getData().get(position);
                switch (view.getId()) {
                    //复制信息
                    case R.id.tv_copy:
                        // Copies consignee, mobile and both address lines, joined by two spaces.
                        copyToClipboard(getActivity(), item.getInfo().get(0).getConsignee() + "  " + item.getInfo().get(0).getMobile() + "  " +
                                item.getInfo().get(0).getAddress1() + "  " + item.getInfo().get(0).getAddress2());
                        break;

                    case R.id.view_wuliu_daishouhuo:
                        startActivity(LogistListActivity.newIntent(getContext(), orderid));
                        break;
                    case R.id.fahuo_no_img:

                        // The row position and order id are kept so the scan result in
                        // onActivityResult can be matched to this order.
                        clickedPosition = position;
                        clickedOrderId = orderid;
                        openScanner();

                        break;
                    case R.id.btn_refund_daifahuo:
                        // Both buttons open the same send screen for this order, differing only in
                        // the third argument: 0 here and 1 below.
                        startActivity(ShopSendProductActivity.newIntent(getContext(), orderid, 0));
                        break;
                    case R.id.btn_wuliu_daishouhuo:
                        startActivity(ShopSendProductActivity.newIntent(getContext(), orderid, 1));
                        break;
                    //修改价格
                    case R.id.btn_dziqxdd:
                        // A missing discount object and a zero amount both give 0, so a value from
                        // an earlier tap never carries over.
                        if (orderAdapter.getData().get(position).getPlatform_discount() != null && orderAdapter.getData().get(position).getPlatform_discount().getDiscountAmount() != 0) {
                            platformDiscount = orderAdapter.getData().get(position).getPlatform_discount().getDiscountAmount();
                        } else {
                            platformDiscount = 0;
                        }
                        Intent intent3 = new Intent(getActivity(), UpDateOrder_AmountActivity.class);
                        intent3.putExtra("orderid", orderAdapter.getData().get(position).getInfo().get(0).getOrderid());
                        intent3.putExtra("dikou", platformDiscount);
                        startActivity(intent3);
                        break;
                    case R.id.layout_biaozhu://备注
                        Intent intent = new Intent(getActivity(), RemarkActivity.class);
                        intent.putExtra("orderid", orderAdapter.getData().get(position).getInfo().get(0).getOrderid());
                        intent.putExtra("pack_id", orderAdapter.getData().get(position).getInfo().get(0).getPack_id());
                        intent.putExtra("remark", orderAdapter.getData().get(position).getInfo().get(0).getRemark());
                        startActivity(intent);
                        break;
                    // Opens the same chat screen as im_connect below, plus the extra "strtype" set
                    // to 1.
                    case R.id.im_tophead:
                        Intent i = new Intent(getActivity(), ChatActivity.class);
                        i.putExtra("shopid", orderAdapter.getData().get(position).getBuyer_shopid());
                        i.putExtra("toUserId", orderAdapter.getData().get(position).getBuyer_userid() + "");
                        i.putExtra("type", "1");
                        i.putExtra("name", orderAdapter.getData().get(position).getBuyer_nickname());
                        i.putExtra("head_img", orderAdapter.getData().get(position).getBuyer_headurl());
                        i.putExtra("shopNo",orderAdapter.getData().get(position).getBuyer_shopno());
                        i.putExtra("shopName", orderAdapter.getData().get(position).getBuyer_shopname());
                        i.putExtra("strtype", 1);
                        startActivity(i);
                        break;
                    case R.id.im_connect:
                        Intent intent1 = new Intent(getContext(), ChatActivity.class);
                        intent1.putExtra("shopid", item.getBuyer_shopid());
                        intent1.putExtra("toUserId", item.getBuyer_userid() + "");
                        intent1.putExtra("type", "1");
                        intent1.putExtra("name", item.getBuyer_nickname());
                        intent1.putExtra("head_img", item.getBuyer_headurl());
                        intent1.putExtra("shopNo",item.getBuyer_shopno());
                        intent1.putExtra("shopName", item.getBuyer_shopname());
                        startActivity(intent1);
                        break;
                    default:
                        break;
                }
            }
        });
        // Load-more from the refresh layout is switched off because paging is driven by the
        // adapter's load-more listener set below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        ClassicsHeader header = new ClassicsHeader(getContext()).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        header.setAccentColor(getResources().getColor(R.color.white));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Pull-to-refresh restarts at page 1 so the response replaces the list.
                page = 1;
                loadOrders();
            }
        });

        recyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request; onError lowers it again if the request
                // fails.
                page++;
                loadOrders();
            }
        }, recyclerView);
    }


    public void openScanner() {
        // The host activity must be a ShopOrderActivity or the cast throws ClassCastException; the
        // null check covers a fragment no longer attached.
        final PermissionActivity activity = (ShopOrderActivity) getActivity();
        if (activity == null) return;
        activity.requestPermissions(
                new PermissionActivity.PermissionCallback() {
                    @Override
                    public void onGranted() {

                        // Started from the fragment with request code 111 so that this fragment's
                        // onActivityResult receives the scan result.
                        Intent intent = new Intent(getActivity(), CaptureActivity.class);
                        startActivityForResult(intent, 111);
                    }
                },
                R.string.permission_camera,
                Manifest.permission.CAMERA);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 111 is handled; a cancelled scan is ignored.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            String codedContent = data.getStringExtra("codedContent");
            if (codedContent == null) return;
            //处理网址的问题
            int lastEquals = codedContent.lastIndexOf("=");
            if (lastEquals != -1 && lastEquals < codedContent.length()) {
                codedContent = codedContent.substring(lastEquals + 1, codedContent.length());
            }
            Intent intent2 = new Intent(getActivity(), AddLogisticsActivity.class);
            // The order is the one whose id was saved when the scan icon was tapped, not taken from
            // the scan content.
            if (clickedOrderId == -1) return;
            intent2.putExtra("orderid", clickedOrderId + "");
            intent2.putExtra("str", codedContent);
            startActivity(intent2);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver and subscriber added in initViews; getActivity() must still
        // return the host here for the receiver call.
        getActivity().unregisterReceiver(updateReceiver);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent event) {

        // Only events of this type reload the list; the new keyword is applied from page 1.
        if (event.getType().equals("even_refresh_shop_order")) {

            keyword = event.getKeyWord();
            page = 1;
            loadOrders();
        }
    }

    //复制信息
    public void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        // setText replaces the clipboard contents with this plain text.
        clipboard.setText(text);
        ToastUtils2.showToast(getActivity(), "复制成功");
    }

}
