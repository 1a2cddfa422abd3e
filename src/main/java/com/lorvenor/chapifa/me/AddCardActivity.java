/*
 * Adds a bank account for withdrawals: the bank list loads when the screen opens, the user picks a
 * bank, enters a Chinese-only name, card number and optional branch, requests an SMS code for the
 * stored phone, then submits. Requests go through UserBankPresenter, which reports back through
 * the BankCardView callbacks. A successful add posts a "refresh_shop_bandcard" event and leaves
 * the screen. A successful SMS request starts a 60-second CountDownTimer that keeps the send
 * button disabled.
 */
package com.lorvenor.chapifa.me;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BankInfoBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CardListBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.common.utils.ClipboardUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.presenter.UserBankPresenter;
import com.lorvenor.chapifa.view.BankCardView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class AddCardActivity extends BaseActivity implements View.OnClickListener, BankCardView {

    private EditText nameEdit;
    private EditText cardNoEdit;
    private EditText codeEdit;
    private TextView bankNameText;
    private TextView sendCodeButton;
    private TextView phoneText;
    private EditText branchEdit;

    private UserBankPresenter presenter;
    private Timer timer;
    private int countdownSeconds = 60;
    /**
     * Running SMS countdown, or null when none runs; onFinish and onDestroy reset it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Parallel to bankList: picker index i shows bankNames.get(i) and selects bankList.get(i).
     */
    private List<String> bankNames = new ArrayList<>();
    private List<BankInfoBean> bankList = new ArrayList<>();
    /**
     * ID of the picked bank; it stays 0 until the user picks one and is sent as "0" in that case.
     */
    private int bankId;


    //发送验证码
    private void requestSmsCode() {
        String phone = phoneText.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入手机号");
            return;
        }
        // Only the length is checked, so any 11 characters are accepted.
        if (phone.length() == 11) {
            presenter.getBankSms(phone);
        } else {
            ToastUtils2.showToast(AddCardActivity.this, "请输入正确手机号");
        }
    }

    private void startCountdown() {
        // Runs for 60 seconds with 1-second ticks; the label is whole seconds by integer division,
        // so 59400 ms left shows "59s".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                sendCodeButton.setText(l / 1000 + "s");
                sendCodeButton.setTextColor(getResources().getColor(R.color.appGray));
                sendCodeButton.setEnabled(false);
            }

            @Override
            public void onFinish() {
                sendCodeButton.setText("获取验证码");
                sendCodeButton.setTextColor(getResources().getColor(R.color.appRed));
                sendCodeButton.setEnabled(true);
                // Cleared so onDestroy does not cancel a timer that has already finished.
                countDownTimer = null;
            }
        }.start();
    }

    @Override
    public void addUserbank(BaseResponse<BaseBean> response) {
        // On success the account list is told to refresh and the screen closes; the server message
        // is shown in both cases.
        if (response.getCode() == 0) {
            EventBus.getDefault().post(new MessageEvent("refresh_shop_bandcard"));
            onBackPressed();
        }
        ToastUtils.showToast(response.getMsg());
    }

    @Override
    public void getBandSMS(BaseResponse<String> response) {
        if (response.getCode() == 0) {
            // The countdown starts only after the server accepts the SMS request, so a failed
            // request leaves the button usable.
            startCountdown();
        } else {
            ToastUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void getchinabanks(BaseResponse<List<BankInfoBean>> response) {
        if (response.getCode() == 0) {
            List<BankInfoBean> data = response.getData();
            // A null or empty list keeps the previously loaded banks.
            if (data != null && data.size() > 0) {
                bankList.clear();
                bankNames.clear();
                bankList.addAll(data);
                // Names are rebuilt in the same order as bankList so picker indexes map straight
                // to banks.
                for (int i = 0; i < data.size(); i++) {
                    BankInfoBean bank = data.get(i);
                    bankNames.add(bank.getBankName());
                }

            }
        } else {
            ToastUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void getUserBankList(List<CardListBean> response) {
    }

    @Override
    public void deluserBank(BaseResponse<BaseBean> resultCode) {
    }

    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                    countdownSeconds = 60;
                }
                sendCodeButton.setText("获取验证码");
                sendCodeButton.setTextColor(getResources().getColor(R.color.appRed));
                sendCodeButton.setEnabled(true);
            } else {
                sendCodeButton.setText(msg.what + "s");
                sendCodeButton.setTextColor(getResources().getColor(R.color.appGray));
                sendCodeButton.setEnabled(false);
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected int getBackgroundRes() {
        return R.drawable.bg_title_red;
    }

    @Override
    protected String getTitle2() {
        return "添加提现账户";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_add_card;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // The presenter reports back through this activity's BankCardView methods.
        presenter = new UserBankPresenter(this);
        // Sent before the views are looked up; its callback only fills the two lists, not any
        // view.
        presenter.getChinaBanks();
        initViews();
    }

    /**
     * 提交添加银行卡
     */
    private void submitAddCard() {
        String name = nameEdit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入姓名");
            return;
        }
        // Removes spaces anywhere in the number, so "6222 0000 1111" becomes "622200001111".
        String cardNo = cardNoEdit.getText().toString().trim().replaceAll(" ", "");
        if (TextUtils.isEmpty(cardNo)) {
            ToastUtils.showToast("请输入银行卡号");
            return;
        }
        // The branch is optional and is sent even when empty.
        String branch = branchEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("请输入验证码");
            return;
        }
        String phone = phoneText.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入手机号");
            return;
        }
        loadingDialog.show();
        // Every required field is present here, but bankId is not checked and may still be 0.
        presenter.addUserBank(UserPrefs.getUserId(), name, cardNo, code, phone, branch, bankId + "");

    }

    private void initViews() {
        branchEdit = (EditText) findViewById(R.id.et_bankbranch);
        bankNameText = (TextView) findViewById(R.id.tv_bankname);
        sendCodeButton = (TextView) findViewById(R.id.tv_sendsms);
        sendCodeButton.setOnClickListener(this);
        phoneText = (TextView) findViewById(R.id.tv_phone);
        codeEdit = (EditText) findViewById(R.id.et_code);
        nameEdit = (EditText) findViewById(R.id.et_name);
        // setFilters replaces any filters the view already had with this single filter.
        nameEdit.setFilters(new InputFilter[]{chineseOnlyFilter});
        cardNoEdit = (EditText) findViewById(R.id.et_cardnum);
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        findViewById(R.id.tv_commit).setOnClickListener(this);
    }

    /**
     * 只允许输入中文
     */
    InputFilter chineseOnlyFilter = new InputFilter() {
        // Returning "" drops the whole inserted chunk when any character fails, so pasting "张a"
        // inserts nothing; returning null keeps the input as typed.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (!isChineseChar(source.charAt(i))) {
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * Matches by Unicode block: CJK ideographs (including Extension A and compatibility), general
     * punctuation, CJK symbols and half/full-width forms pass, while ASCII letters, digits and
     * spaces fail. A character outside the BMP arrives as surrogate chars, which are in none of
     * these blocks.
     */
    public static boolean isChineseChar(char c) {
        Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(c);

        return unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || unicodeBlock == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || unicodeBlock == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || unicodeBlock == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || unicodeBlock == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bankname:
                // The keyboard is hidden first so it does not cover the picker.
                ClipboardUtils.hideKeyboard(this, bankNameText);
                OptionsPickerView pvOptions = new OptionsPickerBuilder(AddCardActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        BankInfoBean bankInfoBean = bankList.get(options1);
                        String s = bankInfoBean.getBankName();
                        bankId = bankInfoBean.getID();
                        bankNameText.setText(s);
                    }
                })
                        .build();

                pvOptions.setPicker(bankNames);
                pvOptions.show();
                break;
            case R.id.tv_sendsms:
                requestSmsCode();
                break;
            case R.id.tv_commit:
                submitAddCard();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so no tick or finish touches the views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume from the stored mobile number; requestSmsCode and
        // submitAddCard both read it from this view.
        phoneText.setText(UserPrefs.getMobilePhone());

    }
}
