package app.core2.login.flow.account.autologin;

import app.ui.base.Presenter;

public interface AutoLoginView extends Presenter {

    /**
     * This is called when the automatic login is skipped.
     */
    void onLoginSkipped();
}
