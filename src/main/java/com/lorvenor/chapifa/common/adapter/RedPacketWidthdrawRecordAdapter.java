/*
 * Binds red packet withdrawal records with nickname, withdrawal time, amount with a plus sign and
 * title, plus an avatar loaded through UrlUtils.toOssUrl and ImageLoader3.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.RedPacketInfoBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.TimeUtils;

public class RedPacketWidthdrawRecordAdapter extends BaseQuickAdapter<RedPacketInfoBean.HbBean, BaseViewHolder> {

    private final Context context;

    public RedPacketWidthdrawRecordAdapter(Context context) {
        super(R.layout.item_red_packet_withdraw_record, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketInfoBean.HbBean item) {
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_time, TextUtils.isEmpty(item.getTixian_time()) ? "" : TimeUtils.formatDate(TimeUtils.parseTime("yyyy-MM-dd HH:mm:ss", item.getTixian_time())))
                .setText(R.id.tv_withdraw_money, "+" + AppUtils2.formatPrice(item.getAmount()) + "元")
                .setText(R.id.tv_withdraw_title, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());

        ImageView imageView = helper.getView(R.id.image);
        ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(item.getHeadurl()), imageView);

    }
}
