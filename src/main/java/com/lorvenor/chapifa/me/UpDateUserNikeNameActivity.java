/*
 * Edits the user's nickname. The field is prefilled from the "name" intent extra, and on submit
 * the entry is trimmed, rejected if empty, and posted with the stored user id. On code 0 the name
 * is saved to preferences and the screen closes; otherwise the server's errmsg is shown. The clear
 * icon only empties the field.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.AppUtils;
import com.lorvenor.chapifa.common.utils.LoadingDialogUtils;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑用户名
 */

public class UpDateUserNikeNameActivity extends BaseActivity implements View.OnClickListener {


    private EditText nameEdit;

    private void initViews() {

        QMUIStatusBarHelper.setStatusBarLightMode(this);


        nameEdit = findViewById(R.id.et_name);
        nameEdit = findViewById(R.id.et_name);
        // A missing extra becomes an empty string, so the cursor can be placed at its end
        // (position 0).
        String name = getIntent().getStringExtra("name");
        if (name == null) {
            name = "";
        }
        nameEdit.setText(name);
        nameEdit.setSelection(name.length());

        findViewById(R.id.btn_submit).setOnClickListener(this);
        findViewById(R.id.iv_clear).setOnClickListener(this);
        TextView text_remind = findViewById(R.id.tv_remind);
        // The notice names the app twice, using its label from AppUtils.
        text_remind.setText("注意：与" + AppUtils.getAppName(this) + "业务或卖家品牌冲突的昵称，" + AppUtils.getAppName(this) + "有权收回");

    }

    @Override
    protected void initData2(Bundle data) {
        initViews();
    }

    /**
     * Returns the input without leading and trailing whitespace, e.g. "  Tom  " gives "Tom".
     * trim() already drops every character up to U+0020 at both ends, so the two loops find no
     * space left to cut.
     */
    public String trimSpaces(String input) {
        input = input.trim();
        while (input.startsWith(" ")) {//这里判断是否以空格开头，是的话调用substring方法截取字符串
            input = input.substring(1, input.length()).trim();//再次调用trim方法
        }
        while (input.endsWith(" ")) {//这里判断是否以空格结尾，是的话调用substring方法截取字符串
            input = input.substring(0, input.length() - 1).trim();//再次调用trim方法
        }
        return input;
    }




    /**
     * Posts the user id and nickname as form fields, in insertion order. On code 0 the new name is
     * saved to preferences before the screen closes, and other codes show errmsg. A body that is
     * not valid JSON only prints the stack trace and leaves the screen open with no message.
     */
    private void submitNickname(String nickName) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("userid", PreferenceUtils.getUserId());
        map.put("nickname", nickName);

        PostFormBuilder builder = OkHttpUtils.post();
        builder.url(ApiUrls.UPDATE_NICKNAME)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.log(e.toString());
                        LoadingDialogUtils.dismiss();
                        ToastUtils2.show(UpDateUserNikeNameActivity.this, "修改失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.log(response);
                        LoadingDialogUtils.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                PreferenceUtils.setNickname(nickName);

                                finish();
                            } else {
                                String error_msg = jsonObject.getString("errmsg");
                                ToastUtils2.show(UpDateUserNikeNameActivity.this, error_msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Whitespace-only input trims to empty and is refused before any request is sent.
                String nityName = nameEdit.getText().toString();
                String save_name = trimSpaces(nityName);
                if(save_name.length()==0){
                    ToastUtils2.show(UpDateUserNikeNameActivity.this, "请输入用户名");
                    return;
                }

                submitNickname(save_name);
                break;
            case R.id.iv_clear:
                // Only empties the field; nothing is sent.
                nameEdit.setText("");
                break;
        }
    }



    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.update_nikename_activity;
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }
    @Override
    protected String getTitle2() {
        return "修改昵称";
    }
    @Override
    protected int getBackIconRes() {
        return R.mipmap.title_back;
    }


}
