// Stand-in for the Aliyun one-click login SDK com.mobile.auth.gatewayauth.PhoneNumberAuthHelper. One-click
// login is a sign-in service that this build does not have: every token request fails the environment check
// (code 600024) through the listener, and no login page opens.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.LinkedHashMap;
import java.util.Map;

public class PhoneNumberAuthHelper {
    public static final String CODE_ENV_UNAVAILABLE = "600024";

    private static PhoneNumberAuthHelper sInstance;

    private TokenResultListener mListener;
    private final PnsReporter mReporter = new PnsReporter();
    private String mSdkInfo;
    private AuthUIConfig mUIConfig;
    private AuthUIControlClickListener mUIClickListener;
    private final Map<String, AuthRegisterViewConfig> mViewConfigs = new LinkedHashMap<>();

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
        mSdkInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        mListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        mUIConfig = config;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        mUIClickListener = listener;
    }

    public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
        mViewConfigs.put(name, config);
    }

    public void removeAuthRegisterViewConfig() {
        mViewConfigs.clear();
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
