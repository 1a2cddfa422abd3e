/*
 * Binds red packet record rows with nickname, title, amount and avatar; the wording of the amount
 * depends on whether the row is the first data row.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.RedPacketInfoBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;

public class RedPacketRecordAdapter extends BaseQuickAdapter<RedPacketInfoBean.ListBean, BaseViewHolder> {

    private final Context context;

    public RedPacketRecordAdapter(Context context) {
        super(R.layout.item_red_packet_record, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketInfoBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_record_title, item.getTitle())
                .setText(R.id.tv_record_money, (helper.getLayoutPosition() - getHeaderLayoutCount()) == 0 ? "已获得" + item.getAmount() + "元" : "帮你获得" + item.getAmount() + "元");

        ImageView imageView = helper.getView(R.id.image);
        ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(item.getHeadurl()), imageView);

    }

}
