package app.login.account;

import app.ui.base.BaseView;

import android.os.Parcelable;

import common.app.lg4e.entity.Account;

/**
 * 登录界面View层抽离
 */

public interface LoginView extends BaseView<LoginPresenter> {

    void refreshAccounts();

    /**
     * The first two arguments echo the user's input; boundEmail, boundMobile and countryCode come
     * from the server's check payload.
     */
    void showVerifyDialog(String userName, String password, boolean bindGoogle, boolean bindPhone, boolean bindEmail, String boundEmail, String boundMobile, String countryCode);

    void showWeakPasswordDialog();

    void showLoginError(String tip);

    /**
     * Receives an Account with third-party details so the bind screen can prefill them.
     */
    void navigateToBind(Parcelable parcelable);

    void showLoading();

    void showErrorMsg(int msg);

    void navigateToMain();

    void onExistingAccount(Account account);

    void onThirdPartyFailed();

}
