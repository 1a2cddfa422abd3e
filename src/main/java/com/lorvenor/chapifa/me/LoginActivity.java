/*
 * Drives the sign-in screen, offering account/password, SMS code, one-key phone authentication,
 * WeChat and QQ logins. Each path posts to its own server endpoint with OkHttpUtils. On a zero
 * response code it copies the returned user and shop fields into PreferenceUtils, then calls
 * completeLogin to open the chat WebSocket and register the device. It then posts EventBus
 * messages telling other screens where to go, and finishes. The fields loginMode,
 * countdownSeconds, countdownTimer and agreedToTerms are shared between click handlers, text
 * watchers, a timer thread and a Handler. QQ login runs as a chain of SDK callbacks through
 * QqAuthListener, QqUserInfoListener and UnionIdListener, which park profile fields on this
 * activity before loginWithQq is called.
 */
package com.lorvenor.chapifa.me;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.view.BeanResultView;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.UserDataModel;
import com.lorvenor.chapifa.bean.UserDataModel.DataBean;
import com.lorvenor.chapifa.bean.WxUserDataModel.DataBean.UserBean;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.ActivityStack;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.ShareHelper;
import com.lorvenor.chapifa.common.utils.SpanFactory;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.view.PerfectArcView;
import com.lorvenor.chapifa.common.view.UrlSpan;
import com.lorvenor.chapifa.common.view.loginUi.BaseUIConfig;
import com.lorvenor.chapifa.common.websocket.WebSocketConfig;
import com.lorvenor.chapifa.common.websocket.WebSocketManager;
import com.lorvenor.chapifa.mvp.callback.ShareCallback;
import com.lorvenor.chapifa.presenter.AccountPresenter;
import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * showBeanResult from BeanResultView is left empty, so results delivered through that interface
 * change nothing on this screen.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, BeanResultView {
    /**
     * True while the password field shows plain text; only the eye toggle in onClick flips it.
     */
    private boolean passwordVisible = false;

    /**
     * 1 selects account/password login and 2 selects SMS-code login. The constructor starts in 2,
     * the mode switch in onClick toggles it, and the text watchers read it to decide which field
     * may enable the login button.
     */
    private int loginMode;

    private LinearLayout accountLoginLayout, smsLoginLayout;
    private TextView sendCodeButton;
    private EditText accountInput, phoneInput, passwordInput, smsCodeInput;
    private ImageView modeIcon, passwordToggle;
    private TextView modeSwitchButton, loginButton;

    /**
     * Set up in initData2, where only its onAuthCode callback does anything (it calls
     * loginWithWeChatCode); released in onDestroy.
     */
    private ShareHelper wechatLoginHelper;
    /**
     * Created in initData2, and must exist before any login completes because completeLogin calls
     * saveAccountInfo on it.
     */
    private AccountPresenter presenter;

    /**
     * Non-null only while an SMS countdown runs. startCountdown treats null as "not running", and
     * the Handler and onDestroy cancel it and set it back to null.
     */
    private Timer countdownTimer;
    /**
     * Read from the "type" extra in initData2. postLoginEvent maps it to the event posted after a
     * successful login; it is 0 when the extra is absent.
     */
    private int loginType;
    // QQ登录
    Tencent tencent;

    /**
     * Seconds shown on the send-code button. The timer thread post-decrements it on each tick, and
     * the Handler resets it to 60 when the count reaches 0.
     */
    private int countdownSeconds;
    /**
     * Only the agreement checkbox listener sets this, so it is false on every launch. The login,
     * QQ and WeChat buttons refuse to proceed until the box is changed to checked.
     */
    private boolean agreedToTerms;

    @Override
    protected int getMainViewId() {
        return 0;
    }

    /**
     * i becomes loginType. isShowKeyToLogin decides whether initData2 opens the one-key phone
     * login page first; it defaults to true when the extra is missing.
     */
    public static Intent newIntent(Context context, int i, boolean isShowKeyToLogin) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("type", i);
        intent.putExtra("isShowKeyToLogin", isShowKeyToLogin);
        return intent;
    }

    @Override
    protected boolean isBackButtonEnabled() {
        return false;
    }

    @Override
    protected boolean isDividerVisible() {
        return  false;
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mm_activity_login;
    }

    @Override
    protected String getTitle2() {
        return "";
    }

    /**
     * Starts in SMS mode with a 60-second countdown budget.
     */
    public LoginActivity() {
        this.loginMode = 2;
        this.countdownSeconds = 60;
    }

    /**
     * Checks only that the phone text is exactly 11 characters, not that they are digits.
     */
    private void requestSmsCode() {
        String phone = this.phoneInput.getText().toString();
        if (phone.length() != 11) {
            ToastUtils.show("请输入正确手机号");
            return;
        }
        // The countdown starts before the request returns, so the button is disabled at once;
        // startCountdown ignores the call if a timer already exists.
        startCountdown();
        OkHttpUtils.post().url(ApiUrls.sendSmsCodeUrl).addParams("mobile", phone).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show("验证码发送失败，请重试");
                // Message 0 makes the Handler cancel the timer, reset the counter to 60 and
                // restore the button's text, colour and enabled state.
                LoginActivity.this.countdownHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // A non-zero code is only shown to the user while the countdown keeps running;
                    // JSON parse failures are just printed.
                    if (code != 0) {
                        ToastUtils.show(jsonObject.getString("errmsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @SuppressLint({"HandlerLeak"})
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 0) {
                // The reset is guarded, so a 0 arriving when no timer exists (for example after
                // onError already reset it) still restores the button without touching the
                // counter.
                if (LoginActivity.this.countdownTimer != null) {
                    LoginActivity.this.countdownTimer.cancel();
                    LoginActivity.this.countdownTimer = null;
                    LoginActivity.this.countdownSeconds = 60;
                }
                LoginActivity.this.sendCodeButton.setText("获取验证码");
                LoginActivity.this.sendCodeButton.setTextColor(LoginActivity.this.getResources().getColor(R.color.color_c3a));
                LoginActivity.this.sendCodeButton.setEnabled(true);
            } else {
                LoginActivity.this.sendCodeButton.setText(message.what + "s");
                LoginActivity.this.sendCodeButton.setTextColor(LoginActivity.this.getResources().getColor(R.color.color_aaa));
                LoginActivity.this.sendCodeButton.setEnabled(false);
            }
            super.handleMessage(message);
        }
    };

    @Override
    protected int getBackIconRes() {
        return R.drawable.icon_login_close;
    }

    /**
     * Requests the QQ profile using the token that handleQqAuthResult already stored on tencent.
     * Only openId is passed on, to QqUserInfoListener, which continues the chain toward
     * loginWithQq.
     */
    private void fetchQqUserInfo(String openId, String accessToken, String expiresIn) {
        UserInfo userInfo = new UserInfo(this, tencent.getQQToken());
        userInfo.getUserInfo(new QqUserInfoListener(this, openId));
    }

    /**
     * Posts the mobile number, the code and the device-info JSON as "lt"; network errors are
     * ignored. Unlike handleLoginResponse, this path always posts skip_2_me instead of using
     * loginType, and it does not update the saved user-info map.
     */
    private void loginWithSms(String mobile, String code) {
        OkHttpUtils.post().url(ApiUrls.smsLoginUrl).addParams("mobile", mobile).addParams("code", code).addParams("lt", AppUtils2.buildDeviceInfoJson(this)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                UserDataModel userDataModel = JSON.parseObject(response, UserDataModel.class);
                if (userDataModel.getCode() == 0) {
                    DataBean data = userDataModel.getData();
                    if (data == null) {
                        return;
                    }
                    UserBean user = data.getUser();
                    if (user != null) {
                        int code = user.getCode();
                        int userId = user.getUser_id();
                        // A user code of 100 stops the login here: its message is shown, the
                        // approval screen opens with the user id, and nothing is stored.
                        if (code == 100) {
                            ToastUtils.show(data.getUser().getMsg());
                            startActivity(UserApproveActivity.newIntent(LoginActivity.this, userId));
                            return;
                        }
                        PreferenceUtils.setUserId(user.getUser_id() + "");
                        PreferenceUtils.setCanUpdateUsername(user.isIscanupdateusername());
                        MobclickAgent.onProfileSignIn(user.getUser_id() + "");
                        PreferenceUtils.setUserPassword(user.getPassword());
                        PreferenceUtils.setUserName(user.getUser_name());
                        PreferenceUtils.setNickName(user.getNickname());
                        PreferenceUtils.setMobilePhone(user.getMobile_phone());
                        PreferenceUtils.setUserRank(user.getUser_rank() + "");
                        PreferenceUtils.setUserHeadUrl(user.getHead_Url() + "");
                        PreferenceUtils.setToken(user.getAndroid_token());
                    }
                    // Shop fields are stored even when user is null.
                    PreferenceUtils.setShopId(data.getShop().getShopId());
                    PreferenceUtils.setShopNo(data.getShop().getShopNo());
                                        // completeLogin reads the id back from PreferenceUtils, so
                                        // it must run after setUserId above. If no user id was
                                        // ever stored, it does nothing.
                                        LoginActivity.this.completeLogin(PreferenceUtils.getUserId());
                    EventBus.getDefault().post(new MessageEvent("refresh_msg_list"));
                    EventBus.getDefault().post(new MessageEvent("skip_2_me"));
                    LoginActivity.this.finish();
                    return;
                }
                ToastUtils2.show(LoginActivity.this, userDataModel.getErrmsg());
            }
        });
    }

    /**
     * QqUserInfoListener fills these from the QQ profile, and UnionIdListener reads them when it
     * calls loginWithQq; they hold meaningful values only during a QQ login.
     */
    String nickname, gender, province, city, year, avatarUrl;

    /**
     * openid, access_token and expires_in must all be present; otherwise the JSONException is
     * printed and the QQ chain stops. Storing them on tencent must come before fetchQqUserInfo,
     * which builds its request from tencent.getQQToken().
     */
    private void handleQqAuthResult(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        try {
            String openId = jsonObject.getString("openid");
            String accessToken = jsonObject.getString("access_token");
            String expiresIn = jsonObject.getString("expires_in");
            tencent.setOpenId(openId);
            tencent.setAccessToken(accessToken, expiresIn);
            // 获取用户的信息
            fetchQqUserInfo(openId, accessToken, expiresIn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing for an empty or null user id. Otherwise it opens the chat socket and sends the
     * id with the stored device token through the presenter.
     */
    private void completeLogin(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            connectChat(userId);
            this.presenter.saveAccountInfo(userId, PreferenceUtils.getDeviceToken());
        }
    }

    TextView agreement_tv;

    /**
     * Binds views and listeners. It also creates the Tencent instance, so QQ login works only
     * after initData2 has run this.
     */
    private void initViews() {
        TextView textView = (TextView) findViewById(R.id.slogan_tv);
        textView.setText("天下好茶   一手掌握");

        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        findViewById(R.id.qq_login_tv).setOnClickListener(this);
        findViewById(R.id.wx_login_tv).setOnClickListener(this);

        passwordToggle = findViewById(R.id.eye_toggle_iv);

        loginButton = findViewById(R.id.login_tv);
        // The login button starts disabled; only the watcher for the current mode's field enables
        // it.
        loginButton.setEnabled(false);


        accountLoginLayout = (LinearLayout) findViewById(R.id.layout_bottom1);
        smsLoginLayout = (LinearLayout) findViewById(R.id.layout_bottom2);
        sendCodeButton = (TextView) findViewById(R.id.tv_send_code);
        modeSwitchButton = findViewById(R.id.tv_switch_mode);
        loginButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        modeSwitchButton.setOnClickListener(this);

        accountInput = (EditText) findViewById(R.id.et_account);
        phoneInput = (EditText) findViewById(R.id.et_phone);
        passwordInput = (EditText) findViewById(R.id.et_password);
        smsCodeInput = (EditText) findViewById(R.id.et_sms_code);
        modeIcon = (ImageView) findViewById(R.id.iv_input_icon);
        // In account mode the button follows the password field alone: empty disables it and any
        // text enables it. The account field is not watched, so onClick checks it again.
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Edits made in SMS mode are ignored, so this field cannot enable the button
                // there.
                if (LoginActivity.this.loginMode != 1) {
                    return;
                }
                if (LoginActivity.this.passwordInput.getText().toString() == null || LoginActivity.this.passwordInput.getText().toString().length() == 0) {
                    LoginActivity.this.loginButton.setBackground(LoginActivity.this.getResources().getDrawable(R.drawable.login_unabled_bg));
                    LoginActivity.this.loginButton.setEnabled(false);
                    return;
                }
                LoginActivity.this.loginButton.setBackground(LoginActivity.this.getResources().getDrawable(R.drawable.login_abled_bg));
                LoginActivity.this.loginButton.setEnabled(true);
            }
        });
        // In SMS mode the button follows the code field, but onClick still requires exactly 6
        // characters.
        smsCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (LoginActivity.this.loginMode != 2) {
                    return;
                }
                if (LoginActivity.this.smsCodeInput.getText().toString() == null || LoginActivity.this.smsCodeInput.getText().toString().length() == 0) {
                    LoginActivity.this.loginButton.setBackground(LoginActivity.this.getResources().getDrawable(R.drawable.login_unabled_bg));
                    LoginActivity.this.loginButton.setEnabled(false);
                    return;
                }
                LoginActivity.this.loginButton.setBackground(LoginActivity.this.getResources().getDrawable(R.drawable.login_abled_bg));
                LoginActivity.this.loginButton.setEnabled(true);
            }
        });
        passwordToggle.setOnClickListener(this);
    }

    /**
     * The random suffix is generated once with random4DigitNumber and persisted, so later logins
     * on this install reuse it. Example: for user 42 and a stored 1234, the query becomes
     * user=42_1234&noncestr=1234.
     */
    private void connectChat(String userId) {
        String random = PreferenceUtils.getRandom();
        if (TextUtils.isEmpty(random)) {
            int randomNumber = AppUtils2.random4DigitNumber();
            PreferenceUtils.setRandom(randomNumber + "");
            random = "" + randomNumber;
        }
        startChatSocket("wss://chat.teahouse.example/ChatHub.ashx?user=" + "" + userId + "_" + random + "&noncestr=" + random);
    }

    /**
     * Does nothing unless a user id is already stored. On first use the WebSocketManager singleton
     * is created and connected; later logins reconnect the existing one with the new config and
     * URL.
     */
    private void startChatSocket(String url) {
        if (!TextUtils.isEmpty(PreferenceUtils.getUserId())) {
            WebSocketConfig webSocketConfig = new WebSocketConfig();
            webSocketConfig.setUrl(url);
            webSocketConfig.setConnectTimeout(15000);
            webSocketConfig.setPingInterval(60);
            webSocketConfig.setReconnectInterval(60);
            if (WebSocketManager.getInstance() == null) {
                WebSocketManager.create(webSocketConfig).connect();
            } else {
                WebSocketManager.getInstance().reconnect(webSocketConfig);
            }
        }
    }

    @Override
    protected void initData2(Bundle bundle) {
        // A missing extra gives 0, for which postLoginEvent posts nothing.
        this.loginType = getIntent().getIntExtra("type", 0);
        if (getIntent().getBooleanExtra("isShowKeyToLogin", true)) {
            // The one-key page is started before initViews runs; its outcome arrives through
            // tokenListener.
            startOneKeyLogin("8O5/hoFReXyrOdlNbis7gERpu4koTUaRbReTUhgQvrCXbksYpk5+6wElktY4d+ly4awqRuvgRRiXTD4090eepXxjLZjAXOKl8j1FrREFRKqmoVQ1av3h92EezfQDSlVkAldC+UOK9As+UyOqoYeixoiCNiL5QMiCmoVI5920QmhuMifj2Isva/z0kHrCe6Nfz9YDRwzIx5LLlnc+HaTkYNJgU59kodg7bAzomOQB2NNS7IQ0NmPSn9paA5wDppDAaYg9PH0a1CecfLvCS4poCS+ehTkR0PEtnKNTNuduFND6cHnp1OD2ww==");
        }
        PreferenceUtils.setMsgLogin(true);
        this.presenter = new AccountPresenter(this);
        ActivityStack.getInstance().addLiveActivity(this);

        initViews();

        // Success, failure, cancel and warning callbacks are empty, so a failed or cancelled
        // WeChat authorization leaves the screen unchanged.
        this.wechatLoginHelper = new ShareHelper(this);

        this.wechatLoginHelper.setShareModel(new ShareCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(String message) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onWarned(String message) {
            }

            @Override
            public void onAuthCode(String code) {
                LoginActivity.this.loginWithWeChatCode(code);
            }
        });
        ((CheckBox) findViewById(R.id.checkbox_agreement)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The choice is also persisted through UserPrefs, but onClick checks only this
                // field.
                agreedToTerms = b;
                UserPrefs.setAgreeProtocol(b);
            }
        });

        agreement_tv = findViewById(R.id.agreement_tv);
        // LinkMovementMethod lets the UrlSpan parts of the agreement text receive taps.
        agreement_tv.setMovementMethod(new LinkMovementMethod());

        // Both links share a base taken from the app.web.base system property, with a built-in
        // default; they differ only in the id parameter.
        agreement_tv.setText(SpanFactory.create(LoginActivity.this, "登录即为已阅读并同意")
                .append("《用户服务协议》").appendSpan(new UrlSpan(LoginActivity.this, System.getProperty("app.web.base", "https://m.teahouse.example/") + "about.aspx?id=57&app=1"))
                .append("和").append("《隐私政策》").appendSpan(new UrlSpan(LoginActivity.this, System.getProperty("app.web.base", "https://m.teahouse.example/") + "about.aspx?id=56&app=1")).build());


        PerfectArcView perfectArcView = findViewById(R.id.tea_perfect_arc_view);
        perfectArcView.setImageUrl(R.drawable.tea_perfect_bg);

        findViewById(R.id.back_close_iv).setOnClickListener(this);
    }


    @Override
    public void showBeanResult(BaseBean baseBean) {

    }


    /**
     * Registers tokenListener, configures the authentication page through BaseUIConfig, and asks
     * for a token with a 5000 timeout.
     */
    public void startOneKeyLogin(String authSdkInfo) {
        this.tokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String result) {
                try {
                    TokenRet tokenRet = TokenRet.fromJson(result);
                    // This code is only logged; the server request waits for a callback carrying
                    // 600000.
                    if ("600001".equals(tokenRet.getCode())) {
                        LogUtils.logLongMessage("一键登录", "唤起授权页成功：" + result);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        LogUtils.logLongMessage("一键登录", "获取token成功：" + tokenRet.getCode());
                        // The loading indicator is hidden whether the request fails or succeeds.
                        // On a network error nothing else happens and the auth page stays open.
                        OkHttpUtils.post().url(ApiUrls.oneKeyLoginUrl).addParams("ali_token", tokenRet.getToken()).build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                LoginActivity.this.phoneAuthHelper.hideLoginLoading();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                LoginActivity.this.phoneAuthHelper.hideLoginLoading();
                                LogUtils.logLongMessage("一键登录", "response:" + response);
                                LoginActivity.this.handleLoginResponse(response);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String result) {
                LogUtils.logLongMessage("一键登录", "失败:" + result);
                try {
                    TokenRet tokenRet = TokenRet.fromJson(result);
                    // 700000 leaves this screen through onBackPressed, which posts skip_2_home.
                    // Every other failure code only closes the auth page, so this screen stays
                    // usable.
                    if ("700000".equals(tokenRet.getCode())) {
                        LoginActivity.this.onBackPressed();
                    } else {
                        LoginActivity.this.phoneAuthHelper.quitLoginPage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Clearing the listener after any failure stops further token callbacks from
                // reaching this activity.
                LoginActivity.this.phoneAuthHelper.setAuthListener(null);
            }
        };
        // tokenListener must be assigned before this line, because it is passed in here.
        this.phoneAuthHelper = PhoneNumberAuthHelper.getInstance(this, this.tokenListener);
        this.phoneAuthHelper.getReporter().setLoggerEnable(true);
        this.phoneAuthHelper.setAuthSDKInfo(authSdkInfo);
        BaseUIConfig.init(this, this.phoneAuthHelper).configAuthPage();
        this.phoneAuthHelper.getLoginToken(this, 5000);
    }

    /**
     * Only startOneKeyLogin sets these, so phoneAuthHelper stays null when the one-key page was
     * not requested; handleLoginResponse checks for that.
     */
    private TokenResultListener tokenListener;
    private PhoneNumberAuthHelper phoneAuthHelper;

    /**
     * Shared reply handler for one-key and account logins. On code 0 with data it closes any
     * one-key page, stores the user and shop fields, and completes the login. It then posts
     * refresh_msg_list and the loginType event, merges the data into the saved user-info map, and
     * finishes. There is no code-100 approval check on this path, and non-zero codes show errmsg
     * while keeping the screen open.
     */
    private void handleLoginResponse(String response) {
        UserDataModel userDataModel = JSON.parseObject(response, UserDataModel.class);
        if (userDataModel.getCode() == 0) {
            DataBean data = userDataModel.getData();
            if (data == null) {
                return;
            }
            if (this.phoneAuthHelper != null) {
                this.phoneAuthHelper.quitLoginPage();
                this.phoneAuthHelper.setAuthListener(null);
            }
            UserBean user = data.getUser();
            if (user != null) {
                PreferenceUtils.setUserId(user.getUser_id() + "");
                PreferenceUtils.setCanUpdateUsername(user.isIscanupdateusername());
                MobclickAgent.onProfileSignIn(user.getUser_id() + "");
                PreferenceUtils.setUserPassword(user.getPassword());
                PreferenceUtils.setUserName(user.getUser_name());
                PreferenceUtils.setNickName(user.getNickname());
                PreferenceUtils.setMobilePhone(user.getMobile_phone());
                PreferenceUtils.setUserRank(user.getUser_rank() + "");
                PreferenceUtils.setUserHeadUrl(user.getHead_Url() + "");
                PreferenceUtils.setToken(user.getAndroid_token());
            }
            PreferenceUtils.setShopId(data.getShop().getShopId());
            PreferenceUtils.setShopNo(data.getShop().getShopNo());
            // Must follow setUserId, since completeLogin reads the id back from PreferenceUtils.
            completeLogin(PreferenceUtils.getUserId());
            EventBus.getDefault().post(new MessageEvent("refresh_msg_list"));
            postLoginEvent(this.loginType);
            // 保存用户信息到本地，需要的时候获取
            HashMap<Integer, DataBean> hashMap = PreferenceUtils.getUserInfoMap();
            // The map is keyed by user id, so logging in again as the same user replaces only that
            // user's entry. The whole map is then re-serialized with Gson.
            if (hashMap == null) {
                hashMap = new HashMap<>();
            }
            if (user != null) {
                hashMap.put(user.getUser_id(), data);
            }
            PreferenceUtils.setUserInfo(new Gson().toJson(hashMap));
            finish();
            return;
        }
        ToastUtils2.show(this, userDataModel.getErrmsg());
    }

    /**
     * Maps loginType values 1 to 4 onto the screens to jump to after login; any other value,
     * including the default 0, posts nothing.
     */
    private void postLoginEvent(int i) {
        switch (i) {
            case 1:
                EventBus.getDefault().post(new MessageEvent("skip_2_message"));
                return;
            case 2:
                EventBus.getDefault().post(new MessageEvent("skip_2_shopcar"));
                return;
            case 3:
                EventBus.getDefault().post(new MessageEvent("skip_2_me"));
                return;
            case 4:
                EventBus.getDefault().post(new MessageEvent("classify_set_select"));
                return;
            default:
                return;
        }
    }

    /**
     * Sends action login_account with the raw username, password and device info. Replies go
     * through handleLoginResponse, and network errors are silently ignored.
     */
    private void loginWithAccount(String accountName, String password) {
        OkHttpUtils.post().url(ApiUrls.accountLoginUrl).addParams("action", "login_account").addParams("username", accountName).addParams("pwd", password).addParams("lt", AppUtils2.buildDeviceInfoJson(this)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.logLongMessage("登录", "账号登录:" + response);
                LoginActivity.this.handleLoginResponse(response);
            }
        });
    }

    /**
     * Exchanges the WeChat authorization code with the server. Besides the fields other paths
     * store, it saves the shop name and merges the data into the user-info map.
     */
    private void loginWithWeChatCode(String code) {
        OkHttpUtils.post().url(ApiUrls.wechatLoginUrl).addParams("code", code).addParams("lt", AppUtils2.buildDeviceInfoJson(this)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.logLongMessage("第三方登录:", "微信登录:" + response);
                UserDataModel userDataModel = JSON.parseObject(response, UserDataModel.class);
                if (userDataModel.getCode() == 0) {
                    DataBean data = userDataModel.getData();
                    if (data == null) {
                        return;
                    }
                    int code = data.getUser().getCode();
                    int userId = data.getUser().getUser_id();
                    // A user code of 100 diverts to the approval screen with its message, and
                    // nothing is stored.
                    if (code == 100) {
                        ToastUtils.show(data.getUser().getMsg());
                        startActivity(UserApproveActivity.newIntent(LoginActivity.this, userId));
                        return;
                    }
                    MobclickAgent.onProfileSignIn(data.getUser().getUser_id() + "");
                    PreferenceUtils.setUserId(data.getUser().getUser_id() + "");
                    PreferenceUtils.setCanUpdateUsername(data.getUser().isIscanupdateusername());
                    MobclickAgent.onProfileSignIn("wx", data.getUser().getUser_id() + "");
                    PreferenceUtils.setUserPassword(data.getUser().getPassword());
                    PreferenceUtils.setUserName(data.getUser().getUser_name());
                    PreferenceUtils.setNickName(data.getUser().getNickname());
                    PreferenceUtils.setMobilePhone(data.getUser().getMobile_phone());
                    PreferenceUtils.setUserRank(data.getUser().getUser_rank() + "");
                    PreferenceUtils.setUserHeadUrl(data.getUser().getHead_Url() + "");
                    PreferenceUtils.setToken(data.getUser().getAndroid_token());
                    PreferenceUtils.setShopId(data.getShop().getShopId());
                    PreferenceUtils.setShopNo(data.getShop().getShopNo());
                    PreferenceUtils.setShopName(data.getShop().getShopName());
                                        LoginActivity.this.completeLogin(PreferenceUtils.getUserId());
                    EventBus.getDefault().post(new MessageEvent("refresh_msg_list"));
                    // usertype 1 triggers a Umeng __register event carrying the user id.
                    if (data.getUsertype() == 1) {
                        HashMap hashMap = new HashMap();
                        hashMap.put("userid", data.getUser().getUser_id() + "");
                        MobclickAgent.onEvent(LoginActivity.this, "__register", hashMap);
                    }
                    EventBus.getDefault().post(new MessageEvent("skip_2_me"));
                    HashMap<Integer, DataBean> hashMap2 = PreferenceUtils.getUserInfoMap();
                    if (hashMap2 == null) {
                        hashMap2 = new HashMap<>();
                    }
                    hashMap2.put(data.getUser().getUser_id(), data);
                    PreferenceUtils.setUserInfo(new Gson().toJson(hashMap2));
                    LoginActivity.this.postLoginEvent(LoginActivity.this.loginType);
                    LoginActivity.this.finish();
                }
                ToastUtils2.show(LoginActivity.this, userDataModel.getErrmsg());
            }
        });
    }

    /**
     * Final step of the QQ chain. UnionIdListener calls it with the profile fields that
     * QqUserInfoListener stored on this activity plus the union id. The reply is handled like the
     * SMS path, but it also merges the data into the user-info map and uses loginType for the
     * follow-up event.
     */
    public void loginWithQq(String openId, String nickname, String gender, String province, String city, String year, String avatarUrl, String unionId) {
        OkHttpUtils.post().url(ApiUrls.qqLoginUrl).addParams("openId", openId).addParams("nickname", nickname).addParams("gender", gender).addParams("unionid", unionId).addParams("province", province).addParams("city", city).addParams("year", year).addParams("figureurl_qq_2", avatarUrl).addParams("lt", AppUtils2.buildDeviceInfoJson(this)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.logLongMessage("第三方登录:", "qq登录:" + response);
                UserDataModel userDataModel = JSON.parseObject(response, UserDataModel.class);
                if (userDataModel.getCode() == 0) {
                    DataBean data = userDataModel.getData();
                    if (data == null) {
                        return;
                    }
                    UserBean user = data.getUser();
                    if (user != null) {
                        int code = user.getCode();
                        int userId = user.getUser_id();
                        // A user code of 100 diverts to the approval screen, and nothing is
                        // stored.
                        if (code == 100) {
                            ToastUtils.show(user.getMsg());
                            startActivity(UserApproveActivity.newIntent(LoginActivity.this, userId));
                            return;
                        }
                        PreferenceUtils.setUserId(user.getUser_id() + "");
                        PreferenceUtils.setCanUpdateUsername(user.isIscanupdateusername());
                        MobclickAgent.onProfileSignIn("qq", user.getUser_id() + "");
                        PreferenceUtils.setUserPassword(user.getPassword());
                        PreferenceUtils.setUserName(user.getUser_name());
                        PreferenceUtils.setNickName(user.getNickname());
                        PreferenceUtils.setMobilePhone(user.getMobile_phone());
                        PreferenceUtils.setUserRank(user.getUser_rank() + "");
                        PreferenceUtils.setUserHeadUrl(user.getHead_Url() + "");
                        PreferenceUtils.setShopId(data.getShop().getShopId());
                        PreferenceUtils.setShopNo(data.getShop().getShopNo());
                        PreferenceUtils.setToken(user.getAndroid_token());
                        if (data.getUsertype() == 1) {
                            HashMap hashMap = new HashMap();
                            hashMap.put("userid", user.getUser_id() + "");
                            MobclickAgent.onEvent(LoginActivity.this, "__register", hashMap);
                        }
                    }
                                        LoginActivity.this.completeLogin(PreferenceUtils.getUserId());
                    // 保存用户信息到本地，需要的时候获取
                    HashMap<Integer, DataBean> hashMap = PreferenceUtils.getUserInfoMap();
                    if (hashMap == null) {
                        hashMap = new HashMap<>();
                    }
                    hashMap.put(user.getUser_id(), data);
                    PreferenceUtils.setUserInfo(new Gson().toJson(hashMap));
                    EventBus.getDefault().post(new MessageEvent("refresh_msg_list"));
                    LoginActivity.this.postLoginEvent(LoginActivity.this.loginType);
                    LoginActivity.this.finish();
                    return;
                }
                ToastUtils2.show(LoginActivity.this, userDataModel.getErrmsg());
            }
        });

    }

    /**
     * The timer fires immediately and then every 1000 ms on a background thread, handing the
     * post-decremented counter to countdownHandler. Example: starting from 60, the ticks carry 60
     * at once, 59 a second later, and 0 on the 61st tick, when the Handler stops the timer.
     */
    public void startCountdown() {
        if (this.countdownTimer == null) {
            this.countdownTimer = new Timer();
            TimerTask countdownTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = LoginActivity.this.countdownSeconds--;
                    LoginActivity.this.countdownHandler.sendMessage(message);
                }
            };
            this.countdownTimer.schedule(countdownTask, 0, 1000);
        }
    }

    /**
     * Sends a WeChat authorization request with the snsapi_userinfo scope through the
     * application's shared API object; if WeChat is not installed, only a toast is shown.
     */
    public void startWeChatLogin() {
        if (MyApplication.wxApi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "diandi_wx_login";
            MyApplication.wxApi.sendReq(req);
            return;
        }
        ToastUtils2.show(this, "您还未安装微信客户端");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Tencent SDK, which delivers the QQ login outcome to a
        // new QqAuthListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, new QqAuthListener());
    }

    /**
     * The close icon, the one-key failure code 700000 and the system back key all end up here; it
     * always posts skip_2_home before finishing.
     */
    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new MessageEvent("skip_2_home"));
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_close_iv:
                onBackPressed();
                break;
            case R.id.eye_toggle_iv:
                // The toggle switches the field between masked and visible input types and swaps
                // the eye icon to match.
                if (this.passwordVisible) {
                    this.passwordToggle.setImageDrawable(getResources().getDrawable(R.drawable.icon_pwd_cover));
                    this.passwordVisible = false;
                    this.passwordInput.setInputType(129);
                    return;
                }
                this.passwordInput.setInputType(144);
                this.passwordToggle.setImageDrawable(getResources().getDrawable(R.drawable.icon_pwd_uncover));
                this.passwordVisible = true;
                break;
            case R.id.login_tv:
                // Every route that contacts a login provider or the login server first requires
                // agreedToTerms; sending an SMS code does not.
                if (!agreedToTerms) {
                    ToastUtils.show("请先阅读并同意《用户服务协议》和《隐私政策》");
                    return;
                } else if (this.loginMode == 1) {
                    Editable account = this.accountInput.getText();
                    Editable password = this.passwordInput.getText();
                    // An empty account or password is rejected here, even though the button is
                    // enabled by the password alone.
                    if (account.toString().equals("") || password.toString().equals("")) {
                        ToastUtils2.show(this, "请输入正确账号或者密码");
                        return;
                    }
                    loginWithAccount(account.toString(), password.toString());
                } else {
                    String phone = this.phoneInput.getText().toString();
                    String smsCode = this.smsCodeInput.getText().toString();
                    // The phone must be exactly 11 characters and the code exactly 6; nothing else
                    // about their content is checked.
                    if (phone.length() != 11) {
                        ToastUtils.show("请输入正确手机号");
                        return;
                    } else if (smsCode.length() != 6) {
                        ToastUtils.show("验证码不正确");
                        return;
                    } else {
                        loginWithSms(phone, smsCode);
                    }
                }
                break;
            case R.id.qq_login_tv:
                if (!agreedToTerms) {
                    ToastUtils.show("请先阅读并同意《用户服务协议》和《隐私政策》");
                    return;
                } else {
                    // Starts QQ authorization; the result returns through onActivityResult into
                    // QqAuthListener.
                    tencent.login(this, "all", new QqAuthListener());
                }
                break;
            case R.id.wx_login_tv:
                if (!agreedToTerms) {
                    ToastUtils.show("请先阅读并同意《用户服务协议》和《隐私政策》");
                    return;
                } else {
                    startWeChatLogin();
                }
                break;
            case R.id.tv_send_code:
                requestSmsCode();
                break;
            // Switching modes clears both secret fields and disables the login button. It then
            // carries the trimmed account or phone text into the other field with the cursor at
            // its end.
            case R.id.tv_switch_mode:
                this.smsCodeInput.setText("");
                this.passwordInput.setText("");
                this.loginButton.setBackground(getResources().getDrawable(R.drawable.login_unabled_bg));
                this.loginButton.setEnabled(false);
                // Going from account mode (1) to SMS mode (2); the other branch goes back.
                if (this.loginMode == 1) {
                    this.loginMode = 2;
                    this.modeSwitchButton.setText("账号登录");
                    this.accountInput.setVisibility(View.GONE);
                    this.smsLoginLayout.setVisibility(View.VISIBLE);
                    this.phoneInput.setVisibility(View.VISIBLE);
                    this.modeIcon.setImageResource(R.drawable.icon_phone_code);
                    String trim = this.accountInput.getText().toString().trim();
                    this.phoneInput.setText(trim);
                    this.phoneInput.setSelection(trim.length());
                    this.phoneInput.requestFocus();
                    this.accountLoginLayout.setVisibility(View.GONE);
                    return;
                }
                this.accountInput.setVisibility(View.VISIBLE);
                this.phoneInput.setVisibility(View.GONE);
                this.modeIcon.setImageResource(R.drawable.mm_login_faceid_selector);
                String trim2 = this.phoneInput.getText().toString().trim();
                this.accountInput.setText(trim2);
                this.accountInput.setSelection(trim2.length());
                this.accountInput.requestFocus();
                this.smsLoginLayout.setVisibility(View.GONE);
                this.accountLoginLayout.setVisibility(View.VISIBLE);
                this.modeSwitchButton.setText("短信登录");
                this.loginMode = 1;
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.wechatLoginHelper.release();

        // Stopping the timer and dropping queued Handler messages keeps a pending tick from
        // updating sendCodeButton after the activity is gone.
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
            this.countdownTimer = null;
        }

        // 释放 Handler 中的所有消息和回调
        countdownHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Passes the QQ login result to handleQqAuthResult; errors and cancellation are ignored, so
     * the screen simply stays open.
     */
    private class QqAuthListener implements IUiListener {
        private QqAuthListener() {
        }

        @Override
        public void onComplete(Object response) {
            LoginActivity.this.handleQqAuthResult(response);
        }

        @Override
        public void onError(UiError uiError) {
        }

        @Override
        public void onCancel() {
        }
    }
}
