/*
 * Unbinds a withdrawal bank card after SMS verification. The card's holder name, number, opening
 * address and bank id arrive as Intent extras and are displayed, and the stored phone number is
 * prefilled. Requesting a code goes through UserBankPresenter.getBankSms, and the countdown starts
 * only when getBandSMS reports success. Confirming sends the user id, bank id, phone and code to
 * deleteUserBank, whose result comes back in deluserBank; on success a refresh event is posted and
 * the screen closes.
 */
package com.lorvenor.chapifa.me;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BankInfoBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CardListBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.presenter.UserBankPresenter;
import com.lorvenor.chapifa.view.BankCardView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Of the BankCardView callbacks, only getBandSMS and deluserBank do any work here.
 */
public class RelieveCardActivity extends BaseActivity implements View.OnClickListener, BankCardView {
    private TextView getCodeView;
    private EditText phoneInput;
    private EditText codeInput;

    private int countdownSeconds = 60;
    /**
     * Decremented by the Timer thread on each tick; the handler resets it to 60 once a 0 arrives
     * while a timer is still set.
     */
    private Timer countdownTimer;

    private String accountName = "";
    //卡号
    private String accountNumber = "";
    //开卡地址
    private String cardAddress;
    private UserBankPresenter bankCardPresenter;
    /**
     * Defaults to 0 when the launching Intent carries no bankId.
     */
    private int bankId;
    // Each message carries the seconds left; 0 ends the countdown and re-enables the button
    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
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
                getCodeView.setTextColor(getResources().getColor(2131034161));
                getCodeView.setEnabled(false);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * An empty number and a number whose length is not 11 get separate toasts. Only an
     * 11-character number is passed to the presenter.
     */
    private void requestSmsCode() {
        String phoneStr = phoneInput.getText().toString();
        if (TextUtils.isEmpty(phoneStr)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        if (phoneStr.length() == 11) {
            bankCardPresenter.getBankSms(phoneStr);
        } else {
            ToastUtils2.show(RelieveCardActivity.this, "请输入正确手机号");
        }
    }

    private void initViews() {
        getCodeView = (TextView) findViewById(2131232946);
        findViewById(2131233008).setOnClickListener(this);
        getCodeView.setOnClickListener(this);
        phoneInput = (EditText) findViewById(2131231023);
        // Prefills the stored phone number, or leaves the field empty when none is stored.
        phoneInput.setText(TextUtils.isEmpty(UserPrefs.getMobilePhone()) ? "" : UserPrefs.getMobilePhone());
        TextView name = findViewById(2131232817);
        TextView number = findViewById(2131232826);
        name.setText(accountName);
        number.setText(accountNumber);
        TextView address = findViewById(2131232635);
        // A missing opening address is shown as empty text.
        address.setText(!TextUtils.isEmpty(cardAddress) ? cardAddress : "");
        codeInput = findViewById(2131231009);
    }

    @Override
    protected int getLayoutRes() {
        return 2131361950;
    }


    @Override
    protected void initData2(Bundle savedInstanceState) {
        bankCardPresenter = new UserBankPresenter(this);
        accountName = getIntent().getStringExtra("accountName");
        bankId = getIntent().getIntExtra("bankId", 0);
        // The accountNumber extra is required, because a missing one makes getStringExtra return
        // null and replaceAll throw. Spaces are stripped, so "6222 0000 1111" becomes
        // "622200001111".
        accountNumber = getIntent().getStringExtra("accountNumber").replaceAll(" ", "");
        cardAddress = getIntent().getStringExtra("cardAddress");
        // Runs after the extras are read, because it displays them.
        initViews();
    }

    @Override
    public void addUserbank(BaseResponse<BaseBean> response) {

    }

    @Override
    public void getUserBankList(List<CardListBean> cardList) {

    }

    @Override
    public void getchinabanks(BaseResponse<List<BankInfoBean>> bankInfoList) {

    }

    @Override
    public void deluserBank(BaseResponse<BaseBean> deleteBean) {
        // The server message is shown for every result. Only code 0 also posts
        // "refresh_shop_bandcard" on EventBus and leaves the screen.
        if (deleteBean.getCode() == 0) {
            EventBus.getDefault().post(new MessageEvent("refresh_shop_bandcard"));
            RelieveCardActivity.this.onBackPressed();
        }
        ToastUtils.show(deleteBean.getMsg());
    }

    /**
     * 开启倒计时
     */
    public void startCountdown() {
        // An existing timer is reused, and each call schedules another one-second task on it,
        // starting immediately.
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = countdownSeconds--;
                countdownHandler.sendMessage(message);
            }
        }, 0, 1000);
    }

    @Override
    public void getBandSMS(BaseResponse<String> smsResult) {
        // The countdown begins only after the presenter reports that the SMS was sent; a failure
        // just shows the server message.
        if (smsResult.getCode() == 0) {
            startCountdown();
        } else {
            ToastUtils.show(smsResult.getMsg());
        }
    }

    @Override
    protected String getTitle2() {
        return "解绑提现账户";
    }

    @Override
    protected int getBackgroundRes() {
        return 2131166989;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131232946:
                requestSmsCode();
                break;
            case 2131233008:
                // Only the trimmed code is checked for emptiness here; the phone field is sent as
                // typed.
                if (TextUtils.isEmpty(codeInput.getText().toString().trim())) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                loadingDialog.show();
                bankCardPresenter.deleteUserBank(UserPrefs.getUserId(), "" + bankId,
                        phoneInput.getText().toString(), codeInput.getText().toString().trim());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Calls unsubscribe on the presenter, then stops the timer and clears queued tick messages
        // so that no countdown update runs after destruction.
        super.onDestroy();
        if (bankCardPresenter != null) {
            bankCardPresenter.unsubscribe();
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        countdownHandler.removeCallbacksAndMessages(null);
    }
}
