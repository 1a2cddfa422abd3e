/*
 * Binds the item rows of an order detail screen and picks each row's after-sale button label and
 * divider from order-level statuses. Those statuses default to empty strings and trade 0, and they
 * change only through `setStatusFilter`. The caller must call that method before binding, or
 * refresh after it, for any return or refund button to appear. Button and row taps go to the
 * host's child-click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.OrderDarelisDataModel;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.utils.AppUtils2;

import java.util.List;

public class OrderRecyAdapter extends BaseQuickAdapter<OrderDarelisDataModel.DataBean.OrderItemsBean, BaseViewHolder> {

    private Context context;

    private String payStatus = "";
    private String shippingStatus = "";
    private int tradeStatus;
    private String orderStatus = "";

    public OrderRecyAdapter(int layoutResId, @Nullable List<OrderDarelisDataModel.DataBean.OrderItemsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Stores the order's statuses for later binds; it does not refresh rows already on screen.
     * Null strings would fail the equals checks in `convert`.
     */
    public void setStatusFilter(String pay_status, String shipping_status, int trade_status, String order_status) {
        payStatus = pay_status;
        shippingStatus = shipping_status;
        tradeStatus = trade_status;
        orderStatus = order_status;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDarelisDataModel.DataBean.OrderItemsBean item) {
        // Hidden first so a recycled row never keeps the previous item's button; the branches
        // below decide visibility again.
        helper.setGone(R.id.tv_item_after_sale, false);
        ImageLoader2.loadSizedImage(context, (ImageView) helper.getView(R.id.iv_product_item), "https://img.shop.example/", item.getItem().getProduct_img(), ImageLoader2.SIZE_300);
        helper.setText(R.id.tv_product_name, item.getItem().getProductname());
        helper.setText(R.id.tv_product_spec, item.getItem().getProduct_attr());
        helper.setText(R.id.tv_aftersale_status, item.getAf_status());
        helper.setText(R.id.tv_product_price, "¥ " + AppUtils2.formatPrice(item.getItem().getShop_price()));

        helper.setText(R.id.tv_product_count, "x" + item.getItem().getOrdernum());
        helper.addOnClickListener(R.id.tv_item_after_sale);
        helper.addOnClickListener(R.id.ll_all_container);

        int adapterPosition = helper.getAdapterPosition();
        // With no after-sale record, only the paid cases show the button and divider: shipped
        // gives " 退换 " and unshipped in trade 1 gives " 退款 ". The review branches set text but
        // keep both hidden, and reading `content_sec` requires it to be non-null.
        if (item.getAf().getID() == 0) {//无售后记录
            if (payStatus.equals("2") && shippingStatus.equals("1")) {
                helper.setGone(R.id.tv_item_after_sale, true);
                helper.setGone(R.id.viewLine, true);

                helper.setText(R.id.tv_item_after_sale, " 退换 ");
            } else if (payStatus.equals("2") && shippingStatus.equals("0") && tradeStatus == 1) {
                helper.setGone(R.id.tv_item_after_sale, true);
                helper.setGone(R.id.viewLine, true);

                helper.setText(R.id.tv_item_after_sale, " 退款 ");
            } else if ("5".equals(orderStatus) && item.getComment().getId() == 0) {
                helper.setGone(R.id.tv_item_after_sale, false);
                helper.setGone(R.id.viewLine, false);

                helper.setText(R.id.tv_item_after_sale, " 评价 ");
            } else if ("5".equals(orderStatus) && item.getComment().getId() > 0 && item.getComment().getContent_sec().length() == 0) {
                helper.setGone(R.id.tv_item_after_sale, false);
                helper.setGone(R.id.viewLine, false);

                helper.setText(R.id.tv_item_after_sale, "追加评价");
            } else {
                helper.setGone(R.id.tv_item_after_sale, false);
                helper.setGone(R.id.viewLine, false);

            }
        } else {
            // With an after-sale record, the button and divider always show. After-sale status 2
            // with a paid order in trade 1 gives return or refund by shipping state, and any other
            // combination shows "查看售后".
            if (item.getAf().getOrder_Status() == 2 && payStatus.equals("2") && shippingStatus.equals("1") && tradeStatus == 1) {
                helper.setGone(R.id.tv_item_after_sale, true);
                helper.setGone(R.id.viewLine, true);
                helper.setText(R.id.tv_item_after_sale, "退换货");
            } else if (item.getAf().getOrder_Status() == 2 && payStatus.equals("2") && shippingStatus.equals("0") && tradeStatus == 1) {
                helper.setGone(R.id.tv_item_after_sale, true);
                helper.setGone(R.id.viewLine, true);
                helper.setText(R.id.tv_item_after_sale, "申请退款");
            } else {
                helper.setGone(R.id.tv_item_after_sale, true);
                helper.setGone(R.id.viewLine, true);
                helper.setText(R.id.tv_item_after_sale, "查看售后");
            }
        }


    }
}
