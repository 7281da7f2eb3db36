package app.captcha.request;

import android.os.Handler;

/**
 * Hands each result of a request over to the given handler's thread before calling the target.
 */
public class DispatchedCallback implements RequestCallback {
    public final RequestCallback target;
    public final Handler handler;

    public DispatchedCallback(RequestCallback target, Handler handler) {
        this.target = target;
        this.handler = handler;
    }

    @Override
    public void onSuccess(final String body) {
        handler.post(() -> target.onSuccess(body));
    }

    @Override
    public void onFailure(final String error) {
        handler.post(() -> target.onFailure(error));
    }
}
