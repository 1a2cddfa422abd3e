/*
 * Handles a broadcast by creating an IWXAPI through WXAPIFactory and registering the app ID with
 * it. The intent's contents are never read.
 */
package com.lorvenor.chapifa.common.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 将该app注册到微信
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
// 将应用的appId注册到微信
        msgApi.registerApp("YOUR_WX_APP_ID");
    }
}
