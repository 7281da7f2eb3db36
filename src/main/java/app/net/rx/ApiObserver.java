package app.net.rx;

import OooO.OooO00o.o00Oo0;

import OooO.OooO00o.o0OOO0o.OooO00o_2;
import OooO.OooO00o.o0OOO0o.OooO0O0_2;

import app.core.ErrorReporter;
import app.core.StringIds;
import app.update.util.ToastUtil;

import OooO0o0.OooOO0.OooO0O0.OooO_2;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

public class ApiObserver<T> implements o00Oo0<T> {
    public OooO00o_2 listener;

    public Context hostContext;

    public String moduleName;
    public String bizType = "shop";
    public String userId = "";
    public String userName = "";

    public ApiObserver(Context context, OooO00o_2 listener) {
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
            if (hostContext == null)
                return;

            handleResult(data);
        } catch (Exception e) {
            e.printStackTrace();
            if (data != null) {
                ErrorReporter.reportError(hostContext, 1, moduleName, bizType, "100", "200",
                        userId, userName, hostContext.getString(StringIds.common_string_7)+new OooO_2().OooOo00(data) + e.toString()
                                + ErrorReporter.stackTraceToString(e));
            }
            ToastUtil.showDebounced(e.getMessage());
            ActivityManager am = (ActivityManager) hostContext.getSystemService(Context.ACTIVITY_SERVICE);
            ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
            if (!cn.getShortClassName().endsWith("MainActivity")) {
                ((Activity) hostContext).finish();
            }
        }
    }

    @Override
    public void onSubscribe(OooO0O0_2 requestToken) {
        OooO00o_2 listener = this.listener;
        if (listener != null) {
            listener.OooO0O0(requestToken);
        }
    }

    public void handleResult(T data) throws Exception {
    }
}
