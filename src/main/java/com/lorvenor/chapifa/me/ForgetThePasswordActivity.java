/*
 * Recovers an account by SMS code. The user enters an 11-character phone number and requests a
 * code, which starts a 60-second countdown on the button. They then submit the number with a
 * 6-character code. verifyAndLogin posts both to the login URL. On success it saves the user and
 * shop fields to PreferenceUtils, opens a WebSocketConfig connection and starts
 * ChangePasswordActivity. The countdown runs on a Timer thread that posts one message per second
 * to a main-thread Handler. That Handler is the only code that touches the button. timer and
 * countdown are shared by the timer task, the Handler, startCountdown and onDestroy.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.UserDataModel;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.ActivityStack;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.websocket.WebSocketConfig;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetThePasswordActivity extends BaseActivity implements View.OnClickListener {
    private TextView codeButton;
    private EditText phoneEdit;
    private EditText codeEdit;
    private Timer timer;
    /**
     * Seconds left. Post-decremented by each timer tick and reset to 60 when the Handler ends the
     * countdown.
     */
    private int countdown = 60;
    /**
     * msg.what carries the remaining seconds. Ticks post 60 down to 1 and show "Ns" on a disabled
     * button. The tick that posts 0, about 60 seconds after the first, cancels the timer, resets
     * countdown and enables the button again. A network error also sends 0 to end it early.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                // When timer is already null, countdown is not reset.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                    countdown = 60;
                }
                codeButton.setText("获取验证码");
                codeButton.setTextColor(getResources().getColor(2131034628));
                codeButton.setEnabled(true);
            } else {
                codeButton.setText(msg.what + "s");
                codeButton.setTextColor(getResources().getColor(R.color.grey_m_but));
                codeButton.setEnabled(false);
            }
            return false;
        }
    });
    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }
    @Override
    protected String getTitle2() {
        return "忘记密码";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    private void sendCode() {
        String phone = phoneEdit.getText().toString();
        // Only 11-character input is sent. The countdown starts before the request; a failed
        // request ends it and enables the button again.
        if (phone.length() == 11) {
            startCountdown();
            OkHttpUtils
                    .post()
                    .url(ApiUrls.sendCodeUrl)
                    .addParams("mobile", phone)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtils.showToast("网络错误，请重试");
                            handler.sendEmptyMessage(0);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int code = jsonObject.getInt("code");
                                // Code 0 shows nothing and the countdown keeps running; any other
                                // code shows the server's errmsg. Malformed JSON is only logged.
                                if (code != 0) {
                                    String errmsg = jsonObject.getString("errmsg");
                                    ToastUtils2.showToast(ForgetThePasswordActivity.this, errmsg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

        } else {
            ToastUtils.showToast("请输入正确手机号");
        }
    }
    private void verifyAndLogin(final String mobile, String code) {
        // The loading dialog is dismissed in both callbacks, so it always closes once the request
        // completes.
        loadingDialog.show();
        OkHttpUtils
                .post()
                .url(ApiUrls.loginUrl)
                .addParams("mobile", mobile)
                .addParams("code", code)
                .addParams("lt","1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        ToastUtils.showToast("网络错误，请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        loadingDialog.dismiss();
                        UserDataModel userDataModel = com.alibaba.fastjson.JSON.parseObject(response, UserDataModel.class);
                        // Any non-zero code shows the server's errmsg and leaves the stored user
                        // data untouched.
                        if (userDataModel.getCode() == 0) {
                            UserDataModel.DataBean data = userDataModel.getData();
                            MobclickAgent.onProfileSignIn("" + data.getUser().getUser_id());
                            PreferenceUtils.setUserId(""+data.getUser().getUser_id());
                            PreferenceUtils.setCanUpdateUsername(data.getUser().isIscanupdateusername());
                            MobclickAgent.onProfileSignIn("" + data.getUser().getUser_id());
                            PreferenceUtils.setUserName(data.getUser().getUser_name());
                            PreferenceUtils.setNickName(data.getUser().getNickname());
                            PreferenceUtils.setMobilePhone(data.getUser().getMobile_phone());
                            PreferenceUtils.setUserRank(""+data.getUser().getUser_rank());
                            PreferenceUtils.setUserHeadUrl(""+data.getUser().getHead_Url());
                            PreferenceUtils.setShopId(data.getShop().getShopId());
                            PreferenceUtils.setShopNo(data.getShop().getShopNo());
                            PreferenceUtils.setToken(data.getUser().getAndroid_token());
                            // The same random value is used both as the suffix on the user id and
                            // as the noncestr parameter.
                            String str=""+PreferenceUtils.getRandom();
                            String url="wss://chat.market.example/ChatHub.ashx?user="+PreferenceUtils.getUserId()+"_"+str+"&noncestr="+str;
                            new WebSocketConfig().connect(url);
                            // The new screen opens on top; this activity is not finished here.
                            startActivity(new Intent(ForgetThePasswordActivity.this,ChangePasswordActivity.class));
                        } else {
                            String errmsg = userDataModel.getErrmsg();
                            ToastUtils2.showToast(ForgetThePasswordActivity.this, errmsg);
                        }


                    }
                });
    }

    private void initViews() {
        codeButton = (TextView) findViewById(R.id.zhuce_code_send);
        phoneEdit = (EditText) findViewById(R.id.zhuce_phone_edt);
        codeEdit = (EditText) findViewById(R.id.zhuce_code_edt);
        codeButton.setOnClickListener(this);
        findViewById(R.id.zhuce_bt).setOnClickListener(this);
    }
    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Registers this screen with ActivityStack before the views are set up.
        ActivityStack.getInstance().addLiveActivity(this);
        initViews();
    }

    /**
     * Does nothing while a timer exists, so repeated requests never start a second countdown. The
     * first tick runs immediately and then every 1000 ms.
     */
    public void startCountdown() {
        if (timer == null) {
            timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = countdown--;
                    handler.sendMessage(msg);
                }
            };
            timer.schedule(timerTask, 0, 1000);
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zhuce_code_send:
                // Rapid repeated taps are ignored so a single press sends one request.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                sendCode();
                break;
            case R.id.zhuce_bt:

                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                String phone = phoneEdit.getText().toString();
                String code = codeEdit.getText().toString();
                // Phone numbers must be exactly 11 characters and codes exactly 6 before any
                // request is made.
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    ToastUtils.showToast("请输入正确手机号码");
                    return;
                }

                if (TextUtils.isEmpty(code) || code.length() != 6) {
                    ToastUtils.showToast("请输入正确的验证码");
                    return;
                }
                verifyAndLogin(phone, code);

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer and removing queued messages keeps ticks from updating the button
        // after the screen is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_forget_the_password;
    }
    @Override
    protected int getBackIconRes() {
        return R.drawable.ic_arrow_back;
    }

}
