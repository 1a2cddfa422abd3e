// Stand-in for the QQ Connect SDK com.tencent.connect.auth.QQToken: the app's QQ credentials. QQ sign-in is not
// available in this build, so no call ever reads them and the token holds nothing.
package com.tencent.connect.auth;

public class QQToken {
    public QQToken(String appId) {
    }
}
