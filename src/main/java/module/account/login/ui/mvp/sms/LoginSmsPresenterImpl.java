/*
 * Runs SMS login by passing each request to the shared LoginDataRepository with an inline
 * LoadingSubscriber that reports back to the view. No subscription is stored, so destroy only
 * drops the view. Every callback therefore returns early once the view is null.
 */
package module.account.login.ui.mvp.sms;

import app.base.ui.LoadingSubscriber;

import com.app.lg4e.model.LoginDataRepository;
import com.calberel.app.R;

import common.app.lg4e.entity.Account;

public class LoginSmsPresenterImpl implements LoginSmsPresenter {

    /**
     * Cleared by destroy; every callback tests it before use.
     */
    public LoginSmsView view;

    public LoginDataRepository repository;

    public LoginSmsPresenterImpl(LoginSmsView view) {
        this.view = view;
        view.accept(this);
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
    public void sendSmsCode(String mobile) {
        // Requests a code with type 0; only a true reply shows the sent message, while false stays
        // silent.
        repository.getVerify(mobile, 0, new LoadingSubscriber<Boolean>() {
            @Override
            public void onData(Boolean data) {
                if (view == null) return;
                if (data) {
                    view.showMsg(R.string.login_send_code_succeed);
                }
            }
        });
    }

    @Override
    public void checkMobile(String mobile) {
        repository.checkMobile(mobile, new LoadingSubscriber<Boolean>() {
            @Override
            public void onData(Boolean data) {
                if (view == null) return;
                if (data) {
                    // A true reply calls onLoginFailed on the view; false shows that the number is
                    // not registered.
                    view.onLoginFailed();
                } else {
                    view.showMsg(R.string.mobile_not_reg);
                }
            }
        });
    }

    @Override
    public void login(String mobile, String verifyCode) {

        // Read from the view before the request, so this needs a view that destroy has not
        // cleared.
        String loading = view.getContext().getString(R.string.login_loading_tips);
        repository.loginBySms(mobile, verifyCode, new LoadingSubscriber<Account>(view, loading) {
            @Override
            public void onData(Account account) {
                if (view == null) return;
                // Success needs both the returned account and its innerAccount to be non-null;
                // otherwise an SMS login error message is shown.
                if (account != null && account.innerAccount != null) {
                    view.onLoginSuccess();
                } else {
                    view.showMsg(R.string.login_sms_err);
                }
            }
        });
    }
}
