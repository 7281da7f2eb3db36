/*
 * Turns the pay library's result callbacks into outcomes on the payCallback of the PaymentOptions
 * reached through the wrapped PaymentOptionsCallback. An error and a null order both report
 * failure. A non-null order goes on to launchMiniProgram only when the third pay type equals
 * "SandWxApp"; with any other type, nothing more is reported from here.
 */
package poi;

import android.util.Log;

import com.pay.paytypelibrary.base.OnPayResultListener;
import com.pay.paytypelibrary.base.OrderInfo;

import common.app.mall.PaymentOptions;
import common.app.mall.PaymentOptions.PaymentOptionsCallback;

public class PaymentResultListener implements OnPayResultListener {

    public final PaymentOptionsCallback payment;

    public PaymentResultListener(PaymentOptionsCallback payment) {
        this.payment = payment;
    }

    @Override
    public void onError(String error) {
        // Logs the error and reports it to the pay callback as a payment failure.
        Log.e("PaymentOptions1",error+"--error");
        payment.paymentOptions.payCallback.onFail("支付失败");
    }

    @Override
    public void onSuccess(OrderInfo orderInfo) {
        // A null order is reported as a failure and returns before the log line, which calls
        // toString on the order.
        if (orderInfo == null) {
            payment.paymentOptions.payCallback.onFail("支付失败");
            return;
        }
        Log.v("PaymentOptions1",orderInfo.toString());
        // Putting the constant first keeps a null pay type from throwing; out_trade_no and
        // need_code are both read from the same pay params.
        if ("SandWxApp".equals(PaymentOptions.getThirdPayType(payment.paymentOptions))) {
            payment.paymentOptions.launchMiniProgram(
                    payment.paymentOptions,
                    orderInfo,
                    PaymentOptions.getPayParams(payment.paymentOptions).out_trade_no,
                    PaymentOptions.getPayParams(payment.paymentOptions).need_code
            );
        }
    }

}
