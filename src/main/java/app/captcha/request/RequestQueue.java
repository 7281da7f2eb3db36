package app.captcha.request;

import java.io.IOException;

/**
 * Runs captcha requests on the shared ExecutorHolder pool and reports each result to its callback.
 */
public class RequestQueue {

    public static RequestQueue create() {
        return new RequestQueue();
    }

    public void execute(final Request request, final DispatchedCallback callback) {
        ExecutorHolder.getInstance().execute(() -> {
            try {
                callback.onSuccess(request.execute());
            } catch (IOException e) {
                callback.onFailure(e.toString());
            }
        });
    }
}
