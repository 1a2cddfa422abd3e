// Stand-in for the Aliyun one-click login SDK com.mobile.auth.gatewayauth.AuthRegisterViewConfig: a custom view
// to be added to the login page.
package com.mobile.auth.gatewayauth;

import android.view.View;

public class AuthRegisterViewConfig {
    private View mView;
    private int mRootViewId;
    private CustomInterface mCustomInterface;

    public static class Builder {
        private final AuthRegisterViewConfig mConfig = new AuthRegisterViewConfig();

        public Builder setView(View view) {
            mConfig.mView = view;
            return this;
        }

        public Builder setRootViewId(int rootViewId) {
            mConfig.mRootViewId = rootViewId;
            return this;
        }

        public Builder setCustomInterface(CustomInterface customInterface) {
            mConfig.mCustomInterface = customInterface;
            return this;
        }

        public AuthRegisterViewConfig build() {
            return mConfig;
        }
    }
}
