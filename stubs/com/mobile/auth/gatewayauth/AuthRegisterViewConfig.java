// Stand-in for the Aliyun one-click login SDK com.mobile.auth.gatewayauth.AuthRegisterViewConfig: a custom view
// to be added to the login page, which is never shown (see PhoneNumberAuthHelper): the view is kept nowhere.
package com.mobile.auth.gatewayauth;

import android.view.View;

public class AuthRegisterViewConfig {
    public static class Builder {
        private final AuthRegisterViewConfig mConfig = new AuthRegisterViewConfig();

        public Builder setView(View view) {
            return this;
        }

        public Builder setRootViewId(int rootViewId) {
            return this;
        }

        public Builder setCustomInterface(CustomInterface customInterface) {
            return this;
        }

        public AuthRegisterViewConfig build() {
            return mConfig;
        }
    }
}
