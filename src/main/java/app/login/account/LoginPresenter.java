package app.login.account;

import app.ui.base.Presenter;

import common.app.lg4e.entity.Account;

import org.json.JSONObject;

/**
 * Presenter for third-party platform login, registration and account binding.
 */
public interface LoginPresenter extends Presenter {

    /**
     * login and register take the same platform identity fields plus an invite code.
     */
    void login(String platform, String openId, String accessToken, String unionId, String inviteCode);

    void register(String platform, String openId, String accessToken, String unionId, String inviteCode);

    void bindAccount(JsonCallback callback);

    void onAuthInfo(JSONObject json);

    void onAccountUpdated(Account account);

    void onBindFailed(String errorMsg);

    void showToast(String msg);

    void hideLoading();

    void showError(String msg);

    /**
     * Called with the resolved account once login completes.
     */
    void onLoginSuccess(Account account);
}
