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

    void register(String name, String psw, String mobile, String email, String googleCode);

    void bindAccount(JsonCallback callback);

    void onAuthInfo(JSONObject json);

    void onAccountUpdated(Account account);

    void onBindFailed(String email);

    void showToast(String phone);

    void hideLoading();

    void showError(String code);

    /**
     * Deletes a saved account from the list (LoginPresenter2 does so).
     */
    void onLoginSuccess(Account account);
}
