/*
 * Declares the login screen's actions: send a verification code, bind a user, and log in with an
 * account and code.
 */
package app.core2.login.flow.account.mvp;

import app.ui.base.Presenter;

import java.util.Map;

public interface LoginPresenter extends Presenter {

    void sendVerifyCode(String phone);

    void bindUser(Map map);

    void login(String account, String code);
}
