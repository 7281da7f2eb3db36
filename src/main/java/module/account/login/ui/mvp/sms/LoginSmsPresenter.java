/*
 * SMS login contract: check a number, send a code, log in with it.
 */
package module.account.login.ui.mvp.sms;

import app.ui.base.Presenter;

public interface LoginSmsPresenter extends Presenter {

    void login(String mobile, String verifyCode);

    void checkMobile(String mobile);

    void sendSmsCode(String mobile);
}
