package app.core.recharge.listener;

import com.app.recharge.activity.UnderLineRechargeActivity;

import java.util.List;

import app.ui.base.LoadCallback;

/**
 * Behaves the same as UnderLineRechargeListener: success is ignored and failure reopens the
 * picker.
 */
public class UnderLineRechargeListenerAlt implements LoadCallback {
    public final UnderLineRechargeActivity activity;

    public UnderLineRechargeListenerAlt(UnderLineRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<String> paths) {
        // No action is taken here
    }

    @Override
    public void onFailure() {
        activity.showImagePickerDialog();
    }
}
