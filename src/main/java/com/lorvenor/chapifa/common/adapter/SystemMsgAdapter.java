package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.bean.SystemMsgBean;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.utils.TimeUtils;
import com.lorvenor.chapifa.R;

/**
 *   系统消息
 */

public class SystemMsgAdapter extends BaseQuickAdapter<SystemMsgBean.ListBean, BaseViewHolder> {

    /**
     * Used by the image loader in convert.
     */
    private Context context;

    public SystemMsgAdapter(Context context) {
        super(com.lorvenor.chapifa.R.layout.rv_item_sys_msg,null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMsgBean.ListBean item) {

        String avatar = item.getUrl();

        // A missing url becomes "", so the loader never receives null.
        if (avatar == null) {
            avatar = "";
        }

        // The base address is passed separately from the relative url.
        String dst = "https://img-bucket.example/";
        ImageView iconPic = ((ImageView) helper.getView(com.lorvenor.chapifa.R.id.iv_icon_sys));
        ImageLoader2.loadSizedImage(context,iconPic,dst,avatar, ImageLoader2.SIZE_300);

        //消息内容
        helper.setText(com.lorvenor.chapifa.R.id.tv_msg_content,item.getContent());
        //标题
        helper.setText(com.lorvenor.chapifa.R.id.tv_msg_title, item.getTitle());

        //       时间（秒 * 1000，把秒转换成毫秒）
       long timestamp = item.getTimestamp();
       // A zero timestamp leaves the time view as it was.
       if (timestamp != 0) {
           String stamp = "yyyy-MM-dd";
           // The timestamp is in seconds, e.g. 1600000000 becomes 1600000000000 ms. A long holds
           // that without overflow.
           String formatTime = TimeUtils.formatTime(stamp, timestamp * 1000);
           helper.setText(com.lorvenor.chapifa.R.id.tv_msg_time, formatTime);

       }
       // The dot stays visible unless readstatus is exactly 1.
       helper.setVisible(R.id.iv_dot,item.getReadstatus() != 1);

       helper.addOnClickListener(com.lorvenor.chapifa.R.id.ll_group);

    }

}
