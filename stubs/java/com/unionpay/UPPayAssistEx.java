// Stand-in for UnionPay's UPPayAssistEx: the UnionPay payment plug-in can't run here, so no payment
// starts and no "pay_result" ever comes back: the order stays unpaid.
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {

    /** Returns -1: the payment plug-in is not available. */
    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return -1;
    }
}
