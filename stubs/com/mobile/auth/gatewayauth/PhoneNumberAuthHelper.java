// Stand-in for the Aliyun one-click login SDK com.mobile.auth.gatewayauth.PhoneNumberAuthHelper. One-click
// login is a sign-in service that this build does not have: every token request fails the environment check
// (code 600024) through the listener, and no login page opens.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneNumberAuthHelper {
    private static final String CODE_ENV_UNAVAILABLE = "600024";

    private static PhoneNumberAuthHelper sInstance;

    private TokenResultListener mListener;
    private final PnsReporter mReporter = new PnsReporter();

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (sInstance == null) sInstance = new PhoneNumberAuthHelper();
        sInstance.mListener = listener;
        return sInstance;
    }

    public PnsReporter getReporter() {
        return mReporter;
    }

    public void setAuthSDKInfo(String info) {
    }

    public void setAuthListener(TokenResultListener listener) {
        mListener = listener;
    }

    /** The login page's look, its clicks and its added views: no login page is ever shown, so they go nowhere. */
    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    /** Asks for a login token; the answer is always "not available on this device". */
    public void getLoginToken(Context context, int timeout) {
        final TokenRet ret = new TokenRet();
        ret.setCode(CODE_ENV_UNAVAILABLE);
        ret.setMsg("本机不支持一键登录");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) mListener.onTokenFailed(ret.toJsonString());
            }
        });
    }

    /** No login page is ever shown, so there is nothing to close. */
    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }
}
