// Stand-in for the Aliyun phone-number auth SDK's TokenResultListener: gets the JSON of a token result.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
