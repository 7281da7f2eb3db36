/*
 * Implements the login presenter by passing each user action to LoginDataRepository with a
 * LoadingSubscriber whose onData reports back to LoginView. A login succeeds only when the
 * returned account has a non-empty innerAccount.
 */
package app.core2.login.flow.account.mvp;

import app.base.ui.LoadingSubscriber;

import android.text.TextUtils;

import com.app.lg4e.model.LoginDataRepository;
import com.calberel.app.R;

import common.app.lg4e.entity.Account;

import java.util.Map;

public class LoginPresenterImpl implements LoginPresenter {

    /**
     * Set to null by destroy(); only the verify-code callback checks for that, so bindUser and
     * login must run while the view is attached.
     */
    public LoginView view;
    public LoginDataRepository repository;

    public LoginPresenterImpl(LoginView view) {
        this.view = view;
        this.view.accept(this);
        repository = LoginDataRepository.getInstance();
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void sendVerifyCode(String phone) {
        // Built with the no-argument constructor, unlike bindUser and login, which pass the view
        // and a loading message.
        LoadingSubscriber<Boolean> observer = new LoadingSubscriber<Boolean>() {
            @Override
            public void onData(Boolean result) {
                // A result arriving after destroy() finds no view and is ignored.
                if (view == null) {
                    return;
                }
                view.showMsg(R.string.login_send_code_succeed);
            }
        };
        repository.getVerify(phone, 1, observer);
    }

    @Override
    public void bindUser(Map map) {
        String tips = view.getActivity().getString(R.string.bind_user_loading);

        LoadingSubscriber<Boolean> observer = new LoadingSubscriber<Boolean>(view, tips) {
            @Override
            public void onData(Boolean result) {
                view.onBindSuccess();
            }
        };
        repository.bindUser(map, observer);
    }

    @Override
    public void login(String account, String code) {
        String loadingText = view.getContext().getString(R.string.login_loading_tips);

        LoadingSubscriber<Account> observer = new LoadingSubscriber<Account>(view, loadingText) {
            @Override
            public void onData(Account account) {
                // A null account, or one with an empty innerAccount, is shown as a failed login
                // rather than as a success.
                if (account == null || TextUtils.isEmpty(account.innerAccount)) {
                    view.showMsg(R.string.login_false);
                    return;
                }
                view.onLoginSuccess();
            }
        };
        repository.login(account, code, "", "", "", observer);
    }
}
