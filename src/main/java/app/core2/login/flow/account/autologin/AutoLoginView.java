package app.core2.login.flow.account.autologin;

import app.ui.base.Presenter;

public interface AutoLoginView extends Presenter {

    /**
     * This is called when the automatic login is skipped.
     */
    void onLoginSkipped();

    /**
     * Called once the update check on the splash screen has finished.
     */
    void onUpdateChecked();
}
