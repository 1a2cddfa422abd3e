// Stand-in for the Aliyun one-click login SDK com.mobile.auth.gatewayauth.PnsReporter: the SDK's log switch.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    private boolean mLoggerEnable;

    public void setLoggerEnable(boolean enable) {
        mLoggerEnable = enable;
    }
}
