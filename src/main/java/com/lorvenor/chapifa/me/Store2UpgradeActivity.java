/*
 * Shop payment screen for the annual fee, a store upgrade, or both, selected by the statusType
 * passed through createIntent. On start, PayPresenter2 loads the pay types; onPayTypes filters
 * them by statusType and checks one, and list taps can move that check. Confirming sends payType
 * and payMode to the presenter. Mode 1 returns a WxPayBean through onPayWxResult and starts WeChat
 * Pay, and mode 2 returns an order string through onPayStringResult and starts Alipay. The WeChat
 * outcome arrives as a "com.cn.pay.wx" broadcast to PayResultReceiver, and the Alipay outcome as a
 * what=1 message to payHandler. Success in either case finishes the screen. The receiver is
 * registered in initData2 and released in onDestroy.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.PayTypeBean;
import com.lorvenor.chapifa.bean.WxPayBean;
import com.lorvenor.chapifa.common.adapter.PayTypeAdapter;
import com.lorvenor.chapifa.common.utils.DialogBuilder;
import com.lorvenor.chapifa.common.utils.Logger;
import com.lorvenor.chapifa.common.utils.PayResult;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.presenter.PayPresenter2;
import com.lorvenor.chapifa.view.PayView;
import com.lorvenor.chapifa.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 升级店铺
 */

public class Store2UpgradeActivity extends BaseActivity implements PayView, View.OnClickListener {

    private PayPresenter2 presenter;
    private PayResultReceiver payResultReceiver;
    /**
     * 1 means WeChat Pay and 2 means the order-string (Alipay) flow; it starts at 1 to match the
     * WeChat row.
     */
    private int payMode = 1;
    /**
     * Type of the checked pay-type item; it is sent to the server as a string when payment is
     * confirmed.
     */
    private int payType;
    private CheckBox checkBoxOne;
    private CheckBox checkBoxTwo;
    private PayTypeAdapter payTypeAdapter;
    /**
     * 0 keeps every pay type, 1 keeps only type 1 (annual fee) and 2 keeps only type 2 (upgrade).
     */
    private int statusType;
    private String title;
    private IWXAPI wxApi;
    private List<PayTypeBean> payTypes = new ArrayList<>();

    /**
     * The only shown way to supply the title and statusType extras that initData2 reads.
     */
    public static Intent createIntent(Context context, String title, int statusType) {
        Intent intent = new Intent(context, Store2UpgradeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("statusType", statusType);
        return intent;
    }

    //取消支付弹窗
    private void showCancelPayDialog() {
        // The left button only closes the dialog; the right button also finishes the screen. The
        // back key reaches this dialog through onBackPressed.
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

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // A missing extra gives 0, which shows every pay type.
        statusType = getIntent().getIntExtra("statusType",0);
        title = getIntent().getStringExtra("title");
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        presenter = new PayPresenter2(this);

        // The loading dialog is shown before the pay types are requested.
        loadingDialog.show();
        presenter.loadPayTypes("" + PreferenceUtils.getShopId());

        RecyclerView recyclerPayType = (RecyclerView) findViewById(R.id.recycler_pay_type);
        recyclerPayType.setLayoutManager(new LinearLayoutManager(this));
        recyclerPayType.setHasFixedSize(true);
        payTypeAdapter = new PayTypeAdapter();
        recyclerPayType.setAdapter(payTypeAdapter);
        payTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps exactly one item checked and copies its type into payType. For example, a
                // tap at position 1 of three items leaves only item 1 checked.
                List<PayTypeBean> data = payTypeAdapter.getData();
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        PayTypeBean payTypeBean = data.get(i);
                        if (i == position) {
                            payTypeBean.setCheck(true);
                            payType = payTypeBean.getType();
                        } else {
                            payTypeBean.setCheck(false);
                        }
                    }
                    payTypeAdapter.notifyDataSetChanged();
                }

            }
        });

        checkBoxOne = (CheckBox) findViewById(R.id.checkbox_one);
        checkBoxTwo = (CheckBox) findViewById(R.id.checkbox_two);

        findViewById(R.id.layout_weixin).setOnClickListener(this);
        findViewById(R.id.layout_bank_account).setOnClickListener(this);
        findViewById(R.id.tv_confirm_pay).setOnClickListener(this);

        // Registered here and unregistered in onDestroy, so WeChat results are heard only while
        // this screen exists.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.cn.pay.wx");
        payResultReceiver = new PayResultReceiver();
        registerReceiver(payResultReceiver, filter);

        TextView tv_tips = (TextView) findViewById(R.id.tv_tips);
        // The default case covers statusType 0 and any value other than 1 or 2, showing all three
        // tips.
        switch (statusType) {
            default:
                tv_tips.setText("1.店铺年费期限为1年不支持退款\n" +
                        "2.店铺升级（V店）期限为1年，不支持退款\n" +
                        "3.店铺升级（V店）可提高店铺权重，有利于排名");
                break;
            case 1:
                tv_tips.setText("注：店铺年费期限为1年不支持退款");
                break;
            case 2:
                tv_tips.setText("1.店铺升级（V店）期限为1年，不支持退款\n" +
                        "2.店铺升级（V店）可提高店铺权重，有利于排名");
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // msg.obj is the result map returned by payV2 in startAliPay.
                Map<String, String> obj = (Map<String, String>) msg.obj;
                String jsonObj = JSON.toJSONString(obj);
                Logger.logLongMessage("obj", "obj:" + jsonObj);
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                Logger.logLongMessage("Pay", "Pay:" + resultInfo);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.show("支付成功");
                    Store2UpgradeActivity.this.finish();
                } else {
                    // Any status other than 9000, including a cancel, shows the same failure toast
                    // and keeps the screen open.
                    ToastUtils.show("支付失败!");
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        showCancelPayDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm_pay:   //确认支付
                // The loading dialog is shown before either presenter request is made.
                loadingDialog.show();
                // payMode chooses which presenter call runs, and so which of the two result
                // callbacks will fire.
                if (payMode == 1) {
                    presenter.loadWxPay(PreferenceUtils.getUserId(), "" + payType, "" + payMode);
                } else {
                    presenter.loadPayString(PreferenceUtils.getUserId(), "" + payType, "" + payMode);
                }
                break;
            case R.id.layout_bank_account:
                checkBoxOne.setChecked(false);
                checkBoxTwo.setChecked(true);
                payMode = 2;
                break;
            case R.id.layout_weixin: //微信支付
                checkBoxOne.setChecked(true);
                checkBoxTwo.setChecked(false);
                payMode = 1;
                break;
        }
    }


    @Override
    public void onPayStringResult(BaseResponse<String> response) {
        if (response.getCode() == 0) {
            final String payInfo = response.getData();
            // A success code with an empty order string is treated as a failure.
            if (TextUtils.isEmpty(payInfo)) {
                ToastUtils.show("获取数据失败！");
                return;
            }
            // Payment starts only when the code is 0 and the order string is non-empty.
            startAliPay(payInfo);

        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    @Override
    public void onPayWxResult(BaseResponse<WxPayBean> response) {
        if (response.getCode() == 0) {
            final WxPayBean payBean = response.getData();
            if (payBean == null) {
                ToastUtils.show("获取数据失败！");
                return;
            }
            // Payment starts only when the code is 0 and the order data is present.
            startWxPay(payBean);
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    /**
     * 微信原生支付
     */
    private void startWxPay(final WxPayBean payBean) {
        // Creates and registers a WeChat API handle, then sends a PayReq filled from the server's
        // WxPayBean on a background thread. The outcome does not return here but through the
        // broadcast handled by PayResultReceiver.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = "YOUR_WECHAT_APP_ID";
                request.partnerId = payBean.getPartnerid();
                request.prepayId = payBean.getPrepayid();
                // The WeChat SDK expects this fixed package value for app payments.
                request.packageValue = "Sign=WXPay";
                request.nonceStr = payBean.getNoncestr();
                // The timestamp is converted to a string because the PayReq field takes text.
                request.timeStamp = "" + payBean.getTimestamp();
                request.sign = payBean.getSign();
                wxApi.sendReq(request);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 启动支付宝支付
     */
    private void startAliPay(final String payInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on its own thread; the result map is
        // handed back to the UI thread through payHandler as message 1.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(Store2UpgradeActivity.this);
                // The second argument asks the SDK to show its own loading indicator.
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

    @Override
    public void onPayTypes(BaseResponse<List<PayTypeBean>> bean) {
        // A null response leaves the current list unchanged.
        if (bean == null) {
            return;
        }

        List<PayTypeBean> data = bean.getData();
        // For example, with statusType 1 and server types [1, 2], only the type-1 item is kept,
        // checked, and copied to payType. With statusType 0, only the first item is checked. With
        // any other statusType, nothing is added.
        if (data != null && data.size() > 0) {
            payTypes.clear();
            for (int i = 0; i < data.size(); i++) {
                PayTypeBean payTypeBean = data.get(i);
                if (statusType == 0) {
                    if (i == 0) {
                        payTypeBean.setCheck(true);
                        payType = data.get(i).getType();
                    } else {
                        payTypeBean.setCheck(false);
                    }
                    payTypes.add(payTypeBean);
                }else if(statusType == 1){   //续费年费(只需要店铺年费)
                    if(payTypeBean.getType() == 1){
                        payTypeBean.setCheck(true);
                        payType = data.get(i).getType();
                        payTypes.add(payTypeBean);
                    }
                }else if(statusType == 2){   //升级店铺   (只需要升级店铺)
                    if(payTypeBean.getType() == 2){
                        payTypeBean.setCheck(true);
                        payType = data.get(i).getType();
                        payTypes.add(payTypeBean);
                    }
                }
            }
        }
        // payTypes is passed even when the response data was empty, so the adapter shows whatever
        // the list held before, which is empty on first load.
        payTypeAdapter.setNewData(payTypes);
    }

    class PayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The WeChat result code read from the broadcast extras; it is compared with the SDK's
            // ErrCode constants.
            int result = intent.getIntExtra("result", 1);
            if (result == BaseResp.ErrCode.ERR_OK) {
                ToastUtils.show("支付成功");
                Store2UpgradeActivity.this.finish();
            } else if (result == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.show("您已取消付款!");
            } else {
                ToastUtils.show("支付失败!");
            }
        }
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected int getBackIconRes() {
        return 2131166407;
    }

    @Override
    protected String getTitle2() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_pay2;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's subscriptions so that callbacks do not reach a destroyed
        // screen.
        if (presenter != null) {
            presenter.unsubscribe();
        }
        if (payResultReceiver != null) {
            unregisterReceiver(payResultReceiver);
            // Set to null so that the receiver is never unregistered twice.
            payResultReceiver = null;
        }
    }
}
