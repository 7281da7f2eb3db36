/*
 * Restarts the app at its main activity when the language changes. It starts the main-activity
 * intent as a new task that clears the old one, then finishes the fragment's host activity.
 */
package app.login.account;

import app.common.util.LocaleUtils;

import android.content.Intent;

import com.app.lg4e.ui.fragment.login.LoginFragment;

import common.app.ActivityRouter;

public class RestartOnLanguageChange implements LocaleUtils.LanguageChangeListener {

    private final LoginFragment fragment;

    public RestartOnLanguageChange(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLanguageChanged() {
        Intent intent = ActivityRouter.getMainActivityIntent(fragment.mActivity);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        fragment.startActivity(intent);
        fragment.getHostActivity().finish();
    }


}
