// Stand-in for the Aliyun one-click login SDK com.mobile.auth.gatewayauth.AuthUIConfig: the look of the login
// page (privacy links, navigation bar, logo, check box, orientation), set through its Builder. No login page is
// ever shown (see PhoneNumberAuthHelper), so the settings are accepted and kept nowhere.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class AuthUIConfig {
    public static class Builder {
        /**
         * Every setter ignores its arguments and returns this builder, and create() returns the
         * one empty AuthUIConfig made with it, whereas the SDK's builder stores each value for the
         * login page.
         */
        private final AuthUIConfig mConfig = new AuthUIConfig();

        public Builder setAppPrivacyOne(String name, String url) {
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int color) {
            return this;
        }

        public Builder setSwitchAccHidden(boolean hidden) {
            return this;
        }

        public Builder setLogBtnToastHidden(boolean hidden) {
            return this;
        }

        public Builder setNavTextSizeDp(int size) {
            return this;
        }

        public Builder setNavReturnImgDrawable(Drawable drawable) {
            return this;
        }

        public Builder setNavColor(int color) {
            return this;
        }

        public Builder setNavTextColor(int color) {
            return this;
        }

        public Builder setWebNavColor(int color) {
            return this;
        }

        public Builder setWebNavReturnImgDrawable(Drawable drawable) {
            return this;
        }

        public Builder setWebNavTextColor(int color) {
            return this;
        }

        public Builder setWebNavTextSizeDp(int size) {
            return this;
        }

        public Builder setLogoImgDrawable(Drawable drawable) {
            return this;
        }

        public Builder setLogoWidth(int width) {
            return this;
        }

        public Builder setLogoScaleType(ImageView.ScaleType scaleType) {
            return this;
        }

        public Builder setCheckedImgDrawable(Drawable drawable) {
            return this;
        }

        public Builder setUncheckedImgDrawable(Drawable drawable) {
            return this;
        }

        public Builder setLightColor(boolean lightColor) {
            return this;
        }

        public Builder setVendorPrivacyPrefix(String prefix) {
            return this;
        }

        public Builder setVendorPrivacySuffix(String suffix) {
            return this;
        }

        public Builder setLogBtnBackgroundPath(String path) {
            return this;
        }

        public Builder setScreenOrientation(int orientation) {
            return this;
        }

        public AuthUIConfig create() {
            return mConfig;
        }
    }
}
