// Stand-in for the Sandpay pay library's OrderInfo: the WeChat mini-program a cashier payment opens.
package com.pay.paytypelibrary.base;

public class OrderInfo {

    private String wxAppId;
    private String ghOriId;
    private String pathUrl;
    private String miniProgramType;

    public String getWxAppId() {
        return wxAppId;
    }

    public String getGhOriId() {
        return ghOriId;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public String getMiniProgramType() {
        return miniProgramType;
    }

    @Override
    public String toString() {
        return "OrderInfo{wxAppId=" + wxAppId + ", ghOriId=" + ghOriId + ", pathUrl=" + pathUrl
                + ", miniProgramType=" + miniProgramType + "}";
    }
}
