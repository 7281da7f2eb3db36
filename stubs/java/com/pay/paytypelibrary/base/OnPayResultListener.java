// Stand-in for the Sandpay pay library's OnPayResultListener.
package com.pay.paytypelibrary.base;

public interface OnPayResultListener {
    void onSuccess(OrderInfo orderInfo);

    void onError(String error);
}
