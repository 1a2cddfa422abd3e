/*
 * Last step of the QQ login chain. It reads unionid from the SDK response and calls loginWithQq
 * with the stored openId and the profile fields. A response without unionid only prints the
 * JSONException, so no login request is sent.
 */
package com.lorvenor.chapifa.me;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

class UnionIdListener implements IUiListener {
    /**
     * Gives access to both the openId and the LoginActivity whose fields carry the profile.
     */
    final QqUserInfoListener userInfoListener;

    UnionIdListener(QqUserInfoListener qqUserInfoListener) {
        this.userInfoListener = qqUserInfoListener;
    }

    @Override
    public void onComplete(Object response) {
        try {
            this.userInfoListener.loginActivity.loginWithQq(this.userInfoListener.openId, this.userInfoListener.loginActivity.nickname, this.userInfoListener.loginActivity.gender, this.userInfoListener.loginActivity.province, this.userInfoListener.loginActivity.city, this.userInfoListener.loginActivity.year, this.userInfoListener.loginActivity.avatarUrl, new JSONObject(response.toString()).getString("unionid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }
}
