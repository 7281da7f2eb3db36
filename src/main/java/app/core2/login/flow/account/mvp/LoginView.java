/*
 * Declares the login screen callbacks for a successful login and a successful bind.
 */
package app.core2.login.flow.account.mvp;

import app.ui.base.BaseView;

public interface LoginView extends BaseView<LoginPresenter> {

    void onLoginSuccess();

    void onBindSuccess();

}
