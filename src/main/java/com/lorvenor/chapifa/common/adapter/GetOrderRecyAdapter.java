/*
 * Binds one product line of an order detail: image, title with an optional label, attributes, unit
 * price, quantity, and a refund or return button. The button's text and visibility depend on the
 * line's after-sale data and on order-level status, which setStatus stores in fields that convert
 * reads. The button and the whole row report taps through the child-click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.OrderDarelisDataModel;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.view.RadiusBackgroundSpan;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class GetOrderRecyAdapter extends BaseQuickAdapter<OrderDarelisDataModel.DataBean.OrderItemsBean, BaseViewHolder> {

    private Context context;
    /**
     * Empty until setStatus runs. With the defaults the two override branches in convert can never
     * match.
     */
    private String orderStatus = "";
    private String refundStatus = "";
    private int afterSaleState;
    private String extraInfo = "";
    private String yanxuanLabel = "严选";

    public GetOrderRecyAdapter(int layoutResId, @Nullable List<OrderDarelisDataModel.DataBean.OrderItemsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Call before the rows are bound, or refresh them afterwards, because convert reads these
     * values only while binding. A null orderStatus or refundStatus makes convert throw on equals.
     */
    public void setStatus(String orderStatus, String refundStatus, int afterSaleState, String extraInfo) {
        this.orderStatus = orderStatus;
        this.refundStatus = refundStatus;
        this.afterSaleState = afterSaleState;
        this.extraInfo = extraInfo;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDarelisDataModel.DataBean.OrderItemsBean item) {
        ImageLoader2.loadSizedImage(context, (ImageView) helper.getView(R.id.pic),
                "https://img.example/",
                item.getItem().getProduct_img(),
                ImageLoader2.SIZE_300);

        //商品名称
        boolean is_yanxuan = item.getItem().isIs_yanxuan();

        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (is_yanxuan) {
            builder.append(yanxuanLabel + " ");

            // Only the label and a space are in the builder here, so start is 0 and end is 2.
            int start = builder.toString().indexOf(yanxuanLabel);
            int end = start + yanxuanLabel.length();

            // Sized at 10dp, with a red background and white text.
            final RadiusBackgroundSpan span = new RadiusBackgroundSpan(context.getResources().getColor(R.color.e_d20029), context.getResources().getColor(R.color.white), QMUIDisplayHelper.dp2px(context, 10), start, end);
            builder.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        builder.append(item.getItem().getProductname());
        helper.setText(R.id.product_tv_pro_name_odz, builder);

        //商品属性
        helper.setText(R.id.po_tv_pro_type_name_odz, item.getItem().getProduct_attr());
        helper.setText(R.id.product_tv_pro_price_odz, "¥ " + AppUtils2.formatPrice(item.getItem().getShop_price()));
        // The quantity is shown as "x" followed by the count, for example "x2".
        helper.setText(R.id.product_tv_pro_num_odz, "x" + item.getItem().getOrdernum());

        helper.addOnClickListener(R.id.product_odwc_deletrefund_tv);
        helper.addOnClickListener(R.id.ll_product);
        // An after-sale ID other than 0 or 2 shows the button with the refund text. IDs 0 and 2
        // hide it.
        if (item.getAf().getID() != 0 && item.getAf().getID() != 2) {
            helper.setGone(R.id.product_odwc_deletrefund_tv, true);
            helper.setText(R.id.product_odwc_deletrefund_tv, "申请退款");
        } else {
            helper.setGone(R.id.product_odwc_deletrefund_tv, false);
        }
        // These checks run after the ID check and replace its result. With line status 2, order
        // status "2" and after-sale state 1, refund status "1" or "0" hides the button and sets
        // the return or refund text.
        if (item.getAf().getOrder_Status() == 2 && orderStatus.equals("2") && refundStatus.equals("1") && afterSaleState == 1) {
            helper.setGone(R.id.product_odwc_deletrefund_tv, false);
            helper.setText(R.id.product_odwc_deletrefund_tv, "退换货");
        } else if (item.getAf().getOrder_Status() == 2 && orderStatus.equals("2") && refundStatus.equals("0") && afterSaleState == 1) {
            helper.setGone(R.id.product_odwc_deletrefund_tv, false);
            helper.setText(R.id.product_odwc_deletrefund_tv, "申请退款");
        }


    }
}
