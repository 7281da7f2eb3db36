/*
 * Password recovery contract; step and recovery type are passed as strings.
 */
package app.resetpwd.presenter;

import app.ui.base.Presenter;

public interface ResetPwdPresenter extends Presenter {

    void resetPassword(String account, String password, String repassword, String step, String atype);
}
