package com.lorvenor.chapifa.me;

import com.tencent.connect.UnionInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QqUserInfoListener implements IUiListener {
    final LoginActivity loginActivity;
    final String openId;

    QqUserInfoListener(LoginActivity loginActivity2, String str) {
        this.loginActivity = loginActivity2;
        this.openId = str;
    }

    @Override
    public void onComplete(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        StringBuilder sb = new StringBuilder();
        sb.append("jb:");
        sb.append(jSONObject);
        try {
            this.loginActivity.nickname = jSONObject.getString("nickname");
            this.loginActivity.avatarUrl = jSONObject.getString("figureurl_qq_2");
            this.loginActivity.gender = jSONObject.getString("gender");
            this.loginActivity.province = jSONObject.getString("province");
            this.loginActivity.city = jSONObject.getString("city");
            this.loginActivity.year = jSONObject.getString("year");
            new UnionInfo(this.loginActivity, this.loginActivity.tencent.getQQToken()).getUnionId(new UnionIdListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(UiError uiError) {
    }
}
