/*
 * Lets the user set a new password, which needs an SMS code sent to the phone number stored in
 * preferences. Taps on the send button go through BankPresenter.requestSmsCode, and the reply
 * comes back to getBandSMS, which starts a 60-second countdown that locks the button. Taps on
 * submit check the four inputs and call updateBankInfo. The screen closes when onBankOtherResult
 * sees code 0. The countdown subscription is kept in countdownDisposable so that onDestroy can
 * stop it together with the presenter.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CardListBean;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.presenter.BankPresenter;
import com.lorvenor.chapifa.view.BankView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 设置密码
 */
public class SetPasswordActivity extends BaseActivity implements View.OnClickListener, BankView {


    /**
     * Holds the subscription of the running SMS countdown; it stays null until the first
     * successful code request.
     */
    private EditText codeInput;
    private TextView phoneText;
    private EditText passwordInput;
    private EditText confirmPasswordInput;
    private BankPresenter presenter;
    private TextView sendCodeButton;
    private Disposable countdownDisposable;

    /**
     * Builds a plain launch intent and puts no extras, since the phone number is read from
     * preferences in initData2.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, SetPasswordActivity.class);
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected String getTitle2() {
        return "设置密码";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_set_password;
    }

    @Override
    protected int getBackIconRes() {
        return R.mipmap.icon_black_left_arrow;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The activity passes itself as the BankView, so the presenter's replies arrive in the
        // callback methods below.
        presenter = new BankPresenter(this);
        String mobilePhone = PreferenceUtils.getMobilePhone();

        phoneText = findViewById(R.id.et_phone);
        codeInput = findViewById(R.id.et_sms);
        sendCodeButton = findViewById(R.id.btn_send_sms);
        passwordInput = findViewById(R.id.et_new_password);
        confirmPasswordInput = findViewById(R.id.et_confirm_password);
        sendCodeButton.setOnClickListener(this);
        // An empty stored number shows as blank, and the send-code check below then rejects it.
        phoneText.setText(TextUtils.isEmpty(mobilePhone) ? "" : mobilePhone);
        findViewById(R.id.btn_submit).setOnClickListener(this);


    }

    @Override
    public void getBandSMS(BaseResponse<String> response) {
        // The countdown starts only on code 0, but the server message is shown as a toast in every
        // case.
        if (response.getCode() == 0) {
            //发送验证码之后进行计时
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(60)
                    .map(new Function<Long, Long>() {
                        @Override
                        public Long apply(Long aLong) throws Exception {
                            return 60 - aLong;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            //设置开始计时后的样式
                            sendCodeButton.setTextColor(getResources().getColor(R.color.gray_text_color));
                            // Disabling the button at subscribe time blocks a second request
                            // before the first tick arrives.
                            sendCodeButton.setEnabled(false);
                        }
                    })
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The Disposable is stored so that onDestroy can cancel the timer and
                            // no tick touches a destroyed view.
                            countdownDisposable = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            sendCodeButton.setText(aLong + "s");
                        }

                        @Override
                        public void onError(Throwable t) {

                        }

                        @Override
                        public void onComplete() {
                            //设置重新计时的样式
                            sendCodeButton.setText("获取验证码");
                            sendCodeButton.setTextColor(getResources().getColor(R.color.red));
                            sendCodeButton.setEnabled(true);
                        }
                    });
        }
        ToastUtils.show(response.getMsg());
    }

    @Override
    public void onBankOtherResult(BaseResponse<BaseBean> response) {
        // Leaves the screen only on code 0; on any other code the user stays and sees the message.
        if (response.getCode() == 0)
            onBackPressed();
        ToastUtils.show(response.getMsg());
    }

    @Override
    public void onBankQueryResult(BaseResponse<BaseBean> response) {

    }

    @Override
    public void onBankActionResult(BaseResponse<BaseBean> response) {

    }

    @Override
    public void getUserBankList(List<CardListBean> list) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_sms:
                // The number is taken from the display field, trimmed, and has to be exactly 11
                // characters; no other format check is done.
                String phone = phoneText.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("手机号码不能为空");
                    return;
                } else if (phone.length() != 11) {
                    ToastUtils.show("手机号码不正确");
                    return;
                }
                //请求获取验证码
                presenter.requestSmsCode(phone);
                break;
            case R.id.btn_submit:

                // All inputs are trimmed first, so spaces alone count as empty. The checks run in
                // order, and only the first failure is shown.
                String code = codeInput.getText().toString().trim();
                String password = passwordInput.getText().toString().trim();
                String confirm = confirmPasswordInput.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(confirm)) {
                    ToastUtils.show("请再次输入密码");
                    return;
                }
                if (!password.equals(confirm)) {
                    ToastUtils.show("两次密码不一致，请重新输入");
                    return;
                }
                //请求提交核对验证码
                loadingDialog.show();
                // Sends both the password and the confirmation, which are already known to be
                // equal, along with the stored user id and the code.
                presenter.updateBankInfo(PreferenceUtils.getUserId(), code, password, confirm);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is disposed before super.onDestroy so that no further tick runs against views
        // that are going away.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        super.onDestroy();
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }
}
