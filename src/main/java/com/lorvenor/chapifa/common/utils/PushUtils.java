/*
 * Sets up Umeng analytics and push for the app. initAll configures the ACCS channel and
 * pre-initialises Umeng; outside the main process it goes on to init. init fully initialises Umeng
 * and installs the message, registration and click handlers, and in the main process it also
 * registers one vendor push channel. Each message carries a JSON payload in custom, parsed into
 * JPushDataModel. The model's type, sound and title decide whether and how a notification is
 * shown, and PushRouter turns it into the Intent that a tap opens.
 */
package com.lorvenor.chapifa.common.utils;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.presenter.AccountPresenter;
import com.lorvenor.chapifa.bean.JPushDataModel;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.qmuiteam.qmui.util.QMUIDeviceHelper;
import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.greenrobot.eventbus.EventBus;

public class PushUtils {

    /**
     * Handlers are installed before vendor registration; accountPresenter is kept by the
     * registration callback to upload the device token.
     */
    public static void init(Context mContext, String channel, final AccountPresenter accountPresenter) {

        UMConfigure.init(
                mContext,
                "YOUR_UMENG_APPKEY",
                channel,
                UMConfigure.DEVICE_TYPE_PHONE,
                "YOUR_UMENG_MESSAGE_SECRET");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO); // 统计模式
        setupPushHandlers(mContext, accountPresenter);

        if (isMainProcess(mContext)) {
            registerVendorPush(mContext);
        }

    }

    /**
     * 设置消息处理、注册回调和通知点击回调
     */
    private static void setupPushHandlers(final Context mContext, final AccountPresenter accountPresenter) {
        PushAgent instance = PushAgent.getInstance(mContext);
        instance.setDisplayNotificationNumber(5);  // 让指定条数的通知展开 5
        instance.setNotificationPlaySound(2); // 通知声音设置
        // 消息处理
        instance.setMessageHandler(new UmengMessageHandler() {


            /**
             * type 为 5 的消息只在应用不在前台时弹出通知
             *
             * @param context
             * @param uMessage 消息实体
             */
            @Override
            public void dealWithNotificationMessage(final Context context, final UMessage uMessage) {

                LogUtils.logLongMessage("状态栏通知消息", "通知：" + uMessage.custom);
                // An empty custom payload shows nothing, since super is never called for it.
                if (!TextUtils.isEmpty(uMessage.custom)) {

                    JPushDataModel pushDataModel = GsonUtils.parseJson(uMessage.custom, JPushDataModel.class);
                    int type = pushDataModel.getType();
                    String tone = pushDataModel.getSound();
                    if (type == 5) {
                        if (!UserPrefs.isRunInForeground()) {
                            PushRouter.playNotificationSound(context, tone);
                            super.dealWithNotificationMessage(context, uMessage);

                        }
                    } else {
                        // Every type other than 5 always plays its sound and is passed to super
                        // for display.
                        PushRouter.playNotificationSound(context, tone);
                        super.dealWithNotificationMessage(context, uMessage);

                    }
                }
            }


            /**
             * 通知构建回调, 自定义通知栏样式调用。这里面可以构建自定义的推送样式
             *
             * @param context  应用程序上下文
             * @param uMessage 消息实体
             * @return 通知栏样式构建器
             */
            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                LogUtils.logLongMessage("状态栏通知消息", "自定义通知：" + uMessage.custom);
                // Each notification built posts an update_msg_count event on the default EventBus
                // before the notification is returned.
                EventBus.getDefault().post(new MessageEvent("update_msg_count"));
                JPushDataModel pushDataModel = GsonUtils.parseJson(uMessage.custom, JPushDataModel.class);
                int type = pushDataModel.getType();

                return buildNotification(context, uMessage, type, pushDataModel).build();
            }
        });

        instance.register(new IUmengRegisterCallback() {
            @Override
            public void onFailure(String s, String s1) {
                LogUtils.logLongMessage("友盟相关", "注册失败：-------->  s:" + s + ",s1:" + s1);
                // Failure stores an empty token, so no earlier token survives a failed
                // registration.
                UserPrefs.setDeviceToken("");
            }

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                LogUtils.logLongMessage("友盟相关", "注册成功：deviceToken：-------->  " + deviceToken);
                UserPrefs.setDeviceToken(deviceToken);
                // The token is uploaded through the presenter only when a user id is stored;
                // otherwise it is kept locally only.
                if (!TextUtils.isEmpty(UserPrefs.getUserId())) {
                    accountPresenter.saveAccountInfo(UserPrefs.getUserId(), deviceToken);
                }
            }
        });
        instance.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                LogUtils.logLongMessage("友盟相关", "点击事件 ：" + uMessage.custom);

                // Taps on an empty payload open nothing; otherwise PushRouter builds the target
                // Intent from the parsed model.
                if (!TextUtils.isEmpty(uMessage.custom)) {
                    JPushDataModel pushDataModel = GsonUtils.parseJson(uMessage.custom, JPushDataModel.class);
                    context.startActivity(PushRouter.buildPushIntent(context, pushDataModel));

                }
            }


        });


    }

    public static boolean isMainProcess(Context application) {
        return UMUtils.isMainProgress(application);
    }

    /**
     * 初始化push相关配置
     */
    public static void initAll(Context context, String channel, final AccountPresenter accountPresenter) {

        // ACCS setup errors are only logged, so pre-initialisation still runs afterwards.
        try {
            AccsClientConfig.Builder ab = new AccsClientConfig.Builder();
            ab.setAppKey("umeng:" + "YOUR_UMENG_APPKEY");
            ab.setAppSecret("YOUR_UMENG_MESSAGE_SECRET");
            ab.setTag("default");
            ACCSClient.init(context, ab.build());
            TaobaoRegister.setAccsConfigTag(context, "default");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 预初始化
        UMConfigure.preInit(context, "YOUR_UMENG_APPKEY", channel);

        // In the main process initAll stops after preInit and does not call init.
        if (!isMainProcess(context)) {
            init(context, channel, accountPresenter);
        }

    }


    /**
     * 厂商推送相关配置
     */
    private static void registerVendorPush(Context mContext) {
        // Only the first matching vendor is registered; a device that matches none gets no vendor
        // channel registered here.
        if (QMUIDeviceHelper.isXiaomi()) {
            //小米通道
            MiPushRegistar.register(mContext, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");

        } else if (QMUIDeviceHelper.isHuawei()) {
            //华为通道
            HuaWeiRegister.register((Application) mContext.getApplicationContext());

        } else if (QMUIDeviceHelper.isOppo()) {
            //OPPO通道
            OppoRegister.register(mContext, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");

        } else if (QMUIDeviceHelper.isVivo()) {
            //vivo通道
            VivoRegister.register(mContext);
        }

    }


    /**
     * Builds a high-priority, vibrating notification. Its title comes from the payload and falls
     * back to the app name when empty, its text is message.text, and its tap Intent comes from
     * PushRouter. The sound URI is resolved from the payload's sound name against
     * MyApplication.appContext.
     */
    private static NotificationCompat.Builder buildNotification(Context mContext, UMessage message, int type, JPushDataModel pushDataModel) {

        LogUtils.logLongMessage("友盟推送", "msg：" + message.custom);
        Intent intent = PushRouter.buildPushIntent(mContext, pushDataModel);
        NotificationBuilder.Config config = new NotificationBuilder.Config();
        config.setAppName(AppUtils.getAppName(mContext));
        config.setTitle("消息通知");
        config.setDefaults(Notification.DEFAULT_VIBRATE);
        config.setPriority(NotificationCompat.PRIORITY_HIGH);
        Uri soundUri = PushRouter.getNotificationSoundUri(MyApplication.appContext, pushDataModel.getSound());
        config.setSoundUri(soundUri);
        return NotificationBuilder.build(mContext,
                config,
                TextUtils.isEmpty(pushDataModel.getTitle()) ? AppUtils.getAppName(mContext) : pushDataModel.getTitle(),
                message.text,
                intent
        );

    }
}
