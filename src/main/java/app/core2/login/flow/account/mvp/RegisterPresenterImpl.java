/*
 * Implements the registration presenter. Each action sends a request through LoginDataRepository
 * and forwards the result to RegisterView. Every subscriber is added to one CompositeDisposable,
 * which destroy() disposes before dropping the view. verifyPhone and threeBind show the loading
 * indicator themselves and hide it again on both the error and data paths.
 */
package app.core2.login.flow.account.mvp;

import io.reactivex.disposables.CompositeDisposable;

import app.base.ui.LoadingSubscriber;

import android.text.TextUtils;

import com.app.lg4e.model.LoginDataRepository;
import com.app.lg4e.pojo.RegisterInfo;
import com.app.my.beans.BindBean;
import com.calberel.app.R;

import common.app.lg4e.entity.Account;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RegisterPresenterImpl implements RegisterPresenter {

    public RegisterView view;
    public LoginDataRepository repository;
    /**
     * Holds every subscriber this presenter creates, so that destroy() cancels any request still
     * running.
     */
    public CompositeDisposable disposables;

    public RegisterPresenterImpl(RegisterView view) {
        this.view = view;
        this.view.accept(this);
        repository = LoginDataRepository.getInstance();
        disposables = new CompositeDisposable();
    }


    @Override
    public void start() {

    }

    @Override
    public void loadRegisterInfo() {

        String msg = view.getContext().getString(R.string.hold_on);
        LoadingSubscriber<RegisterInfo> observer = new LoadingSubscriber<RegisterInfo>(view, msg) {
            @Override
            public void onData(RegisterInfo info) {
                // The view is used without a null check; this relies on destroy() disposing the
                // subscriber before the view is dropped.
                view.showRegisterInfo(info);
            }
        };
        repository.mobileRequire(observer);

        disposables.add(observer);
    }


    @Override
    public void loadIntroducer(String province, String city, String district, String agentName) {
        String msg = view.getContext().getString(R.string.hold_on);
        // A TreeMap keeps the keys sorted; the district argument is sent as county and agentName
        // as town.
        Map<String, String> params = new TreeMap<>();
        params.put("province", province);
        params.put("city", city);
        params.put("county", district);
        params.put("town", agentName);

        LoadingSubscriber<List<String>> observer = new LoadingSubscriber<List<String>>(view, msg) {
            @Override
            public void onData(List<String> list) {
                view.showIntroducer(list);
            }
        };

        repository.getIntroducer(params, observer);

        disposables.add(observer);
    }


    @Override
    public void destroy() {
        if (disposables != null) {
            disposables.dispose();
        }
        view = null;
    }


    @Override
    public void verifyPhone(Map<String, String> params) {
        // Loading is shown manually here, so both the error path and the success path must call
        // hideLoading.
        view.showLoading();
        // An empty message is passed because the loading indicator here is managed by hand through
        // view.showLoading.
        LoadingSubscriber<BindBean> observer = new LoadingSubscriber<BindBean>(view, "") {
            @Override
            public void showError(Throwable e) {
                super.showError(e);
                view.hideLoading();
            }

            @Override
            public void onData(BindBean bindBean) {
                view.hideLoading();
                view.showBindResult(bindBean);
            }
        };

        repository.verifyPhone(params, observer);

        disposables.add(observer);
    }

    @Override
    public void getVerify(String mobile, int action) {
        // Unlike the other actions, no view or message is passed to the subscriber; after the base
        // error handling, onVerifyError tells the view.
        LoadingSubscriber<Boolean> observer = new LoadingSubscriber<Boolean>() {
            @Override
            public void showError(Throwable e) {
                super.showError(e);
                view.onVerifyError();
            }

            @Override
            public void onData(Boolean b) {
                // True means the code was sent; false is reported through onVerifyResult with a
                // null message.
                if (b)
                    view.onVerifySuccess();
                else
                    view.onVerifyResult(null);
            }
        };
        repository.getVerify(mobile, action, observer);

        disposables.add(observer);
    }

    @Override
    public void threeBind(Map<String, String> params) {
        view.showLoading();
        LoadingSubscriber<Account> observer = new LoadingSubscriber<Account>(view, "") {

            @Override
            public void showError(Throwable e) {
                super.showError(e);
                view.hideLoading();
            }

            @Override
            public void onData(Account account) {
                // An account without an innerAccount gives no callback; loading is hidden on every
                // path.
                view.hideLoading();
                // Success needs a non-null account with a non-empty innerAccount, the same test
                // LoginPresenterImpl uses.
                if (account != null && !TextUtils.isEmpty(account.innerAccount)) {
                    view.onThreeBindSuccess();
                }
            }
        };

        repository.threeBind(params, observer);

        disposables.add(observer);
    }
}
