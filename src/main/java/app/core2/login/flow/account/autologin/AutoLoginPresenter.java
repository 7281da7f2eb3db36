/*
 * Drives the auto-login dialog. After the update check it fetches and stores the site config, then
 * tries an automatic login through LoginDataRepository. Every outcome ends in handleLoginResult:
 * no network, a request error, an empty token or a valid token. That method waits two seconds,
 * clears the current account on failure and hides the dialog. The auto-login subscriber and each
 * delayed result stream are kept in one CompositeDisposable. destroy() disposes it and drops the
 * view, which the callbacks check before touching it.
 */
package app.core2.login.flow.account.autologin;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.core.AppState;
import app.base.ui.LoadingSubscriber;
import app.common.util.NetworkUtils;
import app.common.util.ApiPreferences;
import app.common.util.SchedulerTransformers;

import android.text.TextUtils;

import com.app.lg4e.model.LoginDataRepository;
import com.google.gson.Gson;

import common.app.base.model.http.CommonApiRepository;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.lg4e.entity.Account;
import common.app.pojo.XsyConfigBean;

public class AutoLoginPresenter implements AutoLoginView {

    public LoginDataRepository repository;

    /**
     * Collects the auto-login subscriber and every handleLoginResult stream; the subscriber used
     * by clearAccessToken is not added.
     */
    public CompositeDisposable disposables;

    public AutoLoginDialogView view;

    public AutoLoginPresenter(AutoLoginDialogView view) {
        this.view = view;
        // Registration with the view runs before disposables and repository are assigned, so
        // nothing may call back into this presenter from inside accept.
        this.view.accept(this);
        disposables = new CompositeDisposable();
        repository = LoginDataRepository.getInstance();
    }

    @Override
    public void start() {
        // After destroy() the view is null, so a late call has nothing to start.
        if (view == null) {
            return;
        }
        boolean isConnected = NetworkUtils.isNetworkConnected(view.getContext());
        // When offline, no request is made and the attempt counts as a failed login at once.
        if (!isConnected) {
            handleLoginResult(false);
            return;
        }

        LoadingSubscriber<String> observer = new LoadingSubscriber<String>() {
            @Override
            public void showError(Throwable e) {
                // 不提示错误，直接按登录失败处理
                handleLoginResult(false);
            }

            @Override
            public void onData(String tokenData) {
                if (view == null) {
                    return;
                }
                // A null or empty token is a failed login; the stored access token is blanked
                // before the failure path runs.
                if (!TextUtils.isEmpty(tokenData)) {
                    handleLoginResult(true);
                }
                else {
                    clearAccessToken();
                    handleLoginResult(false);
                }
            }
        };

        repository.autoLogin(observer);

        disposables.add(observer);
    }

    @Override
    public void destroy() {
        // A disposed CompositeDisposable disposes anything later added to it, so subscribers
        // created after this point are cancelled as soon as they are added.
        disposables.dispose();
        view = null;
    }

    @Override
    public void onLoginSkipped() {

    }

    /**
     * Once the update check is done, the site config is fetched and stored (MainActivity, the
     * login screen and the wallet read it), then the auto-login starts, whatever the fetch gave.
     */
    @Override
    public void onUpdateChecked() {
        CommonApiRepository.getInstance().getXsyConfig(ApiPreferences.getHost() + "basic/config/GetXsyConfig",
                new ApiNetResponse<XsyConfigBean>(null) {
                    @Override
                    public void onSuccess(XsyConfigBean data) {
                        ApiPreferences.setXsyConfig(new Gson().toJson(data));
                        start();
                    }

                    @Override
                    public void onFaile(String info, XsyConfigBean data, Throwable error) {
                        start();
                    }

                    @Override
                    public void onError(Throwable e) {
                        start();
                    }
                });
    }

    public final void clearAccessToken() {
        Account account = AppState.getInstance().getAccount();
        if (account == null || TextUtils.isEmpty(account.getUserName())) {
            return;
        }

        // Only the in-memory token is blanked here; insertOrUpdateAccount then persists the
        // account, and its result is ignored.
        account.accessToken = "";
        LoadingSubscriber<Boolean> observer = new LoadingSubscriber<Boolean>() {
            @Override
            public void onData(Boolean aBoolean) {

            }
        };
        repository.insertOrUpdateAccount(account, observer);
    }

    /**
     * The two-second sleep sits before the scheduler transformer, so which thread it blocks
     * depends on what SchedulerTransformers.schedulerTransformer() does with subscription.
     */
    public final void handleLoginResult(final boolean success) {
        // 停留2秒后回到主线程关闭对话框，失败时清除当前账号
        Disposable requestToken = Observable.just(success)
                .doOnNext(b -> {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                    }
                })
                .compose(SchedulerTransformers.schedulerTransformer())
                .doOnNext(b -> {
                    // On failure the current account is cleared even when the view is already
                    // gone.
                    if (!success) {
                        AppState.getInstance().setAccount(null);
                    }
                    if (view == null) {
                        return;
                    }
                    view.hide();
                })
                .subscribe();

        disposables.add(requestToken);
    }
}
