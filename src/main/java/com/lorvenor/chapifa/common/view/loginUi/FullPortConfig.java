/*
 * Configures the auth page as a full-screen portrait login. It installs a listener for SDK control
 * codes, replaces the SDK's registered extra views with a single "other login" switch view, and
 * then applies the page style through one AuthUIConfig builder. The switch view opens
 * LoginActivity and closes the auth page. Code 700000 closes the page and also finishes the host
 * activity.
 */
package com.lorvenor.chapifa.common.view.loginUi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.me.LoginActivity;
import com.lorvenor.chapifa.R;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个性化定制全屏竖屏UI
 */

public class FullPortConfig extends BaseUIConfig {

    private final String TAG = "全屏竖屏样式";


    public FullPortConfig(Activity activity, PhoneNumberAuthHelper mAuthHelper) {
        super(activity, mAuthHelper);

    }

    @Override
    public void configAuthPage() {
        //1/动态修改控件点击事件（可选）
        mAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonString) {
                // Malformed JSON falls back to an empty object; optBoolean on it returns false, so
                // the terms toast is shown.
                JSONObject jsonObj = null;
                try {
                    if (!TextUtils.isEmpty(jsonString)) {
                        jsonObj = new JSONObject(jsonString);
                    }
                } catch (JSONException e) {
                    jsonObj = new JSONObject();
                }
                switch (code) {
                    case "700002":
                        //展示自定义toast或dialog
                        boolean isChecked = jsonObj.optBoolean("isChecked");
                        if (!isChecked) {
                            ToastUtils.show("同意服务条款才可以登录");
                        }
                        break;
                    // Closes the auth page and also finishes the host activity that opened it.
                    case "700000":
                        mAuthHelper.quitLoginPage();
                          mActivity.finish();
                        break;
                    default:
                        break;
                }
            }
        });

        //2/移除SDK提供的控件
        mAuthHelper.removeAuthRegisterXmlConfig();
        // Clearing both registries first means a repeated call registers the switch view once
        // instead of adding it again.
        mAuthHelper.removeAuthRegisterViewConfig();

        //3/自定义控件
        mAuthHelper.addAuthRegistViewConfig("switch_msg", new AuthRegisterViewConfig.Builder()
                //这里构建您的控件
                .setView(initSwitchView(350))
                .setRootViewId(0)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        // Starts LoginActivity before quitting the auth page. Unlike code 700000,
                        // the host activity is not finished here.
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                        mAuthHelper.quitLoginPage();
                    }
                })
                .build());

        int page_orientation;//授权页方向
        // On API 26 (O) only, the page follows the orientation of the activity behind it instead
        // of forcing sensor portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            page_orientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            page_orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        // One builder sets the privacy links and colours, the navigation and web-page bars, the
        // logo, the checkbox images, the login button background and the orientation.
        // setLogBtnToastHidden(true) leaves the 700002 branch above to show its own toast when the
        // box is unchecked.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("《用户服务协议》", "https://m.shop.example/about.aspx?id=57&app=1")
                .setAppPrivacyTwo("《隐私政策》", "https://m.shop.example/about.aspx?id=56&app=1")
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#4c90f9"))
                .setSwitchAccHidden(true)
                .setLogBtnToastHidden(true)
                .setNavTextSizeDp(18)
                .setNavReturnImgDrawable(mActivity.getDrawable(2131166407)) //设置返回键图片
                .setNavColor(mActivity.getResources().getColor(R.color.white))  //导航栏 背景色
                .setNavTextColor(mActivity.getResources().getColor(2131034159))     //导航文字颜色
                .setWebNavColor(mActivity.getResources().getColor(R.color.white))
                .setWebNavReturnImgDrawable(mActivity.getDrawable(2131166407)) //设置返回键图片
                .setWebNavTextColor(mActivity.getResources().getColor(2131034159))     //导航文字颜色
                .setLogoImgDrawable(mActivity.getDrawable(2131492864))
                .setLogoWidth(80)  //logo 宽度
                .setLogoScaleType(ImageView.ScaleType.FIT_CENTER)  //logo 样式
                .setCheckedImgDrawable(mActivity.getDrawable(2131166790))
                .setUncheckedImgDrawable(mActivity.getDrawable(2131166791))
                .setLightColor(true)
                .setWebNavTextSizeDp(18)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setLogBtnBackgroundPath("btn_select")
                .setScreenOrientation(page_orientation)
                .create());



    }
}
