/*
 * Account-security screen that shows the bound phone number with its middle digits masked and
 * whether a login password exists, opens the change-password and change-phone screens, and offers
 * account cancellation behind a confirmation dialog. initViews caches views and registers the row
 * clicks, and initData refreshes the phone and password text on every onResume. Confirming
 * cancellation shows the loading dialog and calls ApplyPresenter.logout with the stored user id.
 * The result arrives in onApplyResult, which on code 0 clears the stored session and shop
 * preferences, posts an event, disconnects the web socket and opens the main screen.
 */
package com.lorvenor.chapifa.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.view.CustomDialog;
import com.lorvenor.chapifa.common.websocket.WebSocketManager;
import com.lorvenor.chapifa.mvp.presenter.ApplyPresenter;
import com.lorvenor.chapifa.view.ApplyView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class UserSafetyActivity extends BaseActivity implements View.OnClickListener, ApplyView {


    /**
     * Created in initData2; logout results come back to this activity through onApplyResult.
     */
    private ApplyPresenter presenter;


    private ImageView iconChangePassword;
    private ImageView iconChangePhone;
    /**
     * Switches between two drawables in initData, depending on whether an 11-digit phone number is
     * stored.
     */
    private ImageView iconPhoneStatus;
    private ImageView iconArrow;

    private TextView tipText;


    /**
     * initData reads tipText, phoneHintText and iconPhoneStatus, so these lookups must have run
     * before the first onResume.
     */
    private void initViews() {

        findViewById(R.id.changePhoneLayout).setOnClickListener(this);
        findViewById(R.id.changePasswordLayout).setOnClickListener(this);

        findViewById(R.id.logoutTv).setOnClickListener(this);
        iconChangePassword = findViewById(R.id.changePasswordIcon);
        iconChangePhone = findViewById(R.id.changePhoneIcon);
        iconPhoneStatus = findViewById(R.id.phoneStateIcon);
        iconArrow = findViewById(R.id.arrow_icon);
        tipText = findViewById(R.id.tips_text);
        phoneHintText = findViewById(R.id.phone_text);
    }

    /**
     * Looked up in initData rather than initViews, so it is fetched again on each resume.
     */
    private TextView passwordStateText;
    private TextView phoneHintText;

    @SuppressLint("SetTextI18n")
    private void initData() {
        String phone = PreferenceUtils.getMobilePhone();

        tipText.setText("建议您定期更改密码以保护账户安全。");

        // Only an 11-digit number is masked, keeping the first three and last four digits:
        // 13812345678 becomes 138****5678. Anything else, including the empty value left after
        // sign-out, gets the generic hint.
        if (phone.length() == 11) {
            iconPhoneStatus.setImageDrawable(getResources().getDrawable(R.mipmap.icon_user_phone));
            String aa = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
            phoneHintText.setText("您绑定的手机："+aa+"，该手机号可用于账号登录，快速找回密码、支付密码、接受账户余额变动等通知。");
        } else {
            iconPhoneStatus.setImageDrawable(getResources().getDrawable(R.mipmap.icon_phone_status));
            phoneHintText.setText("手机号可用于账号登录，快速找回密码、支付密码、接受账户余额变动等通知。");
        }

        passwordStateText = findViewById(R.id.password_text);
        // An empty stored password makes the row offer to set a password instead of changing one.
        if("".equals(PreferenceUtils.getUserPassword()))
            passwordStateText.setText("设置登录密码");
        else
            passwordStateText.setText("修改登录密码");
    }


    @Override
    public void onApplyResult(BaseResponse<BaseBean> t) {
        // Every dialog is dismissed before the activity navigates away.
        if (t.getCode() == 0) {//注销成功
            if(loadingDialog != null)
                loadingDialog.dismiss();
            if(logoutDialog != null)
                logoutDialog.dismiss();
            // Resets the shop id to 0 and the other session fields to empty strings, so later
            // reads of these preferences see a signed-out user.
            PreferenceUtils.setShopId(0);
            PreferenceUtils.setUserId("");
            MobclickAgent.onProfileSignOff();
            PreferenceUtils.setCanUpdateUsername(false);
            MobclickAgent.onProfileSignOff();
            PreferenceUtils.setUserRank("");
            PreferenceUtils.setUserHeadUrl("");
            PreferenceUtils.setMobilePhone("");
            PreferenceUtils.setUserName("");
            PreferenceUtils.setNickName("");
            PreferenceUtils.setToken("");
            PreferenceUtils.setShopNo("");
            PreferenceUtils.setShopName("");
            PreferenceUtils.setShopImg("");
            // Tells subscribers registered on the default EventBus to return to the home tab.
            EventBus.getDefault().post(new MessageEvent("skip_2_home"));
            if (WebSocketManager.getInstance() != null) {
                WebSocketManager.getInstance().disconnect();
            }
            // Opens MainActivity through its own intent factory after the session is cleared.
            startActivity(MainActivity.createIntent(this));
        }

        // Runs for every response code, so the server message is shown on both success and
        // failure.
        ToastUtils.show(t.getMsg());
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Uses dark status-bar icons, which match the white background from getBackgroundRes.
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        presenter = new ApplyPresenter(this);
        initViews();
    }

    @Override
    protected int getBackIconRes() {
        return R.mipmap.ic_back_black;
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected String getTitle2() {
        return "账户安全";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_user_safety;
    }


    /**
     * Kept as a field so that onApplyResult and the cancel button can dismiss it. A new instance
     * is built on each tap of the logout row.
     */
    private CustomDialog logoutDialog;
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.logoutTv:
                // The shared tip layout is sized 260dp wide with wrapped height and closes on an
                // outside touch.
                CustomDialog.Builder customBuilder2 = new CustomDialog.Builder(this)
                        .view(R.layout.dialog_normal_tip)
                        .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .widthdp(260)
                        .cancelTouchout(true);
                logoutDialog = new CustomDialog(customBuilder2, R.style.custom_dialog);
                logoutDialog.show();
                TextView titleText = logoutDialog.findViewById(R.id.dialog_title);
                titleText.setText("注销账户");
                TextView tv = logoutDialog.findViewById(R.id.dialogMessage);
                // The cast requires the message view to sit in a LinearLayout. The 20dp side
                // margins are converted to pixels for this density.
                LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) tv.getLayoutParams();
                llp.leftMargin = QMUIDisplayHelper.dp2px(this,20);
                llp.rightMargin = QMUIDisplayHelper.dp2px(this,20);
                tv.setText("账户注销后，账户信息，交易记录等信息将被清空且无法找回，注销行为不可恢复，请确保所有交易已完结且无纠纷!");
                tv.setTextSize(13);
                // The generic layout hides these parts by default, so the divider and both buttons
                // are made visible here.
                logoutDialog.findViewById(R.id.center_v).setVisibility(View.VISIBLE);
                QMUIRoundButton b2 = logoutDialog.findViewById(R.id.dialogRightBtn);
                b2.setTextColor(getResources().getColor(R.color.colorf0a429));
                b2.setVisibility(View.VISIBLE);
                b2.setText("确定注销");
                b2.setChangeAlphaWhenPress(true);
                b2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // onApplyResult dismisses both dialogs on code 0. On any other code the
                        // observer's showDataException takes the loading dialog down.
                        loadingDialog.show();
                        presenter.logout(PreferenceUtils.getUserId());
                    }
                });
                logoutDialog.findViewById(R.id.dialogLeftBtn).setVisibility(View.VISIBLE);
                QMUIRoundButton b3 = logoutDialog.findViewById(R.id.dialogLeftBtn);
                b3.setText("取消");
                b3.setChangeAlphaWhenPress(true);
                b3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        logoutDialog.dismiss();
                    }
                });
                break;
            case R.id.changePasswordLayout:
                startActivity(new Intent(this, ChangePasswordActivity.class));//修改密码
                break;
            case R.id.changePhoneLayout:
                startActivity(new Intent(this, ChangePhoneActivity.class));//修改手机号
                break;
        }
    }

    /**
     * Re-running initData here shows the new phone or password state after returning from
     * ChangePhoneActivity or ChangePasswordActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }
}
