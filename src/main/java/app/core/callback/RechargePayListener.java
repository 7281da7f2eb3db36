/*
 * Turns the pay library's result into follow-up on the owning Recharge. Errors and a null order go
 * to its pay callback as failures. A successful order for the "SandWxApp" recharge way is passed
 * to its mini-program launch, together with the trade number, need_code and pay name from
 * payParams.
 */
package app.core.callback;

import android.util.Log;

import com.app.my.Recharge;
import com.pay.paytypelibrary.base.OnPayResultListener;
import com.pay.paytypelibrary.base.OrderInfo;

public class RechargePayListener implements OnPayResultListener {
    public final Recharge recharge;

    public RechargePayListener(Recharge recharge) {
        this.recharge = recharge;
    }

    @Override
    public void onSuccess(OrderInfo orderInfo) {
        // A success call that carries no order info is still reported as a failed payment.
        if (orderInfo == null) {
            recharge.payCallback.onFail("支付失败");
        } else {
            Log.v("fsefsefsfsfs", orderInfo.toString());
            // Any other recharge way type is only logged, with no further action.
            if ("SandWxApp".equals(recharge.rechargeWay.getType())) {
                recharge.launchMiniProgram(recharge, orderInfo,
                        recharge.payParams.out_trade_no,
                        recharge.payParams.need_code,
                        recharge.payParams.pay_name);
            }
        }
    }

    @Override
    public void onError(String err) {
        // Logs the error and reports it to the recharge pay callback as a payment failure.
        Log.e("lcb", err + "--error");
        recharge.payCallback.onFail("支付失败");
    }
}
