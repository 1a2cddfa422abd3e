/*
 * Second step of the QQ login chain. It copies nickname, avatar, gender, province, city and year
 * from the profile response onto fields of the owning LoginActivity. It then asks the SDK for the
 * union id, handing itself to a UnionIdListener so the next step can read openId and the activity.
 */
package com.lorvenor.chapifa.me;

import com.tencent.connect.UnionInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QqUserInfoListener implements IUiListener {
    final LoginActivity loginActivity;
    final String openId;

    QqUserInfoListener(LoginActivity loginActivity, String openId) {
        this.loginActivity = loginActivity;
        this.openId = openId;
    }

    @Override
    public void onComplete(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        try {
            // optString does not throw for missing keys, so an absent profile field does not stop
            // the chain.
            this.loginActivity.nickname = jsonObject.optString("nickname");
            this.loginActivity.avatarUrl = jsonObject.optString("figureurl_qq_2");
            this.loginActivity.gender = jsonObject.optString("gender");
            this.loginActivity.province = jsonObject.optString("province");
            this.loginActivity.city = jsonObject.optString("city");
            this.loginActivity.year = jsonObject.optString("year");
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
