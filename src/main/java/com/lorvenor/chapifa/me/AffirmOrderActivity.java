/*
 * Confirms an order and pays for it through Alipay or WeChat Pay. The order number, title, price
 * and image URL arrive as intent extras and fill the summary views. The two payment rows act as a
 * radio pair, and the confirm button posts the order number to the server to fetch payment
 * parameters. Alipay results come back on payHandler from a worker thread, and WeChat results
 * through PayResultReceiver, registered in onResume. Both paths end by opening PayResultActivity
 * with type "1" or "2" and finishing, while the back key and back press both ask for confirmation
 * before leaving.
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
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.PayWxModel;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.ActivityStack;
import com.lorvenor.chapifa.common.utils.DialogBuilder;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.utils.LoadingDialogUtils;
import com.lorvenor.chapifa.common.utils.PayResult;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.shehuan.niv.NiceImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AffirmOrderActivity extends BaseActivity implements View.OnClickListener {

    private String orderSn, title, price, imageUrl;

    private CheckBox alipayCheckBox, wechatCheckBox;

    private IWXAPI wxApi;
    private PayResultReceiver payResultReceiver;
    private IntentFilter receiverFilter;
    /**
     * Despite its name, this flag is true while no order request is pending. Each request method
     * returns at once if it is false, sets it false before posting, and both network callbacks set
     * it back to true, so repeated taps during one request send nothing extra.
     */
    private boolean payInProgress = true;    //防止重复点击

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {

        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ActivityStack.getInstance().addProductActivity(this);

        // orderSn is later posted as order_id for WeChat and as ordersn for Alipay. price is
        // reused in every PayResultActivity intent, so these extras must be read before initViews
        // and before any payment starts.
        orderSn = getIntent().getStringExtra("ordersn");
        title = getIntent().getStringExtra("title");
        price = getIntent().getStringExtra("price");
        imageUrl = getIntent().getStringExtra("url");

        initViews();
    }

    @Override
    protected String getTitle2() {
        return "确认订单";
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_affirm_order;
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.icon_arrow_left_black;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the ACTION_DOWN of the back key opens the dialog, so one press shows it once.
        // Returning without calling super skips the default back handling, so the key alone never
        // closes the screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showCancelPayDialog();
            return false;   //不再执行原先的keyDown方法
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Back presses from other sources also route to the dialog, so the screen closes only
        // through the dialog's right button or a payment result.
        showCancelPayDialog();
    }

    private void initViews() {

        findViewById(R.id.rl_alipay).setOnClickListener(this);
        findViewById(R.id.rl_wxpay).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);

        alipayCheckBox = (CheckBox) findViewById(R.id.cb_alipay);
        wechatCheckBox = (CheckBox) findViewById(R.id.cb_wxpay);

        TextView titleView = (TextView) findViewById(R.id.product_name);
        TextView priceView = (TextView) findViewById(R.id.product_price);
        TextView payPriceView = (TextView) findViewById(R.id.product_pay);
        NiceImageView imageView = (NiceImageView) findViewById(R.id.imgv_bg);

        titleView.setText(title + "");
        priceView.setText("\u00A5" + price);
        payPriceView.setText("\u00A5" + price);

        // The image is loaded from imageUrl against a fixed base address at ImageLoader2.SIZE_300.
        ImageLoader2.loadSizedImage(this, imageView, "https://img.example/", imageUrl, ImageLoader2.SIZE_300);
    }

    private void showCancelPayDialog() {
        // The builder is final so the anonymous listener can dismiss it. The left button only
        // closes the dialog, while the right one closes it and finishes the activity without
        // paying.
        final DialogBuilder dialogBuilder = new DialogBuilder(this);
        dialogBuilder.setTitle("确定取消支付吗?").setLeftButtonText("取消").setRightButtonText("确定").setListener(new DialogBuilder.DialogButtonListener() {
            @Override
            public void onLeftClick() {
                dialogBuilder.dismiss();
            }

            @Override
            public void onRightClick() {
                dialogBuilder.dismiss();
                finish();
            }
        });

        dialogBuilder.create().show();
    }

    @Override
    public void onClick(View v) {
        // The two row clicks keep the check boxes mutually exclusive. Pressing confirm with
        // neither box checked only shows a toast asking for a payment method.
        switch (v.getId()) {
            case R.id.rl_alipay:
                alipayCheckBox.setChecked(true);
                wechatCheckBox.setChecked(false);
                break;
            case R.id.rl_wxpay:
                alipayCheckBox.setChecked(false);
                wechatCheckBox.setChecked(true);
                break;
            case R.id.tv_confirm:
                if (alipayCheckBox.isChecked()) {
                    // 微信支付
                    LoadingDialogUtils.show(this, "");
                    requestWxOrder();

                } else if (wechatCheckBox.isChecked()) {
                    // 支付宝支付
                    requestAlipayOrder();

                } else {
                    ToastUtils2.show(this, "请选择支付方式");
                }
                break;
        }
    }

    /**
     * Marks messages that carry an Alipay result map; payHandler ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Built as a field, the handler binds to the looper of the thread creating the activity, the
     * main thread. This lets the Alipay worker thread hand its result back for toasts and starting
     * activities.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case SDK_PAY_FLAG:
                    String obj = "obj:" + JSON.toJSONString(msg.obj);


                    // msg.obj is the Map returned by PayTask.payV2, and PayResult wraps it to
                    // expose the status and info strings.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultInfo();
                    // Any status other than "9000", including a cancel or a null status, takes the
                    // failure branch. Both branches pass af_type 1 and the price as "¥ " plus
                    // price, differing only in type and toast.
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils2.show(AffirmOrderActivity.this, "支付成功");
                        Intent intentPayResult = new Intent(AffirmOrderActivity.this, PayResultActivity.class);
                        intentPayResult.putExtra("type","1");//=1表示成功，=2表示失败
                        intentPayResult.putExtra("af_type",1);
                        intentPayResult.putExtra("price","¥ "+price);
                        startActivity(intentPayResult);
                        finish();

                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        Intent intentPayResult = new Intent(AffirmOrderActivity.this, PayResultActivity.class);
                        intentPayResult.putExtra("type","2");//=1表示成功，=2表示失败
                        intentPayResult.putExtra("af_type",1);
                        intentPayResult.putExtra("price","¥ "+price);
                        startActivity(intentPayResult);
                        finish();
                        ToastUtils2.show(AffirmOrderActivity.this, "支付失败!");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 调起支付宝APP支付
     *
     * @param orderInfo
     */
    private void startAlipayPay(final String orderInfo) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow returns, so it runs on a fresh thread; its
                // second argument true asks the SDK to show its loading view.
                PayTask alipay = new PayTask(AffirmOrderActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 调起微信APP支付
     *
     * @param dataBean
     */
    private void startWxPay(final PayWxModel.DataBean dataBean) {
        // A new IWXAPI is created and registered on every call, replacing the previous wxApi.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WX_APP_ID");

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // Every PayReq field except appId and the fixed package value comes from the
                // server's DataBean. timeStamp must be a string, so the numeric timestamp is
                // appended to "", turning 12345 into "12345".
                PayReq req = new PayReq();
                req.appId = "YOUR_WX_APP_ID";
                req.partnerId = dataBean.getPartnerid();
                req.prepayId = dataBean.getPrepayid();
                req.packageValue = "Sign=WXPay";
                req.nonceStr = dataBean.getNoncestr();
                req.timeStamp = "" + dataBean.getTimestamp();
                req.sign = dataBean.getSign();

                // sendReq returns no payment outcome; this class learns the result only through
                // PayResultReceiver.
                wxApi.sendReq(req);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 获取微信支付相关数据
     */
    private void requestWxOrder() {
        if (!payInProgress) return;
        payInProgress = false;

        // On a response, the body is parsed into PayWxModel and WeChat is launched only when code
        // is 0; any other code just ends with the loading dialog dismissed. A network error shows
        // the exception text as a toast.
        OkHttpUtils
                .post()
                .url(ApiUrls.PAY_WX_ORDER_URL)
                .addParams("order_id", orderSn)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        payInProgress = true;
                        LoadingDialogUtils.dismiss();
                        ToastUtils2.show(AffirmOrderActivity.this, e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        payInProgress = true;

                        LoadingDialogUtils.dismiss();
                        PayWxModel model = JSON.parseObject(response, PayWxModel.class);
                        if (model.getCode() == 0) {
                            PayWxModel.DataBean data = model.getData();
                            startWxPay(data);
                        }
                    }
                });
    }

    /**
     * 获取支付宝支付相关数据
     */
    private void requestAlipayOrder() {
        if (!payInProgress) return;
        payInProgress = false;

        // The response's "data" string is passed unchanged to startAlipayPay as the order info. If
        // the body is not JSON or has no data field, the JSONException is only printed and no
        // payment starts.
        OkHttpUtils
                .post()
                .url(ApiUrls.PAY_ALIPAY_ORDER_URL)
                .addParams("ordersn", orderSn)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        payInProgress = true;
                        LoadingDialogUtils.dismiss();
                        ToastUtils2.show(AffirmOrderActivity.this, e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        payInProgress = true;

                        LoadingDialogUtils.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String data = jsonObject.getString("data");
                            startAlipayPay(data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Maps the int extra "result" to an outcome: 0 is success, -2 is a cancel, and anything else
     * is a failure. A missing extra defaults to 1 and is therefore treated as a failure; cancel
     * and failure both open PayResultActivity with type "2" and differ only in their toast.
     */
    class PayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int result = intent.getIntExtra("result", 1);   // 0-->成功, -2-->取消

            if (result == 0) {
                ToastUtils2.show(AffirmOrderActivity.this, "支付成功");
                Intent intentPayResult = new Intent(AffirmOrderActivity.this, PayResultActivity.class);
                intentPayResult.putExtra("type","1");//=1表示成功，=2表示失败
                intentPayResult.putExtra("af_type",1);
                intentPayResult.putExtra("price","¥ "+price);
                startActivity(intentPayResult);
                finish();
            }else if (result == -2) {
                ToastUtils2.show(AffirmOrderActivity.this, "您已取消付款!");

                Intent intentPayResult = new Intent(AffirmOrderActivity.this, PayResultActivity.class);
                intentPayResult.putExtra("type","2");//=1表示成功，=2表示失败
                intentPayResult.putExtra("af_type",1);
                intentPayResult.putExtra("price","¥ "+price);
                startActivity(intentPayResult);
                finish();

            }else {
                Intent intentPayResult = new Intent(AffirmOrderActivity.this, PayResultActivity.class);
                intentPayResult.putExtra("type","2");//=1表示成功，=2表示失败
                intentPayResult.putExtra("af_type",1);
                intentPayResult.putExtra("price","¥ "+price);
                startActivity(intentPayResult);
                finish();
                ToastUtils2.show(AffirmOrderActivity.this, "支付失败!");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the field after unregistering pairs with the null check in onResume, so the
        // receiver is never unregistered twice.
        super.onDestroy();
        if (payResultReceiver != null) {
            unregisterReceiver(payResultReceiver);
            payResultReceiver = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 支付结果
        if (payResultReceiver == null) {
            // Runs only while no receiver exists, so onResume, which fires on every return to the
            // screen, registers one receiver. It stays registered through pauses until onDestroy,
            // so results sent while another app is in front are still received.
            receiverFilter = new IntentFilter();
            receiverFilter.addAction("com.cn.pay.wx");
            payResultReceiver = new PayResultReceiver();
            registerReceiver(payResultReceiver, receiverFilter);
        }
    }
}
