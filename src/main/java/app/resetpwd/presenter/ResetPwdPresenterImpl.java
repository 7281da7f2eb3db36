/*
 * Runs password recovery and then signs the user in with the new password. resetPassword picks one
 * of three repository calls from the type string, and each result reaches a LoadingSubscriber that
 * either closes the screen or calls login. login tells the view of success only when the returned
 * Account has a non-empty innerAccount. Every subscriber goes into one CompositeDisposable, which
 * destroy disposes before dropping the view.
 */
package app.resetpwd.presenter;

import io.reactivex.disposables.CompositeDisposable;

import app.base.ui.LoadingSubscriber;
import app.common.util.DebugLog;

import android.text.TextUtils;

import com.app.lg4e.model.LoginDataRepository;
import com.calberel.app.R;

import common.app.lg4e.entity.Account;

public class ResetPwdPresenterImpl implements ResetPwdPresenter {

    public ResetPwdView view;

    public LoginDataRepository repository;

    public CompositeDisposable disposables;

    public ResetPwdPresenterImpl(ResetPwdView view) {
        this.view = view;
        this.view.accept(this);
        repository = LoginDataRepository.getInstance();
        disposables = new CompositeDisposable();
    }

    @Override
    public void start() {
    }

    /*密码找回：
     * atype 5: 邮箱验证
     * atype 6: 密保验证
     */
    @Override
    public void resetPassword(final String account, final String password, String repassword, final String step, String type) {
        String message = view.getContext().getString(R.string.set_pwd_loading_tips);
        LoadingSubscriber<Boolean> loadingSubscriber;

        // type must be non-null because equals is called on it; any value other than "5" or "6"
        // goes to the generic findPwd with the type passed on.
        if (type.equals("5")) {
            loadingSubscriber = new LoadingSubscriber<Boolean>(view, message) {
                @Override
                public void onData(Boolean s) {
                    DebugLog.logError("RestPwdPresenter", s + "\t" + account);

                    // The email branch ignores step and logs in only on a true result.
                    if (s) {
                            login(account, password);
                    }
                }
            };
            repository.findPwdByEmail(account, password, repassword, step, loadingSubscriber);
        } else if (type.equals("6")) {
            LoadingSubscriber<Boolean> safeSubscriber = new LoadingSubscriber<Boolean>(view, message) {
                @Override
                public void onData(Boolean s) {
                    DebugLog.logError("RestPwdPresenter", s + "\t" + account);

                    // On step "2" the activity is finished and the success message shown whatever
                    // the Boolean says; other steps log in only on true.
                    if (step.equals("2")) {
                        view.getActivity().finish();
                        view.showMsg(R.string.find_pay_pwd_success);
                    } else {
                        if (s) login(account, password);
                    }
                }
            };
            repository.findPwdByMibao(account, password, repassword, step, safeSubscriber);
            // Each branch leaves its subscriber in loadingSubscriber so the single add below
            // tracks whichever request was started.
            loadingSubscriber = safeSubscriber;
        } else {
            loadingSubscriber = new LoadingSubscriber<Boolean>(view, message) {
                @Override
                public void onData(Boolean s) {
                    DebugLog.logError("RestPwdPresenter", s + "\t" + account);

                    if (step.equals("2")) {
                        view.getActivity().finish();
                        view.showMsg(R.string.find_pay_pwd_success);
                    } else {
                        if (s) login(account, password);
                    }
                }
            };

            repository.findPwd(account, password, repassword, step, type, loadingSubscriber);
        }
        disposables.add(loadingSubscriber);
    }

    @Override
    public void destroy() {
        if (disposables != null) disposables.dispose();
        view = null;
    }

    public final void login(String userName, String pwd) {
        String message = view.getContext().getString(R.string.login_loading_tips);
        LoadingSubscriber<Account> accountSubscriber = new LoadingSubscriber<Account>(view, message) {
            @Override
            public void onData(Account account) {
                if (account != null && !TextUtils.isEmpty(account.innerAccount)) {
                    view.onResetSuccess();
                } else {
                    view.showMsg(R.string.login_false);
                }
            }
        };
        // The three empty strings fill login's other arguments; the password passed to
        // resetPassword is what signs the user in.
        repository.login(userName, pwd, "", "","", accountSubscriber);
        // Tracking the login subscriber too means destroy also cancels a sign-in that is still
        // running.
        disposables.add(accountSubscriber);
    }
}
