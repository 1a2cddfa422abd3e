/*
 * Binds each coupon record to one row of a list through the BaseQuickAdapter convert callback. It
 * fills in the amount, minimum spend, name, counts and validity range, then decides whether the
 * coupon has expired by comparing its end time with the device clock. That decision picks one of
 * two complete styles. An expired coupon gets a grey background, grey text and the expired views.
 * A current coupon gets a red background, red and black text, and the claim button. Clicks on the
 * claim and expired buttons are not handled here; they go to the adapter's item-child click
 * listener, which the caller sets.
 */
package com.lorvenor.chapifa.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.CouponModel;
import com.lorvenor.chapifa.common.utils.DateUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponModel.DataBean, BaseViewHolder> {
    /**
     * Used for dp conversion and for reading drawables and colours, and kept for the adapter's
     * whole lifetime.
     */
    private Context context;

    public CouponAdapter(int layoutResId, List<CouponModel.DataBean> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder baseViewHolder, CouponModel.DataBean item) {
        // Both buttons are registered on every bind. A view set gone below receives no clicks, so
        // the listener only sees the one that is visible for this coupon's state.
        baseViewHolder.addOnClickListener(R.id.coupon_get);
        baseViewHolder.addOnClickListener(R.id.coupon_over_time);
        // The (int) cast drops any fraction, so a price of 9.9 shows as 9. The minimum spend and
        // the order amount below are cast the same way.
        baseViewHolder.setText(R.id.coupon_money,(int)item.getInfo().getPrice()+"");
        baseViewHolder.setText(R.id.coupon_condition,"满"+(int)item.getInfo().getMinusprice()+"可用");
        baseViewHolder.setText(R.id.coupon_name,item.getInfo().getName());
        baseViewHolder.setText(R.id.coupon_surplus,"" + item.getShengyu());
        baseViewHolder.setText(R.id.coupon_get_count,item.getLingqu()+"");
        baseViewHolder.setText(R.id.coupon_use_count,item.getUsecount()+"");
        baseViewHolder.setText(R.id.coupon_order_count,""+(int)item.getOrderamount());
        baseViewHolder.setText(R.id.coupon_person_count,"每人限领"+item.getInfo().getLimitnum()+"张");

        String startTime=item.getInfo().getBegintime();
        String endTime=item.getInfo().getEndtime();
        QMUILinearLayout coupon_linner=baseViewHolder.getView(R.id.ll_main_tag_parent);
        coupon_linner.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context,5),2,0.8f);
        // Each time string needs at least ten characters, or substring throws
        // StringIndexOutOfBoundsException. Only those first ten characters of start and end are
        // shown.
        baseViewHolder.setText(R.id.coupon_time_tv,startTime.substring(0,10)+" 至 "+ endTime.substring(0,10));
        //判断该优惠券是否已过期
        boolean isOverTime=false;
        // Expiry is tested against the clock at bind time, so a row drawn before the end time
        // stays in the red style until it is bound again.
        long nowTime=new Date().getTime();
        try {
            long endTimeStamp= DateUtils.parseToMillis(endTime);
            // A difference of zero or less counts as expired. With an end of 5000 ms and a now of
            // 5000 ms, 0 > 0 is false, so isOverTime becomes true.
            isOverTime = !((endTimeStamp - nowTime) > 0);
        } catch (ParseException e) {
            // An end time that DateUtils cannot parse is treated as expired, so the row takes the
            // grey style instead of showing the claim button.
            isOverTime=true;
            e.printStackTrace();
        }

        // Both branches set the same background, the same three visibilities and the same twelve
        // text colours, because view holders are recycled. A branch that skipped one of them would
        // leave the previous coupon's style on that view.
        if(isOverTime){  //过期
            coupon_linner.setBackground(context.getResources().getDrawable(R.drawable.coupon_bg_greay));
            baseViewHolder.setGone(R.id.iv_coupon_state,true);
            baseViewHolder.setGone(R.id.coupon_over_time,true);
            baseViewHolder.setGone(R.id.coupon_get,false);
            // The colour resource is read once and reused for all twelve views in this branch.
            int greyColor = context.getResources().getColor(R.color.text_greay);
            baseViewHolder.setTextColor(R.id.coupon_prefix,greyColor);
            baseViewHolder.setTextColor(R.id.coupon_money,greyColor);   //优惠价格
            baseViewHolder.setTextColor(R.id.coupon_condition,greyColor);
            baseViewHolder.setTextColor(R.id.coupon_name,greyColor);
            baseViewHolder.setTextColor(R.id.text_use_coupon,greyColor);
            baseViewHolder.setTextColor(R.id.text_get,greyColor);
            baseViewHolder.setTextColor(R.id.text_use,greyColor);
            baseViewHolder.setTextColor(R.id.text_order_amount,greyColor);
            baseViewHolder.setTextColor(R.id.coupon_surplus,greyColor);
            baseViewHolder.setTextColor(R.id.coupon_get_count,greyColor);
            baseViewHolder.setTextColor(R.id.coupon_use_count,greyColor);
            baseViewHolder.setTextColor(R.id.coupon_order_count,greyColor);
        }else{
            coupon_linner.setBackground(context.getResources().getDrawable(R.drawable.coupon_red_rect));
            baseViewHolder.setGone(R.id.iv_coupon_state,false);
            baseViewHolder.setGone(R.id.coupon_get,true);
            baseViewHolder.setGone(R.id.coupon_over_time,false);

            // The prefix, amount and condition turn red, and the remaining nine labels and counts
            // turn black.
            baseViewHolder.setTextColor(R.id.coupon_prefix, Color.parseColor("#ff2323"));
            baseViewHolder.setTextColor(R.id.coupon_money, Color.parseColor("#ff2323")); //优惠价格
            baseViewHolder.setTextColor(R.id.coupon_condition,Color.parseColor("#ff2323"));
            baseViewHolder.setTextColor(R.id.coupon_name,Color.parseColor("#000000"));
            baseViewHolder.setTextColor(R.id.text_use_coupon,Color.parseColor("#000000"));
            baseViewHolder.setTextColor(R.id.text_get,Color.parseColor("#000000"));
            baseViewHolder.setTextColor(R.id.text_use,Color.parseColor("#000000"));
            baseViewHolder.setTextColor(R.id.text_order_amount,Color.parseColor("#000000"));
            baseViewHolder.setTextColor(R.id.coupon_surplus,Color.parseColor("#000000"));
            baseViewHolder.setTextColor(R.id.coupon_get_count,Color.parseColor("#000000"));
            baseViewHolder.setTextColor(R.id.coupon_use_count,Color.parseColor("#000000"));
            baseViewHolder.setTextColor(R.id.coupon_order_count,Color.parseColor("#000000"));
        }
    }
}
