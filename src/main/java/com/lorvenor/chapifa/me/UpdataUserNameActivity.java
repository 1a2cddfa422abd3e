/*
 * Lets the user change their member name: the screen opens with the current name passed in the
 * intent, and the user edits it, clears it with an icon, or submits it. On submit, a name longer
 * than 25 characters is rejected on the device. Otherwise it is posted to the server with the
 * stored user id. Only a reply with code 0 saves the name to UserPrefs and closes the screen; any
 * other code shows the server's errmsg as a toast.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改用昵称
 */

public class UpdataUserNameActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The one text field; it is filled in initViews and read again when the OK button is tapped.
     */
    private EditText nameInput;

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected String getTitle2() {
        return "修改会员名";
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.icon_back_grey;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_update_user_name;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        initViews();
    }

    private void initViews() {

        QMUIStatusBarHelper.setStatusBarLightMode(this);
        nameInput = findViewById(R.id.name_input);
        // The caller may leave out the "name" extra, so null is turned into an empty string.
        // Without this, setText would show nothing and length() below would throw.
        String userName = getIntent().getStringExtra("name");
        if(userName ==null)
            userName="";
        nameInput.setText(userName);
        // Puts the cursor after the last character. For example, the name "abc" gives selection 3.
        nameInput.setSelection(userName.length());
        findViewById(R.id.ok_button).setOnClickListener(this);
        findViewById(R.id.clear_icon).setOnClickListener(this);
    }

    /**
     * Sends an asynchronous form post and ends in one of three ways: a network failure shows a
     * retry toast, code 0 stores the new name locally and closes the screen, and any other code
     * shows the server's errmsg. A reply that is not valid JSON, or has no "code" field, is only
     * printed, and the screen stays open.
     */
    private void submitUserName(final String userName){
        OkHttpUtils.post().url(ApiUrls.UPDATE_USER_NAME)
                .addParams("userid",""+UserPrefs.getUserId())
                .addParams("username",userName)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils2.show(UpdataUserNameActivity.this,"修改失败，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if(jsonObject.getInt("code") ==0){
                        // Local storage is updated only after the server has accepted the name, so
                        // the stored name and the server stay in step.
                        UserPrefs.setUserName(userName);
                        finish();

                    }else{
                        ToastUtils2.show(UpdataUserNameActivity.this,jsonObject.getString("errmsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.clear_icon:
                // Only empties the field and sends nothing; the user must still tap OK to submit.
                nameInput.setText("");
                break;
            case R.id.ok_button:
                String input = nameInput.getText().toString();
                // A name of more than 25 UTF-16 characters is rejected before any request. 25 is the
                // longest accepted. An empty name is not blocked here.
                if(input.length()>25){
                    ToastUtils2.show(this,"最多25字符会员名");
                    return;
                }
                submitUserName(input);
                break;
        }
    }
}
