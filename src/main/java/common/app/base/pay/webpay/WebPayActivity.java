package common.app.base.pay.webpay;

import common.app.base.pay.tianfupay.TianFuPayWebActivity;

/**
 * Pays on the payment provider's web page ("url" extra). It works as the Tianfu pay page does: the
 * page reports success through its script bridge, and leaving it asks whether to give up, which
 * reports the payment as failed to the callback set with setPayCallback.
 */
public class WebPayActivity extends TianFuPayWebActivity {
}
