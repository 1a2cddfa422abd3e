// Stand-in for the QQ Connect SDK com.tencent.connect.UnionInfo: the QQ user's union id. QQ sign-in is not
// available in this build, so the listener gets an error.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class UnionInfo {
    public UnionInfo(Context context, QQToken token) {
    }

    public void getUnionId(IUiListener listener) {
        Tencent.notAvailable(listener);
    }
}
