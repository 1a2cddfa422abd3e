/*
 * Binds one activity row. Activity ids above 1 get an orange container and title; ids of 1 or less
 * get dark ones. Before the start time, a day, hour or minute countdown is shown. When
 * Constants.APP_PACKAGE matches this package, the row also gets a start-date label, a sign-up
 * count, a background image and a sign-up button whose text depends on whether the current time is
 * inside the activity window. The begin time is parsed by DateUtils for the countdown and by
 * TimeUtils with "yyyy-MM-dd HH:mm:ss" for the labels and the window check.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.ActivityProjectListModel;
import com.lorvenor.chapifa.common.utils.DateUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.SpanFactory;
import com.lorvenor.chapifa.common.utils.TimeUtils;

import java.text.ParseException;
import java.util.Date;

/**
 * 活动列表
 */
public class ActivityProjectListAdapter extends BaseQuickAdapter<ActivityProjectListModel.DataBean.DsBean, BaseViewHolder> {
    private Context context;

    public ActivityProjectListAdapter(int layoutResId, Context context) {
        super(layoutResId, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityProjectListModel.DataBean.DsBean item) {
        int activityId = item.getActivityId();

        TextView cbTop = helper.getView(R.id.cb_top);

        LinearLayout linearLayout = helper.getView(R.id.line_container);

        if (activityId > 1) {
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.app_orange));
        } else {
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_black));
        }
        helper.setText(R.id.tv_goods_title, item.getActivityName());


        // Rows are recycled, so every optional view is hidden first; the countdown branch below
        // shows again only the views it needs.
        helper.setGone(R.id.ll_countTime,false);
        helper.setGone(R.id.img_sb,false);
        helper.setGone(R.id.img_sa,false);
        // The top image shows only for the first data row, where the layout position minus the
        // header count is 0.
        helper.setGone(R.id.img_top,helper.getLayoutPosition()-getHeaderLayoutCount()==0);

        try {
            Long beginTime=DateUtils.parseToMillis(item.getBeginTime());
            Date date =new Date();
            long currentTime = date.getTime();
            // A positive leftTime means the activity has not started yet.
            long leftTime=beginTime-currentTime;
            if (leftTime>0){
                //未开始，显示倒计时
                helper.setGone(R.id.ll_countTime, true);
                // ms1 is one day, 86,400,000 ms, and the division rounds down. A leftTime of
                // 90,000,000 ms (25 hours) gives countDay 1, so the row shows "1天" with img_sa.
                long ms1=1000*60*60*24;
                long countDay =leftTime/ms1;
                if (countDay >0){//天
                helper.setText(R.id.tv_countTime,countDay +"天");
                    helper.setGone(R.id.img_sa,true);
                    helper.setTextColor(R.id.tv_countTime,context.getResources().getColor(R.color.black));
                }else {


                    helper.setTextColor(R.id.tv_countTime,context.getResources().getColor(R.color.app_gray));
                    helper.setGone(R.id.img_sb,true);


                    // Under a day, 5,400,000 ms gives countHour 1 and shows "1小时". 2,000,000 ms
                    // gives countHour 0 and countMin 33, showing "33分钟". Less than a minute shows
                    // "0分钟".
                    long ms2=1000*60*60;
                    long countHour =leftTime/ms2;
                    if (countHour ==0){//分钟
                        long ms3=1000*60;
                        long countMin =leftTime/ms3;
                        helper.setText(R.id.tv_countTime,countMin +"分钟");
                    }else {
                        helper.setText(R.id.tv_countTime,countHour +"小时");
                    }

                }
            }else {
                // A leftTime of 0 or less counts as started; the text is set to "进行中" while
                // ll_countTime is hidden.
                helper.setGone(R.id.ll_countTime, false);
                helper.setText(R.id.tv_countTime,"进行中");
            }



        } catch (ParseException e) {
            // If DateUtils cannot parse the begin time, the countdown is skipped and the reset
            // views stay hidden; binding carries on below.
            e.printStackTrace();
        }
        // Only when Constants.APP_PACKAGE equals this package does the row get full content.
        // Otherwise it shows just "开场时间: " with month, day, hour and minute.
        if ("com.lorvenor.chapifa".equals(Constants.APP_PACKAGE)){

            // The begin time is re-parsed and shown as month-day followed by "开场".
            String time = TimeUtils.formatTime("MM-dd",TimeUtils.parseTime("yyyy-MM-dd HH:mm:ss", item.getBeginTime()))+"开场";
            helper.setText(R.id.tv_time, time);

            int procount= item.getProcount();

            TextView btnSignUp = helper.getView(R.id.btn_signUp);

            // The sign-up count is placed between "已报名:" and "个", and setForegroundColor calls
            // follow the appended pieces: light red, then black_33.
            helper.setText(R.id.tv_num, SpanFactory.create(context,"已报名:").append(procount+"").setForegroundColor(context.getResources().getColor(R.color.app_light_red)).append("个").setForegroundColor(context.getResources().getColor(R.color.black_33)).build());
            ImageView imageView = helper.getView(R.id.iv_good);
            ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(item.getM_Home_BG_Pic()),imageView);
            helper.addOnClickListener(R.id.ll_item);
            helper.addOnClickListener(R.id.btn_signUp);
            helper.addOnClickListener(R.id.cb_top);
            LinearLayout lineTime = helper.getView(R.id.line_time);


            String start = item.getBeginTime();
            String endTime = item.getEndTime();
            // The window check reads System.currentTimeMillis separately from the earlier Date.
            // The strict comparisons treat the exact start and end instants as outside the window.
            long currentTime=System.currentTimeMillis();
            long endTimeMill = TimeUtils.parseTime("yyyy-MM-dd HH:mm:ss", endTime);
            long startTimeMill = TimeUtils.parseTime("yyyy-MM-dd HH:mm:ss", start);
            if (activityId > 1) {
                helper.setTextColor(R.id.tv_goods_title, context.getResources().getColor(R.color.app_orange));
            } else {
                helper.setTextColor(R.id.tv_goods_title, context.getResources().getColor(R.color.black));

            }
            // Activity ids above 1 get "报名" and a visible cb_top in both branches; only the
            // line_time background differs. For ids of 1 or less, a running activity shows "查看活动".
            // Any other time, whether before the start or after the end, shows "立即报名".
            if (currentTime>startTimeMill&&currentTime<endTimeMill){
                lineTime.setBackgroundResource(R.drawable.bg_time_sign);

                if (activityId > 1) {
                    btnSignUp.setText("报名");
                    btnSignUp.setBackgroundResource(R.drawable.bg_signup_sale);
                    cbTop.setVisibility(View.VISIBLE);
                }
                else {
                    btnSignUp.setText("查看活动");
                    btnSignUp.setBackgroundResource(R.drawable.bg_sign_ready);
                    cbTop.setVisibility(View.GONE);
                }
            }else {
                lineTime.setBackgroundResource(R.drawable.bg_time_sign_end);
                if (activityId > 1) {
                    btnSignUp.setText("报名");
                    btnSignUp.setBackgroundResource(R.drawable.bg_signup_sale);
                    cbTop.setVisibility(View.VISIBLE);
                }
                else {
                    btnSignUp.setText("立即报名");
                    btnSignUp.setBackgroundResource(R.drawable.bg_signup_sale);
                    cbTop.setVisibility(View.GONE);
                }
            }

        }else {
            helper.setText(R.id.tv_time, "开场时间: "+  TimeUtils.formatTime("MM-dd HH:mm",TimeUtils.parseTime("yyyy-MM-dd HH:mm:ss", item.getBeginTime())));
        }


    }
}
