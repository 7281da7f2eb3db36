package app.core.recharge.listener;

import com.app.recharge.activity.UnderLineRechargeActivity;

import java.util.List;

import app.ui.base.PermissionResultCallback;

/**
 * Only the all-granted result is handled; a denial needs no follow-up here.
 */
public class UnderLineRechargeListener implements PermissionResultCallback {
    public final UnderLineRechargeActivity activity;

    public UnderLineRechargeListener(UnderLineRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List<String> deniedPermissions) {

    }

    @Override
    public void onAllGranted() {
        // Once every permission is granted the image picker is opened so the user can choose an image.
        activity.showImagePickerDialog();
    }
}
