// Stand-in for the QQ Connect SDK com.tencent.connect.auth.QQToken: app id, open id and access token.
package com.tencent.connect.auth;

public class QQToken {
    private final String mAppId;
    private String mOpenId;
    private String mAccessToken;
    private long mExpireTimeInSecond;

    public QQToken(String appId) {
        mAppId = appId;
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        mAccessToken = accessToken;
        try {
            mExpireTimeInSecond = Long.parseLong(expiresIn);
        } catch (NumberFormatException e) {
            mExpireTimeInSecond = 0;
        }
    }
}
