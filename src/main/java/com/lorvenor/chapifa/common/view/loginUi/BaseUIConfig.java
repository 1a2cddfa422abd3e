/*
 * Base for configuring the phone-number auth page. It holds the activity, its application context
 * and the auth helper, and leaves configAuthPage to subclasses. init always returns the
 * full-screen portrait config. initSwitchView builds a centred "other login" text button at a
 * given dp offset. updateScreenSize writes the screen size in dp for a requested orientation into
 * mScreenWidthDp and mScreenHeightDp, which stay 0 until it runs.
 */
package com.lorvenor.chapifa.common.view.loginUi;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public abstract class BaseUIConfig {

    public Context mContext;
    public Activity mActivity;
    public int mScreenWidthDp;
    public int mScreenHeightDp;
    public PhoneNumberAuthHelper mAuthHelper;

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper mAuthHelper) {
        this.mActivity = activity;
        // The application context is used for dp and px conversions, while the activity is kept
        // for creating views and querying the window.
        this.mContext = mActivity.getApplicationContext();
        this.mAuthHelper = mAuthHelper;
    }

    /**
     * 默认使用全屏竖屏样式
     */
    public static BaseUIConfig init(Activity activity, PhoneNumberAuthHelper helper) {
        return new FullPortConfig(activity, helper);
    }

    /**
     * 界面配置的逻辑代码块
     */
    public abstract void configAuthPage();

    /**
     * 配置授权页上的切换登录方式按钮
     */
    protected View initSwitchView(int margintop) {
        // Uses RelativeLayout params, so the view must go in a RelativeLayout parent. margintop is
        // in dp: 350 is converted to pixels for the current density. The height is fixed at 50 dp
        // and the width wraps the text.
        TextView mSwitchView = new TextView(mActivity);
        RelativeLayout.LayoutParams mSwitchParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, QMUIDisplayHelper.dp2px(mActivity, 50));
        mSwitchParams.setMargins(0, QMUIDisplayHelper.dp2px(mContext, margintop), 0, 0);
        mSwitchParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        mSwitchView.setText("其他登录方式");
        int color = Color.parseColor("#ff4f11");
        mSwitchView.setTextColor(color);
        mSwitchView.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        mSwitchView.setLayoutParams(mSwitchParams);
        return mSwitchView;
    }

    protected void updateScreenSize(int screenOrientation) {
        int screenWidthDp = QMUIDisplayHelper.px2dp(mContext, QMUIDisplayHelper.getScreenHeight(mContext));
        int screenHeightDp = QMUIDisplayHelper.px2dp(mContext, QMUIDisplayHelper.getScreenWidth(mContext));
        int orientation = mActivity.getWindowManager().getDefaultDisplay().getRotation();
        // BEHIND is resolved to the activity's own requested orientation before it is matched
        // below.
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            screenOrientation = this.mActivity.getRequestedOrientation();
        }
        // Any landscape or portrait request overrides the display rotation read above; other
        // requests keep that rotation.
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || screenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE || screenOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE) {
            orientation = Surface.ROTATION_90;
        } else if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || screenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT || screenOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT) {
            orientation = Surface.ROTATION_180;
        }

        // For example, a portrait request becomes ROTATION_180, so mScreenWidthDp takes
        // screenHeightDp, which was converted from the screen width.
        switch (orientation) {
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                mScreenWidthDp = screenHeightDp;
                mScreenHeightDp = screenWidthDp;
                break;
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                mScreenWidthDp = screenWidthDp;
                mScreenHeightDp = screenHeightDp;
                break;
        }
    }

    public void onResume() {

    }
}
