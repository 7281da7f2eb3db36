/*
 * Login outcomes the SMS login screen receives from its presenter.
 */
package module.account.login.ui.mvp.sms;

import app.ui.base.BaseView;

public interface LoginSmsView extends BaseView<LoginSmsPresenter> {

    void onLoginSuccess();

    void onLoginFailed();
}
