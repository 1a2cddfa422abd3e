/*
 * Shows one withdrawal record. The id from the launch intent and the stored user id go to
 * WithdrawPresenter, and the reply comes back through showWithDrawDetail. The scroll view holding
 * all details stays hidden until a response with code 0 and non-null data arrives. That callback
 * fills the total, amount, fee, dates and the last four characters of the bank account. A switch
 * on the status code then sets which step indicators, icons, colours and remark are visible, and a
 * final check on the payment-success time decides the arrival row.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.view.WithDrawDetailView;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.WithDrawDetalBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.view.DashedView;
import com.lorvenor.chapifa.presenter.WithdrawPresenter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * 提现详情面板
 */
public class WithDrawDetailsActivity extends BaseActivity implements WithDrawDetailView {

    private WithdrawPresenter presenter;
    private TextView bankTitleText;
    private TextView amountText;
    private TextView createTimeText;
    private TextView statusText;
    private TextView statusHintText;
    private TextView remarkText;
    private TextView accountAmountText;
    private TextView costAmountText;
    private TextView dateText;
    private TextView arrivalTimeText;
    private TextView bankNameText;
    private DashedView dashedLine;
    private View stepLineView;
    private ImageView stepIcon;
    private ImageView statusIcon;
    private TextView statusDescText;
    private View stepDot;
    private LinearLayout arrivalContainer;
    private NestedScrollView contentScrollView;

    /**
     * The id is stored as an int extra "id" and is read back in initData2, with 0 as the default
     * when it is missing.
     */
    public static Intent createIntent(Context context, int id) {
        Intent intent = new Intent(context, WithDrawDetailsActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_with_draw_details;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.quanping_fanhui;
    }

    @Override
    protected String getTitle2() {
        return "提现详情";
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.color_f2;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        int id = getIntent().getIntExtra("id", 0);
        contentScrollView = findViewById(R.id.sv_content);
        // Hidden so that no empty placeholders show before data arrives; showWithDrawDetail makes
        // it visible.
        contentScrollView.setVisibility(View.GONE);
        bankTitleText = findViewById(R.id.tv_text_bank_title);
        amountText = findViewById(R.id.tv_text_amount);
        createTimeText = findViewById(R.id.tv_text_time);
        statusText = findViewById(R.id.tv_text_status);
        statusHintText = findViewById(R.id.tv_text_status_hint);
        remarkText = findViewById(R.id.tv_text_remark);
        accountAmountText = findViewById(R.id.tv_acount_count);
        costAmountText = findViewById(R.id.tv_cost_count);
        dateText = findViewById(R.id.tv_date);
        arrivalTimeText = findViewById(R.id.tv_arrival_time);
        bankNameText = findViewById(R.id.tv_bank);
        dashedLine = findViewById(R.id.ly_dash_line);
        stepLineView = findViewById(R.id.step_line);
        stepIcon = findViewById(R.id.iv_step);
        statusDescText = findViewById(R.id.tv_status_desc);
        stepDot = findViewById(R.id.dot);
        statusIcon = findViewById(R.id.steps_icon);
        arrivalContainer = findViewById(R.id.ly_arrival);


        presenter = new WithdrawPresenter(this);
        // The record id is passed as a String, e.g. 15 becomes "15".
        presenter.loadWithdrawDetail(PreferenceUtils.getUserId(), id + "");
    }

    @Override
    public void showWithDrawDetail(BaseResponse<WithDrawDetalBean> response) {
        // Code 0 counts as success. Any other code only shows the message in a toast and leaves
        // the content hidden.
        if (response.getCode() == 0) {
            WithDrawDetalBean item = response.getData();
            // Null data returns before the content is made visible, so the screen stays blank.
            if (item == null) {
                return;
            }

            contentScrollView.setVisibility(View.VISIBLE);
            // Spaces are removed before the tail is taken, e.g. "1234 5678" becomes "12345678"
            // with length 8. The account number must be non-null and at least four characters
            // long, or replace or substring throws.
            String accountNumber = item.getAccountNumber().replace(" ", "");
            int length = accountNumber.length();
            String bankName = item.getBankName();
            double amount = item.getAmount();
            double costAmount = item.getCostAmount();
            String createTime = item.getCreateTime();
            String pay_succ_time = item.getPay_succ_time();
            String remark = item.getRemark();
            // substring(length - 4, length) keeps the last four characters, which gives "5678" in
            // the example above.
            bankTitleText.setText("货款提现-到" + bankName + "(" + accountNumber.substring(length - 4, length) + ")");
            // The headline shows amount plus fee, e.g. 100.0 + 2.0 is passed to formatPrice as
            // 102.0, while the two rows below show each part on its own.
            amountText.setText("" + AppUtils2.formatPrice(amount + costAmount));
            createTimeText.setText(createTime);
            dateText.setText(createTime);
            // This is plain double concatenation, not formatPrice, so 100.0 prints as "100.0"
            // after the prefix.
            accountAmountText.setText(getResources().getString(R.string.qian_prefix) + amount);
            costAmountText.setText(getResources().getString(R.string.qian_prefix) + costAmount);
            bankNameText.setText(bankName);
            int status = item.getStatus();
            // Status 0 and 1 share the in-progress layout, 2 uses the failure layout and 3 the
            // success layout. Any other value matches no case, so these views keep the visibility
            // and text set in the layout file.
            switch (status) {
                case 0:
                case 1:
                    statusHintText.setVisibility(View.VISIBLE);
                    stepLineView.setVisibility(View.GONE);
                    stepIcon.setVisibility(View.VISIBLE);
                    stepDot.setVisibility(View.VISIBLE);
                    statusIcon.setVisibility(View.GONE);
                    arrivalContainer.setVisibility(View.GONE);
                    remarkText.setVisibility(View.GONE);
                    statusText.setText("银行处理中");
                    statusDescText.setTextColor(getResources().getColor(R.color.color_7b));
                    dashedLine.setBgColor(getResources().getColor(R.color.color_ca));
                    stepDot.setBackgroundResource(R.drawable.dot_on);
                    statusDescText.setText("到账");
                    statusDescText.setTextColor(getResources().getColor(R.color.text_333333));
                    break;
                case 2: //到账失败
                    stepLineView.setVisibility(View.VISIBLE);
                    stepIcon.setVisibility(View.GONE);
                    stepDot.setVisibility(View.GONE);
                    statusIcon.setVisibility(View.VISIBLE);
                    statusHintText.setVisibility(View.GONE);
                    arrivalContainer.setVisibility(View.GONE);
                    remarkText.setVisibility(View.VISIBLE);
                    stepDot.setBackgroundResource(R.drawable.dot_off);
                    statusIcon.setImageResource(R.drawable.status_error);
                    statusText.setText("银行处理中");
                    statusText.setTextColor(getResources().getColor(R.color.text_333333));
                    statusDescText.setText("提现失败");
                    statusDescText.setTextColor(getResources().getColor(R.color.text_F94E4E));
                    // On failure the remark row shows the server's remark, or an empty string if
                    // there is none.
                    remarkText.setText(TextUtils.isEmpty(remark) ? "" : remark);
                    remarkText.setTextColor(getResources().getColor(R.color.text_F94E4E));
                    break;
                case 3: //到账成功
                    statusIcon.setVisibility(View.VISIBLE);
                    stepLineView.setVisibility(View.VISIBLE);
                    stepIcon.setVisibility(View.GONE);
                    stepDot.setVisibility(View.GONE);
                    arrivalContainer.setVisibility(View.VISIBLE);
                    statusHintText.setVisibility(View.GONE);
                    remarkText.setVisibility(View.VISIBLE);
                    stepDot.setBackgroundResource(R.drawable.dot_off);
                    statusIcon.setImageResource(R.drawable.status_succ);
                    dashedLine.setBgColor(getResources().getColor(R.color.colorPrimary));
                    statusDescText.setText("到账成功");
                    statusDescText.setTextColor(getResources().getColor(R.color.color_7b));
                    // On success the remark row shows the payment-success time instead of the
                    // remark.
                    remarkText.setText(TextUtils.isEmpty(pay_succ_time) ? "" : pay_succ_time);
                    remarkText.setTextColor(getResources().getColor(R.color.text_333333));
                    break;
            }
            // This runs after the switch, so an empty payment-success time hides the arrival row
            // even for status 3. Otherwise the row keeps the visibility the switch gave it and
            // only its text is filled.
            if (TextUtils.isEmpty(pay_succ_time)) {
                arrivalContainer.setVisibility(View.GONE);
            } else {
                arrivalTimeText.setText(TextUtils.isEmpty(pay_succ_time) ? "" : pay_succ_time);
            }
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initData2 assigned the presenter.
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }
}
