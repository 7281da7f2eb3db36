/*
 * Base RxJava observer for API calls. Each subscription is added to an optional
 * CompositeDisposable so the owner can dispose them together, errors go to ApiErrorHelper, and
 * each item is handed to the overridable handleResult. A failure inside handleResult is reported
 * with the item serialized by Gson, shown as a toast, and may close the host activity.
 */
package app.net.rx;

import io.reactivex.Observer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.core.ErrorReporter;
import app.core.StringIds;
import app.update.util.ToastUtil;

import com.google.gson.Gson;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

public class ApiObserver<T> implements Observer<T> {
    public CompositeDisposable listener;

    public Context hostContext;

    /**
     * These four fields are used only as labels in the error report sent from onNext; bizType
     * defaults to "shop".
     */
    public String moduleName;
    public String bizType = "shop";
    public String userId = "";
    public String userName = "";

    public ApiObserver(Context context, CompositeDisposable listener) {
        this.hostContext = context;
        this.listener = listener;
    }

    @Override
    public void onError(Throwable e) {
        ApiErrorHelper.handleError(hostContext, e);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(T data) {
        try {
            // With no host context the item is dropped unhandled.
            if (hostContext == null)
                return;

            handleResult(data);
        } catch (Exception e) {
            e.printStackTrace();
            if (data != null) {
                ErrorReporter.reportError(hostContext, 1, moduleName, bizType, "100", "200",
                        userId, userName, hostContext.getString(StringIds.common_string_7)+new Gson().toJson(data) + e.toString()
                                + ErrorReporter.stackTraceToString(e));
            }
            ToastUtil.showDebounced(e.getMessage());
            // Finishes the host only when the first running task's top activity has a short class
            // name not ending in MainActivity; the cast requires hostContext to be an Activity.
            ActivityManager am = (ActivityManager) hostContext.getSystemService(Context.ACTIVITY_SERVICE);
            ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
            if (!cn.getShortClassName().endsWith("MainActivity")) {
                ((Activity) hostContext).finish();
            }
        }
    }

    @Override
    public void onSubscribe(Disposable requestToken) {
        CompositeDisposable listener = this.listener;
        if (listener != null) {
            listener.add(requestToken);
        }
    }

    /**
     * The default does nothing; subclasses override it, and any exception thrown here triggers the
     * recovery path in onNext.
     */
    public void handleResult(T data) throws Exception {
    }
}
