/*
 * Changes the user's mobile number through an SMS check. The get-code button sends the typed
 * number to SEND_SMS_CODE, and on success a 60-second countdown locks that button. The submit
 * button posts the user ID, number and code to CHANGE_MOBILE and closes the screen when the
 * reply's code is 0; otherwise it shows the server's errmsg. The countdown runs on a
 * java.util.Timer thread that hands each tick to a main-thread Handler, which updates the button,
 * and onDestroy stops both.
 */
package com.lorvenor.chapifa.me;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener {

    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView getCodeButton;



    @Override
    protected int getLayoutRes() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected String getTitle2() {
        return TextUtils.isEmpty(PreferenceUtils.getMobilePhone()) ? "修改手机号" : "手机验证";
    }

    private void initViews() {
        TextView weiNextTextView = (TextView) findViewById(R.id.wei_btn_next);
        weiNextTextView.setOnClickListener(this);
        phoneEdit = (EditText) findViewById(R.id.ed_phoneNumA);
        codeEdit = (EditText) findViewById(R.id.ed_code);
        getCodeButton = (TextView) findViewById(R.id.wei_btn_getCode);
        getCodeButton.setOnClickListener(this);
    }

    private void submitPhoneChange() {
        String phone = phoneEdit.getText().toString();
        String code = codeEdit.getText().toString();
        // Only lengths are checked, 11 characters for the number and 6 for the code, with no check
        // that they are digits.
        if (phone.length() != 11) {
            ToastUtils2.show(this, "请输入正确手机号");
            return;
        }
        if (code.length() != 6) {
            ToastUtils2.show(this, "请输入正确验证码");
            return;
        }
        OkHttpUtils.post()
                .url(ApiUrls.CHANGE_MOBILE)
                .addParams("userid", PreferenceUtils.getUserId())
                .addParams("mobile", phone)
                .addParams("code", code)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils2.show(ChangePhoneActivity.this, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 0) {
                                ToastUtils2.show(ChangePhoneActivity.this, "设置成功");
                                finish();
                            } else {
                                String errMsg = jsonObject.getString("errmsg");
                                ToastUtils2.show(ChangePhoneActivity.this, errMsg);
                            }
                        } catch (JSONException e) {
                            // A reply that is not JSON, or that lacks code or errmsg, is only
                            // logged, and the user sees no message.
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Sends whatever is in the phone field; onClick has already required it to be 11 characters.
     */
    private void requestSmsCode() {
        String phone = phoneEdit.getText().toString();
        OkHttpUtils.post()
                .url(ApiUrls.SEND_SMS_CODE)
                .addParams("mobile", phone)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils2.show(ChangePhoneActivity.this, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            if (jsonObject.getInt("code")==0){
                                startCountdown();
                            } else {
                                String errMsg = jsonObject.getString("errmsg");
                                ToastUtils2.show(ChangePhoneActivity.this, errMsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Non-null only while a countdown is running; startCountdown relies on this to avoid starting
     * a second timer.
     */
    private Timer timer;
    /**
     * Decremented on the timer thread and reset to 60 on the main thread when the countdown ends.
     */
    private int countdownSeconds = 60;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // A tick of 0 ends the countdown: the timer is cancelled, the counter is reset and the
            // button is re-enabled. Any other value is the number of seconds left, shown for
            // example as 42s, with the button disabled.
            if (msg.what == 0) {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                    countdownSeconds = 60;
                }
                getCodeButton.setText("获取验证码");
                getCodeButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                getCodeButton.setEnabled(true);
            } else {
                getCodeButton.setText(msg.what + "s");
                getCodeButton.setTextColor(getResources().getColor(R.color.hint_color));
                getCodeButton.setEnabled(false);
            }
            super.handleMessage(msg);
        }
    };
    private String phoneCache = "";

    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        initViews();
    }

    public void startCountdown() {
        if (timer == null) {
            timer = new Timer();
            // Fires at once and then every second, posting 60, 59 and so on down to 0, so the
            // button shows 60s first and unlocks about 60 seconds later.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    android.os.Message message = new android.os.Message();
                    message.what = countdownSeconds--;
                    handler.sendMessage(message);
                }
            }, 0, 1000);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wei_btn_next:
                submitPhoneChange();
                break;
            case R.id.wei_btn_getCode:
                if (phoneEdit.getText().toString().length() != 11) {
                    ToastUtils2.show(this, "请输入正确手机号");
                    return;
                }
                requestSmsCode();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Drops ticks that are already queued, so handleMessage does not touch the views after
        // destroy.
        handler.removeCallbacksAndMessages(null);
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
    protected int getBackgroundRes() {
        return R.color.white;
    }
}
