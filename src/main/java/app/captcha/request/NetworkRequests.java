/*
 * Static factories that each build one kind of captcha request and wrap the caller's callback with
 * MainThreadCallback. Each runs the request on a freshly created RequestQueue and returns that
 * queue. All five follow the same three steps. They differ only in which request factory is used
 * and which inputs it gets: a host and config, extra params, a header map, or a single URL.
 */
package app.captcha.request;


import android.content.Context;

import java.util.Map;

public class NetworkRequests {

    /**
     * The callback is wrapped before execute is called, and execute is called before the queue is
     * returned, so the caller only ever sees a queue that is already running the request.
     */
    public static RequestQueue createBasicRequest(Context context, String captchaHost, ConfigBean captchaConfig, RequestCallback callback) {

        RequestQueue requestQueue = RequestQueue.create();

        Request request = RegisterRequest.create(context, captchaHost, captchaConfig);
        DispatchedCallback dispatchedCallback = MainThreadCallback.wrap(callback);
        requestQueue.execute(request, dispatchedCallback);
        return requestQueue;
    }

    /**
     * apiParams is passed to AjaxRequest.create together with both the captcha URL and the base
     * URL.
     */
    public static RequestQueue createParamsRequest(Context context, String captchaUrl, String baseUrl, ConfigBean captchaConfig, Map<String, String> apiParams, RequestCallback requestCallback) {


        RequestQueue requestQueue = RequestQueue.create();

        Request request = AjaxRequest.create(context, captchaUrl, baseUrl, captchaConfig, apiParams);
        DispatchedCallback dispatchedCallback = MainThreadCallback.wrap(requestCallback);
        requestQueue.execute(request, dispatchedCallback);
        return requestQueue;
    }

    /**
     * The header map goes to ValidateRequest.create ahead of the config, so argument order differs
     * from the other factories.
     */
    public static RequestQueue createHeaderRequest(Context context, String captchaUrl, String baseUrl, Map<String, String> header, ConfigBean captchaConfig, RequestCallback requestCallback) {
        RequestQueue requestQueue = RequestQueue.create();

        Request request = ValidateRequest.create(context, captchaUrl, baseUrl, header, captchaConfig);
        DispatchedCallback dispatchedCallback = MainThreadCallback.wrap(requestCallback);
        requestQueue.execute(request, dispatchedCallback);
        return requestQueue;
    }

    /**
     * Builds its request with GetTypeRequest from the URL and config alone.
     */
    public static RequestQueue createPostRequest(Context context, String captchaUrl, ConfigBean captchaConfig, RequestCallback requestCallback) {

        RequestQueue requestQueue = RequestQueue.create();

        Request request = GetTypeRequest.create(context, captchaUrl, captchaConfig);
        DispatchedCallback dispatchedCallback = MainThreadCallback.wrap(requestCallback);
        requestQueue.execute(request, dispatchedCallback);
        return requestQueue;
    }

    /**
     * Same steps as the others, using GetRequestFactory with only the URL and config.
     */
    public static RequestQueue createGetRequest(Context context, String captchaUrl, ConfigBean captchaConfig, RequestCallback requestCallback) {
        RequestQueue requestQueue = RequestQueue.create();

        Request request = GetRequestFactory.create(context, captchaUrl, captchaConfig);
        DispatchedCallback dispatchedCallback = MainThreadCallback.wrap(requestCallback);
        requestQueue.execute(request, dispatchedCallback);
        return requestQueue;
    }
}
