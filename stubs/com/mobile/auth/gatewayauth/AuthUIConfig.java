// Stand-in for the Aliyun one-click login SDK com.mobile.auth.gatewayauth.AuthUIConfig: the look of the login
// page (privacy links, navigation bar, logo, check box, orientation), set through its Builder.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class AuthUIConfig {
    public String appPrivacyOneName;
    public String appPrivacyOneUrl;
    public String appPrivacyTwoName;
    public String appPrivacyTwoUrl;
    public int appPrivacyBaseColor;
    public int appPrivacyColor;
    public boolean switchAccHidden;
    public boolean logBtnToastHidden;
    public int navTextSizeDp;
    public Drawable navReturnImgDrawable;
    public int navColor;
    public int navTextColor;
    public int webNavColor;
    public Drawable webNavReturnImgDrawable;
    public int webNavTextColor;
    public int webNavTextSizeDp;
    public Drawable logoImgDrawable;
    public int logoWidth;
    public ImageView.ScaleType logoScaleType;
    public Drawable checkedImgDrawable;
    public Drawable uncheckedImgDrawable;
    public boolean lightColor;
    public String vendorPrivacyPrefix;
    public String vendorPrivacySuffix;
    public String logBtnBackgroundPath;
    public int screenOrientation;

    public static class Builder {
        private final AuthUIConfig mConfig = new AuthUIConfig();

        public Builder setAppPrivacyOne(String name, String url) {
            mConfig.appPrivacyOneName = name;
            mConfig.appPrivacyOneUrl = url;
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            mConfig.appPrivacyTwoName = name;
            mConfig.appPrivacyTwoUrl = url;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int color) {
            mConfig.appPrivacyBaseColor = baseColor;
            mConfig.appPrivacyColor = color;
            return this;
        }

        public Builder setSwitchAccHidden(boolean hidden) {
            mConfig.switchAccHidden = hidden;
            return this;
        }

        public Builder setLogBtnToastHidden(boolean hidden) {
            mConfig.logBtnToastHidden = hidden;
            return this;
        }

        public Builder setNavTextSizeDp(int size) {
            mConfig.navTextSizeDp = size;
            return this;
        }

        public Builder setNavReturnImgDrawable(Drawable drawable) {
            mConfig.navReturnImgDrawable = drawable;
            return this;
        }

        public Builder setNavColor(int color) {
            mConfig.navColor = color;
            return this;
        }

        public Builder setNavTextColor(int color) {
            mConfig.navTextColor = color;
            return this;
        }

        public Builder setWebNavColor(int color) {
            mConfig.webNavColor = color;
            return this;
        }

        public Builder setWebNavReturnImgDrawable(Drawable drawable) {
            mConfig.webNavReturnImgDrawable = drawable;
            return this;
        }

        public Builder setWebNavTextColor(int color) {
            mConfig.webNavTextColor = color;
            return this;
        }

        public Builder setWebNavTextSizeDp(int size) {
            mConfig.webNavTextSizeDp = size;
            return this;
        }

        public Builder setLogoImgDrawable(Drawable drawable) {
            mConfig.logoImgDrawable = drawable;
            return this;
        }

        public Builder setLogoWidth(int width) {
            mConfig.logoWidth = width;
            return this;
        }

        public Builder setLogoScaleType(ImageView.ScaleType scaleType) {
            mConfig.logoScaleType = scaleType;
            return this;
        }

        public Builder setCheckedImgDrawable(Drawable drawable) {
            mConfig.checkedImgDrawable = drawable;
            return this;
        }

        public Builder setUncheckedImgDrawable(Drawable drawable) {
            mConfig.uncheckedImgDrawable = drawable;
            return this;
        }

        public Builder setLightColor(boolean lightColor) {
            mConfig.lightColor = lightColor;
            return this;
        }

        public Builder setVendorPrivacyPrefix(String prefix) {
            mConfig.vendorPrivacyPrefix = prefix;
            return this;
        }

        public Builder setVendorPrivacySuffix(String suffix) {
            mConfig.vendorPrivacySuffix = suffix;
            return this;
        }

        public Builder setLogBtnBackgroundPath(String path) {
            mConfig.logBtnBackgroundPath = path;
            return this;
        }

        public Builder setScreenOrientation(int orientation) {
            mConfig.screenOrientation = orientation;
            return this;
        }

        public AuthUIConfig create() {
            return mConfig;
        }
    }
}
