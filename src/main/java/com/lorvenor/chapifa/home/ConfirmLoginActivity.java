/*
 * Asks the signed-in user to approve a login request whose endpoint arrives in the "url" intent
 * extra. bindViews shows the stored nickname and avatar and a tip containing the current time and
 * the app name. Confirm posts to that endpoint and cancel backs out. The JSON reply's code decides
 * the outcome: 0 closes the screen, other codes show errmsg and keep the screen open, and a
 * network error or unparseable body shows a toast and closes.
 */
package com.lorvenor.chapifa.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.common.utils.AppUtils;
import com.lorvenor.chapifa.common.utils.DateUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.view.CircleImageView;
import com.lorvenor.chapifa.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Date;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmLoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Stays empty until initData2 replaces it with the "url" extra, which is null if the extra is
     * absent.
     */
    private String loginUrl = "";
    private CircleImageView avatarView;
    private TextView nameView;
    private TextView tipView;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_qr_login_confirm;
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
    protected String getTitle2() {
        return "登录";
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.back_gray;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        loginUrl = getIntent().getStringExtra("url");
        bindViews();
    }

    private void bindViews() {
        avatarView = (CircleImageView) findViewById(R.id.avatar);
        nameView = (TextView) findViewById(R.id.name);
        tipView = (TextView) findViewById(R.id.login_tip);
        nameView.setText(PreferenceUtils.getNickName());
        ImageLoader2.loadOssImage(this, avatarView, "https://media.example/", PreferenceUtils.getUserHeadUrl(), ImageLoader2.SIZE_100, R.drawable.default_header);
        // The time shown is when this screen was built, not when the login request was created.
        String time = DateUtils.formatDateTime(new Date().getTime());
        tipView.setText("你的帐号于" + time + "申请用于在" + AppUtils.getAppName(this) + "作为帐号登录");
        findViewById(R.id.confirm).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    public void confirmLogin() {
        String tag = "登录url:" + loginUrl;
        // The POST carries no body parameters; everything the server needs is in the URL itself.
        OkHttpUtils.post().url(loginUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils2.show(ConfirmLoginActivity.this, "服务器异常");
                finish();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt and getString throw JSONException when a key is missing, so a reply
                    // without errmsg goes to the catch branch and closes the screen even if code
                    // is 0.
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("errmsg");
                    if (code == 0) {
                        finish();
                    } else {
                        ToastUtils2.show(ConfirmLoginActivity.this, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils2.show(ConfirmLoginActivity.this, "服务器异常");
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                confirmLogin();
                break;
            case R.id.cancel:
                // Cancel behaves like the back key and sends nothing to the server.
                onBackPressed();
                break;
        }
    }
}
