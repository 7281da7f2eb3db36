/*
 * Presenter contract for the registration form: setup info, introducers by region, a mobile
 * verification code and a form pre-check.
 */
package app.register.presenter;

import app.ui.base.Presenter;

import java.util.Map;

public interface RegisterPresenter extends Presenter {
    void requestMobileRegister();

    void requestIntroducers(String province, String city, String county, String town);

    void requestVerifyCode(String mobile);

    void checkRegister(Map params);
}
