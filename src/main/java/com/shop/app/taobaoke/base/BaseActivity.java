/*
 * Abstract activity base that binds views, obtains a ViewModel for its generic type, subscribes to
 * the app-wide RxBus, and routes the view model's error and response LiveData to the subclass
 * hooks handleError and onResponse. SupperActivity.onCreate calls init, which binds views, creates
 * the view model, styles the status bar, subscribes to events, starts observing, and only then
 * calls initViewAndData. Subscriptions collect in one CompositeDisposable that is disposed in
 * onDestroy. Permission requests use request code 1, and onRequestPermissionsResult reports back
 * through the stored callback.
 */
package com.shop.app.taobaoke.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.core.content.ContextCompat;

import app.core.AppState;
import app.core.RxBus;
import app.ui.base.PermissionResultCallback;
import app.pay.password2.LoadingDialog;
import app.common.util.SchedulerTransformers;
import app.common.util.LocaleUtils;
import app.common.util.DebugLog;
import app.base.mvvm2.BaseViewModel;
import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import module.shop.core.base.util.TypeUtil;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.shop.app.taobaoke.model.ErrorModel;
import com.shop.app.taobaoke.model.ResponseModel;

import common.app.ActivityRouter;
import common.app.lg4e.entity.Account;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity<VM extends BaseViewModel> extends SupperActivity {

    /**
     * Created on first use by addSubscription and disposed in onDestroy.
     */
    public CompositeDisposable disposables;

    public VM viewModel;

    public Unbinder viewUnbinder;

    /**
     * Lets onResume skip onRefresh on the first resume, so a refresh happens only when the
     * activity comes back into view.
     */
    public boolean firstResume = true;

    public LoadingDialog loadingDialog;
    public PermissionResultCallback permissionCallback;

    public void startLoginActivity() {
        ActivityRouter.startEmptyContentActivity(this, "com.app.lg4e.ui.fragment.login.LoginFragment");
    }

    /**
     * Called from SupperActivity.onDestroy; unbinds the view binding made in init and clears the
     * dialog reference.
     */
    @Override
    public void releaseBindings() {
        if (viewUnbinder != null) {
            viewUnbinder.unbind();
        }
        if (loadingDialog!= null) {
            loadingDialog = null;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Any exception from binding, view model creation or status bar styling is swallowed, so
        // viewModel can stay null; observeViewModel then goes through getViewModel, which fills it
        // via initViewModel.
        try {
            viewUnbinder = ButterKnife.bind(this);
            viewModel = createViewModel(this, (Class<VM>) TypeUtil.getGenericClass(this, 0));
            StatusBarUtil.setDarkStatusIcon(this, true);

            StatusBarUtil.setStatusBarColor(this, Color.WHITE);
        }catch (Exception e){
        }
        // Added to disposables so the bus subscription ends in onDestroy.
        addSubscription(observeEvents()); // 订阅RxBus事件
        observeViewModel();
        initViewAndData(savedInstanceState); // 初始化 View 和数据
        LocaleUtils.refreshLanguage(this);

    }


    /**
     * A null disposable is ignored.
     */
    public void addSubscription(Disposable disposable) {
        if (disposable == null) return;
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void dismissLoading() {
        if (loadingDialog != null)
            loadingDialog.dismissDialog();
    }

    /**
     * Any current dialog is dismissed and a new one is built on every call, so repeated calls
     * never leave two dialogs showing.
     */
    public void showLoading() {
        dismissLoading();
        loadingDialog =null;
        loadingDialog = new LoadingDialog(this, "Loading...");
        if (!loadingDialog.isLoading()) {
            loadingDialog.showDialog();
        }
    }

    public void logError(Throwable e) {
        DebugLog.logError("error", Log.getStackTraceString(e));
    }

      public void needClickView(View view) {

    }


    /**
     * Guarantees a non-null view model by running initViewModel before returning.
     */
    public VM getViewModel() {
        initViewModel();
        return viewModel;
    }

    public void onRefresh() {
    }

    /**
     * Stores the callback for onRequestPermissionsResult. Below API 23 permissions are granted at
     * install, so onAllGranted fires at once. Otherwise only permissions not yet granted are
     * requested, with code 1.
     */
    public void requestPermissions(String[] per, PermissionResultCallback callback) {
        permissionCallback = callback;
        // 6.0才用动态权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (permissionCallback != null) permissionCallback.onAllGranted();
            return;
        }
        List<String> needRequestPermissions = new ArrayList<>();// 没有授予的权限
        for (String permission : per) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissions.add(permission);
            }
        }
        if (!needRequestPermissions.isEmpty()) {
            // 主动请求权限
            ActivityCompat.requestPermissions(this, needRequestPermissions.toArray(new String[needRequestPermissions.size()]), 1);
        } else {
            // All permissions already granted: the callback gets onAllGranted, same as below 23.
            if (permissionCallback != null)
                permissionCallback.onAllGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 1 with a non-empty result array is handled. onAllGranted fires only when every
        // result is granted; with results GRANTED and DENIED, the list holds one entry and the
        // callback is not called at all.
        if (requestCode == 1 && grantResults != null && grantResults.length > 0) {
            List<String> needRequestPermissions = new ArrayList<>();// 没有授予的权限
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    needRequestPermissions.add(permissions[i]);
                }
            }
            if (needRequestPermissions.isEmpty()) {
                if (permissionCallback != null)
                    permissionCallback.onAllGranted();
            }
        }
    }

    /**
     * First resume: firstResume is true, so no refresh; every later resume calls onRefresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!firstResume) {
            onRefresh();
        }
        firstResume = false;
    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy ends bus events first; SupperActivity.onDestroy then
        // unbinds and calls releaseBindings.
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }


    /**
     * Each bus event goes to onEvent on the schedulers set by the transformer. An error is logged,
     * and under RxJava rules it also ends this subscription.
     */
    public Disposable observeEvents() {
        return RxBus.getInstance().getSubject()
                .compose(SchedulerTransformers.schedulerTransformer())
                .subscribe(this::onEvent, this::logError);
    }

    public void onEvent(Object object) {

    }

    public abstract void initViewAndData(Bundle savedInstanceState);


    /**
     * ViewModelProviders scopes the instance to the activity, so the same view model survives
     * configuration changes.
     */
    public VM createViewModel(SupperActivity activity, Class<VM> cls) {
        return ViewModelProviders.of(activity).get(cls);
    }

    /**
     * 是否登录
     */
    public boolean isLogin() {
        // Logged in means an account exists and its user name is non-empty.
        Account account = AppState.getInstance().getAccount();
        return account != null && !TextUtils.isEmpty(account.getUserName());
    }


    public final void observeViewModel() {
        getViewModel().observeErrorData().observe(this, new Observer<ErrorModel>() {
            @Override
            public void onChanged(ErrorModel model) {
                // A true return from handleError means the subclass dealt with it. Otherwise
                // loading is dismissed and a toast shows unless the message is null or contains
                // SSL in any case; for example, "ssl handshake" uppercases to contain SSL, so no
                // toast appears.
                if (!handleError(model.errorMsg, model.tag)) {
                    dismissLoading();
                    if (model.errorMsg != null && !model.errorMsg.toUpperCase().contains("SSL")) {
                        Toast.makeText(BaseActivity.this, model.errorMsg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        getViewModel().observeResponse().observe(this, new Observer<ResponseModel>() {
            @Override
            public void onChanged(ResponseModel model) {
                // Every response closes the loading dialog before onResponse receives the tag and
                // data.
                dismissLoading();
                onResponse(model.tag, model.data);
            }
        });
    }

    public abstract boolean handleError(String err, String tag);

    public abstract void onResponse(String tag, Object data);

    /**
     * Reads the first type argument of the direct superclass. For class A extends
     * BaseActivity<FooVM>, the result is FooVM. For class B extends A, the superclass A is not
     * parameterized, so the code falls back to BaseViewModel.class.
     */
    public final void initViewModel() {
        if (this.viewModel == null) {
            Class<VM> modelClass;
            Type type = getClass().getGenericSuperclass();
            if (type != null && type instanceof ParameterizedType && ((ParameterizedType) type).getActualTypeArguments() != null && ((ParameterizedType) type).getActualTypeArguments().length > 0) {
                modelClass = (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[0];
            } else {
                modelClass = null;
            }
            this.viewModel = createViewModel(this, modelClass == null ? (Class<VM>) BaseViewModel.class : modelClass);
        }
    }
}
