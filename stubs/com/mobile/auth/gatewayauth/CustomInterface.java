// Stand-in for the Aliyun one-click login SDK com.mobile.auth.gatewayauth.CustomInterface: a custom view's click.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
