/*
 * Shows a debounced toast once the phone-check SMS request reports success.
 */
package app.core.callback.sms;

import app.base.ui.LoadingSubscriber;
import app.update.util.ToastUtil;

import com.app.my.settingsecurity.CheckPhoneActivity;

public class SmsSentCallback extends LoadingSubscriber<Boolean> {
    public final CheckPhoneActivity activity;

    public SmsSentCallback(CheckPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(Boolean success) {
        // The Boolean is unboxed here, so a null result would throw, and false shows nothing.
        if (success) {
            ToastUtil.showDebounced("短信发送成功");
        }
    }
}
