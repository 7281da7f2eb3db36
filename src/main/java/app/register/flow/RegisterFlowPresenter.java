/*
 * Runs registration and then an automatic sign-in. registerUser sends the form map to the shared
 * LoginDataRepository, and when a result bean arrives it logs in with the returned username and
 * the password the user typed. The view is told of success only once that login yields an Account
 * with a non-empty innerAccount; otherwise it shows a login failure message.
 */
package app.register.flow;

import android.text.TextUtils;

import app.base.ui.LoadingSubscriber;

import com.app.lg4e.model.LoginDataRepository;
import com.app.pojo.RegisterResultBean;
import com.calberel.app.R;

import common.app.lg4e.entity.Account;

import java.util.Map;

/**
 * subject: 注册流程控制器
 */
public class RegisterFlowPresenter implements RegisterResultListener {
    public RegisterFlowView view;

    public LoginDataRepository repository;

    public RegisterFlowPresenter(RegisterFlowView view) {
        this.view = view;
        this.view.accept(this);
        repository = LoginDataRepository.getInstance();
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {
        // Clearing the view makes the registration callback skip the follow-up login once the
        // screen is gone.
        view = null;
    }

    /**
     * 注册
     */
    @Override
    public void registerUser(Map params, String account, String password) {
        String message = view.getActivity().getString(R.string.reg_loading);
        LoadingSubscriber<RegisterResultBean> smsSubscriber = new LoadingSubscriber<RegisterResultBean>(view, message) {
            @Override
            public void onData(RegisterResultBean bean) {
                if (null != bean && view != null) {
                    // The login uses the username from the server's result, not the account
                    // argument.
                    login(bean.username, password);
                }
            }
        };
        repository.register(params, smsSubscriber);
    }

    public final void login(String  userName, String pwd) {
        String msg = view.getActivity().getString(R.string.register_success_login);
        LoadingSubscriber<Account> subscriber = new LoadingSubscriber<Account>(view, msg
        ) {
            @Override
            public void onData(Account account) {
                if (account != null && !TextUtils.isEmpty(account.innerAccount)) {
                    view.onRegisterSuccess();
                } else {
                    view.showMsg(R.string.login_false);
                }
            }
        };
        repository.login(userName, pwd, "", "","", subscriber);

    }
}
