// Stand-in for the Aliyun one-click login SDK com.mobile.auth.gatewayauth.TokenResultListener: token results as
// TokenRet JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
