/*
 * Binds one shop order per list row: a package-type icon, the remark, a consignee line, the
 * buyer's name and avatar, the item count, the total, and a status label with action buttons
 * chosen from the order's pay, shipping and trade statuses. convert reads every order-level field
 * from the first entry of getInfo() and computes a refund flag over the order items. It then
 * passes the statuses to updateButtons, which resets the buttons and shows only those the current
 * state allows. A nested RecyclerView lists the order's products through
 * ShopOrderDetailItemAdapter, whose row taps open the order-detail or after-sale screens. Taps on
 * the row's own buttons go to the host's item-child click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.OrderShopListDataModel;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.TimeUtils;
import com.lorvenor.chapifa.common.utils.UiUtils;
import com.lorvenor.chapifa.me.GetShopOrderDetailActivity;
import com.lorvenor.chapifa.me.SaleDetailsActivity;

import java.util.List;

public class ShopOrderDetailAdapter extends BaseQuickAdapter<OrderShopListDataModel.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    private int mode;


    public ShopOrderDetailAdapter(int layoutResId, @android.support.annotation.Nullable List<OrderShopListDataModel.DataBean.ListBean> data, Context context, int mode) {
        super(layoutResId, data);
        this.context = context;
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderShopListDataModel.DataBean.ListBean item) {
        // Every order-level value comes from getInfo().get(0), so each order needs a non-empty
        // info list; an empty one throws IndexOutOfBoundsException when the row binds.
        int pack_id = item.getInfo().get(0).getPack_id();
        // Pack ids 0 and 1 share one drawable, and 2 through 5 each have their own; any other id
        // sets no drawable here.
        if (pack_id==0||pack_id==1){
            ((ImageView) helper.getView(R.id.package_type)).setImageDrawable(context.getResources().getDrawable(R.drawable.icon_cangku_baogou));
        }else if (pack_id==2){
            ((ImageView) helper.getView(R.id.package_type)).setImageDrawable(context.getResources().getDrawable(R.drawable.tubaoguo));
        }else if (pack_id==3){
            ((ImageView) helper.getView(R.id.package_type)).setImageDrawable(context.getResources().getDrawable(R.drawable.pifa_kuabian));
        }else if (pack_id==4){
            ((ImageView) helper.getView(R.id.package_type)).setImageDrawable(context.getResources().getDrawable(R.drawable.pifa_nybaoguo));
        }else if (pack_id==5){
            ((ImageView) helper.getView(R.id.package_type)).setImageDrawable(context.getResources().getDrawable(R.drawable.shangpin_yihudai_baogou));
        }

        // Only pack id 0 gets the fixed add-a-remark prompt; every other id shows the stored
        // remark as returned.
        if (pack_id==0){
            helper.setText(R.id.tv_bz,"点击添加备注");
        }else {
            helper.setText(R.id.tv_bz,item.getInfo().get(0).getRemark());
        }


        // Joins consignee, mobile and both address lines, with two spaces between fields.
        helper.setText(R.id.name, item.getInfo().get(0).getConsignee()+"  "
                +item.getInfo().get(0).getMobile()+"  "
                +item.getInfo().get(0).getAddress1()+"  "
                +item.getInfo().get(0).getAddress2());

        helper.setText(R.id.order_id, item.getInfo().get(0).getOrdersn());
        helper.setText(R.id.order_id, item.getBuyer_nickname());
        ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(item.getBuyer_headurl()), (ImageView) helper.getView(R.id.store_icon));
        // Shows the number of item lines in the order, not the sum of their quantities.
        helper.setText(R.id.order_number, item.getOrder_items().size()+"");
        // A change amount of exactly 0 falls back to the first info entry's order amount; any
        // other value is shown instead. Both paths format the price and pass it to decimalSpan
        // with 0.8f.
        helper.setText(R.id.order_total_money, item.getChangeamount()==0?UiUtils.decimalSpan(AppUtils2.formatPrice(item.getInfo().get(0).getOrder_amount()),0.8f):UiUtils.decimalSpan(AppUtils2.formatPrice(item.getChangeamount()),0.8f));

        // pay_status and shipping_status are later compared by calling equals on them, so they
        // must be non-null.
        String pay_status = item.getInfo().get(0).getPay_status();
        String shipping_status = item.getInfo().get(0).getShipping_status();
        int trade_status = item.getInfo().get(0).getTrade_status();
        String order_status = item.getInfo().get(0).getOrder_status();


        List<OrderShopListDataModel.DataBean.ListBean.OrderItemsBean> order_items= item.getOrder_items();
        // refund_flag stays 1 only if no item has an after-sale status of 0; a single zero sets it
        // to 0. For example, statuses [2, 0, 2] give 0, and an empty item list leaves it at 1.
        int refund_flag=1;
        for (int i=0;i<order_items.size();i++){
            if (order_items.get(i).getAf().getOrder_Status()==0){
                refund_flag=0;
            }
        }
        updateButtons(item ,pay_status,shipping_status,trade_status,order_status,helper,refund_flag);


        //recycleview子集
        RecyclerView recyclerView = helper.getView(R.id.recycleview_item);
        // A fresh layout manager and child adapter are built on every bind, so a recycled row
        // never keeps the previous order's products.
        LinearLayoutManager shopLinearLayoutManager = new LinearLayoutManager(context);

            //创建适配器
            BaseQuickAdapter<OrderShopListDataModel.DataBean.ListBean.OrderItemsBean, BaseViewHolder> shopOrderDetailItemAdapter = new ShopOrderDetailItemAdapter(R.layout.order_shop_detail_item, item.getOrder_items(), pay_status, shipping_status, trade_status, order_status, context);
            //给每个商品项按钮添加点击事件
            shopOrderDetailItemAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
                // position comes from the child adapter, which was given this same
                // getOrder_items() list, so it indexes the tapped item directly.
                switch (view.getId()) {
                    //查看订单商品详情
                    case R.id.order_detail_item_layout:
                        // The order id always comes from the first info entry, whichever product
                        // row was tapped.
                        int orderid = item.getInfo().get(0).getOrderid();
                        Intent intent = new Intent(context, GetShopOrderDetailActivity.class);
                        intent.putExtra("orderid", orderid);
                        context.startActivity(intent);
                        break;
                    //售后详情
                    case R.id.shouhou_detail:
                        ((TextView) view).getText().toString();
                        // The after-sale record id is passed as a String extra under "afid", not
                        // as an int.
                        int afId = item.getOrder_items().get(position).getAf().getID();
                        Intent intent1 = new Intent();
                        intent1.setClass(context, SaleDetailsActivity.class);
                        intent1.putExtra("afid", afId + "");
                        context.startActivity(intent1);
                        break;
                    default:
                        break;
                }
            });
            recyclerView.setLayoutManager(shopLinearLayoutManager);
            recyclerView.setAdapter(shopOrderDetailItemAdapter);

            //按钮点击事件
            helper.addOnClickListener(R.id.btn_delete);
            // This call and the ones around it register child views of the outer row, so the
            // host's OnItemChildClickListener receives these taps together with the order's
            // position.
            helper.addOnClickListener(R.id.btn_wuliu_daishouhuo);
            helper.addOnClickListener(R.id.btn_refund_daifahuo);
            helper.addOnClickListener(R.id.btn_qxdd);
            helper.addOnClickListener(R.id.view_wuliu_daishouhuo);
            helper.addOnClickListener(R.id.btn_biaozhu);
            helper.addOnClickListener(R.id.btn_dziqxdd);
            helper.addOnClickListener(R.id.layout_biaozhu);
            helper.addOnClickListener(R.id.tv_bz_detail);
            helper.addOnClickListener(R.id.btn_sure);
    }

    /**
     * setGone(id, true) shows a view and false hides it. The checks run in sequence, and a later
     * one can show a view that an earlier one hid, so their order decides the final state. For
     * example, with pay "2", shipping "1" and trade 1: the first check hides btn_send, the
     * shipping check shows it again with btn_wuliu_daishouhuo, and the last check also shows
     * view_wuliu_daishouhuo.
     */
    private void updateButtons(OrderShopListDataModel.DataBean.ListBean item,String pay_status, String shipping_status,int trade_status, String order_status, BaseViewHolder holder, int refund_flag) {
        // Hides the state-dependent buttons first because row views are recycled; without this
        // reset, a row could keep buttons from the order it showed before.
        holder.setGone(R.id.btn_send, false);
        holder.setGone(R.id.btn_wuliu, false);
        holder.setGone(R.id.btn_wuliu_daishouhuo, false);
        holder.setGone(R.id.view_wuliu, false);
        holder.setGone(R.id.btn_refund, false);
        holder.setGone(R.id.btn_cuidan, false);
        holder.setGone(R.id.btn_refund_daifahuo, false);
        holder.setGone(R.id.btn_qxdd, false);
        holder.setGone(R.id.view_wuliu_daishouhuo, false);
        // The group-buy flag and group status also come from the first info entry.
        boolean ispintuan = item.getInfo().get(0).isIspintuan();
        int pintuan_status = item.getInfo().get(0).getPintuan_status();
        // Unpaid ("0") with trade status 1 shows the remark, cancel and send buttons; every other
        // combination hides all three, so they are set one way or the other on every bind.
        if (pay_status.equals("0")&&trade_status==1){
            holder.setGone(R.id.btn_biaozhu,true);
            holder.setGone(R.id.btn_dziqxdd,true);
            holder.setGone(R.id.btn_send,true);
        }else {
            holder.setGone(R.id.btn_biaozhu,false);
            holder.setGone(R.id.btn_dziqxdd,false);
            holder.setGone(R.id.btn_send,false);

        }
        // Shipping "1" or "2" shows the logistics button and btn_send regardless of pay or trade
        // status.
        if (shipping_status.equals("1")||shipping_status.equals("2")){
            holder.setGone(R.id.btn_wuliu_daishouhuo,true);
            holder.setGone(R.id.btn_send,true);

        }
        // For a paid ("2"), in-progress, unshipped order, refund_flag 1 shows btn_refund_daifahuo
        // and btn_send, and 0 hides both; btn_qxdd is hidden in every branch. For a group-buy
        // order this applies only when pintuan_status is 1; any other group status leaves the
        // buttons as the earlier checks set them.
        if (trade_status==1 && pay_status.equals("2") && shipping_status.equals("0")){
            if (ispintuan){
                if (pintuan_status==1){
                    if (refund_flag!=0){
                        holder.setGone(R.id.btn_refund_daifahuo,true);
                        holder.setGone(R.id.btn_qxdd,false);
                        holder.setGone(R.id.btn_send,true);
                    }else {
                        holder.setGone(R.id.btn_refund_daifahuo,false);
                        holder.setGone(R.id.btn_qxdd,false);
                        holder.setGone(R.id.btn_send,false);
                    }
                }
            }else {
                if (refund_flag!=0){
                    holder.setGone(R.id.btn_refund_daifahuo,true);
                    holder.setGone(R.id.btn_qxdd,false);
                    holder.setGone(R.id.btn_send,true);

                }else {
                    holder.setGone(R.id.btn_refund_daifahuo,false);
                    holder.setGone(R.id.btn_qxdd,false);
                    holder.setGone(R.id.btn_send,false);
                }
            }
        }
        if (trade_status==1 && pay_status.equals("2") && shipping_status.equals("1")){
            holder.setGone(R.id.view_wuliu_daishouhuo,true);
            holder.setGone(R.id.btn_send,true);
        }
        // The pay time is parsed from "yyyy-MM-dd HH:mm:ss" and reformatted to month-day
        // hour:minute for every order, even when the label below never uses it.
        String dateStr="MM-dd HH:mm";
        String pay_time = TimeUtils.formatDateWithPattern(dateStr, TimeUtils.parseTime("yyyy-MM-dd HH:mm:ss", item.getInfo().get(0).getPaytime()));
        // Trade status 1 first gets the in-progress label, then a more specific one if pay and
        // shipping match. Other trade-1 combinations, such as shipping "2", keep that first label
        // and leave order_suc_time untouched.
        if (trade_status == 1) {
            holder.setText(R.id.order_status, "进行中");
            if (shipping_status.equals("0")&&pay_status.equals("2")){
                // A paid, unshipped group-buy order with pintuan_status 0 is labelled as still
                // grouping; any other group status is labelled as awaiting shipment.
                if (ispintuan&&pintuan_status==0 ){
                    holder.setText(R.id.order_status, "拼团中");
                }else {
                    holder.setText(R.id.order_status, "待发货");
                }
                holder.setText(R.id.order_suc_time,pay_time+"付款");
            }else if (shipping_status.equals("1")&&pay_status.equals("2")){
                holder.setText(R.id.order_status, "已发货");
                holder.setText(R.id.order_suc_time,pay_time+"付款");
            }else if (shipping_status.equals("0")&&pay_status.equals("0")){

                holder.setText(R.id.order_status, "待付款");
            }

        } else if (trade_status ==  2) {

            holder.setText(R.id.order_status, "交易成功");
            holder.setText(R.id.order_suc_time,pay_time+"付款");
        }else if (trade_status ==  3){
            holder.setText(R.id.order_status, "交易关闭");
        }else {
            // Trade statuses other than 1, 2 and 3 clear the label.
            holder.setText(R.id.order_status, "");
        }

    }

}
