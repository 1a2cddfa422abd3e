/*
 * Binds coupon entries for a coupon list: price truncated to an integer, name, the validity range
 * built from the date parts of two timestamps, a marker shown when the count is above zero, and a
 * child click on one button. The list starts empty and is filled later by the caller.
 */
package com.lorvenor.chapifa.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ProductCoponModel;

public class ChatCouponListFragmentAdapter extends BaseQuickAdapter<ProductCoponModel.DataBean, BaseViewHolder> {
    private Context context;

    public ChatCouponListFragmentAdapter( int layoutResId,Context context) {
        super(layoutResId,null);
        this.context=context;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, ProductCoponModel.DataBean item) {
        // The cast truncates, so 9.9 shows as "9"; appending "" makes it text, because a bare int
        // would be read by setText as a string resource id.
        helper.setText(R.id.tv_price,(int) item.getPrice()+"");
        // The concatenation turns a null name into the text "null".
        helper.setText(R.id.tv_name,item.getName()+"");
        String begintime = item.getBegintime();
        String endtime = item.getEndtime();
        // Both timestamps keep their first ten characters and must each be at least that long, or
        // substring throws.
        helper.setText(R.id.tv_time,begintime.substring(0,10)+" 至 "+endtime.substring(0,10));
        // Count above zero shows tv_riqi; zero or below hides it.
        if (item.getCount()>0){
            helper.setGone(R.id.tv_riqi,true);
        }else {
            helper.setGone(R.id.tv_riqi,false);
        }
        helper.addOnClickListener(R.id.tv_miaoshao);
    }

}
