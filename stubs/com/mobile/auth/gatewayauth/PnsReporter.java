// Stand-in for the Aliyun one-click login SDK com.mobile.auth.gatewayauth.PnsReporter: the SDK's log switch.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    /** The stand-in writes no log, so the switch changes nothing. */
    public void setLoggerEnable(boolean enable) {
    }
}
