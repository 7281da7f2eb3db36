/*
 * Builds the screen in onCreate from whichever content hook a subclass overrides, binds its views,
 * starts listening to the app-wide RxBus, then runs the four init hooks in order. The view model
 * is not made in onCreate: the first getViewModel call creates it and wires its events to the
 * toast, loading and dialog helpers, so subclasses call it from a hook. Every disposable gathered
 * by addDisposable, the bus one among them, is dropped in onDestroy. Permission results come back
 * through the one stored callback, so a newer request replaces the older one's callback.
 */
package common.app.mvvm.base;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import app.base.mvvm.BaseViewModel;
import app.common.util.DebugLog;
import app.common.util.SchedulerTransformers;
import app.core.AppState;
import app.core.RxBus;
import app.ui.base.PermissionResultCallback;
import app.dialog.MessageDialog;
import app.pay.password2.LoadingDialog;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import common.app.ActivityRouter;
import common.app.lg4e.entity.Account;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen base: content from getLayoutId or createContentView, views bound, then beforeInit,
 * initView, observeData and afterInit. The view model is the class named by the first type
 * argument; its toast, loading and dialog events are shown here. Bus events reach
 * onEventReceived.
 */
public abstract class BaseActivity<VM extends BaseViewModel> extends RxAppCompatActivity {
    /**
     * Null until the first getViewModel call, so read it through that method.
     */
    public VM viewModel;
    public Unbinder unbinder;
    public LoadingDialog loadingDialog;
    public MessageDialog messageDialog;
    /**
     * Made on the first addDisposable and disposed as a whole in onDestroy.
     */
    public CompositeDisposable disposables;
    public Disposable busSubscription;
    public PermissionResultCallback permissionCallback;

    public int getLayoutId(Bundle savedInstanceState) {
        return 0;
    }

    public View createContentView(Bundle savedInstanceState) {
        return null;
    }

    public void beforeInit() {
    }

    public void initView(View view) {
    }

    public void observeData() {
    }

    public void afterInit() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View content = createContentView(savedInstanceState);
        if (content == null) {
            // The content frame is passed only so the root's layout params are resolved;
            // attachToRoot is false because setContentView attaches the view next.
            content = getLayoutInflater().inflate(getLayoutId(savedInstanceState), (ViewGroup) findViewById(android.R.id.content), false);
        }
        setContentView(content);
        // Binding must follow setContentView, or the annotated views are not yet in the hierarchy.
        unbinder = ButterKnife.bind(this);
        // Subscribing before the hooks lets events reach onEventReceived from the start, and going
        // through addDisposable makes onDestroy end the subscription.
        addDisposable(createBusSubscription());
        beforeInit();
        initView(content);
        observeData();
        afterInit();
    }

    public VM getViewModel() {
        if (viewModel == null) {
            Class cls = BaseViewModel.class;
            Type type = getClass().getGenericSuperclass();
            // Reads only the direct superclass: for Foo extends BaseActivity<FooVM> it gets FooVM,
            // but a subclass of Foo, or a type variable as the argument, falls back to
            // BaseViewModel.
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getActualTypeArguments()[0] instanceof Class) {
                cls = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
            }
            // The provider is scoped to this activity, so after a rotation the same view model
            // comes back; the observers below use this activity as lifecycle owner and stop when
            // it is destroyed.
            viewModel = (VM) ViewModelProviders.of(this).get(cls);
            viewModel.injectLifecycleProvider(this, false);
            viewModel.setLifecyleOwner(this);
            viewModel.showToastEvent.observe(this, this::showToastMessage);
            viewModel.showLoadingEvent.observe(this, message -> showLoading());
            viewModel.dismissLoadingEvent.observe(this, o -> hideLoading());
            viewModel.showDialogEvent.observe(this, params -> showDialog(params.message, params.positiveListener, params.negativeListener));
        }
        return viewModel;
    }

    /**
     * The screen's one bus subscription; asking again once it exists gives null.
     */
    public Disposable createBusSubscription() {
        if (busSubscription != null) {
            return null;
        }
        busSubscription = RxBus.getInstance().getSubject().compose(SchedulerTransformers.schedulerTransformer())
                .subscribe(this::onEventReceived, e -> DebugLog.logError("BaseActivity", Log.getStackTraceString(e)));
        return busSubscription;
    }

    public void onEventReceived(Object event) {
    }

    public boolean isLoggedIn() {
        Account account = AppState.getInstance().getAccount();
        // Logged in means an account exists and its user name is non-empty.
        return account != null && !TextUtils.isEmpty(account.userName);
    }

    public void gotoLogin() {
        ActivityRouter.startEmptyContentActivity(this, "com.app.lg4e.ui.fragment.login.LoginFragment");
    }

    /**
     * A message with yes and no buttons; a null listener leaves that button doing nothing more.
     */
    public void showDialog(String message, View.OnClickListener yesListener, View.OnClickListener noListener) {
        // Closing the earlier dialog first keeps at most one message dialog on screen.
        dismissMessageDialog();
        messageDialog = new MessageDialog(this, message);
        messageDialog.setListener(new MessageDialog.MessageListener() {
            @Override
            public void onYes() {
                if (yesListener != null) {
                    // The listener is called with a null view, so it must not rely on its
                    // argument.
                    yesListener.onClick(null);
                }
            }

            @Override
            public void onNo() {
                if (noListener != null) {
                    noListener.onClick(null);
                }
            }
        });
        messageDialog.show();
    }

    public void dismissMessageDialog() {
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
        }
    }

    public void showLoadingDialog(String message) {
        showLoading();
    }

    public void showLoading() {
        // Made once and reused; the isLoading check keeps repeated calls from showing it twice.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "Loading...");
        }
        if (!loadingDialog.isLoading()) {
            loadingDialog.showDialog();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void showToastMessage(String message) {
        // Null or empty text is skipped, so a view model can send an empty message without a blank
        // toast appearing.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(int resId) {
        showToastMessage(getString(resId));
    }

    /**
     * Asks for the permissions not yet granted. All granted: onAllGranted(); some refused:
     * onDenied(refused).
     */
    public void requestPermissions(String[] permissions, PermissionResultCallback callback) {
        permissionCallback = callback;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Example: asking for camera and storage when camera is already granted asks the
            // system only for storage.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            // Request code 1 is the only one onRequestPermissionsResult answers to.
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), 1);
        } else if (callback != null) {
            // When nothing is missing the callback runs at once, before this method returns.
            callback.onAllGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes, or no stored callback, are left to super alone.
        if (requestCode != 1 || permissionCallback == null) {
            return;
        }
        List<String> refused = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                refused.add(permissions[i]);
            }
        }
        // An empty grantResults, as when the request is interrupted, counts as refusal and calls
        // onDenied with an empty list.
        if (refused.isEmpty() && grantResults.length > 0) {
            permissionCallback.onAllGranted();
        } else {
            permissionCallback.onDenied(refused);
        }
    }

    public void addDisposable(Disposable disposable) {
        // Null is ignored, which is what createBusSubscription returns when a subscription already
        // exists.
        if (disposable == null) {
            return;
        }
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing the loading dialog here keeps it from outliving this activity's window.
        hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
