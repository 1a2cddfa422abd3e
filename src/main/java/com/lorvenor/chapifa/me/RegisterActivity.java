/*
 * Logs a user in with a phone number and a six-digit SMS code. Tapping the get-code control checks
 * for an 11-digit number, starts a one-second Timer and posts the number to the send-code
 * endpoint. Each timer tick sends the seconds left to countdownHandler, which updates the control
 * on the main thread and restores it at zero. Tapping submit validates both fields and posts them
 * with device info to the login endpoint. On success the returned user and shop fields go into
 * UserPrefs, a chat WebSocket is opened for the stored user id, and every activity registered with
 * ActivityStack is finished.
 */
package com.lorvenor.chapifa.me;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.UserDataModel;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.ActivityStack;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.SpanFactory;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.view.UrlSpan;
import com.lorvenor.chapifa.common.websocket.WebSocketConfig;
import com.lorvenor.chapifa.common.websocket.WebSocketManager;
import com.lorvenor.chapifa.presenter.AccountPresenter;
import com.lorvenor.chapifa.view.BeanResultView;
import com.lorvenor.chapifa.R;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for both the code and submit controls, and as the BeanResultView
 * handed to AccountPresenter.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener, BeanResultView {
    private TextView getCodeView;
    private TextView submitView;
    private EditText codeInput;
    private EditText phoneInput;

    /**
     * Null whenever no countdown is running; startCountdown creates a timer only while this is
     * null, so repeated taps do not stack timers.
     */
    private Timer countdownTimer;
    /**
     * Read and decremented by the Timer thread on each tick and sent as the message's what value,
     * so the first tick shows 60 and the 61st, about 60 seconds later, sends 0.
     */
    private int countdownSeconds = 60;
    /**
     * Used here only to save the account and device token after a successful login.
     */
    private AccountPresenter loginPresenter;
    // Each message carries the seconds left; 0 ends the countdown and re-enables the button
    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // Nulling the timer lets the next startCountdown create a fresh one; the seconds
                // are reset only in this branch, and onError resets them separately.
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                    countdownTimer = null;
                    countdownSeconds = 60;
                }
                getCodeView.setText("获取验证码");
                getCodeView.setTextColor(getResources().getColor(2131034628));
                getCodeView.setEnabled(true);
            } else {
                getCodeView.setText(msg.what + "s");
                getCodeView.setTextColor(getResources().getColor(2131034627));
                getCodeView.setEnabled(false);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Runs after the countdown has already started, so the control is disabled while the request
     * is in flight. A non-zero code shows the server's errmsg, a zero code leaves the countdown
     * running, and JSON errors are only logged.
     */
    private void sendVerifyCode(String phoneStr) {
        OkHttpUtils.post()
                .url(ApiUrls.sendCodeUrl)
                .addParams("mobile", phoneStr)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (countdownTimer != null) {
                            countdownTimer.cancel();
                            countdownTimer = null;
                        }
                        countdownSeconds = 60;
                        // Queued ticks are dropped before the 0 message is sent, so a pending
                        // seconds value cannot be handled after the reset and disable the control
                        // again.
                        countdownHandler.removeCallbacksAndMessages(null);
                        countdownHandler.sendEmptyMessage(0);
                        ToastUtils.show("验证码发送失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString and getInt throw JSONException when a key is missing; that
                            // is caught below, so such a response shows no message at all.
                            String message = jsonObject.getString("errmsg");
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                jsonObject.getString("data");
                            } else {
                                ToastUtils2.show(RegisterActivity.this, message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Does nothing unless a user id is stored. The first call creates the WebSocketManager
     * singleton and connects; later calls hand the new config to the existing manager's reconnect.
     */
    private void connectChat(String connectUrl) {
        String userId = UserPrefs.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            WebSocketConfig webSocketConfig = new WebSocketConfig();
            webSocketConfig.setConnectUrl(connectUrl);
            webSocketConfig.setConnectTimeout(15000);
            webSocketConfig.setPingInterval(60);
            webSocketConfig.setReconnectInterval(60);
            webSocketConfig.setReconnectEnabled(true);
            WebSocketManager instance = WebSocketManager.getInstance();
            if (instance == null) {
                WebSocketManager.init(webSocketConfig).connect();
            } else {
                WebSocketManager.getInstance().reconnect(webSocketConfig);
            }
        }
    }

    /**
     * The loading dialog shown here is dismissed first in both callbacks, so it closes on network
     * failure, parse failure and every server code.
     */
    private void loginWithCode(String code, String phone) {
        loadingDialog.show();
        OkHttpUtils
                .post()
                .url(ApiUrls.loginUrl)
                .addParams("mobile", phone)
                .addParams("type", "2")
                .addParams("code", code)
                .addParams("lt", AppUtils2.buildDeviceInfoJson(this))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        ToastUtils.show("登录失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        loadingDialog.dismiss();
                        UserDataModel userDataModel = null;
                        // fastjson parse failures are caught so that a malformed body falls
                        // through to the null check and a generic failure toast.
                        try {
                            userDataModel = JSON.parseObject(response, UserDataModel.class);
                        } catch (RuntimeException ex) {
                            ex.printStackTrace();
                        }
                        if (userDataModel == null) {
                            ToastUtils.show("登录失败，请稍后重试");
                            return;
                        }
                        int code = userDataModel.getCode();
                        if (code == 0) {
                            UserDataModel.DataBean dataBean = userDataModel.getData();
                            // This is the user object's own code, separate from the response code.
                            // A value of 100 opens UserApproveActivity with the user id and
                            // finishes the live activities without storing any preferences.
                            int istoapprove = dataBean.getUser().getCode();
                            int user_id = dataBean.getUser().getUser_id();
                            if (istoapprove == 100) {
                                ToastUtils.show(dataBean.getUser().getMsg());
                                RegisterActivity.this.startActivity(UserApproveActivity.newIntent(RegisterActivity.this, user_id));
                                ActivityStack.getInstance().finishLiveActivities();
                                return;
                            }
                            // The int id is stored as its decimal string; for example, user_id 42
                            // becomes "42".
                            String accountName = "" + dataBean.getUser().getUser_id();
                            UserPrefs.setUserId(accountName);
                            UserPrefs.setCanUpdateUsername(dataBean.getUser().isIscanupdateusername());
                            MobclickAgent.onProfileSignIn("" + dataBean.getUser().getUser_id());

                            UserPrefs.setUserName(dataBean.getUser().getUser_name());
                            UserPrefs.setNickName(dataBean.getUser().getNickname());
                            UserPrefs.setMobilePhone(dataBean.getUser().getMobile_phone());
                            UserPrefs.setUserRank("" + dataBean.getUser().getUser_rank());
                            UserPrefs.setUserHeadUrl("" + dataBean.getUser().getHead_Url());
                            UserPrefs.setShopId(dataBean.getShop().getShopId());
                            UserPrefs.setShopNo(dataBean.getShop().getShopNo());
                            UserPrefs.setShopName(dataBean.getShop().getShopName());
                            UserPrefs.setToken(dataBean.getUser().getAndroid_token());
                            String userId = UserPrefs.getUserId();
                            if (!TextUtils.isEmpty(userId)) {
                                // The chat address embeds the user id and the stored random
                                // number; for example, userId "42" and random 7 give
                                // user=42_7&noncestr=7.
                                String randomNo = "" + UserPrefs.getRandom();
                                String chatUrl = "wss://chat.market.example/ChatHub.ashx?user=" + userId + "_" + randomNo + "&noncestr=" + randomNo;
                                connectChat(chatUrl);
                                loginPresenter.saveAccountInfo(userId, UserPrefs.getDeviceToken());
                            }
                            ToastUtils.show("登录成功");
                            // The event is broadcast before finishing every activity added through
                            // addLiveActivity, which includes this one (registered in initData2).
                            EventBus.getDefault().post(new MessageEvent("skip_2_me"));
                            ActivityStack.getInstance().finishLiveActivities();
                            Map<String, String> map = new HashMap<>();
                            map.put("userid", "" + dataBean.getUser().getUser_id());
                            // Records an analytics "__register" event keyed by the user id.
                            MobclickAgent.onEvent(RegisterActivity.this, "__register", map);
                        } else {
                            // Any non-zero response code shows the server's errmsg and leaves the
                            // user on this screen.
                            ToastUtils.show(userDataModel.getErrmsg());
                        }
                    }
                });
    }

    /**
     * The overrides below feed layout, background, title and back icon to BaseActivity.
     */
    @Override
    protected int getLayoutRes() {
        return 2131361948;
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected String getTitle2() {
        return "注册";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getBackIconRes() {
        return 2131166407;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        loginPresenter = new AccountPresenter(this);
        // Registering here is what lets a successful login close this screen through
        // finishLiveActivities.
        ActivityStack.getInstance().addLiveActivity(this);
        getCodeView = (TextView) findViewById(2131232946);
        getCodeView.setOnClickListener(this);
        phoneInput = (EditText) findViewById(2131231855);
        codeInput = (EditText) findViewById(2131231015);
        // The watcher swaps the submit background between two drawables on every edit. submitView
        // is only looked up further down; this works because the watcher runs on later edits, but
        // setting codeInput's text before that lookup would reach a null submitView.
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String code = codeInput.getText().toString();
                // An empty code selects the first drawable, and any non-empty text selects the
                // second.
                if (code == null || code.length() == 0) {
                    submitView.setBackground(getResources().getDrawable(2131166911));
                } else {
                    submitView.setBackground(getResources().getDrawable(2131166912));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        submitView = (TextView) findViewById(2131232790);
        submitView.setOnClickListener(this);

        TextView agreementView = (TextView) findViewById(2131232872);
        // LinkMovementMethod is needed for taps on the UrlSpans below to reach them.
        agreementView.setMovementMethod(new LinkMovementMethod());
        // The base address comes from the app.web.base system property when set, with a built-in
        // default otherwise. The two spans differ only in their id query value.
        agreementView.setText(SpanFactory.create(this, "注册并登录即为已阅读并同意")
                .append("《用户服务协议》").setSpan(new UrlSpan(this, System.getProperty("app.web.base", "https://m.market.example/") + "about.aspx?id=57&app=1"))
                .append("和").append("《隐私政策》").setSpan(new UrlSpan(this, System.getProperty("app.web.base", "https://m.market.example/") + "about.aspx?id=56&app=1")).build());
    }

    /**
     * Ticks start immediately (delay 0) and then repeat every 1000 ms on the Timer's own thread.
     * The handler, created with the activity on the main thread, moves each value back to the UI.
     */
    public void startCountdown() {
        if (countdownTimer == null) {
            countdownTimer = new Timer();
            countdownTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    // The post-decrement sends the current value and then lowers it, producing 60,
                    // 59, … 1, 0.
                    message.what = countdownSeconds--;
                    countdownHandler.sendMessage(message);
                }
            }, 0, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer and clearing queued messages keeps any tick from touching views after
        // the activity is destroyed.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        String phone;
        switch (v.getId()) {
            case 2131232946:
                phone = phoneInput.getText().toString();
                // Only emptiness and an exact length of 11 are checked; the characters themselves
                // are not.
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    ToastUtils.show("请输入正确手机号码");
                    return;
                }
                // The countdown starts before the request, so the control is disabled at once;
                // onError undoes this if the request fails.
                startCountdown();
                sendVerifyCode(phone);
                break;
            case 2131232790:
                // Debounces rapid repeat taps so that a single login request is sent.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                phone = phoneInput.getText().toString();
                String code = codeInput.getText().toString();
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    ToastUtils.show("请输入正确手机号码");
                    return;
                }
                // The code must be exactly six characters long.
                if (TextUtils.isEmpty(code) || code.length() != 6) {
                    ToastUtils.show("请输入正确的验证码");
                    return;
                }
                loginWithCode(code, phone);
                break;
        }
    }

    @Override
    public void showBeanResult(BaseBean baseBean) {

    }
}
