/*
 * Binds seckill products for a category list and picks a button and banner state from the current
 * time. That time is compared against the product's begin and end times, both parsed with the
 * "yyyy-MM-dd HH:mm:ss" pattern through TimeUtils.parseTime. The comparison uses
 * System.currentTimeMillis on each bind, so a row's state changes only when it is rebound.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.SeckillProductListBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.TimeUtils;

public class SeckillClassifyAdapter extends BaseQuickAdapter<SeckillProductListBean, BaseViewHolder> {
    private Context context;

    public SeckillClassifyAdapter(Context context) {
        super(R.layout.item_rush_classify, null);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, SeckillProductListBean seckillProduct) {
        String imgUrl = seckillProduct.getPicurl();
        ImageLoader3.loadImageOrGif(context, TextUtils.isEmpty(imgUrl) ? "" : UrlUtils.toOssUrl(imgUrl + Constants.IMAGE_200_URL), (ImageView)helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_rush_title,seckillProduct.getProductname());
        helper.setText(R.id.tv_rush_seck_price, "¥ "+AppUtils2.formatPrice(seckillProduct.getActivityprice()));
        // The market price is shown as the struck-through reference price next to the activity
        // price.
        helper.setText(R.id.tv_rush_sub_price, "¥ "+AppUtils2.formatPrice(seckillProduct.getMarketprice()));
        TextView tvOriginalPrice = helper.getView(R.id.tv_rush_sub_price);
        tvOriginalPrice.getPaint().setAntiAlias(true);
        // The flag value combines anti-aliasing with strike-through, because setFlags replaces the
        // existing flags.
        tvOriginalPrice.getPaint().setFlags(TextPaint.ANTI_ALIAS_FLAG| Paint.STRIKE_THRU_TEXT_FLAG);
        String startTime = seckillProduct.getBeginTime();
        String endTime = seckillProduct.getEndTime();
        long currentTimeMillis = System.currentTimeMillis();
        long startTimeMillis = TimeUtils.parseTime("yyyy-MM-dd HH:mm:ss", startTime);
        long endTimeMillis = TimeUtils.parseTime("yyyy-MM-dd HH:mm:ss", endTime);

        TextView tvBtn = helper.getView(R.id.tv_rush_classify_action);
        // Both bounds are strict: a time after the start and before the end counts as live, with
        // an enabled red button and the "疯抢进行中" banner.
        if (currentTimeMillis>startTimeMillis && currentTimeMillis<endTimeMillis) {
            tvBtn.setText("马上抢");
            tvBtn.setEnabled(true);
            tvBtn.setBackgroundResource(R.drawable.shape_classify_red);
            helper.setTextColor(R.id.tv_rush_classify_action, Color.parseColor("#f02b2b"));
            helper.getView(R.id.tv_item_work_unflod).setBackgroundResource(R.drawable.hours_b1);
            helper.setText(R.id.tv_item_work_unflod,"疯抢进行中");

        } else if (currentTimeMillis>endTimeMillis) {
            tvBtn.setText("已结束");
            tvBtn.setEnabled(false);
            tvBtn.setBackgroundResource(R.drawable.shape_classify_grey);
            helper.setTextColor(R.id.tv_rush_classify_action, Color.parseColor("#848484"));
            helper.getView(R.id.tv_item_work_unflod).setBackgroundResource(R.drawable.hours_b2);
            helper.setText(R.id.tv_item_work_unflod,"已结束");

        } else if (currentTimeMillis<startTimeMillis) {
            tvBtn.setText("即将开始");
            tvBtn.setEnabled(false);
            tvBtn.setBackgroundResource(R.drawable.shape_classify_grey);
            helper.setTextColor(R.id.tv_rush_classify_action, Color.parseColor("#848484"));
            helper.getView(R.id.tv_item_work_unflod).setBackgroundResource(R.drawable.hours_b2);
            helper.setText(R.id.tv_item_work_unflod,"即将开始");
        }
        // Taps on the back image go to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.iv_rush_classify_back);
    }
}
