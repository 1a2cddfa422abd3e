/*
 * Binds one activity in the time-slot grid. It shows the start time as HH:mm, the picture, a
 * sign-up limit read from preferences that is the same for every row, and the sign-up count. A
 * button's label and colors depend on whether the current time falls inside the activity's run.
 * Taps on the row layout and the button go to the item child click listener that
 * YgActivityApplyAdapter sets.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.ActivityApplyBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.SpanFactory;
import com.lorvenor.chapifa.common.utils.TimeUtils;

import java.util.List;

public class YgActivityItemAdapter extends BaseQuickAdapter<ActivityApplyBean, BaseViewHolder> {
    private final Context context;

    public YgActivityItemAdapter(Context context, List<ActivityApplyBean> data) {
        // The list from the caller becomes the adapter's data as given.
        super(R.layout.item_ygactivity_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityApplyBean item) {
        String beginTime = item.getBeginTime();//开始时间
        int procount = item.getProcount();
        // beginTime is read in the yyyy-MM-dd HH:mm:ss form and only its clock part is shown, so a
        // value ending in 14:30:00 shows as 14:30.
        String time = TimeUtils.formatTime("HH:mm", TimeUtils.parseTime("yyyy-MM-dd HH:mm:ss", beginTime));
        String m_home_small_pic = item.getM_Home_Small_Pic();

        //开始时间
        helper.setText(R.id.item_time_tv, time);
        //商品图
        ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(m_home_small_pic), (ImageView) helper.getView(R.id.item_cover_iv));

        //限制个数
        helper.setText(R.id.item_xianzhi_tv, "限制:" + PreferenceUtils.getLimit() + "个");
        //报名

        helper.setText(R.id.item_price_tv, SpanFactory.create(context, "报名:").append(procount + "").setForegroundColor(context.getResources().getColor(R.color.color_04)).append("个").setForegroundColor(context.getResources().getColor(R.color.gray_87)).build());


        Button button = helper.getView(R.id.item_button_btn);
        String endTime = item.getEndTime();
        // Both times are parsed with the same pattern as the start label and compared in epoch
        // milliseconds.
        long nowMillis = System.currentTimeMillis();
        //结束
        long endMillis = TimeUtils.parseTime("yyyy-MM-dd HH:mm:ss", endTime);
        //开始
        long beginMillis = TimeUtils.parseTime("yyyy-MM-dd HH:mm:ss", beginTime);

        // Both bounds are exclusive: for a 10:00 to 12:00 run, 11:00 shows 查看活动, while 12:00
        // exactly, or any time before or after, shows 立即报名 with the other colors.
        if (nowMillis > beginMillis && nowMillis < endMillis) {//正在进行
            button.setText("查看活动");
            button.setBackgroundResource(R.drawable.btn_backgroud_04_shape);
            helper.setBackgroundColor(R.id.item_time_tv, context.getResources().getColor(R.color.dai_confirm_color_3));
        } else {//未开始或已结束
            button.setText("立即报名");
            button.setBackgroundResource(R.drawable.btn_backgroud_03_shape);
            helper.setBackgroundColor(R.id.item_time_tv, context.getResources().getColor(R.color.dai_confirm_color_2));
        }
        // Both the whole row and the button report to the item child click listener, so either one
        // opens the same screen in YgActivityApplyAdapter.
        helper.addOnClickListener(R.id.item_layout,R.id.item_button_btn);

    }
}
