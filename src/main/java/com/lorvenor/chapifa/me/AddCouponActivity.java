/*
 * Collects a coupon's name, discount amount, minimum order amount, issue count, a counter value
 * and a validity range, checks them, and posts them to the coupon-add endpoint for the current
 * shop. onClick handles every button: plus and minus change the counter, and the two date buttons
 * set pickTarget and open one shared date dialog whose callback fills a label and a Date field.
 * Submit runs the field checks and then submitCoupon. A server code of 0 closes the screen, and
 * each outcome is reported by toast.
 */
package com.lorvenor.chapifa.me;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.bean.DateType;
import com.codbking.widget.OnSureLisener;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加优惠券
 **/
public class AddCouponActivity extends BaseActivity implements View.OnClickListener {
    private TextView endTimeText;
    private TextView startTimeText;
    private ImageView minusButton;
    private ImageView plusButton;
    private TextView countText;

    private EditText priceEdit;
    private EditText nameEdit;
    private EditText conditionEdit;

    private EditText numberEdit;

    /**
     * These are set only by the date dialog callback, together with their label. The submit checks
     * compare their millisecond values, not the label text.
     */
    private Date startDate;
    private Date endDate;

    // 1- 开始时间    2-结束时间
    private int pickTarget = 1;

    /**
     * Looks up the input views and makes this activity the click listener for the counter, date
     * and submit buttons. Every handler reads these fields, so this must run first.
     */
    private void initViews() {
        endTimeText = findViewById(R.id.end_time);
        startTimeText = findViewById(R.id.start_time);

        minusButton = findViewById(R.id.minus_btn);
        plusButton = findViewById(R.id.plus_btn);
        plusButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);

        countText = findViewById(R.id.count);


        priceEdit = findViewById(R.id.price);
        nameEdit = findViewById(R.id.name);

        conditionEdit = findViewById(R.id.condition);

        numberEdit = findViewById(R.id.number);

        findViewById(R.id.submit).setOnClickListener(this);
        findViewById(R.id.start_time_btn).setOnClickListener(this);
        findViewById(R.id.end_time_btn).setOnClickListener(this);

    }

    /**
     * Parses the amount and the condition as doubles only to check that the discount is not above
     * the order threshold, then sends the raw text of each field. For example, 20 against 15 is
     * rejected, while 15 against 15 passes.
     */
    private void submitCoupon() {
        String priceStr = priceEdit.getText().toString();
        String orderAmountStr = conditionEdit.getText().toString();

        // Text that is not a number, such as "1.2.3", throws here and stops the submit with a
        // toast.
        try {
            double price = Double.parseDouble(priceStr);
            double orderAmount = Double.parseDouble(orderAmountStr);
            if (price > orderAmount) {
                ToastUtils2.show(AddCouponActivity.this, "优惠金额不能大于订单金额!");
                return;
            }
        } catch (Exception e) {
            ToastUtils2.show(AddCouponActivity.this, "服务器异常!");
            return;
        }


        // The shop id comes from the stored prefs. The two dates are sent as the yyyy-MM-dd label
        // text, not as the Date fields.
        OkHttpUtils.post().url(ApiUrls.addCouponUrl)
                .addParams("shopid", UserPrefs.getShopId() + "")
                .addParams("name", nameEdit.getText().toString())
                .addParams("price", priceEdit.getText().toString())
                .addParams("orderamount", conditionEdit.getText().toString())
                .addParams("num", numberEdit.getText().toString())
                .addParams("litmitnum", countText.getText().toString())
                .addParams("starttime", startTimeText.getText().toString())
                .addParams("endtime", endTimeText.getText().toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils2.show(AddCouponActivity.this, "服务器异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The server's errmsg is shown whatever the code, and only code 0 finishes
                        // the activity. A body without code or errmsg falls into the JSONException
                        // toast.
                        try {
                            JSONObject resultJsonObj = new JSONObject(response);
                            int code = resultJsonObj.getInt("code");
                            String errMsg = resultJsonObj.getString("errmsg");

                            ToastUtils2.show(AddCouponActivity.this, errMsg);
                            if (code == 0) {
                                finish();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils2.show(AddCouponActivity.this, "服务器异常");
                        }
                    }
                });
    }


    /**
     * Builds a new dialog on each call. Which label it fills is decided at confirm time by
     * pickTarget, so callers must set that field before calling.
     */
    private void showDatePicker() {
        DatePickDialog dialog = new DatePickDialog(this);
        dialog.setYearLimt(90);
        dialog.setTitle("选择时间");
        dialog.setType(DateType.TYPE_YMD);
        dialog.setMessageFormat("yyyy-MM-dd");
        dialog.setOnChangeLisener(null);
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // Uses the same pattern as the dialog, so the label matches what was shown. The
                // full Date is kept for the comparisons made on submit.
                String ymd = new SimpleDateFormat("yyyy-MM-dd").format(date);

                if (pickTarget == 1) {
                    startTimeText.setText(ymd);
                    startDate = date;
                } else {
                    endTimeText.setText(ymd);
                    endDate = date;
                }
            }
        });
        dialog.show();
    }


    /**
     * This screen loads no data up front, so setup only wires the views.
     */
    @Override
    protected void initData2(Bundle savedInstanceState) {
        initViews();

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.minus_btn:
                // The counter text is parsed on each click, so it must always hold an integer.
                // Minus stops at 1: a value of 2 becomes 1, and a further press only shows a
                // toast. Plus has no upper bound.
                int count = Integer.parseInt(countText.getText().toString());
                if (count == 1) {
                    ToastUtils2.show(AddCouponActivity.this, "最少保留一张");
                    return;
                }
                count--;
                countText.setText(count + "");
                break;
            case R.id.plus_btn:
                count = Integer.parseInt(countText.getText().toString());
                count++;
                countText.setText(count + "");
                break;

            case R.id.start_time_btn:
                pickTarget = 1;
                showDatePicker();
                break;
            case R.id.end_time_btn:
                pickTarget = 2;
                showDatePicker();
                break;

            case R.id.submit:
                // The checks run in screen order and stop at the first failure, so only one toast
                // appears. They test for exactly empty text, so a field holding only spaces
                // passes.
                if ("".equals(nameEdit.getText().toString())) {
                    ToastUtils2.show(AddCouponActivity.this, "请输入劵的名称");
                    return;
                }

                if ("".equals(priceEdit.getText().toString())) {
                    ToastUtils2.show(AddCouponActivity.this, "请输入劵的金额");
                    return;
                }

                if ("".equals(conditionEdit.getText().toString())) {
                    ToastUtils2.show(AddCouponActivity.this, "请输入劵使用条件");
                    return;
                }

                if ("".equals(numberEdit.getText().toString())) {
                    ToastUtils2.show(AddCouponActivity.this, "请输入发行张数");
                    return;
                }

                // An unpicked date still shows the placeholder label. The date fields are assigned
                // only in the picker callback, together with their labels.
                if ("请选择".equals(startTimeText.getText().toString())) {
                    ToastUtils2.show(AddCouponActivity.this, "请选择开始时间");
                    return;
                }

                if ("请选择".equals(endTimeText.getText().toString())) {
                    ToastUtils2.show(AddCouponActivity.this, "请选择结束时间");
                    return;
                }
                //判断开始时间与结束时间
                if (startDate.getTime() >= endDate.getTime()) {
                    ToastUtils2.show(AddCouponActivity.this, "开始时间不能大于等于结束时间");
                    return;
                }
                //判断系统时间
                if (endDate.getTime() < new Date().getTime()) {
                    ToastUtils2.show(AddCouponActivity.this, "结束时间不能小于等于结束时间");
                    return;
                }
                submitCoupon();
                break;
        }
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.background_gray;
    }

    @Override
    protected String getTitle2() {
        return "添加优惠券";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_add_coupon;
    }
}
