/*
 * Binds each coupon entry to a row: its discount amount, a spend-and-save title, its validity
 * range, a marker that shows when the coupon ends within a day, and a use button. BaseQuickAdapter
 * calls convert once for each bound row. The button either posts a home-navigation event on the
 * default EventBus and finishes the host activity, or opens ShopHomeActivity for the shop number
 * given to the constructor.
 */
package com.lorvenor.chapifa.common.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.UserCouponModel;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.DateUtils;
import com.lorvenor.chapifa.me.ShopHomeActivity;

import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class UserCouponItemAdapter extends BaseQuickAdapter<UserCouponModel.DataBean.ListBean, BaseViewHolder> {
    private String shopNo;
    private Context context;
    public UserCouponItemAdapter(int layoutResId, List<UserCouponModel.DataBean.ListBean> data, Context context, String shopNo) {
        super(layoutResId, data);
        this.context = context;
        this.shopNo = shopNo;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, final UserCouponModel.DataBean.ListBean bean) {
        //折扣价格
        String price = "" + AppUtils2.formatPrice(bean.getPrice());
        // Formatted with formatPrice, the same way the title below formats this value.
        helper.setText(R.id.tv_price, price);
        //满减优惠
        String minusprice = "满" + AppUtils2.formatPrice(bean.getMinusprice()) +"减" + AppUtils2.formatPrice(bean.getPrice());
        helper.setText(R.id.item_mine_coupon_title, minusprice);
        //有效期
        String beginTime = bean.getBegintime();
        String endTime = bean.getEndtime();
        // Only the first ten characters of each time string are shown, so a value in yyyy-MM-dd
        // HH:mm:ss form keeps just its date part. A string shorter than ten characters throws
        // StringIndexOutOfBoundsException.
        helper.setText(R.id.item_mine_coupon_deadline, beginTime.substring(0, 10) + " 至 " + endTime.substring(0, 10));
        //是否即将过期
        boolean isWillExpire = false;
        try {
            long nowTime = new Date().getTime();
            long millis = DateUtils.parseToMillis(endTime);
            long y = millis - nowTime;
            // The threshold is 24*60*60*1000 = 86,400,000 ms. A coupon already past its end gives
            // a negative difference and is flagged as well. If endTime fails to parse, the flag
            // stays false.
            if (y <= 24 * 60 * 60 * 1000) {
                isWillExpire = true;
            } else {
                isWillExpire = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (isWillExpire) {
            // setGone(id, true) makes the marker visible and false removes it. Both branches set
            // it because a recycled row keeps the previous row's state.
            helper.setGone(R.id.item_line, true);
        } else {
            helper.setGone(R.id.item_line, false);
        }

        //点击去使用
        helper.getView(R.id.item_mine_coupon_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A shopid of -2 sends the user to the home screen, and the return keeps the shop
                // page from also opening. Every other coupon opens the adapter's shopNo, not its
                // own shopid.
                if (bean.getShopid() == -2) {
                    //跳转首页
                    EventBus.getDefault().post(new MessageEvent("skip_2_home"));
                    ((Activity)context).finish();

                    return;
                }
                //跳转二级界面
                Intent intent = new Intent(context, ShopHomeActivity.class);
                intent.putExtra("shopNo", shopNo);
                context.startActivity(intent);
            }
        });
    }
}
