package com.lorvenor.chapifa;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.oss.OSSClient;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.common.utils.PushUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.oss.OssUploader;
import com.lorvenor.chapifa.common.view.loadding.Gloading;
import com.lorvenor.chapifa.common.view.loadding.GlobalAdapter;
import com.lorvenor.chapifa.presenter.AccountPresenter;
import com.lorvenor.chapifa.view.BeanResultView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.rtmp.TXLivePlayer;

/**
 * The application: the app-wide Context, the OSS client, the WeChat API objects and the shared
 * live player (created by the live room on first use). It sets up the loading views and, once the
 * user has agreed to the protocol, push.
 */
public class MyApplication extends Application implements BeanResultView {

    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String PUSH_CHANNEL = "Umeng";

    private static MyApplication instance;
    public static Context appContext;
    /** Product list style: 1 list, 2 grid. */
    public static int appMode = 1;
    public static OSSClient ossClient;
    public static IWXAPI wxApi;
    public static IWXAPI wxApiAlt;
    public static TXLivePlayer livePlayer;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();

        Gloading.initDefault(new GlobalAdapter());
        ossClient = OssUploader.createClient(this);

        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
        wxApiAlt = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        wxApiAlt.registerApp(WX_APP_ID);

        // Push starts only after the user has agreed to the protocol, as in BaseActivity.
        if (UserPrefs.isAgreeProtocol()) {
            AccountPresenter accountPresenter = new AccountPresenter(this);
            PushUtils.initAll(this, PUSH_CHANNEL, accountPresenter);
            if (PushUtils.isMainProcess(this)) {
                PushUtils.init(this, PUSH_CHANNEL, accountPresenter);
            }
        }
    }

    // The device-token upload answers here; there is no screen to tell.

    @Override
    public void showBeanResult(BaseBean baseResponse) {
    }

    @Override
    public void Relogin(String str) {
    }

    @Override
    public void showDataException(String str) {
    }

    @Override
    public void showLoadingComplete() {
    }

    @Override
    public void showNetworkException() {
    }

    @Override
    public void showUnknownException() {
    }
}
