/*
 * Lets the user set a new password by typing it twice, then posts it to the UPDATE_PASSWORD
 * endpoint together with the stored user ID. Both fields strip Chinese characters as they are
 * typed. Each field has a checkbox that switches its input type. When the JSON reply has code 0,
 * the screen closes every activity tracked by ActivityStack along with itself. Back presses do the
 * same after posting a skip_2_home MessageEvent.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.ActivityStack;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    private EditText passwordEdit;
    private EditText confirmEdit;
    private CheckBox showPasswordCheck;
    private CheckBox showConfirmCheck;
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_change_password;
    }

    @Override
    protected String getTitle2() {
        return "修改密码";
    }


    private void initViews() {
        findViewById(R.id.wei_btn_next).setOnClickListener(this);
        passwordEdit = (EditText) findViewById(R.id.ed_phoneNumA);
        confirmEdit = (EditText) findViewById(R.id.ed_confirmPass);
        showPasswordCheck = (CheckBox) findViewById(R.id.show_password);
        showConfirmCheck = (CheckBox) findViewById(R.id.show_confirm);

          // Each field gets its own watcher bound to that EditText.
          blockChineseInput(passwordEdit);
          blockChineseInput(confirmEdit);
        showPasswordCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switches the field between two input-type values as the box is checked or
                // cleared; the confirm field below uses the same pair.
                if (isChecked) {
                    passwordEdit.setInputType(144);
                } else {
                    passwordEdit.setInputType(129);
                }
            }
        });
        showConfirmCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    confirmEdit.setInputType(144);
                } else {
                    confirmEdit.setInputType(129);
                }
            }
        });
    }

    private void submitPassword() {
        String password = passwordEdit.getText().toString();
        String passwordConfirm = confirmEdit.getText().toString();
        // Only the first field is checked for empty. An empty confirm field with a non-empty
        // password fails the equality test below, so both paths end in a toast.
        if (password.equals("")) {
            ToastUtils2.show(this, "请输入密码");
            return;
        }
        if (!password.equals(passwordConfirm)) {
            ToastUtils2.show(this, "两次输入密码不一致");
            return;
        }
        // Sends passwordConfirm, which equals password at this point because of the check above.
        OkHttpUtils.post()
                .url(ApiUrls.UPDATE_PASSWORD)
                .addParams("userid", PreferenceUtils.getUserId())
                .addParams("password", passwordConfirm)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils2.show(ChangePasswordActivity.this, "修改失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Any code other than 0, and any reply that is not JSON with an
                            // integer code, shows the same failure toast.
                            if (jsonObject.getInt("code") == 0) {
                                ToastUtils2.show(ChangePasswordActivity.this, "修改成功");
                                PreferenceUtils.setUserPassword("5768999");
                                // Closes the other tracked activities before finishing this one.
                                ActivityStack.getInstance().finishLiveActivities();
                                finish();
                            } else {
                                ToastUtils2.show(ChangePasswordActivity.this, "修改失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils2.show(ChangePasswordActivity.this, "修改失败");
                        }
                    }
                });
    }

    /**
     *  屏蔽输入框中的中文输入
     */
    public static void blockChineseInput(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Scans the current text and removes only the first character in the range U+4E00
                // to U+9FA5. Calling setText fires this watcher again on the shortened text, so
                // any further such characters are removed on later passes. For example, pasting
                // ab中文c first gives ab文c, then abc.
                char[] c = s.toString().toCharArray();
                for (int i = 0; i < c.length; i++) {
                    String aa = new String(String.valueOf(c[i]));
                    Pattern pattern_SpecialSymbol = Pattern.compile("[\u4e00-\u9fa5]");
                    Matcher matcher_SpecialSymbol = pattern_SpecialSymbol.matcher(aa);
                    if (matcher_SpecialSymbol.matches()) {
                        editText.setText(editText.getText().toString().substring(0, i)
                                + editText.getText().toString().substring(i + 1));
                        // Puts the cursor at the end of the shortened text.
                        editText.setSelection(editText.getText().toString().length());
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initViews();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Handles back only on key-down: it posts skip_2_home, closes the tracked activities and
        // this one, and returns false without calling super. Other keys and actions go to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                EventBus.getDefault().post(new MessageEvent("skip_2_home"));
                ActivityStack.getInstance().finishLiveActivities();
                finish();
                return false;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Runs the same steps as the key handler for back presses that reach onBackPressed.
        EventBus.getDefault().post(new MessageEvent("skip_2_home"));
        ActivityStack.getInstance().finishLiveActivities();
        super.onBackPressed();
    }

    @Override
    protected int getBackIconRes() {
        return 2131166407;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wei_btn_next:
                submitPassword();
                break;
            default:
                break;
        }
    }
}
