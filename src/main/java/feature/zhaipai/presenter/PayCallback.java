package feature.zhaipai.presenter;

import app.pay.password.PayPasswordChecker;

import com.cyrevel.zhaipai.JdZhaipaiFragment;

/**
 * Opens the pay password input once the user is known to have a pay password.
 */
public class PayCallback implements PayPasswordChecker.PayPasswordCallback {
    public JdZhaipaiFragment fragment;

    public PayCallback(JdZhaipaiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean hasPassword) {
        if (hasPassword) {
            fragment.showPayPwdDialog();
        }
    }
}
