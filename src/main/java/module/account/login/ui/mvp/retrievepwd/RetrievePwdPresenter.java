/*
 * Password-recovery contract: checking a mobile number, sending SMS or email codes, verifying an
 * SMS code and setting a new password.
 */
package module.account.login.ui.mvp.retrievepwd;

import app.ui.base.Presenter;

public interface RetrievePwdPresenter extends Presenter {

    void retrievePwd(String mobile, String verify, String newPwd, String pwdConfirm, String auth);

    void sendEmailCode(String email, int type);

    void checkMobile(String mobile);

    void verifySmsCode(String mobile, String code);

    void sendSmsCode(String mobile, int codeType);
}
