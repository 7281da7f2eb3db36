package app.core.recharge.listener;

import com.app.recharge.activity.UnderLineRechargeActivity;

import java.util.List;

import app.ui.base.PermissionResultCallback;

/**
 * Behaves the same as UnderLineRechargeListener: a denial is ignored and all granted opens the
 * picker.
 */
public class UnderLineRechargeListenerAlt implements PermissionResultCallback {
    public final UnderLineRechargeActivity activity;

    public UnderLineRechargeListenerAlt(UnderLineRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List<String> deniedPermissions) {
        // No action is taken here
    }

    @Override
    public void onAllGranted() {
        activity.showImagePickerDialog();
    }
}
