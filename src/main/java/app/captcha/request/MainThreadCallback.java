/*
 * Wraps a callback so its results are delivered through a Handler on the main looper.
 */
package app.captcha.request;

import android.os.Handler;
import android.os.Looper;

/**
 * 把请求回调切换到主线程
 */
public class MainThreadCallback {

    public static DispatchedCallback wrap(RequestCallback callback) {
        return new DispatchedCallback(callback, new Handler(Looper.getMainLooper()));
    }
}
