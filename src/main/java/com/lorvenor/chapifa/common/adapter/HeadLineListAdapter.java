/*
 * Lists the user's headline article orders with order number, title, thumbnail and a status badge,
 * switching the badge text, background and date line on whether the status is 2. Modify, delete
 * and the status badge are registered as child click targets, so the host decides what each does.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HeadLineOrderListBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.TimeUtils;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;

public class HeadLineListAdapter extends BaseQuickAdapter<HeadLineOrderListBean.ListBean,
        BaseViewHolder> {
    private final Context context;

    public HeadLineListAdapter(Context context) {
        super(R.layout.item_head_line_list, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HeadLineOrderListBean.ListBean item) {

        helper.setText(R.id.item_order_id_tv, "订单编号:" + item.getOrdersn())
                .setText(R.id.item_title_tv, TextUtils.isEmpty(item.getNews_title()) ? "文章标题" :
                        item.getNews_title());
        ImageLoader3.loadImageWithResId(
                context,
                UrlUtils.toImageUrl(item.getNews_picurl(), Constants.IMAGE_200_URL),
                (ImageView) helper.getView(R.id.iv_icon),
                R.drawable.ic_manuscript_editing_loading);
        TextView tv_status = helper.getView(R.id.item_status_tv);
        TextView tv_date = helper.getView(R.id.item_date_tv);
        // Status 2 shows a blue preview badge and a fixed published label; any other status shows
        // a yellow editing badge and the pub_date day.
        if (item.getStatus() == 2) {
            tv_status.setText("预览");
            tv_status.setBackgroundResource(R.drawable.public_bg_blue_r10);
            tv_date.setText("已发布");
            tv_date.setTextColor(context.getResources().getColor(R.color.blue));
        } else {
            tv_status.setText("编辑中");
            tv_status.setBackgroundResource(R.drawable.public_bg_yellow_r10);
            String createTime = item.getPub_date();
            // pub_date must be "yyyy-MM-dd HH:mm:ss"; only its date part is kept, followed by the
            // publish character, giving "yyyy-MM-dd发布".
            long createMill = TimeUtils.parseTime("yyyy-MM-dd HH:mm:ss", createTime);
            String time = TimeUtils.formatTime("yyyy-MM-dd", createMill);
            tv_date.setText(time + "发布");
            tv_date.setTextColor(context.getResources().getColor(R.color.color_999));
        }
        helper.addOnClickListener(R.id.item_modify_tv, R.id.item_delete_tv, R.id.item_status_tv);
    }


}
