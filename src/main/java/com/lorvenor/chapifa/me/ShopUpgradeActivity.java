/*
 * Takes a deposit amount between 1000 and 10000, asks the server for a payment order through
 * WeChat or Alipay, and hands that order to the chosen payment SDK. A tap on the pay row checks
 * the amount and the chosen method, then calls requestPayment, which posts to the deposit
 * endpoint. The reply goes to startWxPay or startAliPay. The outcome comes back by a different
 * route for each method: Alipay returns it through payHandler, and WeChat returns it as a
 * broadcast to the receiver registered in onResume. Both routes finish the screen on success. The
 * canPay flag is shared across all these paths so that only one order request is in flight at a
 * time.
 */
package com.lorvenor.chapifa.me;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.PayWxModel;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.DialogBuilder;
import com.lorvenor.chapifa.common.utils.LoadingDialogUtils;
import com.lorvenor.chapifa.common.utils.PayResult;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopUpgradeActivity extends BaseActivity implements View.OnClickListener{ //店铺升级

    private TextView tipTextView;
    private EditText amountEdit; //升级金额
    private CheckBox wxCheckBox, aliCheckBox;

    //微信
    private IWXAPI wxApi;
    /**
     * Created and registered on the first onResume and kept until onDestroy, so only one instance
     * exists and it stays registered while the screen is paused. That way a WeChat result
     * broadcast sent while the WeChat app is in front can still reach the screen.
     */
    private UpgradePayResultReceiver payResultReceiver;
    private IntentFilter receiverFilter;

    //阿里支付
    @SuppressLint("HandlerLeak")
    private Handler payHandler= new Handler()
    {
        // Runs on the main thread, because this Handler was built with no Looper while the
        // activity was being constructed. That makes it safe to toast and finish here, unlike on
        // the payment thread that posts the message.
        @SuppressWarnings("unused")
        public void handleMessage(final Message msg)
        {
            super.handleMessage(msg);

            @SuppressWarnings("unchecked")
            PayResult payResult;
            String resultInfo;
            // Only messages with what == 1 are handled; startAliPay is the only code that sends
            // them.
            if(msg.what ==1)
            {
                //屏蔽多次点击
                canPay = true;
                // The map comes from PayTask.payV2 on the payment thread; PayResult wraps it to
                // read out the status.
                final Map<String, String> rawResult =(Map<String, String>) msg.obj;
                payResult =new PayResult(rawResult);
                resultInfo = payResult.getResult();
                // Only a status of exactly "9000" counts as success and closes the screen. Any
                // other status, including an empty one, shows the failure toast and leaves the
                // screen open so the user can try again.
                if(TextUtils.equals(payResult.getResultStatus(),"9000")){
                    ToastUtils2.showToast(ShopUpgradeActivity.this,"支付成功");
                    finish();
                }else{
                    ToastUtils2.showToast(ShopUpgradeActivity.this,"支付失败!");
                }
            }
        }
    };

    //屏蔽多次点击
    private boolean canPay = true;

    //开启支付宝支付
    private void startAliPay(final String payInfo) {
        Runnable payRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                PayTask alipay = new PayTask(ShopUpgradeActivity.this);
                // payV2 opens the Alipay payment UI and blocks this thread until the user leaves
                // it, so it must not run on the main thread.
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // Hands the result map back to the main thread through payHandler, because this
                // runnable runs on a plain background thread.
                payHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //开启微信支付
    private void startWxPay(final PayWxModel.DataBean data) {
        // The API object is created again on every payment attempt and registered before the
        // request is sent.
        wxApi = WXAPIFactory.createWXAPI(this,null);
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq payReq = new PayReq();
                payReq.appId = "WX_APP_ID_PLACEHOLDER";
                payReq.partnerId = data.getPartnerid();
                payReq.prepayId = data.getPrepayid();
                payReq.packageValue = "Sign=WXPay";
                payReq.nonceStr = data.getNoncestr();
                // The server sends the timestamp as a non-string value, and PayReq needs a String,
                // so it is concatenated with an empty string.
                payReq.timeStamp = "" + data.getTimestamp();
                payReq.sign= data.getSign();
                // sendReq only starts the WeChat app. The payment result is not returned here; it
                // arrives later as a "com.cn.pay.wx" broadcast handled by
                // UpgradePayResultReceiver.
                wxApi.sendReq(payReq);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //支付请求  1微信 2阿里
    private void requestPayment(int payType,String amount) {
        // Repeated taps are dropped while an order request is in flight. canPay is set back to
        // true in both callbacks below, so one request at a time can be made, not just one per
        // screen.
        if (!canPay){
            return;
        }
        canPay = false;
        // Sends "paytype" ("1" WeChat, "2" Alipay), the amount exactly as the user typed it, and
        // the stored user id. For example, input "1500.50" is posted as "1500.50", not as the
        // parsed double.
        OkHttpUtils.post()
                .url(ApiUrls.depositPayUrl)
                .addParams("paytype",payType+"")
                .addParams("amount",amount)
                .addParams("userid", UserPrefs.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Clears the guard and the loading dialog so the user can tap pay again
                        // after a network failure.
                        canPay = true;
                        LoadingDialogUtils.dismiss();
                        ToastUtils2.showToast(ShopUpgradeActivity.this,"支付失败!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        canPay = true;
                        LoadingDialogUtils.dismiss();
                        // Picks the SDK by the payType captured from the enclosing call: 1 goes to
                        // WeChat, any other value goes to Alipay.
                        if (payType == 1){
                            PayWxModel model = JSON.parseObject(response,PayWxModel.class);
                            // Only code 0 starts WeChat. Any other code ends here with the dialog
                            // dismissed and no message shown.
                            if (model.getCode()==0){
                                PayWxModel.DataBean data = model.getData();
                                startWxPay(data);
                            }
                        }else{
                            //阿里支付
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // The Alipay order is read from the "data" field as a string. If
                                // the field is missing, getString throws, the exception is only
                                // printed, and no payment starts.
                                String payResp = jsonObject.getString("data");
                                startAliPay(payResp);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    @Override
    protected String getTitle2() {
        return "保证金";
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_upgrade;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getBackIconRes() {
        return R.mipmap.back_black;
    }

    private void initViews() {
        tipTextView = findViewById(R.id.tip_us_pay);
        amountEdit = findViewById(R.id.edit_money);
        findViewById(R.id.ll_to_pay).setOnClickListener(this);
        findViewById(R.id.ll_aliPay).setOnClickListener(this);
        findViewById(R.id.ll_wxPay).setOnClickListener(this);
        wxCheckBox = findViewById(R.id.checkbox_wx);
        aliCheckBox = findViewById(R.id.checkbox_ali);

        // The deposit already paid arrives as a double extra, defaulting to 0. It is concatenated
        // directly, so 2000 shows as "已缴纳2000.0元保证金…".
        double money = getIntent().getDoubleExtra("money", 0);
        if (money > 0){ //已缴纳过保证金信息显示
            tipTextView.setText("已缴纳"+money+"元保证金，如需追缴请输入金额提交");
            tipTextView.setVisibility(View.VISIBLE);
        }else{
            tipTextView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Views are looked up and the tip is filled in only after the status bar is styled;
        // nothing touches the views before initViews runs.
        initViews();
    }

    /**
     * Only the right button ("确定") finishes the screen; the left button just closes the dialog.
     */
    private void showExitDialog(){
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
                        ShopUpgradeActivity.this.finish();
                    }
                });
        builder.create().show();
    }



    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key never closes the screen directly; it
        // always goes through the confirmation dialog.
        showExitDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_wxPay:
                // Tapping either payment row checks its own box and clears the other, so at most
                // one method is selected by these rows.
                wxCheckBox.setChecked(true);
                aliCheckBox.setChecked(false);
                break;
            case R.id.ll_aliPay:
                wxCheckBox.setChecked(false);
                aliCheckBox.setChecked(true);
                break;
            case R.id.ll_to_pay:
                String amount = amountEdit.getText().toString();
                // An empty field is rejected before parsing, so parseDouble below never sees "".
                if (amount.equals("")){
                    ToastUtils2.showToast(this,"请输入金额");
                    return;
                }
                double amountValue;
                try {
                    // Java's parseDouble trims surrounding whitespace, so " 1500 " passes this
                    // check, while text such as "abc" shows the same prompt as empty input.
                    amountValue = Double.parseDouble(amount);
                } catch (NumberFormatException e) {
                    ToastUtils2.showToast(this,"请输入金额");
                    return;
                }
                // The accepted range is 1000 to 10000 inclusive. For example, 999 and 10000.5 are
                // rejected, while 1000 and 10000 pass.
                if (amountValue > 10000 || amountValue < 1000){
                    ToastUtils2.showToast(this,"保证金不能低于1000，高于10000");
                    return;
                }
                if (wxCheckBox.isChecked()) {
                    //微信支付
                    LoadingDialogUtils.show(this,"");
                    // The loading dialog is shown only for WeChat; both request callbacks dismiss
                    // it.
                    requestPayment(1,amount);
                } else if (aliCheckBox.isChecked()) {
                    //支付宝支付
                    requestPayment(2,amount);
                }else {
                    ToastUtils2.showToast(this,"请选择支付方式");
                }
                break;
        }
    }

    /**
     * 微信支付结果回调接收
     */
    class UpgradePayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Re-enables paying whatever the result, so the user can retry after a cancel or a
            // failure.
            canPay = true;
            // If the "result" extra is missing, it falls back to 1, so such a broadcast never
            // counts as success.
            int result = intent.getIntExtra("result", 1);
            if (result == 0) {
                ToastUtils2.showToast(ShopUpgradeActivity.this,"支付成功");
                finish();
            } else {
                 // A user cancel gets its own message, and every other non-zero code is reported
                 // as a failure; in both cases the screen stays open.
                 if (result == BaseResp.ErrCode.ERR_USER_CANCEL){
                    ToastUtils2.showToast(ShopUpgradeActivity.this,"您已取消付款!");
                } else {
                    ToastUtils2.showToast(ShopUpgradeActivity.this,"支付失败!");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset pair with onResume's null check, so the receiver is
        // unregistered exactly once.
        if (payResultReceiver != null) {
            unregisterReceiver(payResultReceiver);
            payResultReceiver = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration happens only when no receiver exists, so resuming again does not register a
        // second copy.
        if (payResultReceiver == null) {
            receiverFilter = new IntentFilter();
            receiverFilter.addAction("com.cn.pay.wx");
            payResultReceiver = new UpgradePayResultReceiver();
            // On API 33 and above, the receiver is registered as not exported, so only broadcasts
            // from inside this app reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(payResultReceiver, receiverFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(payResultReceiver, receiverFilter);
            }
        }
    }
}
