/*
 * Pays for a classified-ad order whose price, title and order number come from the launching
 * intent. Tapping a payment row checks that row's box and clears the other one. The pay button
 * then asks the server for signed payment parameters for the order number, using a different
 * endpoint and parameter name for each method. Alipay parameters go to the Alipay SDK on a
 * background thread, and its result is passed back to the main thread through payHandler. WeChat
 * parameters are sent as a PayReq, and the screen then reacts only to a "com.cn.pay.wx" broadcast,
 * caught by a receiver registered in onResume and unregistered in onDestroy. Pressing back asks
 * for confirmation before leaving.
 */
package com.lorvenor.chapifa.me;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.AliPayBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.PayWxModel;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.DialogBuilder;
import com.lorvenor.chapifa.common.utils.PayResult;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import okhttp3.Call;

/**
 * 分类广告  支付页面
 */
public class ClassifedADPayActivity extends BaseActivity implements View.OnClickListener {

    /**
     * onClick keeps these two boxes exclusive when the user taps a row, and the pay button reads
     * them to choose the method.
     */
    private CheckBox alipayCheck, wechatCheck;
    private double price;
    private TextView priceView;
    private IWXAPI wxApi;
    /**
     * orderSn starts as "", but initData2 overwrites it with the "ordersn" extra, which is null if
     * the extra is missing.
     */
    private String title, orderSn = "";

    /**
     * payV2 blocks until the user finishes in the Alipay SDK, so it runs on a new thread; its
     * result map is handed to payHandler as a message with what = 1.
     */
    private void payWithAlipay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ClassifedADPayActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void payWithWechat(final PayWxModel.DataBean data) {
        // A new API instance is created and registered with the app id on each payment, before the
        // request is sent.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // The request is filled from the fields the server returned; packageValue is the
                // fixed "Sign=WXPay", and the timestamp is turned into a string by concatenation.
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = data.getPartnerid();
                req.prepayId = data.getPrepayid();
                req.packageValue = "Sign=WXPay";
                req.nonceStr = data.getNoncestr();
                req.timeStamp = "" + data.getTimestamp();
                req.sign = data.getSign();
                // Nothing here waits for a reply; the outcome reaches this screen only through the
                // broadcast that PayResultReceiver listens for.
                wxApi.sendReq(req);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 获取服务器端的订单信息
     *
     * @param order_id 订单ID
     */
    private void requestWechatOrder(final String order_id) {
        loadingDialog.show();
        // The WeChat endpoint takes the order number under "order_id", while the Alipay request
        // sends it as "ordersn".
        OkHttpUtils
                .post()
                .url(ApiUrls.WX_PAY_ORDER_URL)
                .addParams("order_id", order_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        ToastUtils2.show(ClassifedADPayActivity.this, e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        loadingDialog.dismiss();

                        // A code of 0 means the parameters are ready; any other code shows the
                        // server's errmsg and leaves the screen open, so the user can try again.
                        PayWxModel model = JSON.parseObject(response, PayWxModel.class);
                        if (model.getCode() == 0) {
                            PayWxModel.DataBean data = model.getData();
                            payWithWechat(data);
                        } else {
                            ToastUtils.show(model.getErrmsg());
                        }
                    }
                });
    }

    private void requestAlipayOrder(final String order_id) {
        loadingDialog.show();
        OkHttpUtils
                .post()
                .url(ApiUrls.ALI_PAY_ORDER_URL)
                .addParams("ordersn", order_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        ToastUtils2.show(ClassifedADPayActivity.this, e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        loadingDialog.dismiss();

                        // The Alipay response's data is the order string, passed to the SDK
                        // unchanged.
                        AliPayBean aliPayBean = JSON.parseObject(response, AliPayBean.class);
                        if (aliPayBean.getCode() == 0) {
                            payWithAlipay(aliPayBean.getData());
                        } else {
                            ToastUtils.show(aliPayBean.getErrmsg());
                        }
                    }
                });
    }

    private void initViews() {
        findViewById(R.id.tv_pay).setOnClickListener(this);
        findViewById(R.id.rl_alipay).setOnClickListener(this);
        findViewById(R.id.rl_wechat).setOnClickListener(this);
        wechatCheck = (CheckBox) findViewById(R.id.cb_wechat);
        alipayCheck = (CheckBox) findViewById(R.id.cb_alipay);
        priceView = (TextView) findViewById(R.id.tv_price);
        // Uses Java's default double formatting, so 12.5 shows "¥ 12.5" and 10 shows "¥ 10.0".
        priceView.setText("¥ " + price);
        TextView titleView = (TextView) findViewById(R.id.tv_ad_title);
        titleView.setText(title);
    }

    private PayResultReceiver payReceiver;
    private IntentFilter receiverFilter;

    /**
     * Created when the activity is constructed on the main thread, so messages from the Alipay
     * thread are handled there and can safely show toasts and finish the screen.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // Only the status "9000" counts as paid and closes the screen; any other status
                // shows a failure toast and stays open.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    ToastUtils2.show(ClassifedADPayActivity.this, "支付成功");
                    finish();
                } else {
                    ToastUtils2.show(ClassifedADPayActivity.this, "支付失败!");
                }
            }
        }
    };

    @Override
    protected boolean isDividerVisible() {
        return false;
    }

    @Override
    protected String getTitle2() {
        return "确认订单";
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected int getTitleBarStyle() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return 2131361856;
    }

    @Override
    protected int getBackIconRes() {
        return 2131166407;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        Intent intent = getIntent();
        // The price defaults to 0 when the extra is missing.
        price = intent.getDoubleExtra("price", 0);
        title = intent.getStringExtra("title");
        orderSn = intent.getStringExtra("ordersn");
        initViews();
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it only opens the confirmation dialog.
        showExitDialog();
    }

    private void showExitDialog() {
        final DialogBuilder builder = new DialogBuilder(this);
        builder.setTitle("确定取消支付吗?")
                .setLeftButtonText("取消")
                .setRightButtonText("确定")
                .setListener(new DialogBuilder.DialogButtonListener() {
                    @Override
                    public void onLeftClick() {
                        builder.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        builder.dismiss();
                        // Only the right button closes the screen; the left one just dismisses the
                        // dialog.
                        finish();
                    }
                });
        builder.create().show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // WeChat is checked first, so it wins if both boxes are ever checked; with neither
            // checked, no request is sent.
            case R.id.tv_pay:
                if (wechatCheck.isChecked()) {
                    requestWechatOrder(orderSn);
                } else if (alipayCheck.isChecked()) {
                    requestAlipayOrder(orderSn);
                } else {
                    ToastUtils2.show(this, "请选择支付方式");
                }
                break;
            case R.id.rl_alipay:
                alipayCheck.setChecked(true);
                wechatCheck.setChecked(false);
                break;
            case R.id.rl_wechat:
                alipayCheck.setChecked(false);
                wechatCheck.setChecked(true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after unregistering, so a repeated call does not unregister twice.
        if (null != payReceiver) {
            unregisterReceiver(payReceiver);
            payReceiver = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check registers the receiver once, however often onResume runs. It stays
        // registered while the WeChat app is in front, so a result that arrives while this screen
        // is paused is still handled.
        if (null == payReceiver) {
            payReceiver = new PayResultReceiver();
            receiverFilter = new IntentFilter();
            receiverFilter.addAction("com.cn.pay.wx");
            registerReceiver(payReceiver, receiverFilter);
        }
    }

    class PayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra defaults to 1, which falls into the failure branch. 0 posts
            // "refresh_picture_ad_list" and closes the screen, and -2 is reported as cancelled by
            // the user.
            int result = intent.getIntExtra("result", 1);
            if (result == 0) {
                ToastUtils2.show(ClassifedADPayActivity.this, "支付成功");
                EventBus.getDefault().post(new MessageEvent("refresh_picture_ad_list"));
                finish();
            } else if (result == -2) {
                ToastUtils2.show(ClassifedADPayActivity.this, "您已取消付款!");
            } else {
                ToastUtils2.show(ClassifedADPayActivity.this, "支付失败!");
            }
        }
    }
}
