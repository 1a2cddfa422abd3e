/*
 * Lists logistics notifications. Each row shows a relative time computed from the item's
 * timestamp, the title, product name, ship number and a product picture, and the more button is
 * registered as a child click target. A read status of 0 shows the tag view, and any other value
 * hides it.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.LogisticsMsgBean;
import com.lorvenor.chapifa.common.utils.DateUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader2;

public class LogisticsMsgAdapter extends BaseQuickAdapter<LogisticsMsgBean.ListBean, BaseViewHolder> {

    private Context context;

    public LogisticsMsgAdapter(Context context) {
        super(R.layout.item_logistics_msg_frgt, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsMsgBean.ListBean item) {
        long timestamp = item.getTimestamp();
        // 秒级时间戳转为毫秒
        if (timestamp < 1000000000000L) {
            timestamp = timestamp * 1000L;
        }
        String s = DateUtils.formatRelativeTime(timestamp);
        helper.setText(R.id.addTime, s);
        helper.addOnClickListener(R.id.btnMore);
        helper.setText(R.id.operatingContent, item.getTitle());
        helper.setText(R.id.operatingContentTitle, item.getProductname());
        // The picture is loaded through ImageLoader2 with a fixed base address and the 300 size
        // constant.
        ImageLoader2.loadSizedImage(context, (ImageView) helper.getView(2131231170), "https://img-cdn.example/",
                item.getPicurl(), ImageLoader2.SIZE_300);
        item.getProductname();
        // In this library setGone(id, true) sets the view to VISIBLE and false sets it to GONE.
        if (item.getReadstatus() == 0) {
            helper.setGone(R.id.tvType, true);
        } else {
            helper.setGone(R.id.tvType, false);
        }
        helper.setText(R.id.tvOrderCode, item.getShipno());

    }
}
