/*
 * Declares the registration screen's actions: loading register info and introducers, verifying a
 * phone, requesting a code, and the threeBind call.
 */
package app.core2.login.flow.account.mvp;

import app.ui.base.Presenter;

import java.util.Map;

public interface RegisterPresenter extends Presenter {

    void loadRegisterInfo();

    void loadIntroducer(String province, String city, String county, String town);

    void verifyPhone(Map<String, String> params);

    void getVerify(String account, int type);

    void threeBind(Map<String, String> params);
}
