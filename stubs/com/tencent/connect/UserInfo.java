// Stand-in for the QQ Connect SDK com.tencent.connect.UserInfo: the QQ user's profile. QQ sign-in is not
// available in this build, so the listener gets an error.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        Tencent.notAvailable(listener);
    }
}
