/*
 * Creates a shop coupon from two typed amounts. If the server accepts it, its id and terms go back
 * to the host ChatCouPonActivity in the same way CouponListFragment returns a picked coupon. A
 * click on the submit button runs submitCoupon. That method checks the fields locally, builds a
 * seven-day validity window from the device clock and posts the coupon. Only a server code of 0
 * hands anything back.
 */
package com.lorvenor.chapifa.message.ChatCoupon;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.NewCouponDataModel;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.DateUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.me.ChatCouPonActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Date;

import okhttp3.Call;

public class NewCouponFragment extends BaseFragment implements View.OnClickListener {

    public static NewCouponFragment newInstance() {

        Bundle args = new Bundle();

        NewCouponFragment fragment = new NewCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * priceEdit holds the discount value and amountEdit the order amount, as shown by the checks
     * and by the "price" and "orderamount" parameters they fill.
     */
    private EditText priceEdit;
    private EditText amountEdit;

    private void submitCoupon() {
        final String price = priceEdit.getText().toString();
        final String amount = amountEdit.getText().toString();

        // Both fields must be non-empty; if either is empty, the toast in the else branch is shown
        // and nothing is sent.
        if (!"".equals(price) && !"".equals(amount)) {
            // The discount must be from 1 to 500 inclusive. For example, 0 or 501 shows a toast
            // and returns before any request.
            if (Integer.parseInt(price) < 1 || Integer.parseInt(price) > 500) {
                ToastUtils2.showToast(getActivity(), "面值需为1-500");
                return;
            }
            // The discount may equal the order amount but not exceed it: price 50 with amount 50
            // passes, while price 60 with amount 50 stops here.
            if (Integer.parseInt(price) > Integer.parseInt(amount)) {
                ToastUtils2.showToast(getActivity(), "优惠金额不能大于订单金额!");
                return;
            }

            long currentTime = new Date().getTime();
            // 有效期七天
            final long millis = currentTime + 3600 * 1000 * 24 * 7;
            // Both dates keep only the yyyy-MM-dd part, so the end date is the calendar day seven
            // days after the start day, whatever the time of day.
            final String endDate = DateUtils.formatMillis(millis, "yyyy-MM-dd");
            final String startDate = DateUtils.formatMillis(currentTime, "yyyy-MM-dd");

            // Creates a coupon for the current shop with a fixed name and with "num" and
            // "litmitnum" both set to 1.
            OkHttpUtils
                    .post().url(ApiUrls.ADD_SHOP_COUPON)
                    .addParams("shopid", "" + UserPrefs.getShopId())
                    .addParams("name", "店铺专属优惠券")
                    .addParams("price", priceEdit.getText().toString())
                    .addParams("orderamount", amountEdit.getText().toString())
                    .addParams("num", "1")
                    .addParams("litmitnum", "1")
                    .addParams("starttime", startDate)
                    .addParams("endtime", endDate)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (getActivity() != null) {
                                ToastUtils2.showToast(getActivity(), "网络错误，请重试");
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The server's errmsg is toasted on every response, whether or not it
                            // succeeded. Only code 0 passes the new coupon id to the host.
                            NewCouponDataModel newCouponDataModel = JSON.parseObject(response, NewCouponDataModel.class);
                            String errmsg = newCouponDataModel.getErrmsg();
                            ToastUtils2.showToast(getActivity(), errmsg);
                            if (newCouponDataModel.getCode() == 0) {
                                int couponId = newCouponDataModel.getData().getCouponId();
                                ChatCouPonActivity chatCouPonActivity = (ChatCouPonActivity) getActivity();
                                if(chatCouPonActivity!=null){
                                    // endDate is the full yyyy-MM-dd string, and amount and price
                                    // are the raw typed text with no price formatting.
                                    chatCouPonActivity.returnSelectedCoupon(couponId,endDate,amount,price);
                                }
                            }
                        }
                    });

        } else {
            ToastUtils2.showToast(getActivity(), "请填写完整");
        }
    }

    private void initView(View view) {
        priceEdit = view.findViewById(R.id.et_price);
        amountEdit = view.findViewById(R.id.et_amount);
        view.findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragement_new_coupon;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected void initViews(View view) {
        initView(view);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            submitCoupon();
        }
    }
}
