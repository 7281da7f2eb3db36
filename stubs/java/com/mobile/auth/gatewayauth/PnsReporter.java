// Stand-in for the Aliyun phone-number auth SDK's PnsReporter: its logging switch.
package com.mobile.auth.gatewayauth;

public class PnsReporter {

    public void setLoggerEnable(boolean enable) {
    }
}
