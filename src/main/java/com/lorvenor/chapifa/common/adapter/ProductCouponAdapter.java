/*
 * Binds product coupons into rows showing the whole-number discount, a 满…减… caption, validity
 * dates and a receive marker. The hint text is held by the adapter rather than by the beans, is
 * shared by every row, and can be replaced through setHintText.
 */
package com.lorvenor.chapifa.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.CouponBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;

import java.util.List;

public class ProductCouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    private Context context;
    private String hintText;

    public ProductCouponAdapter(int layoutResId, List<CouponBean> data, Context context,String hintText) {
        super(layoutResId, data);
        this.context = context;
        this.hintText=hintText;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    protected void convert(BaseViewHolder helper, CouponBean item) {
       // The cast truncates, so 9.9 becomes 9.
       int amount= (int) item.getPrice();
        helper.setText(2131232487, amount+"");
        // The caption reads minimum spend then discount, both formatted by AppUtils2.formatPrice.
        helper.setText(2131232459, "满"+ AppUtils2.formatPrice(item.getMinusprice())+"减"+AppUtils2.formatPrice(item.getPrice()));
        String begintime = item.getBegintime();
        String endtime = item.getEndtime();
        // Both times must be non-null with at least 10 characters, or substring throws.
        helper.setText(R.id.time, begintime.substring(0, 10) + " 至 " + endtime.substring(0, 10));

        // setGone with true shows the view, so tv_receive is visible only when the count is above
        // zero.
        if (item.getCount()>0){
            helper.setGone(R.id.tv_receive,true);
        }else {
            helper.setGone(R.id.tv_receive,false);

        }
        TextView tv_hintText = helper.getView(R.id.tv_ruleDesc);
        String s = "";
        // A null or empty hint shows as empty text.
        if (!TextUtils.isEmpty(hintText)){
            s = hintText;
        }
        tv_hintText.setText(s);
        helper.addOnClickListener(R.id.ll_useCoupon);
    }
    /**
     * Affects rows bound after this call; rows already on screen keep the old text until they are
     * rebound.
     */
    public void setHintText(String hintText) {
        this.hintText = hintText;
    }
}
