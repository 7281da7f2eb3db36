/*
 * Drives the password-recovery screen by pairing each request with a LoadingSubscriber whose
 * callbacks report to the view. Each method builds that subscriber, hands it to the shared
 * LoginDataRepository, then adds it to one CompositeDisposable. destroy disposes that whole set
 * and drops the view, so it belongs after all other calls. Only checkMobile checks connectivity
 * before sending anything.
 */
package module.account.login.ui.mvp.retrievepwd;

import io.reactivex.disposables.CompositeDisposable;

import app.base.ui.LoadingSubscriber;
import app.common.util.DebugLog;
import app.common.util.NetworkUtils;

import com.app.lg4e.model.LoginDataRepository;
import com.calberel.app.R;

public class RetrievePwdPresenterImpl implements RetrievePwdPresenter {

    public RetrievePwdView view;

    public LoginDataRepository repository;
    /**
     * Gathers every subscriber this presenter starts so destroy can dispose them in one call.
     */
    public CompositeDisposable disposable;

    /**
     * Hands this presenter to the view before the repository singleton and disposable set are
     * created.
     */
    public RetrievePwdPresenterImpl(RetrievePwdView view) {
        this.view = view;
        view.accept(this);
        repository = LoginDataRepository.getInstance();
        disposable = new CompositeDisposable();
    }

    @Override
    public void start() {

    }

    @Override
    public void retrievePwd(String mobile, String verify, String newPwd, String pwdConfirm, String auth) {

        // The loading text comes from the view's context, so this needs a live view.
        String loading = this.view.getContext().getString(R.string.set_pwd_loading_tips);

        // Unlike the other requests, this subscriber gets the view and loading text; any reply,
        // true or false, is reported to the view as success.
        LoadingSubscriber subscriber = new LoadingSubscriber<Boolean>(view, loading) {
            @Override
            public void onData(Boolean data) {
                DebugLog.logError("RetrievePwdPresenter", data + "\t" + mobile + "\t" + verify);
                view.onSuccess();
            }
        };

        repository.findPwd(mobile, verify, newPwd, pwdConfirm, auth, subscriber);

        // Added after the request is issued so that destroy can later dispose it.
        disposable.add(subscriber);
    }

    @Override
    public void destroy() {
        // Disposes all collected subscribers first, then releases the view.
        if (disposable != null) {
            disposable.dispose();
        }
        view = null;
    }

    @Override
    public void sendEmailCode(String email, int type) {
        LoadingSubscriber subscriber = new LoadingSubscriber<Boolean>() {
            @Override
            public void onData(Boolean data) {
                // A true reply shows the code-sent message; false clears the input with an empty
                // target and shows nothing.
                if (data) {
                    view.showMsg(R.string.login_send_code_succeed);
                } else {
                    view.clearInput("");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Keeps LoadingSubscriber's own error handling, then clears the input just as a
                // false reply does.
                super.onError(throwable);
                view.clearInput("");
            }
        };
        repository.getEmailVerify(email, type, subscriber);
        disposable.add(subscriber);
    }

    @Override
    public void verifySmsCode(String mobile, String code) {
        LoadingSubscriber subscriber = new LoadingSubscriber<Boolean>() {
            @Override
            public void onData(Boolean data) {
                // The Boolean is ignored, so any reply is treated as a valid code.
                view.onSuccess();
            }
        };
        repository.verifySmsCodeValid(mobile, code, subscriber);
        disposable.add(subscriber);
    }

    @Override
    public void sendSmsCode(String mobile, int type) {
        LoadingSubscriber subscriber = new LoadingSubscriber<Boolean>() {
            @Override
            public void onData(Boolean data) {
                // Shows the code-sent message whatever the Boolean holds.
                view.showMsg(R.string.login_send_code_succeed);
            }
        };
        repository.getVerify(mobile, type, subscriber);
        disposable.add(subscriber);
    }

    @Override
    public void checkMobile(String mobile) {
        // With no network it shows an error and returns without touching the repository.
        if (!NetworkUtils.isNetworkConnected(view.getContext())) {
            view.showMsg(R.string.net_error);
            return;
        }
        LoadingSubscriber subscriber = new LoadingSubscriber<Boolean>() {
            @Override
            public void onData(Boolean data) {
                // True means the number is registered and the flow moves on; false shows that it
                // is not registered.
                if (data) {
                    view.onMobileChecked();
                } else {
                    view.showMsg(R.string.mobile_not_reg);
                }
            }
        };
        repository.checkMobile(mobile, subscriber);
        disposable.add(subscriber);
    }
}
