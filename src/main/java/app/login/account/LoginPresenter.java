package app.login.account;

import app.ui.base.Presenter;

import common.app.lg4e.entity.Account;

import org.json.JSONObject;

/**
 * Presenter for third-party platform login, registration and account binding.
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
     * Called with the resolved account once login completes.
     */
    void onLoginSuccess(Account account);
}
