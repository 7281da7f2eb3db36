/*
 * Turns a failed request's throwable into a user-facing toast, or into silence, by checking cases
 * in a fixed order: JSON parse errors first, then missing connectivity, then the throwable's own
 * type, then its cause. Parse errors with a message are also sent to ErrorReporter. DbException on
 * the throwable or its cause, and socket timeouts or socket errors found only as the cause,
 * produce nothing. Every toast goes through showToast, which posts to the main looper.
 */
package app.net.rx;

import app.core.AppHolder;
import app.core.ErrorReporter;
import app.core.StringIds;
import app.common.util.DebugLog;
import app.common.util.NetworkUtils;
import app.update.util.ToastUtil;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonSyntaxException;

import common.app.base.model.OtherDeviceLoginCheck;
import common.app.im.exception.DbException;
import common.app.im.exception.RemoteServerException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

public class ApiErrorHelper {

    public static void handleError(Context context, Throwable e) {
        // The cause may be null; instanceof on null is false, so such throwables fall through to
        // the final branch.
        Throwable exception = e.getCause();
        DebugLog.logDebug("xsy", "执行报错");

        if (e instanceof JsonSyntaxException) {
            String message = e.getMessage();
            if(!TextUtils.isEmpty(message)){

                // A message built from three parts joined by this separator gives the UI method
                // and business type from its first two parts; with any other count both stay empty
                // strings in the report.
                String[] msg = message.split("=-=-=-=-=-=");
                String bizType = "";
                String  uiMethod= "";
                if (msg.length==3) {
                    uiMethod = msg[0];
                    bizType = msg[1];
                    String successStr = msg[2];
                }

                ErrorReporter.reportError(AppHolder.getContext().getApplicationContext(),
                        1, "ApiErrorHelper", "JsonSyntaxException", "100", "200",
                        bizType, uiMethod,Log.getStackTraceString(e));
            }
            showToast(AppHolder.getContext().getString(StringIds.ex_parse_error));
        } else if (!NetworkUtils.isNetworkConnected(AppHolder.getContext())) {
            // Reached only for non-parse errors, and checked before the type tests, so while
            // offline a timeout or connect failure still shows only this message.
            showToast(AppHolder.getContext().getString(StringIds.net_work_unconnected));
        } else if (e instanceof SocketTimeoutException) {
            showToast(AppHolder.getContext().getString(StringIds.error_net_timeout));
        } else if (e instanceof ConnectException) {
            showToast(AppHolder.getContext().getString(StringIds.error_net_connect_ex));
        } else if (e instanceof DbException) {
        } else if (exception instanceof DbException) {
        } else if (exception instanceof SocketTimeoutException) {
        } else if (exception instanceof SocketException) {
            //网络断开错误
        } else if (exception instanceof RemoteServerException) {
            // An empty server message ends handling without a toast.
            if (TextUtils.isEmpty(exception.getMessage()))
                return;

            if (context != null) {
                showToast(exception.getMessage());
            }
        } else {
            if (context != null) {
                // Net effect: the message is shown only when it is non-empty, is not the text
                // "null", and OtherDeviceLoginCheck.check returns false for it; a null context
                // shows nothing.
                if (TextUtils.isEmpty(e.getMessage())||!OtherDeviceLoginCheck.check(e.getMessage())) {
                    if("null".equals(e.getMessage())||TextUtils.isEmpty(e.getMessage()))return;
                    showToast(e.getMessage());
                }
            }

        }
    }

    // Shows the toast on the main looper, posted from a background thread.
    public static void showToast(final String message){

        // Returns at once; the toast appears only after the main thread runs the posted runnable.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Handler handler=new Handler(Looper.getMainLooper());
                handler.post(new Runnable(){
                    public void run(){
                        ToastUtil.showDebounced(message);
                    }
                });
            }
        }).start();
    }
}
