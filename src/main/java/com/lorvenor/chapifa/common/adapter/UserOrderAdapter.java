/*
 * Binds order entries to rows showing the shop name, a status label, and a nested list of the
 * order's products. The label is derived from the trade, payment, shipping and group-buy fields.
 * Each bind builds a fresh UserOrderItemAdapter with the current button label. Button clicks
 * inside that inner adapter are relayed to the registered ItemClickListener with the outer row's
 * position. Touches on the nested list are forwarded to the outer row view.
 */
package com.lorvenor.chapifa.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.UserOrderBean;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

/**
 * 订单列表Adapter
 */

public class UserOrderAdapter extends BaseQuickAdapter<UserOrderBean.ListBean, BaseViewHolder> {

    /**
     * Read on every bind and passed to the nested adapter, which calls equals on it, so it must be
     * set before rows are bound. Changing it only affects rows bound afterwards.
     */
    private String buttonLabel;
    private ItemClickListener itemClickListener;
    private final Context context;

    public UserOrderAdapter(Context context) {
        // Data starts empty and the row layout is fixed to item_rv_user_order.
        super(R.layout.item_rv_user_order, null);
        this.context = context;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(final BaseViewHolder holder, UserOrderBean.ListBean bean) {

        // Only the first InfoBean is read; an empty info list throws IndexOutOfBoundsException.
        final UserOrderBean.ListBean.InfoBean info = bean.getInfo().get(0);
        String pay_status = info.getPay_status();//支付状态
        int trade_status = info.getTrade_status();
        String shipping_status = info.getShipping_status();//发货状态
        boolean ispintuan = info.isIspintuan();
        int pintuan_status = info.getPintuan_status();
        //店铺名字
        holder.setText(R.id.item_user_order_shop, info.getShopName());
        //状态
        updateStatusText(holder, trade_status, pay_status, shipping_status, ispintuan, pintuan_status);
        //订单项列表
        List<UserOrderBean.ListBean.OrderItemsBean> orderItems = bean.getOrder_items();
        final RecyclerView orderItemRv = holder.getView(R.id.item_rv_order_item);
        orderItemRv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        orderItemRv.setLayoutManager(layoutManager);
        UserOrderItemAdapter orderItemAdapter = new UserOrderItemAdapter(context, orderItems, buttonLabel);
        //添加间隔
        if (orderItemRv.getItemDecorationCount() == 0) {
            orderItemRv.addItemDecoration(new SpaceItemDecoration(QMUIDisplayHelper.dp2px(context, 14), orderItemAdapter.getHeaderLayoutCount(), true, 0));
        }
        orderItemRv.setAdapter(orderItemAdapter);
        //添加动作点击监听
        orderItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //点击的是第几个Item
                int layoutPosition = holder.getLayoutPosition();
                switch (view.getId()) {
                    //订单隐藏
                    case R.id.order_item_bt_show_hide:
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(view, layoutPosition);
                        }
                        break;
                }
            }
        });
        orderItemRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns the outer row's own result, so the row gets press and click handling
                // when the nested list is tapped. When the row consumes the event, the nested
                // list's own touch handling is skipped.
                return holder.itemView.onTouchEvent(event);
            }
        });
    }

    /**
     * For trade_status 1 the label starts as 进行中 and is refined by the string codes. Shipping 0
     * with pay 2 gives 买家已付款, or 待分享 for a group buy with pintuan_status 0. Shipping 1 with pay 2
     * gives 卖家已发货, shipping 0 with pay 0 gives 等待买家付款, and any other pair keeps 进行中. Statuses 2
     * and 3 have fixed labels, and any other value clears the label so a recycled row shows no
     * stale text. shipping_status and pay_status must be non-null when trade_status is 1.
     */
    private void updateStatusText(BaseViewHolder holder, int trade_status,
                                  String pay_status, String shipping_status,
                                  boolean ispintuan, int pintuan_status) {
        switch (trade_status) {
            case 1:
                holder.setText(R.id.tv_status, "进行中");
                if (shipping_status.equals("0") && pay_status.equals("2")) {
                    if (ispintuan && pintuan_status == 0) {
                        holder.setText(R.id.tv_status, "待分享");
                        break;
                    }
                    holder.setText(R.id.tv_status, "买家已付款");
                } else if (shipping_status.equals("1") && pay_status.equals("2")) {
                    holder.setText(R.id.tv_status, "卖家已发货");
                } else if (shipping_status.equals("0") && pay_status.equals("0")) {
                    holder.setText(R.id.tv_status, "等待买家付款");
                }
                break;
            case 2:
                holder.setText(R.id.tv_status, "交易成功");
                break;
            case 3:
                holder.setText(R.id.tv_status, "交易关闭");
                break;
            default:
                holder.setText(R.id.tv_status, "");
                break;
        }
    }

    public void setButtonLabel(String buttonLabel) {
        this.buttonLabel = buttonLabel;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    //item点击回掉
    public interface ItemClickListener {
        /**
         * position is the outer order row's layout position.
         */
        void onItemClick(View v, int position);
    }
}
