/*
 * Shows the user's withdrawable balance and two other amounts from ApiUrls.WITHDRAW_INFO, and
 * links to the withdrawal and record screens. onResume calls initData every time, so the figures
 * are fetched again whenever the screen returns to the front, including after WithdrawalActivity
 * closes. A successful response caches the balance and the percent, mincost and maxcost values in
 * fields, which onClick forwards to WithdrawalActivity. Until such a response arrives, useAmount
 * stays 0 and the withdraw button only shows a toast.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.MoneyTuXianModel;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 余额提现
 */
public class MoneyTiXianActivity extends BaseActivity implements View.OnClickListener {

    private TextView useAmountView;
    private TextView ytxAmountView;
    private TextView txzAmountView;

    /**
     * Starts at 0, so the withdraw button refuses until a successful response sets a positive
     * balance.
     */
    private double useAmount = 0;
    /**
     * Copied from the response and passed on unchanged as extras; this class does no arithmetic
     * with them.
     */
    private double percent;
    private double minCost;
    private double maxCost;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_money_tixian;
    }

    /**
     * Only binds the views and click listeners; the data request is made in onResume.
     */
    @Override
    protected void initData2(Bundle savedInstanceState) {

        QMUIStatusBarHelper.setStatusBarLightMode(this);

        useAmountView = findViewById(R.id.useAmountView);
        ytxAmountView = findViewById(R.id.ytxAmountView);
        txzAmountView = findViewById(R.id.txzAmountView);

        findViewById(R.id.tiXianBtn).setOnClickListener(this);
        findViewById(R.id.tvTxRecord).setOnClickListener(this);
        findViewById(R.id.tvYTxRecord).setOnClickListener(this);
    }

    private void initData() {
        OkHttpUtils
                .post()
                .url(ApiUrls.WITHDRAW_INFO)
                .addParams("userid", UserPrefs.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MoneyTuXianModel model = JSON.parseObject(response, MoneyTuXianModel.class);
                        if (model.getCode() == 0) {
                            MoneyTuXianModel.DataBean data = model.getData();
                            useAmount = data.getUseamount();
                            // The raw double is concatenated, so 12.5 shows as 12.5, while the
                            // other two amounts go through AppUtils2.formatPrice with a ¥ prefix.
                            useAmountView.setText("" + useAmount);
                            ytxAmountView.setText("¥" + AppUtils2.formatPrice(data.getYtxamount()));
                            txzAmountView.setText("¥" + AppUtils2.formatPrice(data.getTxzamount()));

                            percent = data.getPercent();
                            minCost = data.getMincost();
                            maxCost = data.getMaxcost();
                        } else {
                            String errmsg = model.getErrmsg();
                            ToastUtils2.show(MoneyTiXianActivity.this, errmsg);
                        }

                    }
                });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tiXianBtn:
                // Checks the cached balance rather than a fresh one; 0.0 or a negative value shows
                // a toast instead of opening WithdrawalActivity.
                if (useAmount > 0) {
                    intent = new Intent(this, WithdrawalActivity.class);
                    // All four extras are doubles, so the receiver must read them as doubles.
                    intent.putExtra("useamount", useAmount);
                    intent.putExtra("percent", percent);
                    intent.putExtra("mincost", minCost);
                    intent.putExtra("maxcost", maxCost);
                    startActivity(intent);
                } else {
                    ToastUtils.show("暂无可提现金额");
                }

                break;
                case R.id.tvTxRecord:

            intent=new Intent(this, WithdrawalRecordActivity.class);
                    // Both record links open the same activity and differ only in this type value,
                    // 0 here and 1 below.
                    intent.putExtra("type",0);
                    startActivity(intent);

                    break;

                case R.id.tvYTxRecord:
            intent=new Intent(this, WithdrawalRecordActivity.class);
                    intent.putExtra("type",1);
                    startActivity(intent);
                    break;

        }
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.icon_back_black;
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected String getTitle2() {
        return "资金提现";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the cached balance and limits are replaced each time the screen
        // comes back.
        initData();
    }
}
