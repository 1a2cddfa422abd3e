/*
 * Shows the signed-in user's orders for one status as a paged list, runs per-order actions such as
 * cancel, delete, confirm receipt, pay, review and reorder, and shows recommended products once
 * the list runs out. newInstance stores the status and an order-serial filter in the arguments,
 * initViews reads them and builds the views, and lazyLoad starts the first loadOrders request. The
 * currentPage field is shared by pull-to-refresh, refreshOrders and the adapter's load-more, and
 * loadOrders rolls it back when a later page fails. An empty page makes the presenter fetch
 * recommendations, which come back through getOrderRecommendProducts and are shown in a footer
 * under the list. Each row child click records selectedPosition, and the delete and
 * confirm-receipt callbacks later use it to find that row.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.view.RecommendView;
import com.lorvenor.chapifa.presenter.RecommendPresenter;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.AddRessListModel;
import com.lorvenor.chapifa.bean.BaseModel;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.OrderDarelisDataModel;
import com.lorvenor.chapifa.bean.OrderDataModel;
import com.lorvenor.chapifa.bean.RecommendBean;
import com.lorvenor.chapifa.common.adapter.OrderDetailAdapter;
import com.lorvenor.chapifa.common.adapter.RecommendAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.DialogBuilder;
import com.lorvenor.chapifa.common.utils.GsonUtils;
import com.lorvenor.chapifa.common.utils.Logger;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.view.AddShopCarPopupWindow;
import com.lorvenor.chapifa.common.view.ChangeAddressPopupWindow;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.common.view.loadmore.CustomLoadMoreView;
import com.lorvenor.chapifa.home.GroupOrderDetailActivity;
import com.lorvenor.chapifa.message.IM.ChatActivity;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单列表
 */
public class OrderFragment extends BaseFragment implements RecommendView {

    /**
     * First page number. loadOrders compares currentPage with it to decide whether to replace or
     * append rows, and whether a failed request should roll the page back.
     */
    private int defaultPage = 1;
    /**
     * Page sent with the next request. Load-more raises it before the request, and a failure
     * lowers it again: if page 3 fails, it returns to 2, so the next load-more asks for 3 again.
     */
    private int currentPage = defaultPage;
    /**
     * Set from the "args_page" argument in initViews and sent as the "status" parameter of every
     * list request.
     */
    private int status;
    /**
     * Set from the "ordersn" argument in initViews and sent as the "ordersn" parameter.
     * newInstance always stores an empty string here.
     */
    private String orderSn = "";
    private RecyclerView orderRecyclerView;
    private OrderDetailAdapter orderAdapter;
    private RecommendPresenter presenter;
    private RecyclerView recommendRecyclerView;
    private RecommendAdapter recommendAdapter;
    /**
     * Inflated once in initOrderList. It is attached to the order adapter as a footer only when
     * the first recommendation result arrives.
     */
    private View recommendFooterView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Looked up inside the recommend footer layout, not the fragment's root, so it can only be
     * seen once that footer has been attached.
     */
    private View emptyView;
    private LinearLayout recommendContainer;
    /**
     * Adapter position of the last row whose child view was clicked. The async callbacks in
     * deleteOrder and confirmReceipt read it to find the row they act on.
     */
    private int selectedPosition;


    /**
     * Sets up the views inside the footer passed in: a two-column recommend grid, the container
     * that hides the grid when there is nothing to show, and the empty-state layout.
     */
    private void initRecommend(View view) {
        recommendRecyclerView = view.findViewById(R.id.recyclerView);
        recommendRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        //固定宽高,提升性能
        recommendRecyclerView.setHasFixedSize(true);
        // Keeps up to 200 offscreen grid items bound before they go back to the recycled pool, so
        // scrolling back does not rebind them.
        recommendRecyclerView.setItemViewCacheSize(200);
        //取消嵌套滚动
        recommendRecyclerView.setNestedScrollingEnabled(false);
        recommendAdapter = new RecommendAdapter(getContext());
        recommendAdapter.setLoadMoreView(new CustomLoadMoreView());
        //添加间隔样式
        int space = com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 6);
        // The header count is read once, while the adapter is being built, so headers added to the
        // recommend adapter later are not counted by this decoration.
        recommendRecyclerView.addItemDecoration(new SpaceItemDecoration(space, recommendAdapter.getHeaderLayoutCount(), true, 1));
        recommendRecyclerView.setAdapter(recommendAdapter);

        recommendContainer = (LinearLayout) view.findViewById(R.id.llt_container);

        // The empty-state view is part of the footer, so the "no orders" state and the
        // recommendations appear together under the order list.
        emptyView = view.findViewById(R.id.layout_empty);
        View goToPage = emptyView.findViewById(R.id.ll_go_to_page);
        // The go-to-page button posts "skip_2_home" on the default EventBus and closes the host
        // activity. The null check skips both when the fragment is no longer attached.
        goToPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("skip_2_home"));
                    getActivity().finish();
                }
            }
        });
    }


    /**
     * Builds the pull-to-refresh header, the recommend footer, the order list with its load-more
     * listener, and the dispatcher that turns row child clicks into screens, dialogs or requests.
     */
    private void initOrderList(View view) {

        refreshLayout = view.findViewById(R.id.refreshLayout);
        ClassicsHeader header = new ClassicsHeader(getContext())
                .setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        //刷新头部字体颜色
        header.setAccentColor(getResources().getColor(R.color.common_text_color));
        // The refresh layout's own load-more is turned off because paging comes from the order
        // adapter's load-more listener further down.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again from page 1, which is the same value as
                // defaultPage, so the response replaces the list instead of appending to it.
                currentPage = 1;
                loadOrders();
            }
        });

        // Inflated with a null parent because it only becomes a child of the order adapter's
        // footer later, in getOrderRecommendProducts.
        recommendFooterView = getLayoutInflater().inflate(R.layout.order_recommend_product_footer_layout, null);
        // Runs initRecommend on the footer, so the grid, container and empty view are all found
        // inside that footer layout.
        initRecommend(recommendFooterView);


        orderRecyclerView = view.findViewById(R.id.recycler_view);
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data. The first rows arrive from loadOrders through
        // setNewData.
        orderAdapter = new OrderDetailAdapter(R.layout.order_lists_item, null, getActivity());
        orderAdapter.setFooterViewAsFlow(true);
        // Lets the header and footer stay visible while the adapter is empty, so the recommend
        // footer can appear under an empty order list.
        orderAdapter.setHeaderFooterEmpty(true, true);
        orderRecyclerView.setAdapter(orderAdapter);

        // Load-more raises the page before the request. loadOrders lowers it again if the request
        // fails or the server returns a non-zero code.
        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                currentPage = currentPage + 1;
                loadOrders();
            }
        }, orderRecyclerView);

        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the switch because the delete and confirm-receipt callbacks run
                // later and need to know which row was clicked.
                selectedPosition = position;
                // Every click reads the first info entry before the switch, so each row needs at
                // least one info entry. That entry's orderid is used by every case below.
                List<OrderDataModel.DataBean.ListBean.InfoBean> infos =
                        orderAdapter.getData().get(position).getInfo();
                int orderid = infos.get(0).getOrderid();
                switch (view.getId()) {
                    // Opens the address picker. The chosen address id is sent with this order's id
                    // to changeAddress, which only shows the server message and does not reload
                    // the list.
                    case R.id.ll_countdown:
                        //修改地址
                        ChangeAddressPopupWindow addressPopupWindow = new ChangeAddressPopupWindow(getContext());
                        addressPopupWindow.setOnSureClickListener(new ChangeAddressPopupWindow.onSureClickListener() {
                            @Override
                            public void onSureClick(AddRessListModel.DataBean data) {
                                changeAddress(orderid+"", data.getAddress_id());
                            }
                        });
                        addressPopupWindow.show(view);
                        break;
                    // Opens the order detail screen with the numeric order id as an int extra and
                    // the shop name of the first info entry.
                    case R.id.ll_container:
                        String shopName = orderAdapter.getData().get(position).getInfo().get(0).getShopName();
                        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                        intent.putExtra("orderid", orderid);
                        intent.putExtra("shopName", shopName);
                        getActivity().startActivity(intent);
                        break;
                    case R.id.tv_expand:
                        Intent intent3 = new Intent(getActivity(), ShopHomeActivity.class);
                        intent3.putExtra("shopNo", orderAdapter.getData().get(position).getInfo().get(0).getShopNo());
                        startActivity(intent3);
                        break;
                    // Opens the logistics screen. Every extra, including the order id, is sent as
                    // a string, and the two address parts are joined with a space.
                    case R.id.tv_appraise://查看物流
                        Intent intent2 = new Intent(getActivity(), LogisticsActivity.class);
                        intent2.putExtra("orderid", "" + orderid);//订单编号
                        intent2.putExtra("shipping", "" + orderAdapter.getData().get(position).getInfo().get(0).getShipping());//物流标识
                        intent2.putExtra("name", "" + orderAdapter.getData().get(position).getInfo().get(0).getConsignee());//收货人姓名
                        intent2.putExtra("phone", "" + orderAdapter.getData().get(position).getInfo().get(0).getMobile());//收货人电话
                        intent2.putExtra("wuliu", "" + orderAdapter.getData().get(position).getInfo().get(0).getShipping_name());//物流方式
                        intent2.putExtra("tracknum", "" + orderAdapter.getData().get(position).getInfo().get(0).getTracknum());//物流编号
                        intent2.putExtra("isShowRecomment",true);//是否显示为你推荐商品;
                        intent2.putExtra("addres", orderAdapter.getData().get(position).getInfo().get(0).getAddress1()
                                + " " + orderAdapter.getData().get(position).getInfo().get(0).getAddress2());//收货地址信息
                        getActivity().startActivity(intent2);
                        break;
                    // Opens payment with type "2". "id" carries the order serial number,
                    // "Order_Ids" carries the numeric id as a string, and the shipping fee is sent
                    // as a double.
                    case R.id.tv_purchase:
                        double yunfei = orderAdapter.getData().get(position).getInfo().get(0).getShipping_fee();

                        Intent intent4 = new Intent(getActivity(), PayActivity.class);
                        intent4.putExtra("name", "" + orderAdapter.getData().get(position).getInfo().get(0).getConsignee());
                        intent4.putExtra("type", "2");
                        intent4.putExtra("mobile", "" + orderAdapter.getData().get(position).getInfo().get(0).getMobile());
                        intent4.putExtra("cit", orderAdapter.getData().get(position).getInfo().get(0).getAddress1()
                                + " " + orderAdapter.getData().get(position).getInfo().get(0).getAddress2());
                        intent4.putExtra("id", "" + orderAdapter.getData().get(position).getInfo().get(0).getOrdersn());
                        intent4.putExtra("OrderAmount", "" + orderAdapter.getData().get(position).getInfo().get(0).getOrder_amount());
                        intent4.putExtra("yunfei", yunfei);
                        intent4.putExtra("Order_Ids", orderid + "");
                        startActivity(intent4);
                        break;
                    // Cancel goes through a yes/no dialog. On success, cancelOrder reloads the
                    // list from page 1.
                    case R.id.tv_buy_delete: //取消
                        showCancelDialog(orderid);
                        break;
                    case R.id.tv_return_change: //确认收货
                        // Ignores a second tap that comes too soon after the first, so the confirm
                        // dialog is not opened twice.
                        if (DoubleUtils.isFastDoubleClick()) {
                            return;
                        }
                        // The info list is read again with a size check, but the first entry it
                        // gives is the same one that supplied orderid above.
                        List<OrderDataModel.DataBean.ListBean.InfoBean> info = orderAdapter.getData().get(position).getInfo();
                        if (info != null && info.size() > 0) {
                            int oderid = info.get(0).getOrderid();
                            showConfirmReceiptDialog(oderid);
                        }
                        break;
                    // Delete goes through a yes/no dialog. On success, deleteOrder removes the row
                    // at selectedPosition instead of reloading the list.
                    case R.id.tv_apply_after_sale:
                        //删除订单
                        showDeleteDialog(orderid);
                        break;
                    case R.id.tv_refund_cancel:
                        //联系卖家
                        Intent intent1 = new Intent(getActivity(), ChatActivity.class);
                        intent1.putExtra("shopid", "" + orderAdapter.getData().get(position).getSeller_shopid());
                        intent1.putExtra("toUserId", "" + orderAdapter.getData().get(position).getSeller_userid());
                        intent1.putExtra("type", "1");
                        intent1.putExtra("name", orderAdapter.getData().get(position).getSeller_nickname());
                        intent1.putExtra("head_img", orderAdapter.getData().get(position).getSeller_headurl());
                        intent1.putExtra("shopNo", orderAdapter.getData().get(position).getSeller_shopno());
                        intent1.putExtra("shopName", orderAdapter.getData().get(position).getSeller_shopname());
                        intent1.putExtra("strtype", 2);
                        intent1.putExtra("msg", "您好，我有一笔订单已支付，请及时处理发货。\n订单编号为：" + infos.get(0).getOrdersn());
                        startActivity(intent1);
                        break;
                    case R.id.tv_separator_line:
                        //加入购物车
                        addToCart(orderid + "");
                        break;
                    case R.id.tv_add_evaluate://申请评价
                        // Copies each list item and its comment into the detail-model types so
                        // they can be sent as one list extra. Every item must have both an item
                        // and a comment object.
                        ArrayList<OrderDarelisDataModel.DataBean.OrderItemsBean> res = new ArrayList<>();
                        List<OrderDataModel.DataBean.ListBean.OrderItemsBean> order_items =
                                orderAdapter.getData().get(position).getOrder_items();
                        for (int i = 0; i < order_items.size(); i++) {
                            OrderDarelisDataModel.DataBean.OrderItemsBean orderItemsBean =
                                    new OrderDarelisDataModel.DataBean.OrderItemsBean();
                            OrderDataModel.DataBean.ListBean.OrderItemsBean orderItemsBean1 = order_items.get(i);
                            String product_img = orderItemsBean1.getItem().getProduct_img();
                            int commentid1 = orderItemsBean1.getItem().getCommentid();
                            int item_id = orderItemsBean1.getItem().getItem_id();
                            String productname = orderItemsBean1.getItem().getProductname();
                            String content_goods = orderItemsBean1.getComment().getContent_goods();
                            String content_sec = orderItemsBean1.getComment().getContent_sec();
                            String content_sec_pic = orderItemsBean1.getComment().getContent_sec_pic();
                            String pic = orderItemsBean1.getComment().getPic();
                            OrderDarelisDataModel.DataBean.OrderItemsBean.ItemBean item = new OrderDarelisDataModel.DataBean
                                    .OrderItemsBean.ItemBean();
                            OrderDarelisDataModel.DataBean.OrderItemsBean.Comment comment = new OrderDarelisDataModel.DataBean
                                    .OrderItemsBean.Comment();
                            item.setProduct_img(product_img);
                            item.setCommentid(commentid1);
                            item.setItem_id(item_id);
                            item.setProductname(productname);
                            comment.setContent_sec(content_sec);
                            comment.setContent_goods(content_goods);
                            comment.setContent_sec_pic(content_sec_pic);
                            comment.setPic(pic);
                            orderItemsBean.setComment(comment);
                            orderItemsBean.setItem(item);
                            res.add(orderItemsBean);
                        }
                        Intent intent5 = new Intent();
                        // Comment id, item id and image come from the first order item, so the row
                        // needs at least one order item.
                        int commentid = orderAdapter.getData().get(position).getOrder_items().get(0).getItem().getCommentid();
                        int itemid = orderAdapter.getData().get(position).getOrder_items().get(0).getItem().getItem_id();
                        intent5.setClass(getActivity(), AppraiseActivity.class);
                        intent5.putExtra("commentid", "" + commentid);
                        intent5.putExtra("imgurl", "" + orderAdapter.getData().get(position).getOrder_items().get(0).getItem().getProduct_img());
                        intent5.putExtra("itemid", "" + itemid);
                        intent5.putExtra("shopname", "" + orderAdapter.getData().get(position).getInfo().get(0).getShopName());
                        intent5.putExtra("item", res);
                        // The int extra "type" = 1 is the only extra that differs from the
                        // tv_apply_evaluate case, which sends no type at all.
                        intent5.putExtra("type", 1);
                        startActivity(intent5);
                        break;
                    case R.id.tv_apply_evaluate://评价
                        // Builds the same copied item list as the case above, for the plain review
                        // entry point.
                        ArrayList<OrderDarelisDataModel.DataBean.OrderItemsBean> result = new ArrayList<>();
                        List<OrderDataModel.DataBean.ListBean.OrderItemsBean> order_item =
                                orderAdapter.getData().get(position).getOrder_items();
                        for (int i = 0; i < order_item.size(); i++) {
                            OrderDarelisDataModel.DataBean.OrderItemsBean orderItemsBean =
                                    new OrderDarelisDataModel.DataBean.OrderItemsBean();
                            OrderDataModel.DataBean.ListBean.OrderItemsBean orderItemsBean1 = order_item.get(i);
                            String product_img = orderItemsBean1.getItem().getProduct_img();
                            int commentid2 = orderItemsBean1.getItem().getCommentid();
                            int item_id = orderItemsBean1.getItem().getItem_id();
                            String productname = orderItemsBean1.getItem().getProductname();
                            String content_goods = orderItemsBean1.getComment().getContent_goods();
                            String content_sec = orderItemsBean1.getComment().getContent_sec();
                            String content_sec_pic = orderItemsBean1.getComment().getContent_sec_pic();
                            String pic = orderItemsBean1.getComment().getPic();
                            OrderDarelisDataModel.DataBean.OrderItemsBean.ItemBean item = new OrderDarelisDataModel.DataBean
                                    .OrderItemsBean.ItemBean();
                            OrderDarelisDataModel.DataBean.OrderItemsBean.Comment comment = new OrderDarelisDataModel.DataBean
                                    .OrderItemsBean.Comment();
                            item.setProduct_img(product_img);
                            item.setCommentid(commentid2);
                            item.setItem_id(item_id);
                            item.setProductname(productname);
                            comment.setContent_sec(content_sec);
                            comment.setContent_goods(content_goods);
                            comment.setContent_sec_pic(content_sec_pic);
                            comment.setPic(pic);
                            orderItemsBean.setComment(comment);
                            orderItemsBean.setItem(item);
                            result.add(orderItemsBean);
                        }
                        Intent intent6 = new Intent();
                        int commentid1 = orderAdapter.getData().get(position).getOrder_items().get(0).getItem().getCommentid();
                        int itemid1 = orderAdapter.getData().get(position).getOrder_items().get(0).getItem().getItem_id();
                        intent6.setClass(getActivity(), AppraiseActivity.class);
                        intent6.putExtra("commentid", "" + commentid1);
                        intent6.putExtra("imgurl", "" + orderAdapter.getData().get(position).getOrder_items().get(0).getItem().getProduct_img());
                        intent6.putExtra("itemid", "" + itemid1);
                        intent6.putExtra("shopname", "" + orderAdapter.getData().get(position).getInfo().get(0).getShopName());
                        intent6.putExtra("item", result);
                        startActivity(intent6);
                        break;
                    case R.id.tv_share:
                        //跳转到拼团订单详情
                        Fragment fragment = OrderFragment.this;
                        // OrderFragment.this is used because plain "this" here is the click
                        // listener, not the fragment.
                        fragment.startActivity(GroupOrderDetailActivity.createIntent(fragment.getContext(), orderid));
                        break;
                }
            }
        });
    }

    /**
     * The page argument becomes the status filter sent to the server, and ordersn is stored as an
     * empty string. initViews reads both keys, so instances need these arguments.
     */
    public static OrderFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("args_page", page);
        args.putString("ordersn", "");
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the loading dialog and posts the cancel request. Any response, whatever its content,
     * dismisses the dialog and reloads the list from page 1. A network error only dismisses the
     * dialog.
     */
    private void cancelOrder(String orderid) {
        loadingDialog.show();
        OkHttpUtils.post()
                .url(ApiUrls.CANCEL_ORDER)
                .addParams("orderid", orderid)
                .addParams("userid", UserPrefs.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        loadingDialog.dismiss();
                        //刷新列表
                        refreshOrders();
                    }
                });
    }

    /**
     * Posts confirm-receipt without a loading dialog. An unreadable body stops silently. A
     * non-zero code shows errmsg and stops. Success reloads the list and opens the result screen
     * for the clicked row.
     */
    private void confirmReceipt(String orderid) {
        Logger.log("确认收货", "orderid:" + orderid + "-userid:" + UserPrefs.getUserId());
        OkHttpUtils.post()
                .url(ApiUrls.CONFIRM_RECEIPT)
                .addParams("orderid", orderid)
                .addParams("userid", UserPrefs.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.log("确认收货", "请求失败:" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BaseModel baseModel = GsonUtils.fromJson(response, BaseModel.class);
                        if (baseModel == null || baseModel.getCode() != 0) {
                            if (baseModel != null) {
                                ToastUtils.show(baseModel.getErrmsg());
                            }
                            return;
                        }
                        //  刷新列表
                        refreshOrders();
                        // Builds the same copied item list as the review cases, here from the row
                        // at selectedPosition.
                        ArrayList<OrderDarelisDataModel.DataBean.OrderItemsBean> res = new ArrayList<>();
                        List<OrderDataModel.DataBean.ListBean.OrderItemsBean> order_items =
                                orderAdapter.getData().get(selectedPosition).getOrder_items();
                        for (int i = 0; i < order_items.size(); i++) {
                            OrderDarelisDataModel.DataBean.OrderItemsBean orderItemsBean =
                                    new OrderDarelisDataModel.DataBean.OrderItemsBean();
                            OrderDataModel.DataBean.ListBean.OrderItemsBean orderItemsBean1 = order_items.get(i);
                            String product_img = orderItemsBean1.getItem().getProduct_img();
                            int commentid1 = orderItemsBean1.getItem().getCommentid();
                            int item_id = orderItemsBean1.getItem().getItem_id();
                            String productname = orderItemsBean1.getItem().getProductname();
                            String content_goods = orderItemsBean1.getComment().getContent_goods();
                            String content_sec = orderItemsBean1.getComment().getContent_sec();
                            String content_sec_pic = orderItemsBean1.getComment().getContent_sec_pic();
                            String pic = orderItemsBean1.getComment().getPic();
                            OrderDarelisDataModel.DataBean.OrderItemsBean.ItemBean item = new OrderDarelisDataModel.DataBean
                                    .OrderItemsBean.ItemBean();
                            OrderDarelisDataModel.DataBean.OrderItemsBean.Comment comment = new OrderDarelisDataModel.DataBean
                                    .OrderItemsBean.Comment();
                            item.setProduct_img(product_img);
                            item.setCommentid(commentid1);
                            item.setItem_id(item_id);
                            item.setProductname(productname);
                            comment.setContent_sec(content_sec);
                            comment.setContent_goods(content_goods);
                            comment.setContent_sec_pic(content_sec_pic);
                            comment.setPic(pic);
                            orderItemsBean.setComment(comment);
                            orderItemsBean.setItem(item);
                            res.add(orderItemsBean);
                        }
                        int commentid = orderAdapter.getData().get(selectedPosition).getOrder_items().get(0).getItem().getCommentid();
                        int itemid = orderAdapter.getData().get(selectedPosition).getOrder_items().get(0).getItem().getItem_id();
                        // The result screen gets type "3" plus the first item's comment id, item
                        // id and image, the shop name and the copied item list.
                        Intent intent = new Intent(getContext(), PayResultActivity.class);
                        intent.putExtra("type", "3");
                        intent.putExtra("commentid", "" + commentid);
                        intent.putExtra("imgurl", "" + orderAdapter.getData().get(selectedPosition).getOrder_items().get(0).getItem().getProduct_img());
                        intent.putExtra("itemid", "" + itemid);
                        intent.putExtra("shopname", "" + orderAdapter.getData().get(selectedPosition).getInfo().get(0).getShopName());
                        intent.putExtra("item", res);
                        startActivity(intent);

                    }
                });
    }

    /**
     * Shows the loading dialog and posts the delete request. On code 0 the row at selectedPosition
     * is removed locally, and the server's errmsg is shown as a toast in either case.
     */
    private void deleteOrder(String orderid) {
        loadingDialog.show();
        OkHttpUtils.post()
                .url(ApiUrls.DELETE_ORDER)
                .addParams("orderid", orderid)
                .addParams("userid", UserPrefs.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.log("删除订单", "response:" + response);
                        loadingDialog.dismiss();
                        BaseModel baseModel = GsonUtils.fromJson(response, BaseModel.class);
                        if (baseModel.getCode() == 0) {
                            //删除成功,从列表中移除
                            orderAdapter.remove(selectedPosition);
                        }
                        ToastUtils.show(baseModel.getErrmsg());
                    }
                });
    }

    /**
     * The right button ("是") sends the confirm request and then closes the dialog. The left button
     * only closes it.
     */
    private void showConfirmReceiptDialog(final int orderid) {
        final DialogBuilder dialog = new DialogBuilder(getActivity());
        dialog.setTitle("是否确认订单?").setLeftButtonText("否").setRightButtonText("是").setListener(
                new DialogBuilder.DialogButtonListener() {
                    @Override
                    public void onLeftClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        confirmReceipt(orderid + "");
                        dialog.dismiss();
                    }
                });
        dialog.create().show();
    }

    /**
     * Same yes/no dialog shape as the confirm one, but the right button calls cancelOrder.
     */
    private void showCancelDialog(final int orderid) {
        final DialogBuilder dialog = new DialogBuilder(getActivity());
        dialog.setTitle("是否取消?").setLeftButtonText("否").setRightButtonText("是").setListener(
                new DialogBuilder.DialogButtonListener() {
                    @Override
                    public void onLeftClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        cancelOrder(orderid + "");
                        dialog.dismiss();
                    }
                });
        dialog.create().show();
    }

    /**
     * Same yes/no dialog shape, but the right button calls deleteOrder.
     */
    private void showDeleteDialog(final int orderid) {
        final DialogBuilder dialog = new DialogBuilder(getActivity());
        dialog.setTitle("是否删除?").setLeftButtonText("否").setRightButtonText("是").setListener(
                new DialogBuilder.DialogButtonListener() {
                    @Override
                    public void onLeftClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        deleteOrder(orderid + "");
                        dialog.dismiss();
                    }
                });
        dialog.create().show();
    }

    /**
     * Sends the order id, the chosen address id and an empty msgno. The server's errmsg is shown
     * whatever the code, and the list is not reloaded.
     */
    private void changeAddress(String orderId, int address_id) {
        OkHttpUtils.post()
                .url(ApiUrls.CHANGE_ORDER_ADDRESS)
                .addParams("userid", UserPrefs.getUserId())
                .addParams("orderid", orderId)
                .addParams("addressid", address_id + "")
                .addParams("msgno", "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show("修改地址失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // A body without an "errmsg" key throws JSONException, which is only
                            // printed, so the user sees nothing.
                            ToastUtils.show(object.getString("errmsg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Shows the loading dialog and posts the reorder request. The popup is built from the response
     * code and anchored on the refresh layout. An unreadable body only dismisses the dialog.
     */
    private void addToCart(String orderId) {
        loadingDialog.show();
        OkHttpUtils.post()
                .url(ApiUrls.ORDER_ADD_TO_CART)
                .addParams("userid", UserPrefs.getUserId())
                .addParams("orderid", orderId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.log("加入购物车", "response：" + response);
                        loadingDialog.dismiss();
                        BaseModel baseModel = GsonUtils.fromJson(response, BaseModel.class);
                        if (baseModel == null)
                            return;
                        AddShopCarPopupWindow shopCarPopupWindow = new AddShopCarPopupWindow(getContext(),
                                baseModel.getCode());
                        shopCarPopupWindow.show(refreshLayout);
                    }
                });
    }

    /**
     * Requests currentPage with the status and serial filters. Page 1 replaces the rows, later
     * pages append. An empty page 1 shows the empty view and an empty later page ends load-more;
     * both then ask the presenter for recommendations.
     */
    private void loadOrders() {
        OkHttpUtils.post()
                .url(ApiUrls.ORDER_LIST)
                .addParams("userid", UserPrefs.getUserId())
                .addParams("status", status + "")
                .addParams("ordersn", orderSn)
                .addParams("page", "" + currentPage)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Marks the pull-to-refresh as failed. Only a page after the first is
                        // rolled back; a failed page 1 leaves the shown rows unchanged.
                        refreshLayout.finishRefresh(false);
                        loadingDialog.dismiss();
                        if (currentPage > defaultPage) {
                            currentPage = currentPage - 1;
                            orderAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.log("订单列表", "response:" + response);
                        Logger.log("订单列表参数", "userid:" + UserPrefs.getUserId() + "\nstatus:" + status + "\nordersn:" + orderSn + "\n");
                        loadingDialog.dismiss();
                        // The refresh and loading states are cleared before parsing, so they
                        // finish even when the code is non-zero.
                        refreshLayout.finishRefresh();

                        // This parse uses fastjson, while the other requests here use GsonUtils.
                        OrderDataModel orderDataModel =
                                com.alibaba.fastjson.JSON.parseObject(response, OrderDataModel.class);
                        // A non-zero code leaves the list as it was. Only the dialog, the refresh
                        // state and the load-more state are updated.
                        if (orderDataModel.getCode() == 0) {
                            List<OrderDataModel.DataBean.ListBean> lists = orderDataModel.getData().getList();
                            if (lists != null && lists.size() > 0) {
                                emptyView.setVisibility(View.GONE);
                                // With 10 rows on page 1 and 10 on page 2, the list holds 10 after
                                // the first response and 20 after the second.
                                if (currentPage == defaultPage) {
                                    orderAdapter.setNewData(lists);
                                } else {
                                    orderAdapter.addData(lists);
                                }
                                // Load-more is re-armed after each non-empty page, so scrolling to
                                // the end asks for the next page.
                                orderAdapter.loadMoreComplete();
                            } else if (currentPage == defaultPage) {
                                orderAdapter.setNewData(null);
                                emptyView.setVisibility(View.VISIBLE);
                                presenter.loadRecommend(UserPrefs.getUserId());
                            } else {
                                orderAdapter.loadMoreEnd();
                                presenter.loadRecommend(UserPrefs.getUserId());
                            }
                        } else if (currentPage > defaultPage) {
                            // A non-zero code on a later page rolls the page back and marks
                            // load-more failed, so the same page can be asked for again.
                            currentPage = currentPage - 1;
                            orderAdapter.loadMoreFail();
                        }


                    }
                });
    }

    /**
     * 刷新当前订单列表
     */
    public void refreshOrders() {
        // Used after cancel and confirm-receipt. It does not show the loading dialog, while
        // lazyLoad does.
        currentPage = defaultPage;
        loadOrders();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadingDialog.show();
        loadOrders();
    }

    @Override
    public void getOrderRecommendProducts(RecommendBean recommendBean) {
        if (recommendBean == null)
            return;
        //只添加一个view
        if (orderAdapter.getFooterLayoutCount() == 0) {
            orderAdapter.addFooterView(recommendFooterView);
        }
        List<RecommendBean.ListBean> products = recommendBean.getList();
        if (products != null && products.size() > 0) {
            recommendContainer.setVisibility(View.VISIBLE);
            recommendAdapter.setNewData(products);
        } else {
            recommendContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.all_order_layout;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected void initViews(View rootView) {
        presenter = new RecommendPresenter(this);
        status = getArguments().getInt("args_page");
        orderSn = getArguments().getString("ordersn");
        initOrderList(rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
