/*
 * Binds shop order rows. Each row shows the first order item's image and name, and the order
 * number, time, amount and status from the first info entry. The item count is the size of the
 * order item list. The status label comes from trade, pay and shipping status together. The
 * details button opens GetShopOrderDetailActivity with the order id. Both lists must hold at least
 * one entry, since index 0 is read unguarded.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.OrderShopListDataModel;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.me.GetShopOrderDetailActivity;

import java.util.List;

/**
 * 店铺订单
 */

public class MyShopOrderAdapter extends BaseQuickAdapter<OrderShopListDataModel.DataBean.ListBean, BaseViewHolder> {
    private Context context;

    public MyShopOrderAdapter(int layoutResId, List<OrderShopListDataModel.DataBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrderShopListDataModel.DataBean.ListBean item) {
        //拿到商品图片
        ImageLoader2.loadSizedImage(context, (ImageView) helper.getView(R.id.iv_order_shop_img), "https://img.example/", item.getOrder_items().get(0).getItem().getProduct_img(), ImageLoader2.SIZE_300);
        //商品名称
        helper.setText(2131232544, item.getOrder_items().get(0).getItem().getProductname());
        //订单编号
        helper.setText(R.id.tv_order_sn, "订单编号: " + item.getInfo().get(0).getOrdersn());
        //下单时间
        helper.setText(2131232539, "下单时间: " + item.getInfo().get(0).getAddtime());
        //共件商品 金额
        helper.setText(R.id.tv_order_money, "共" + item.getOrder_items().size() + "件商品,金额：¥  " + AppUtils2.formatPrice(item.getInfo().get(0).getOrder_amount()));

        //获得买家支付状态与卖家发货状态
        String memberPayStatus = item.getInfo().get(0).getPay_status();//等于0未支付 2已支付
        // The statuses are Strings compared with equals, so both must be non-null when trade
        // status is 1.
        String memberFhStatus = item.getInfo().get(0).getShipping_status();//等于0未发货 1已发货
        int state = item.getInfo().get(0).getTrade_status();//1处理中 2交易成功 3交易关闭
        // Trade status 1 first writes "进行中", then a matching pay and shipping pair overwrites it.
        // For example, pay "2" with shipping "0" gives 待发货. A pair not listed, such as pay "0"
        // with shipping "1", keeps 进行中.
        if (state == 1) {
            helper.setText(R.id.tv_state, "进行中");
            if (memberFhStatus.equals("0") && memberPayStatus.equals("2")) {
                //进行中   待发货
                helper.setText(R.id.tv_state, "待发货");
            } else if (memberFhStatus.equals("1") && memberPayStatus.equals("2")) {
                //进行中    已发货
                helper.setText(R.id.tv_state, "已发货");
            } else if (memberFhStatus.equals("0") && memberPayStatus.equals("0")) {
                //进行中   待付款
                helper.setText(R.id.tv_state, "待付款");
            }

        } else if (state == 2) {
            //2交易成功
            helper.setText(R.id.tv_state, "交易成功");
        } else if (state == 3) {
            //3交易关闭
            helper.setText(R.id.tv_state, "交易关闭");
        } else {
            // Unknown trade states clear the label so a recycled row shows no stale status.
            helper.setText(R.id.tv_state, "");
        }
        //查看详情
        helper.getView(R.id.tv_see_order_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int orderid = item.getInfo().get(0).getOrderid();
                Intent intent = new Intent(context, GetShopOrderDetailActivity.class);
                intent.putExtra("orderid", orderid);
                context.startActivity(intent);
            }
        });



    }


}
