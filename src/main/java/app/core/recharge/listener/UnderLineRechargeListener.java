package app.core.recharge.listener;

import com.app.recharge.activity.UnderLineRechargeActivity;

import java.util.List;

import app.ui.base.LoadCallback;

/**
 * Only failures are handled; a successful load needs no follow-up here.
 */
public class UnderLineRechargeListener implements LoadCallback {
    public final UnderLineRechargeActivity activity;

    public UnderLineRechargeListener(UnderLineRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<String> pathList) {

    }

    @Override
    public void onFailure() {
        // On failure the image picker is opened again so the user can choose another image.
        activity.showImagePickerDialog();
    }
}
