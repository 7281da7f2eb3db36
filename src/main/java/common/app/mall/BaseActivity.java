/*
 * Base activity used across the app. It adds slide animations to start and finish and routes RxBus
 * events into handleResult, where an AccountError closes the activity. It runs runtime permission
 * checks through one stored callback and reuses a single Toast. It also redirects to the login
 * page when a subclass requires login and none is stored. Every instance is tracked in two
 * activity lists from onCreate to onDestroy, and the keyboard is hidden on any touch-down. In
 * debug builds it also shows a floating view, and it posts a status event when it leaves the top.
 */
package common.app.mall;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.core.AnimResourceIds;
import app.core.AppState;
import app.core.RxBus;
import app.core.StringIds;
import app.ui.base.PermissionResultCallback;
import app.pay.password2.FloatWindowManager;
import app.pay.password2.LoadingDialog;
import app.common.util.ApiPreferences;
import app.common.util.DebugLog;
import app.common.util.LocaleUtils;
import app.common.util.SchedulerTransformers;
import app.common.util.TimeFormatter;
import app.base.model.AccountError;
import app.base.model.StatusCode;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import common.app.ActivityRouter;
import common.app.base.model.http.bean.Result;
import common.app.lg4e.entity.Account;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * [基础activity]
 */
public class BaseActivity extends FragmentActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * 加载对话框
     */
    public LoadingDialog loadingDialog;
    /**
     * 吐司
     */
    public Toast toast;
    /**
     * Created lazily by addSubscription and cleared in onDestroy.
     */
    public CompositeDisposable disposable;
    public PermissionResultCallback permissionCallback;
    public InputMethodManager inputMethodManager;
    /**
     * Holds the result of isLoginRequired, assigned in onCreate.
     */
    public boolean needLogin = false;
    public InputMethodManager keyboardManager;

    /**
     * activity集合
     */
    public static LinkedList<Activity> activities = new LinkedList<>();

    /**
     * Every activity started through this method gets the push-right animation, which must be
     * applied right after the start call.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(AnimResourceIds.push_right_in, AnimResourceIds.push_right_out);
    }

    /**
     * Closing plays the push-left animations, the reverse direction of startActivity.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(AnimResourceIds.push_left_in, AnimResourceIds.push_left_out);
    }

    /**
     * 消息处理中心
     *
     * @param object 事件
     */
    public void handleResult(Object object) {
        // An AccountError closes this activity, but the event is still passed on to
        // onEventReceived afterwards.
        if (object instanceof AccountError) {
            DebugLog.logDebug("log", "errorCode=" + ((AccountError) object).errorCode);
            finish();
        }
        onEventReceived(object);
    }

    /**
     * 消息处理中心
     *
     * @param object 事件
     */
    public void onEventReceived(Object object) {
    }

    /**
     * Error consumer of the bus subscription; in RxJava an error ends that subscription, so later
     * bus events are no longer received.
     */
    public void logError(Throwable throwable) {
        DebugLog.logError("mall/BaseActivity", Log.getStackTraceString(throwable));
    }

    /**
     * 检测权限
     *
     * @param permissions 权限名称
     * @param callback    回调
     */
    public void checkPermissions(String[] permissions, PermissionResultCallback callback) {
        // Kept so onRequestPermissionsResult can report the outcome later; a new check replaces
        // any earlier callback.
        this.permissionCallback = callback;
        // Below Android M no runtime request is made and the callback's onAllGranted is called at
        // once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onAllGranted();
        } else {
            List<String> list = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    list.add(permission);
                }
            }
            // Only permissions not yet granted are requested; if all are already granted,
            // onAllGranted is called with no request.
            if (!list.isEmpty()) {
                // Request code 1 is the only code onRequestPermissionsResult handles.
                ActivityCompat.requestPermissions(this, list.toArray(new String[list.size()]), 1);
            } else {
                this.permissionCallback.onAllGranted();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // An empty result array, as Android gives when the request is interrupted, calls
                // neither callback.
                if (grantResults != null && grantResults.length > 0) {
                    List<String> deniedList = new ArrayList<>();
                    for (int i = 0; i < grantResults.length; i++) {
                        /**
                         * PackageManager.PERMISSION_GRANTED : 授权
                         * PackageManager.PERMISSION_DENIED : 拒绝
                         * */
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            // permissions and grantResults are parallel arrays, so index i names
                            // the permission for result i.
                            deniedList.add(permissions[i]);
                        }
                    }
                    // onAllGranted means nothing was denied and onDenied receives the denied
                    // names.
                    if (deniedList.isEmpty()) {
                        permissionCallback.onAllGranted();
                    } else {
                        if (permissionCallback != null) {
                            permissionCallback.onDenied(deniedList);
                        }
                    }
                }
                break;
        }
    }

    /**
     * 初始化Layout
     *
     * @param layoutId 布局ID
     */
    public void initLayout(int layoutId) {
        // setContentView must come first so initViews can find its views, and initData then runs
        // on the initialized views; initLayoutAlt does exactly the same.
        setContentView(layoutId);
        initViews();
        initData();

    }

    /**
     * 初始化Layout
     *
     * @param layoutId 布局ID
     */
    public void initLayoutAlt(int layoutId) {
        setContentView(layoutId);
        initViews();
        initData();
    }


    /**
     * 初始化控件
     */
    public void initViews() {
    }

    /**
     * 初始化数据
     */
    public void initData() {
    }


    /**
     * One Toast is reused, so a new message replaces the showing text instead of queuing another
     * toast.
     */
    public void showToast(String message) {
        if (toast == null) {
            toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }
        toast.show();
    }

    /**
     * A null result or a blank info string shows the generic unknown-error text.
     */
    public void showResultMessage(Result result) {
        if (result == null || TextUtils.isEmpty(result.getInfo())) {
            showToast(BaseActivity.this.getString(StringIds.error_unknow));
        } else {
            showToast(result.getInfo());
        }
    }

    /**
     * Events are delivered through the shared scheduler transformer to handleResult. The returned
     * Disposable is registered by onCreate so onDestroy can end it.
     */
    public Disposable subscribeEvents() {
        return RxBus.getInstance().getSubject().compose(SchedulerTransformers.<Object>schedulerTransformer()).subscribe(
                this::handleResult, this::logError
        );
    }

    @SuppressLint("ShowToast")
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Null is ignored, so a failed subscribe call cannot add a null entry.
     */
    public void addSubscription(Disposable disposable) {
        if (disposable == null)
            return;

        if (this.disposable == null) {
            this.disposable = new CompositeDisposable();
        }

        this.disposable.add(disposable);
    }

    /**
     * 是否需要登录
     *
     * @return 是否需要登录
     */
    public boolean isLoginRequired() {
        // Subclasses override this to return true when the screen needs a stored account; the
        // default skips the login check.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LocaleUtils.refreshLanguage(this);

        loadingDialog = new LoadingDialog(this, "数据加载中...");

        //未登录直接到登录页面
        if (needLogin = isLoginRequired()) {
            // An account that is null or has an empty userName opens the login fragment and
            // finishes. onCreate still runs to the end, so the activity is still tracked and
            // subscribed until onDestroy.
            Account account = AppState.getInstance().getAccount();
            if (account == null || TextUtils.isEmpty(account.userName)) {
                ActivityRouter.startEmptyContentActivity(this, "com.app.lg4e.ui.fragment.login.LoginFragment");
                finish();
            }
        }

        //管理所有的activity
        activities.add(this);
        // The activity is added to two lists, and onDestroy removes it from both.
        AppState.activities.add(this);

        // Used by onTouchEvent; keyboardManager below holds the same service for
        // dispatchTouchEvent.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Registered after the activity is tracked, so bus events can reach it from creation until
        // onDestroy clears the composite.
        addSubscription(subscribeEvents());

        //键盘管理
        keyboardManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            // clear disposes every subscription but leaves the composite reusable.
            disposable.clear();
        }

        activities.remove(this);
        AppState.activities.remove(this);

    }

    @Override
    public void onStart() {
        super.onStart();

        // The floating view appears only when the debug preference is on.
        if (ApiPreferences.isDebug()) {
            FloatWindowManager.showFloatView(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The floating view is hidden only when this activity is no longer on top, so stopping
        // behind another screen of the app keeps it.
        if (!TimeFormatter.isTopActivity(this)) {
            FloatWindowManager.hideFloatView(this);
        }
        // The status event is posted when this activity is not on top, and for the class whose
        // simple name is "CommodityDetails" it is posted on every stop.
        if (!TimeFormatter.isTopActivity(this) || this.getClass().getSimpleName().equals("CommodityDetails")) {
            RxBus.getInstance().post(new StatusCode(10011));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // dispatchTouchEvent already does this for every touch-down, so this copy only runs again
        // for touches no child view consumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Runs before child views see the event, so a touch-down anywhere hides the keyboard of
        // the focused view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                keyboardManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
