/*
 * Drives the registration form by forwarding each request to the shared LoginDataRepository and
 * routing the answer to a RegisterView method. Each request builds a LoadingSubscriber, hands it
 * to the repository and adds it to one CompositeDisposable. destroy disposes that container and
 * drops the view, so requests still running stop delivering to the screen.
 */
package app.register.presenter;

import io.reactivex.disposables.CompositeDisposable;

import app.base.ui.LoadingSubscriber;

import com.app.lg4e.model.LoginDataRepository;
import com.app.lg4e.pojo.RegisterInfo;
import com.calberel.app.R;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RegisterPresenterImpl implements RegisterPresenter {

    public RegisterView view;

    public LoginDataRepository repository;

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
    public void requestMobileRegister() {
        String tip = view.getContext().getString(R.string.hold_on);
        LoadingSubscriber<RegisterInfo> registerInfoSubscriber = new LoadingSubscriber<RegisterInfo>(view, tip) {
            @Override
            public void onData(RegisterInfo info) {
                view.showRegisterInfo(info);
            }
        };
        repository.mobileRequire(registerInfoSubscriber);
        disposables.add(registerInfoSubscriber);
    }

    @Override
    public void requestIntroducers(String province, String city, String county, String town) {
        String tip = view.getContext().getString(R.string.hold_on);
        // A TreeMap iterates its keys sorted, here city, county, province, town, whatever order
        // they are put in.
        Map<String, String> params = new TreeMap<String, String>();
        params.put("province", province);
        params.put("city", city);
        params.put("county", county);
        params.put("town", town);
        LoadingSubscriber<List<String>> subscriber = new LoadingSubscriber<List<String>>(view, tip) {
            @Override
            public void onData(List<String> suggests) {
                view.showIntroducers(suggests);
            }
        };
        repository.getIntroducer(params, subscriber);
        disposables.add(subscriber);
    }

    @Override
    public void requestVerifyCode(String mobile) {
        // Unlike the other requests, this subscriber gets no view or message and reports both
        // answers itself: true shows success, false shows failure with no tips text.
        LoadingSubscriber<Boolean> subscriber = new LoadingSubscriber<Boolean>() {
            @Override
            public void onData(Boolean s) {
                if (s) {
                    view.showVerifySuccess();
                } else {
                    view.showVerifyFailed(null);
                }
            }

            @Override
            public void showError(Throwable throwable) {
                super.showError(throwable);
                // After the base error handling runs, the view also gets showVerifyError, separate
                // from the showVerifyFailed path used when the answer is false.
                view.showVerifyError();
            }
        };
        repository.getVerify(mobile, 1, subscriber);
        disposables.add(subscriber);
    }

    @Override
    public void checkRegister(Map params) {
        LoadingSubscriber<Boolean> subscriber = new LoadingSubscriber<Boolean>(view, "") {
            @Override
            public void onData(Boolean s) {
                // Any non-null answer, true or false, counts as a completed check.
                if (s != null) view.onRegisterChecked();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.hideLoading();
            }
        };
        repository.registerCheck(params, subscriber);
        disposables.add(subscriber);
    }

    @Override
    public void destroy() {
        // Disposing the container disposes every subscriber added so far, and RxJava disposes any
        // added afterwards at once.
        if (disposables != null) disposables.dispose();
        view = null;
    }
}
