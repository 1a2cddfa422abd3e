/*
 * Binds order notification rows: relative time, read indicator, title, product name, order number
 * and product image. Timestamps are normalised to milliseconds before formatting. The adapter
 * starts empty, and taps on a row's container go to the host's child-click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.OrderMsgModel;
import com.lorvenor.chapifa.common.utils.DateUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.shehuan.niv.NiceImageView;

public class OrderMsgAdapter extends BaseQuickAdapter<OrderMsgModel.DataBean.ListBean,BaseViewHolder> {
    private Context context;
    public OrderMsgAdapter(int layoutResId, Context context) {
        super(layoutResId, null);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderMsgModel.DataBean.ListBean dataBean) {


        // Values below 10^12 are treated as seconds and scaled up. For example, 1,500,000,000
        // becomes 1,500,000,000,000 ms, while a value already in milliseconds is left unchanged.
        long smsId = dataBean.getTimestamp();
        // 秒级时间戳转为毫秒
        if (smsId < 1000000000000L) {
            smsId *= 1000;
        }
        // Read status 1 hides the unread indicator; any other value shows it.
        if(dataBean.getReadstatus()==1){
            baseViewHolder.setGone(R.id.iv_indicator,false);
        }else{
            baseViewHolder.setGone(R.id.iv_indicator,true);
        }
        baseViewHolder.setText(R.id.tv_data, DateUtils.formatRelativeTime(smsId));

        baseViewHolder.setText(R.id.tv_product_name,dataBean.getTitle());
        baseViewHolder.setText(R.id.tv_product_desc,dataBean.getProductname());
        baseViewHolder.setText(R.id.tv_orders_code,"订单号: "+dataBean.getOrdersn());
        ImageLoader2.loadSizedImage(context, (NiceImageView) baseViewHolder.getView(R.id.iv_product_icon),"https://img.shop.example/",dataBean.getPicurl(), ImageLoader2.SIZE_300);
        baseViewHolder.addOnClickListener(R.id.ll_container);
    }
}
