/*
 * Shows the shop VIP offer and sells it through WeChat or Alipay. initData2 reads the title,
 * expiry time and VIP value from the Intent, asks VipPresenter for the offer, and builds the
 * views. The presenter then calls back showVipInfo to fill in the title, price and description. A
 * tap on the pay row calls requestPayment, which posts to the VIP endpoint with no amount, since
 * the server sets the price. The server's order goes to startWxPay or startAliPay, and the outcome
 * comes back through payHandler for Alipay or as a broadcast to VipPayResultReceiver for WeChat.
 * Both routes finish the screen on success, and the canPay flag keeps only one order request in
 * flight at a time.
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
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.PayWxModel;
import com.lorvenor.chapifa.bean.VipShowBean;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.DateUtils;
import com.lorvenor.chapifa.common.utils.DialogBuilder;
import com.lorvenor.chapifa.common.utils.LoadingDialogUtils;
import com.lorvenor.chapifa.common.utils.PayResult;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.presenter.VipPresenter;
import com.lorvenor.chapifa.view.VipShowView;
import com.lorvenor.chapifa.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Date;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopVIPActivity extends BaseActivity implements View.OnClickListener, VipShowView{  //店铺VIP升级

    /**
     * Builds the launch Intent with the three extras that initData2 reads back under the same
     * keys: "title", "endTime" and "vip".
     */
    public static Intent createIntent(Context context, String title, String endTime, int vip) {
        Intent intent = new Intent(context, ShopVIPActivity.class);
        intent.putExtra("title", title)
                .putExtra("endTime", endTime)
                .putExtra("vip", vip);
        return intent;
    }

    private TextView titleTextView;
    private TextView priceTextView;
    private TextView descTextView;

    private TextView expireTextView;
    private CheckBox wxCheckBox, aliCheckBox;
    private String title; //标题
    private String endTime; //到期时间
    private int vipDays;

    //微信
    private IWXAPI wxApi;
    /**
     * Registered on the first onResume and kept until onDestroy, so a WeChat result broadcast can
     * still arrive while the WeChat app is in front.
     */
    private VipPayResultReceiver payResultReceiver;
    private IntentFilter receiverFilter;

    //阿里支付
    @SuppressLint("HandlerLeak")
    private Handler payHandler= new Handler()
    {
        // Runs on the main thread, because the Handler was built with no Looper during activity
        // construction; this lets it toast and finish.
        @SuppressWarnings("unused")
        public void handleMessage(final Message msg)
        {
            super.handleMessage(msg);

            @SuppressWarnings("unchecked")
            PayResult payResult;
            String resultInfo;
            if(msg.what ==1)
            {
                //屏蔽多次点击
                canPay = true;
                final Map<String, String> rawResult =(Map<String, String>) msg.obj;
                payResult =new PayResult(rawResult);
                resultInfo = payResult.getResult();
                // Only the status "9000" counts as success and finishes the screen; any other
                // status shows a failure toast and keeps the screen open.
                if(TextUtils.equals(payResult.getResultStatus(),"9000")){
                    ToastUtils2.showToast(ShopVIPActivity.this,"支付成功");
                    finish();
                }else{
                    ToastUtils2.showToast(ShopVIPActivity.this,"支付失败!");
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
                PayTask alipay = new PayTask(ShopVIPActivity.this);
                // Blocks the calling thread until the Alipay UI returns, which is why it runs on
                // its own thread.
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // The result map is posted with what = 1, the only value payHandler acts on.
                payHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //开启微信支付
    private void startWxPay(final PayWxModel.DataBean data) {
        // The API object is created and registered again on every WeChat payment attempt.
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
                // The timestamp is turned into a String by concatenation, because PayReq needs
                // one.
                payReq.timeStamp = "" + data.getTimestamp();
                payReq.sign= data.getSign();
                // The WeChat outcome does not come back from sendReq; it arrives as a
                // "com.cn.pay.wx" broadcast to VipPayResultReceiver.
                wxApi.sendReq(payReq);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //支付请求  1微信 2阿里
    private void requestPayment(int payType) {
        // Taps are ignored while an order request is pending; each callback sets canPay back to
        // true, so a retry is possible after every reply.
        if (!canPay){
            return;
        }
        canPay = false;
        // Only "paytype" and the user id are sent. Unlike a deposit, no amount goes with the
        // request, so the charge is set by the server.
        OkHttpUtils.post()
                .url(ApiUrls.vipPayUrl)
                .addParams("paytype",payType+"")
                .addParams("userid", UserPrefs.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only the guard is reset on a network error, so the user can tap pay
                        // again; no message is shown.
                        canPay = true;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        canPay = true;
                        LoadingDialogUtils.dismiss();
                        // Uses the payType captured from the enclosing call: 1 is WeChat, anything
                        // else goes down the Alipay path.
                        if (payType == 1){
                            PayWxModel model = JSON.parseObject(response,PayWxModel.class);
                            // The WeChat app is launched only when the code is 0; with any other
                            // code, the reply is dropped after the dialog is dismissed.
                            if (model.getCode()==0){
                                PayWxModel.DataBean data = model.getData();
                                startWxPay(data);
                            }
                        }else{
                            //阿里支付
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // Reads the Alipay order string from "data". If the field is
                                // missing, the JSONException is printed and no payment starts.
                                String payResp = jsonObject.getString("data");
                                startAliPay(payResp);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void initViews() {
        titleTextView = findViewById(R.id.titleTV);
        priceTextView = findViewById(R.id.priceTV);
        descTextView = findViewById(R.id.infoTV);
        findViewById(R.id.ll_to_pay).setOnClickListener(this);
        findViewById(R.id.ll_aliPay).setOnClickListener(this);
        findViewById(R.id.ll_wxPay).setOnClickListener(this);
        expireTextView = findViewById(R.id.expire_tv);
        // The expiry notice depends on vipDays and endTime, so initData2 has to read the extras
        // before calling initViews.
        if (vipDays > 0){
            // Counts the days from now to endTime as parsed by DateUtils.
            int daysLeft = DateUtils.daysBetween(new Date(), DateUtils.parseDateTime(endTime));
            // The notice appears only while at least one day remains. For example, 12 days left
            // shows "V店还有12天到期…", while 0 or a negative count hides it.
            if (daysLeft > 0){
                expireTextView.setText("V店还有"+daysLeft+"天" +
                        "到期，到期后店铺自动降为普通店铺");
                expireTextView.setVisibility(View.VISIBLE);
            }else {
                expireTextView.setVisibility(View.GONE);
            }
        }else{
            expireTextView.setVisibility(View.GONE);
        }
        wxCheckBox = findViewById(R.id.checkbox_wx);
        aliCheckBox = findViewById(R.id.checkbox_ali);
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        vipDays = getIntent().getIntExtra("vip", 0);
        endTime = getIntent().getStringExtra("endTime");
        title = getIntent().getStringExtra("title");

        //加载数据
        VipPresenter presenter = new VipPresenter(this);
        // The loading dialog is shown before the offer request starts.
        loadingDialog.show();
        presenter.loadVipShow();
        // The views are bound after the request starts, so showVipInfo writes into views that
        // initViews looked up.
        initViews();
    }

    @Override
    public void showVipInfo(BaseResponse<VipShowBean> response) {
        // Only code 0 fills in the offer. For any other code, the server's message is shown and
        // the placeholders in the layout are left as they are.
        if (response.getCode() == 0){
            VipShowBean vipInfo = response.getData();
            // A success reply with no data leaves the views unchanged and shows nothing.
            if (vipInfo == null){
                return;
            }
            String title = vipInfo.getTitle();
            double money = vipInfo.getMoney();
            String tipDesc = vipInfo.getDesc();

            titleTextView.setText(TextUtils.isEmpty(title) ? "" : title);
            // The price is prefixed with "￥" and formatted by AppUtils2.formatPrice.
            priceTextView.setText("￥"+AppUtils2.formatPrice(money));
            descTextView.setText(TextUtils.isEmpty(tipDesc) ? "" : tipDesc);
        }else{
            ToastUtils.show(response.getMsg());
        }

    }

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
                        ShopVIPActivity.this.finish();
                    }
                });
        // Confirming finishes the screen; cancelling only closes the dialog, so the payment screen
        // stays open.
        builder.create().show();
    }



    /**
     * Back never closes the screen directly, because super.onBackPressed is not called; it always
     * asks for confirmation first.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_wxPay:
                // Selecting a row checks its box and unchecks the other, so the two methods stay
                // mutually exclusive through these rows.
                wxCheckBox.setChecked(true);
                aliCheckBox.setChecked(false);
                break;
            case R.id.ll_aliPay:
                wxCheckBox.setChecked(false);
                aliCheckBox.setChecked(true);
                break;
            case R.id.ll_to_pay:
                // WeChat takes precedence if both boxes are checked. If neither is checked, a
                // prompt is shown and no request is sent.
                if (wxCheckBox.isChecked()) {
                    //微信支付
                    LoadingDialogUtils.show(this,"");
                    requestPayment(1);
                } else if (aliCheckBox.isChecked()) {
                    //支付宝支付
                    requestPayment(2);
                }else {
                    ToastUtils2.showToast(this,"请选择支付方式");
                }
                break;
        }
    }
    @Override
    protected String getTitle2() {
        // Returns "" when the launch Intent had no title or an empty title.
        return TextUtils.isEmpty(title) ? "" : title;
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_vip;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getBackIconRes() {
        return R.mipmap.back_black;
    }


    class VipPayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The guard is reset on every WeChat outcome, so paying can be retried after a cancel
            // or a failure.
            canPay = true;
            // A missing "result" extra falls back to 1 and is never treated as success; only 0
            // finishes the screen.
            int result = intent.getIntExtra("result", 1);
            if (result == 0) {
                ToastUtils2.showToast(ShopVIPActivity.this,"支付成功");
                finish();
            } else {
                if (result == BaseResp.ErrCode.ERR_USER_CANCEL){
                    ToastUtils2.showToast(ShopVIPActivity.this,"您已取消付款!");
                } else {
                    ToastUtils2.showToast(ShopVIPActivity.this,"支付失败!");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the single receiver that onResume registered, and clears the field to match.
        if (payResultReceiver != null) {
            unregisterReceiver(payResultReceiver);
            payResultReceiver = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guarded by null, so repeated resumes register just one receiver.
        if (payResultReceiver == null) {
            receiverFilter = new IntentFilter();
            receiverFilter.addAction("com.cn.pay.wx");
            payResultReceiver = new VipPayResultReceiver();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and above, the receiver is not exported, so it takes only broadcasts
                // sent from within this app.
                registerReceiver(payResultReceiver, receiverFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(payResultReceiver, receiverFilter);
            }
        }
    }
}
