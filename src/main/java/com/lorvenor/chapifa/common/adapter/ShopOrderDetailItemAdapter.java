/*
 * Binds one product line inside an order: image, name with an optional badge, spec, price,
 * quantity and an after-sale button. The four status values come from the enclosing order through
 * the constructor and stay fixed for the adapter's lifetime; only the after-sale checks read them
 * at bind time. Taps on the row and on the after-sale view are registered as child clicks, so the
 * listener the parent adapter sets receives them.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.OrderShopListDataModel;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.view.RadiusBackgroundSpan;

import java.util.List;

public class ShopOrderDetailItemAdapter extends BaseQuickAdapter<OrderShopListDataModel.DataBean.ListBean.OrderItemsBean, BaseViewHolder> {
    private Context context;
    private String yanxuanLabel = "严选";
    private String orderStatus;
    private String shippingStatus;
    private int tradeStatus;
    private String payStatus;


    /**
     * The parameter order is pay, shipping, trade, then order status, which differs from the field
     * order; callers must pass them in this sequence.
     */
    public ShopOrderDetailItemAdapter(int layoutResId, @android.support.annotation.Nullable List<OrderShopListDataModel.DataBean.ListBean.OrderItemsBean> data, String payStatus, String shippingStatus, int tradeStatus, String orderStatus, Context context) {
        super(layoutResId, data);
        this.context = context;
        this.orderStatus = orderStatus;
        this.shippingStatus = shippingStatus;
        this.tradeStatus = tradeStatus;
        this.payStatus = payStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderShopListDataModel.DataBean.ListBean.OrderItemsBean item) {

        // Loads the product image at the 300 size under a fixed base URL prefix.
        ImageLoader2.loadSizedImage(context, (ImageView) helper.getView(R.id.order_detail_item_photo), "https://img.example/", item.getItem().getProduct_img(), ImageLoader2.SIZE_300);//图片

        boolean is_yanxuan = item.getItem().isIs_yanxuan();
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // The builder is still empty here, so indexOf returns 0 and the span covers only the
        // label. With the two-character label the range is [0, 2), leaving the trailing space and
        // the product name unstyled.
        if (is_yanxuan) {
            stringBuilder.append(yanxuanLabel + " ");
            int yanxuan = stringBuilder.toString().indexOf(yanxuanLabel);
            int yan = yanxuanLabel.length() + yanxuan;
            stringBuilder.setSpan(new RadiusBackgroundSpan(context.getResources().getColor(R.color.c_b99232), context.getResources().getColor(R.color.white), com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 10), yanxuan, yan), yanxuan, yan, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        stringBuilder.append(item.getItem().getProductname());
        //商品名

        helper.setText(R.id.item_title, stringBuilder);

        //规格
        helper.setText(R.id.order_detail_item_specs, item.getItem().getProduct_attr());

        //价格
        helper.setText(R.id.order_detail_item_price, "¥" + AppUtils2.formatPrice(item.getItem().getShop_price()));

        helper.addOnClickListener(R.id.order_detail_item_layout);
        helper.addOnClickListener(R.id.shouhou_detail);
        // The after-sale view is hidden on every bind so a recycled row starts hidden. The
        // comparisons below put the constant first, so a null status string simply fails the
        // check.
        helper.setGone(R.id.shouhou_detail, false);

        // These two branches only choose the label text; visibility stays as reset above.
        if (item.getAf().getOrder_Status() == 2&&"2".equals(orderStatus)&&"1".equals(shippingStatus)&&tradeStatus==1){
            helper.setGone(R.id.shouhou_detail, false);
            helper.setText(R.id.shouhou_detail, "退换货");
        }else if (item.getAf().getOrder_Status() == 2&&"2".equals(orderStatus)&&"0".equals(shippingStatus)&&tradeStatus==1){
            helper.setGone(R.id.shouhou_detail, false);
            helper.setText(R.id.shouhou_detail, "申请退款");
        }


        // Any after-sale id other than 0 and 2 shows the view with the refund label, replacing any
        // text set above. For example, id 7 shows it, while id 0 or 2 leaves it hidden.
        if (item.getAf().getID()!=0&& item.getAf().getID()!=2){
            helper.setGone(R.id.shouhou_detail, true);
            helper.setText(R.id.shouhou_detail, "申请退款");
        }
        // Prefixes the quantity with x, so 3 renders as "x3".
        helper.setText(R.id.item_info, "x" + item.getItem().getOrdernum());
    }
}
