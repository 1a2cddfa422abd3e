// Stand-in for the QQ Connect SDK com.tencent.tauth.Tencent. QQ sign-in is a service this build does not have:
// login answers through the listener's onError that QQ login is not available, and no login happens.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    private static final int ERROR_NOT_AVAILABLE = -6;

    private final QQToken mToken;

    private Tencent(String appId) {
        mToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public QQToken getQQToken() {
        return mToken;
    }

    /** The signed-in user's ids, for the token; QQ sign-in is not available, so nothing reads them. */
    public void setOpenId(String openId) {
    }

    public void setAccessToken(String accessToken, String expiresIn) {
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        notAvailable(listener);
        return ERROR_NOT_AVAILABLE;
    }

    /** No QQ activity is ever started, so no result belongs to it. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** Posts "QQ login is not available" to the listener on the main thread. */
    public static void notAvailable(final IUiListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(ERROR_NOT_AVAILABLE, "QQ登录不可用", "QQ sign-in is not available in this build"));
            }
        });
    }
}
