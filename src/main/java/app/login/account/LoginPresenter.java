package app.login.account;

import app.ui.base.Presenter;

import common.app.lg4e.entity.Account;

import org.json.JSONObject;

/**
 * Presenter of the login screen: password and third-party login, saved accounts and
 * verification codes.
 */
public interface LoginPresenter extends Presenter {

    void login(String userName, String password, String geetestChallenge, String geetestValidate, String geetestSeccode);

    void verifyLogin(String name, String psw, String mobile, String email, String googleCode);

    void loadGeetestConfig(JsonCallback callback);

    void loginByQq(JSONObject json);

    void autoLogin(Account account);

    void sendEmailCode(String email);

    void sendSmsCode(String phone);

    void loadAccounts();

    void loginByWeChat(String code);

    /**
     * Deletes a saved account from the list.
     */
    void deleteAccount(Account account);
}
