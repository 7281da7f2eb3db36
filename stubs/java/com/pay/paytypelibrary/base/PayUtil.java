// Stand-in for the Sandpay pay library's PayUtil: the Sandpay cashier can't run here, so every
// payment answers with an error and the order stays unpaid.
package com.pay.paytypelibrary.base;

import android.app.Activity;

public class PayUtil {

    public static void CashierPaySingle(Activity activity, String data, OnPayResultListener listener) {
        listener.onError("杉德收银台不可用，未支付");
    }
}
