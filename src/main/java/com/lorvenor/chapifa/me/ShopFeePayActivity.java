/*
 * Pays a shop fee for the order number passed in the launching intent, using either the Alipay SDK
 * or the WeChat SDK. A tap on pay asks PayPresenter for an order of the chosen kind. The presenter
 * answers through the ShopApplyView callbacks, which start the SDK call on a background thread.
 * Alipay results return through handler on the main thread, and WeChat results through
 * PayResultReceiver, which is registered in initData2 and unregistered in onDestroy. Both success
 * paths show the loading dialog and call queryPayResult(orderSn) on the presenter.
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

import com.alipay.sdk.app.PayTask;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.AnnualFeeBean;
import com.lorvenor.chapifa.bean.ApplyShopNoPayBean;
import com.lorvenor.chapifa.bean.AppyShopBean;
import com.lorvenor.chapifa.bean.WxPayBean;
import com.lorvenor.chapifa.common.utils.ActivityStack;
import com.lorvenor.chapifa.common.utils.DialogBuilder;
import com.lorvenor.chapifa.common.utils.Logger;
import com.lorvenor.chapifa.common.utils.PayResult;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.presenter.PayPresenter;
import com.lorvenor.chapifa.view.ShopApplyView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class ShopFeePayActivity extends BaseActivity implements View.OnClickListener, ShopApplyView {
    private CheckBox aliPayCheckBox;
    private CheckBox wxPayCheckBox;
    private double price;
    private String title;
    /**
     * Order number taken from the "ordersn" extra. It is sent with every presenter call and every
     * result query.
     */
    private String orderSn = "";
    private PayPresenter payPresenter;
    private PayResultReceiver payResultReceiver;
    private IWXAPI wxApi;

    /**
     * Created in a field initializer on the main thread, so it binds to the main looper and
     * handleMessage may touch toasts and dialogs.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 1 marks the Alipay result map posted by payByAli. Any other message is ignored.
            if (msg.what == 1) {
                Logger.logLongMessage("obj", "obj:" + com.alibaba.fastjson.JSON.toJSONString((Map) msg.obj));
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                Logger.logLongMessage("Pay", "Pay:" + payResult.getResultInfo());
                String payStatus = payResult.getResultStatus();
                // Only the status string "9000" counts as success. Any other status shows a
                // failure toast and sends no result query.
                if (TextUtils.equals(payStatus, "9000")) {
                    //支付成功
                    ToastUtils.show("支付成功");
                    loadingDialog.show();
                    payPresenter.queryPayResult(orderSn);
                } else {
                    ToastUtils.show("支付失败!");
                }
            }
        }
    };

    /**
     * 描述：阿里支付.
     *
     * @param orderInfo 支付创建的订单信息
     */
    private void payByAli(final String orderInfo) {

        // payV2 blocks until the SDK flow ends, so it runs on a new thread. Its result map returns
        // to the UI thread through handler with what set to 1.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ShopFeePayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void payByWx(final WxPayBean payBean) {

        // A new API object is created and registered on every payment attempt. The outcome is
        // handled by PayResultReceiver, which listens for the "com.cn.pay.wx" action.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信

        wxApi.registerApp("YOUR_WX_APP_ID");
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // Fields are copied from the server's WxPayBean. timeStamp becomes a string by
                // concatenation, for example 123456 becomes "123456".
                PayReq request = new PayReq();
                request.appId = "YOUR_WX_APP_ID";
                request.partnerId = payBean.getPartnerid();
                request.prepayId = payBean.getPrepayid();
                request.packageValue = "Sign=WXPay";
                request.nonceStr = payBean.getNoncestr();
                request.timeStamp = "" + payBean.getTimestamp();
                request.sign = payBean.getSign();
                wxApi.sendReq(request);

            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Adds no extras. Callers must put price, title and ordersn themselves, or the page shows a
     * price of 0 and orderSn is null.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ShopFeePayActivity.class);
        return intent;
    }

    /**
     * Called from onBackPressed, so back never closes the page directly. Only the right-hand
     * button finishes it, and the left one just closes the dialog.
     */
    private void showCancelPayDialog() {
        DialogBuilder dialog = new DialogBuilder(this);
        dialog.setTitle("确定取消支付吗?")
                .setLeftButtonText("取消")
                .setRightButtonText("确定")
                .setListener(new DialogBuilder.DialogButtonListener() {
                    @Override
                    public void onLeftClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        dialog.dismiss();
                        finish();
                    }
                });
        dialog.create().show();
    }

    /**
     * Part of ShopApplyView that this screen leaves empty.
     */
    @Override
    public void onShopApplied(BaseResponse<AppyShopBean> response) {

    }

    /**
     * Receives the Alipay order string. Code 0 with non-empty data starts payByAli, empty data
     * gets a generic toast, and any other code shows the server message.
     */
    @Override
    public void onStringResult(BaseResponse<String> response) {
        if (response.getCode() == 0) {
            String data = response.getData();
            if (TextUtils.isEmpty(data)) {
                ToastUtils.show("获取数据失败！");
                return;
            }
            payByAli(data);
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    /**
     * Receives the WeChat order fields. Code 0 with a non-null bean starts payByWx, and otherwise
     * a toast explains the failure.
     */
    @Override
    public void onWxPayResult(BaseResponse<WxPayBean> response) {
        if (response.getCode() == 0) {
            WxPayBean data = response.getData();
            if (data == null) {
                ToastUtils.show("获取数据失败！");
                return;
            }
            payByWx(data);
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    /**
     * On code 0 with data, it stores the shop id, phone and shop number in UserPrefs and calls
     * finishMainActivities, a group this activity joined in initData2. The server message is
     * toasted on success and on error codes, but not when data is null.
     */
    @Override
    public void onNoPayApplyResult(BaseResponse<ApplyShopNoPayBean> response) {
        if (response.getCode() == 0) {
            ApplyShopNoPayBean data = response.getData();
            if (data == null) {
                ToastUtils.show("获取数据失败!");
                return;
            }
            UserPrefs.setShopId(data.getShopId());
            UserPrefs.setMobilePhone(data.getMobile());
            UserPrefs.setShopNo(data.getShopNo());
            ActivityStack.getInstance().finishMainActivities();

        }
        ToastUtils.show(response.getMsg());
    }

    @Override
    public void onAnnualFeeResult(BaseResponse<AnnualFeeBean> response) {

    }

    @Override
    protected boolean isDividerVisible() {
        return false;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_fee_pay;
    }

    @Override
    protected String getTitle2() {
        return "费用支付";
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
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Adds this activity to ActivityStack's main activities, the group that onNoPayApplyResult
        // closes.
        ActivityStack.getInstance().addMainActivity(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // price defaults to 0 when the extra is absent. It is shown the way Java prints a double,
        // so 88 becomes "¥ 88.0".
        price = getIntent().getDoubleExtra("price", 0);
        title = getIntent().getStringExtra("title");
        orderSn = getIntent().getStringExtra("ordersn");
        Logger.logLongMessage("支付参数", "title：" + title + "-price:" + price + "-ordersn:" + orderSn);
        payPresenter = new PayPresenter(this);
        aliPayCheckBox = findViewById(R.id.ali_pay);
        wxPayCheckBox = findViewById(R.id.wx_pay);
        TextView priceTxt = findViewById(R.id.price);
        priceTxt.setText("¥ " + price);
        ((TextView) findViewById(R.id.title)).setText(title);
        findViewById(R.id.pay).setOnClickListener(this);
        findViewById(R.id.wx_pay_layout).setOnClickListener(this);
        findViewById(R.id.ali_pay_layout).setOnClickListener(this);
        // The receiver registered here must be unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.cn.pay.wx");
        payResultReceiver = new PayResultReceiver();
        registerReceiver(payResultReceiver, intentFilter);
    }

    @Override
    public void onBackPressed() {
        showCancelPayDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay:
                // Alipay takes precedence if both boxes are checked. The two layout handlers below
                // always check one box and clear the other.
                if (aliPayCheckBox.isChecked()) {
                    //阿里支付
                    loadingDialog.show();
                    payPresenter.getAliPayOrder(orderSn);
                } else if (wxPayCheckBox.isChecked()) {
                    //微信支付
                    loadingDialog.show();
                    payPresenter.getWxPayOrder(orderSn);
                } else {
                    ToastUtils.show("请选择支付方式");
                }
                break;
            case R.id.ali_pay_layout:
                aliPayCheckBox.setChecked(true);
                wxPayCheckBox.setChecked(false);
                break;
            case R.id.wx_pay_layout:
                aliPayCheckBox.setChecked(false);
                wxPayCheckBox.setChecked(true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // payPresenter and payResultReceiver are checked for null. The receiver field is cleared
        // after unregistering, so a second pass cannot unregister it again.
        if (payPresenter != null) {
            payPresenter.detachView();
        }
        if (payResultReceiver != null) {
            unregisterReceiver(payResultReceiver);
            payResultReceiver = null;
        }
    }

    class PayResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "result" extra defaults to 1 and counts as failure. 0 means success and
            // triggers the result query, and -2 means the user cancelled.
            int errCode = intent.getIntExtra("result", 1);

            if (errCode == 0) {
                ToastUtils.show("支付成功");
                loadingDialog.show();
                payPresenter.queryPayResult(orderSn);
            } else if (errCode == -2) {
                ToastUtils.show("您已取消付款!");
            } else {
                ToastUtils.show("支付失败!");
            }
        }
    }


}
