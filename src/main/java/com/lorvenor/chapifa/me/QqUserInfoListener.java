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
            this.loginActivity.nickname = jSONObject.optString("nickname");
            this.loginActivity.avatarUrl = jSONObject.optString("figureurl_qq_2");
            this.loginActivity.gender = jSONObject.optString("gender");
            this.loginActivity.province = jSONObject.optString("province");
            this.loginActivity.city = jSONObject.optString("city");
            this.loginActivity.year = jSONObject.optString("year");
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
