/*
 * Lets the user withdraw part of an available balance to a bank card. The starting intent supplies
 * the balance and the fee rate, minimum and maximum. Each typed amount is capped, priced and shown
 * as an arrival amount and a fee. On submit the amount, the fee floor and the card are checked
 * before presenter.deleteBankCard is called. onBankActionResult either opens the password dialog
 * or sends the user to SetPasswordActivity, and the entered password goes to
 * presenter.saveBankCard. onBankQueryResult then posts the withdrawal or shows an error dialog,
 * whose buttons route back through onClick.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CardListBean;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ClipboardUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.SpanFactory;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UiUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.view.BankListPopupWindow;
import com.lorvenor.chapifa.common.view.CustomDialog;
import com.lorvenor.chapifa.common.view.PasswordInputView;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.presenter.BankPresenter;
import com.lorvenor.chapifa.view.BankView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现页面
 *
 */

public class WithdrawalActivity extends BaseActivity implements View.OnClickListener, BankView {

    /**
     * Withdrawable balance from the "useamount" extra, defaulting to 0 when the extra is absent.
     * It caps typed amounts, and the all-amount button fills it in.
     */
    private double useAmount;
    /**
     * Fee rate as a percentage, so 0.6 means 0.6% of the amount. minCost and maxCost then clamp
     * the resulting fee.
     */
    private double percent;
    private double minCost;
    private double maxCost;
    private TextView bankText;
    private ImageView bankIcon;
    private TextView balanceText;
    private EditText amountInput;
    private TextView arrivalText;
    private TextView submitButton;
    /**
     * Both dialogs are rebuilt on each show. These fields keep the latest instance so other
     * callbacks can dismiss it.
     */
    private CustomDialog errorDialog;
    private CustomDialog passwordDialog;
    private BankPresenter presenter;

    /**
     * Empty until a card is chosen or the first card loads. Submit refuses to proceed while it is
     * empty.
     */
    private String bankId = "";
    /**
     * Last parsed input, capped at useAmount, and 0 when the field is empty. fee and arrivalAmount
     * are recomputed from it on every edit and reused by the password dialog and the withdrawal
     * request.
     */
    private double amount;
    private double fee = 0.00;
    private double arrivalAmount = 0.00;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Created first because initViews ends by loading the bank list through it.
        presenter = new BankPresenter(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        //可提现的总金额及手续费参数
        useAmount = getIntent().getDoubleExtra("useamount", 0);
        percent = getIntent().getDoubleExtra("percent", 0);
        minCost = getIntent().getDoubleExtra("mincost", 0);
        maxCost = getIntent().getDoubleExtra("maxcost", 0);
        initViews();
    }

    private void initViews() {
        //圆角的背景设置
        QMUILinearLayout mQmuiLinearLayout = findViewById(R.id.qmuiLinearLayout);
        mQmuiLinearLayout.setRadius(QMUIDisplayHelper.dp2px(this, 3));
        //确认提现按钮
        submitButton = findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);
        //确认按钮初始不可点击
        submitButton.setClickable(false);
        //账户余额
        balanceText = findViewById(R.id.balance_text);
        bankIcon = findViewById(R.id.bank_icon_image);
        //到账银行卡
        bankText = findViewById(R.id.bank_text);
        //提现页面的前往选择
        findViewById(R.id.choose_bank_layout).setOnClickListener(this);
        //可提现余额
        balanceText.setText(" " + AppUtils2.formatPrice(useAmount) + " 元,");
        //提现的金额
        amountInput = findViewById(R.id.amount_input);
        // Limits input to two decimals. A leading "." becomes "0.". Once the existing text has two
        // digits after the point, every further insertion is dropped by returning an empty string:
        // in "12.34" the part ".34" has length 3. Returning null keeps the typed text as it is.
        amountInput.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int len = dest.toString().substring(index).length();
                    if (len == 3) {
                        return "";
                    }
                }
                return null;
            }
        }});
        amountInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                String inputAmount = s.toString().trim();
                if (TextUtils.isEmpty(inputAmount)) {//输入为空，提现页面的确认按钮恢复为背景灰色
                    amount = 0.00;
                    updateAmountText(0.00, 0.00);
                    //确认按钮显示为灰色
                    submitButton.setBackgroundResource(R.drawable.bt);
                    submitButton.setTextColor(getResources().getColor(R.color.textColor_999));
                    submitButton.setClickable(false);
                } else {//有输入时提现按钮是红色的背景
                    submitButton.setBackgroundResource(R.drawable.bt_red);
                    submitButton.setTextColor(getResources().getColor(R.color.white));
                    submitButton.setClickable(true);
                    amount = Double.valueOf(inputAmount);
                    // Above the balance, the text is replaced with the formatted balance. That
                    // setText re-enters this watcher with the capped value, and then this call
                    // continues with amount set to useAmount.
                    if (amount > useAmount) {
                        String str = AppUtils2.formatPrice(useAmount);
                        amountInput.setText(str);
                        amountInput.setSelection(str.length());
                        amount = useAmount;
                    }
                    //手续费的计算
                    fee = amount * (percent / 100);
                    //手续费限制在最低与最高之间
                    if (fee < minCost) {//手续费<最小手续费
                        fee = minCost;
                    } else if (fee > maxCost) {//手续费>最大手续费
                        fee = maxCost;
                    }
                    // The fee is charged on top when the rest of the balance covers it; otherwise
                    // it is taken out of the amount. Take useAmount 100, percent 0.6, minCost 2
                    // and maxCost 25. Amount 50 gives a fee of 0.3, raised to 2, and the 50 left
                    // covers it, so 50 arrives. Amount 100 gives a fee of 2 with 0 left, so 98
                    // arrives.
                    if (useAmount - amount >= fee) //余额-提现金额 >= 手续费
                        arrivalAmount = AppUtils2.roundToTwoDecimals(amount);//到账的金额 = 输入的金额
                    else {
                        // Clamped at 0, so a fee larger than the amount shows 0 rather than a
                        // negative arrival: amount 1 against a fee of 2 gives 0.
                        double am = amount - fee;
                        //到账的金额 = 输入的金额 - 手续费
                        arrivalAmount = AppUtils2.roundToTwoDecimals(am < 0 ? 0 : am);
                    }
                    updateAmountText(arrivalAmount, fee);

                }
            }
        });
        //延时弹出键盘
        amountInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                ClipboardUtils.showKeyboard(WithdrawalActivity.this, amountInput);
            }
        }, 100);
        //文本框，实际到账的和手续费的总额
        arrivalText = findViewById(R.id.arrival_text);
        //初始化实际到账的金额和手续费
        updateAmountText(0, 0);
        //手续费说明
        TextView tipText = findViewById(R.id.tip_text);
        // The tip shows the rate with two decimals and the fee limits formatted as prices, and
        // states settlement as T+1.
        tipText.setText("提现到账时间T+1，每笔收取" + UiUtils.formatTwoDecimals(percent) + "%，最低"
                + AppUtils2.formatPrice(minCost) + "元，最高" + AppUtils2.formatPrice(maxCost) + "元");
        //全部提现按钮
        findViewById(R.id.all_amount_text).setOnClickListener(this);

        loadingDialog.show();
        // Loads the user's cards so that getUserBankList can preselect the first one as the
        // default target.
        presenter.loadBankList(UserPrefs.getUserId());
    }

    @Override
    protected String getTitle2() {
        return "提现";
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.back_gray;
    }

    @Override
    protected int getPrimaryColor() {
        return getResources().getColor(R.color.color_36);
    }

    @Override
    protected boolean isRightTextButtonEnabled() {
        return true;
    }

    @Override
    protected String getRightText() {
        return "明细";
    }

    @Override
    protected void onRightTextClick(View view) {
        super.onRightTextClick(view);
        //明细的页面
        Intent intent = new Intent(this, WithdrawalRecordActivity.class);
        // Type 1 makes WithdrawalRecordActivity request status 1 and title itself 累计提现.
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @Override
    protected int getBackgroundRes() {
        return 2131034504;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected boolean isDividerVisible() {
        return false;
    }

    //查询选择银行卡，给bankId赋值，刚开始的时候查询银行卡列表。
    @Override
    public void getUserBankList(List<CardListBean> list) {
        // Only the first card is used as the default. Its account number, with spaces removed, is
        // shown by its last four digits: "6222 0212 3456" becomes "(3456)". The substring needs at
        // least four characters.
        if (list != null && list.size() > 0) {
            CardListBean bankModel = list.get(0);
            bankId = bankModel.getID() + "";
            String number = bankModel.getAccountNumber().replace(" ", "");
            String bankNo = bankModel.getBankName() + "(" +
                    number.substring(number.length() - 4, number.length()) + ")";
            bankText.setText(bankNo);
            bankText.setTextColor(getResources().getColor(R.color.textColor_333));
            ImageLoader3.loadImageWithResId(this, UrlUtils.toOssUrl(bankModel.getPicSmall()),
                    bankIcon, R.drawable.img_logos);
        } else {
            // With no cards, bankId stays empty, so submit will ask for a card.
            bankText.setText("请选择到账账户");
        }
    }

    @Override
    public void getBandSMS(BaseResponse<String> response) {


    }

    @Override
    public void onBankOtherResult(BaseResponse<BaseBean> response) {


    }

    //已设置支付密码则弹出密码输入框，否则前往设置支付密码
    @Override
    public void onBankActionResult(BaseResponse<BaseBean> response) {
        if (response.getCode() == 0) {//已设置支付密码
            // The dialog shows the arrivalAmount, fee and percent from the last edit, with the
            // minimum fee in brackets.
            showPasswordDialog("¥" + UiUtils.formatTwoDecimals(arrivalAmount), "¥" + UiUtils.formatTwoDecimals(fee),
                    UiUtils.formatTwoDecimals(percent) + "%(最低¥" + UiUtils.formatTwoDecimals(minCost) + ")");
        } else {//未设置支付密码
            // Any nonzero code opens password setup and shows the server message.
            startActivity(SetPasswordActivity.createIntent(this));
            ToastUtils.show(response.getMsg());
        }
    }

    // 验证密码没问题后，调提现接口
    @Override
    public void onBankQueryResult(BaseResponse<BaseBean> response) {
        // Code 0 leads to the withdrawal request, which uses the current amount and bankId.
        if (response.getCode() == 0) {
            submitWithdrawal();
        } else {
            // The password dialog is dismissed only while the activity is not finishing. The error
            // dialog that follows offers retry and forgot-password, both handled in onClick.
            if (passwordDialog != null && passwordDialog.isShowing() && !isFinishing()) {
                passwordDialog.dismiss();
            }
            showPasswordErrorDialog();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.choose_bank_layout) {//提现页面的点击选择
            ClipboardUtils.hideKeyboard(WithdrawalActivity.this, amountInput);
            // The popup receives the current bankId. The chosen card replaces bankId, and its
            // name, last four digits and icon are shown the same way getUserBankList shows them.
            BankListPopupWindow bankListPopupWindow = new BankListPopupWindow(this, bankId);
            bankListPopupWindow.show(v);
            bankListPopupWindow.setOnItemClickListener(new BankListPopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(CardListBean bankModel) {
                    bankId = bankModel.getID() + "";
                    String number = bankModel.getAccountNumber().replace(" ", "");
                    String bankNo = bankModel.getBankName() + "(" +
                            number.substring(number.length() - 4, number.length()) + ")";
                    bankText.setText(bankNo);
                    bankText.setTextColor(getResources().getColor(R.color.textColor_333));
                    ImageLoader3.loadImageWithResId(WithdrawalActivity.this, UrlUtils.toOssUrl(bankModel.getPicSmall()),
                            bankIcon, R.drawable.img_logos);
                }
            });
            //点击确认按钮，开始验证余额是否不足，支付密码是否有
        } else if (id == R.id.submit_button) {
            // amount is 0 both for empty input and for an input of zero.
            if (amount == 0) {
                ToastUtils2.show(this, "请输入提现金额");
                return;
            }
            // Rejects amounts that do not exceed the minimum fee when the remaining balance cannot
            // pay the fee. With useAmount 2, minCost 2 and amount 2, the 0 left is below the fee
            // of 2 and 2 <= 2, so the toast shows.
            if (useAmount - amount < fee && amount <= minCost) {//余额不足手续费,已达手续费下限
                ToastUtils2.show(this, "提现金额须大于" + minCost + "元");
                return;
            }

            if (TextUtils.isEmpty(bankId)) {
                ToastUtils2.show(this, "请选择银行卡");
                return;
            }
            loadingDialog.show();
            // Reached only once the amount, fee floor and card checks pass. The loading dialog is
            // shown before the presenter call.
            presenter.deleteBankCard(UserPrefs.getUserId(), "1");
        } else if (id == R.id.all_amount_text) {
            // Setting the text runs the watcher, which recomputes the fee and arrival for the full
            // balance.
            amountInput.setText(AppUtils2.formatPrice(useAmount));
            amountInput.setSelection(AppUtils2.formatPrice(useAmount).length());
        } else if (id == R.id.to_retry_text) {//弹框重试，重新输入支付密码
            // Retry builds a fresh password dialog with the same figures and closes the error
            // dialog.
            showPasswordDialog("¥" + UiUtils.formatTwoDecimals(arrivalAmount), "¥" + UiUtils.formatTwoDecimals(fee),
                    UiUtils.formatTwoDecimals(percent) + "%(最低¥" + UiUtils.formatTwoDecimals(minCost) + ")");
            if (errorDialog != null && errorDialog.isShowing()) {
                errorDialog.dismiss();
            }
        } else if (id == R.id.forget_password_text) {//弹框忘记密码
            // Sends the user to password setup and closes the error dialog.
            startActivity(SetPasswordActivity.createIntent(this));
            if (errorDialog != null && errorDialog.isShowing()) {
                errorDialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }

    private void submitWithdrawal() {
        loadingDialog.show();
        // Posts the user id, bankId and amount. The amount goes through double-to-string, so 50 is
        // sent as "50.0".
        OkHttpUtils.post()
                .url(ApiUrls.withdrawUrl)
                .addParams("userid", UserPrefs.getUserId())
                .addParams("id", bankId)
                .addParams("amount", amount + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error only the loading dialog closes; the password dialog
                        // stays open.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.logLongMessage("提现", "response:" + response);
                        loadingDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String errMsg = jsonObject.getString("errmsg");
                            int code = jsonObject.getInt("code");
                            // The password dialog closes for any parsed reply. Only code 0 leaves
                            // the page, and errmsg is shown either way. A reply without errmsg or
                            // code lands in the JSONException branch and is only printed.
                            if (passwordDialog != null && passwordDialog.isShowing() && !isFinishing()) {
                                passwordDialog.dismiss();
                            }
                            if (code == 0) {//成功，返回页面
                                onBackPressed();
                            }
                            ToastUtils.show(errMsg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //输入密码错误弹框
    private void showPasswordErrorDialog() {
        // Builds a 260 dp wide error dialog that outside touches do not close. Both buttons use
        // the activity as their click listener, so onClick handles them by id.
        CustomDialog.Builder builder = new CustomDialog.Builder(this)
                .view(R.layout.dialog_input_password_error)
                .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                .widthdp(260)
                .cancelTouchout(false);
        errorDialog = new CustomDialog(builder, R.style.fullscreenDialog);
        errorDialog.show();
        TextView errorHintText = errorDialog.findViewById(R.id.error_hint_text);
        errorHintText.setText("支付密码错误，请重试");
        QMUIRoundButton forgetPasswordText = errorDialog.findViewById(R.id.forget_password_text);
        forgetPasswordText.setText("忘记密码");
        forgetPasswordText.setChangeAlphaWhenPress(true);
        forgetPasswordText.setOnClickListener(this);
        QMUIRoundButton toRetryText = errorDialog.findViewById(R.id.to_retry_text);
        toRetryText.setText("重试");
        toRetryText.setChangeAlphaWhenPress(true);
        toRetryText.setOnClickListener(this);
    }


    /**
     * 到账金额和手续费的格式
     * **/
    private void updateAmountText(double amount, double fee) {
        // The arrival amount is formatted with formatPrice, while the fee goes through
        // roundToTwoDecimals. Both take the currency symbol from resources.
        arrivalText.setText(SpanFactory
                .create(this, "实际到帐金额：")
                .append(getResources().getString(R.string.symbol_cny) + AppUtils2.formatPrice(amount))
                .setForegroundColor(getResources().getColor(R.color.colorAccent))
                .append("    手续费：")
                .setForegroundColor(getResources().getColor(R.color.theme_color))
                .append(getResources().getString(R.string.symbol_cny) + AppUtils2.roundToTwoDecimals(fee))
                .build());
    }

    //金额输入密码的页面
    private void showPasswordDialog(String arrivalAmount, String fee, String percent) {
        // A new 300 dp dialog is created on each call and replaces passwordDialog, which later
        // callbacks dismiss.
        CustomDialog.Builder builder = new CustomDialog.Builder(this)
                .view(R.layout.dialog_input_password)
                .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                .widthdp(300)
                .cancelTouchout(false);
        passwordDialog = new CustomDialog(builder, R.style.fullscreenDialog);
        passwordDialog.show();
        TextView ArrivalAmountText = passwordDialog.findViewById(R.id.arrival_amount_text);
        TextView feeText = passwordDialog.findViewById(R.id.fee_text);
        TextView percentText = passwordDialog.findViewById(R.id.percent_text);
        final PasswordInputView passwordInput = passwordDialog.findViewById(R.id.password_input);
        passwordInput.setInputListener(new PasswordInputView.InputListener() {
            @Override
            public void onInputCompleted(String content) {
               // 开始验证输入密码的正确性
                presenter.saveBankCard(UserPrefs.getUserId(),content);
            }
        });
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's password field work with the soft
        // keyboard. Focus is requested, and the keyboard is opened 100 ms later.
        passwordDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        passwordInput.setFocusableInTouchMode(true);
        passwordInput.requestFocus();
        passwordInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                ClipboardUtils.showKeyboard(passwordInput.getContext(), passwordInput);
            }
        }, 100);
        ArrivalAmountText.setText(arrivalAmount);
        feeText.setText(fee);
        percentText.setText(percent);
        passwordDialog.findViewById(R.id.cancel_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon only dismisses the dialog. amount, fee and bankId stay as they
                // were for the next try.
                if (passwordDialog != null && passwordDialog.isShowing()) {
                    passwordDialog.dismiss();
                }
            }
        });
    }
}
