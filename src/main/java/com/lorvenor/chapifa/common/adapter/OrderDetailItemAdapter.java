/*
 * Binds each item row of an order list card: image, name, spec, after-sale text, price and
 * quantity. The order's pay, shipping, trade and order statuses are fixed at construction and pick
 * the label of the per-item action button. The row then hides that button unconditionally, so in
 * this list only the label text and the row-tap listener matter. The owning `OrderDetailAdapter`
 * sets the click listener and dispatches on this label text.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.OrderDataModel;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.utils.AppUtils2;

import java.util.List;

public class OrderDetailItemAdapter extends BaseQuickAdapter<OrderDataModel.DataBean.ListBean.OrderItemsBean, BaseViewHolder> {

    /**
     * Order-level statuses shared by every row; they are compared with equals, so the string ones
     * must not be null.
     */
    private String payStatus;
    private String shippingStatus;
    private int tradeStatus;
    private String orderStatus;

    private Context context;

    public OrderDetailItemAdapter(int layoutResId, @Nullable List<OrderDataModel.DataBean.ListBean.OrderItemsBean> data, String pay_status, String shipping_status, int trade_status, String order_status, Context context) {
        super(layoutResId, data);
        this.context = context;
        this.payStatus = pay_status;
        this.shippingStatus = shipping_status;
        this.tradeStatus = trade_status;
        this.orderStatus = order_status;
    }

    /**
     * Requires each item to have non-null `item`, `af` and `comment` objects, and a non-null
     * `content_sec` whenever the order status is "5" and the comment id is positive.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderDataModel.DataBean.ListBean.OrderItemsBean item) {
        int adapterPosition = helper.getAdapterPosition();

        ImageLoader2.loadSizedImage(context, (ImageView) helper.getView(R.id.iv_product_item), "https://img.shop.example/", item.getItem().getProduct_img(), ImageLoader2.SIZE_300);
        helper.setText(R.id.tv_product_name, item.getItem().getProductname());
        helper.setText(R.id.tv_product_spec, item.getItem().getProduct_attr());
        helper.setText(R.id.tv_aftersale_status, item.getAf_status());
        helper.setText(R.id.tv_product_price, "¥ " + AppUtils2.formatPrice(item.getItem().getShop_price()));

        helper.setText(R.id.tv_product_count, "x" + item.getItem().getOrdernum());
        helper.addOnClickListener(R.id.tv_item_after_sale);
        helper.addOnClickListener(R.id.ll_all_container);

        // An `af` ID of 0 means the item has no after-sale record. Then the label follows the
        // order state: paid and shipped gives return/exchange, paid and unshipped in trade 1 gives
        // refund, and order status "5" gives review or follow-up review depending on the comment.
        // The checks are tried in that order.
        if (item.getAf().getID() == 0) {
            if (payStatus.equals("2") && shippingStatus.equals("1")) {
                helper.setGone(R.id.tv_item_after_sale, true);
                helper.setText(R.id.tv_item_after_sale, "退换货");
            } else if (payStatus.equals("2") && shippingStatus.equals("0") && tradeStatus == 1) {
                helper.setGone(R.id.tv_item_after_sale, true);
                helper.setText(R.id.tv_item_after_sale, "申请退款");
            } else if ("5".equals(orderStatus) && item.getComment().getId() == 0) {
                helper.setGone(R.id.tv_item_after_sale, true);
                helper.setText(R.id.tv_item_after_sale, "评价");
            } else if ("5".equals(orderStatus) && item.getComment().getId() > 0 && item.getComment().getContent_sec().length() == 0) {
                helper.setGone(R.id.tv_item_after_sale, true);
                helper.setText(R.id.tv_item_after_sale, "追加评价");
            } else {
                helper.setGone(R.id.tv_item_after_sale, false);
            }
        } else {
            // With an after-sale record, the return or refund label is used only when its status
            // is 2 or 3 and the order conditions match. Reviews keep the same rules as above, and
            // every other case falls back to "查看售后".
            if ((item.getAf().getOrder_Status() == 2 || item.getAf().getOrder_Status() == 3) && payStatus.equals("2") && shippingStatus.equals("1") && tradeStatus == 1) {
                helper.setGone(R.id.tv_item_after_sale, true);
                helper.setText(R.id.tv_item_after_sale, "退换货");
            } else if ((item.getAf().getOrder_Status() == 2 || item.getAf().getOrder_Status() == 3) && payStatus.equals("2") && shippingStatus.equals("0") && tradeStatus == 1) {
                helper.setGone(R.id.tv_item_after_sale, true);
                helper.setText(R.id.tv_item_after_sale, "申请退款");
            } else if ("5".equals(orderStatus) && item.getComment().getId() == 0) {
                helper.setGone(R.id.tv_item_after_sale, true);
                helper.setText(R.id.tv_item_after_sale, "评价");
            } else if ("5".equals(orderStatus) && item.getComment().getId() > 0 && item.getComment().getContent_sec().length() == 0) {
                helper.setGone(R.id.tv_item_after_sale, true);
                helper.setText(R.id.tv_item_after_sale, "追加评价");
            } else {
                helper.setGone(R.id.tv_item_after_sale, true);
                helper.setText(R.id.tv_item_after_sale, "查看售后");
            }
        }
        // The order list keeps the per-item button hidden: its review actions are the order's own
        // buttons, and after-sale is reached from the order's detail screen.
        helper.setGone(R.id.tv_item_after_sale, false);
    }
}
