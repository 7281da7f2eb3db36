/*
 * Confirm handler for ConfirmPassDialog on the waiting-order screen. When the activity holds an
 * order, it sends that order's id with status "1" through the activity's OtcOrderModel. Without an
 * order nothing is sent, and the dialog still dismisses itself.
 */
package app.otc.wait;

import androidx.appcompat.app.AppCompatDialog;

import app.otc.dialog.ConfirmPassDialog;

import com.app.otc.activity.OtcWaitPassActivity;
import com.app.otc.model.OtcOrderModel;

import java.util.HashMap;
import java.util.Map;

public class OtcWaitPassCallback implements ConfirmPassDialog.PassConfirmListener {

    public final OtcWaitPassActivity activity;

    public OtcWaitPassCallback(OtcWaitPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(AppCompatDialog dialog) {
        // orderInfo is checked when the user confirms, so the request uses whatever order the
        // activity has loaded by then.
        if (activity.orderInfo != null) {
            // The activity's view model must be an OtcOrderModel, or the cast in the request
            // throws.
            Map<String, Object> params = new HashMap<>();
            params.put("id", activity.orderInfo.getId());
            params.put("status", "1");
            ((OtcOrderModel) activity.getViewModel()).getUnderLineRechargePass(params, true);
        }
    }
}
