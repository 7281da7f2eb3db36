/*
 * Wraps an RxJava observer around a screen's loading indicator: the constructor titles it, onStart
 * shows it, and it is hidden once an item is handled, on completion or on error. Each item goes to
 * the subclass's onData, and a throw from there is reported and logged rather than passed on.
 * Errors are first mined for the failing request's URL and POST body and reported, except server
 * exceptions, which are only logged. showError then turns them into a toast. Network and parse
 * toasts fall back to the application context, while server and other messages need the activity
 * found at construction.
 */
package app.base.ui;

import app.common.util.ActivityStack;
import app.common.util.DebugLog;
import app.common.util.NetworkUtils;
import app.core.AppHolder;
import app.core.ErrorReporter;
import app.core.StringIds;
import app.ui.base.BaseView;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;

import common.app.base.model.OtherDeviceLoginCheck;
import common.app.im.exception.DbException;
import common.app.im.exception.RemoteServerException;

import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class LoadingSubscriber<T> extends io.reactivex.observers.DisposableObserver<T> {


    /**
     * May be null, in which case every setTitle, show and hide call is skipped.
     */
    public BaseView loadingView;

    public static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Captured once at construction by findTopActivity and left null when the activity stack is
     * empty; later changes to the stack are not seen.
     */
    public Activity activity;

    /**
     * The title is applied at once, so it is in place before onStart shows the indicator.
     */
    public LoadingSubscriber(BaseView view, String title) {
        this.loadingView = view;
        if (view != null) {
            loadingView.setTitle(title);
        }
        findTopActivity();
    }

    /**
     * Without a view this observer only delivers data and shows error toasts.
     */
    public LoadingSubscriber() {

        findTopActivity();
    }


    @Override
    public void onStart() {
        super.onStart();

        if (loadingView != null) {

            loadingView.showLoading();
        }
    }

    /**
     * Runs onComplete after every handled item, so the indicator is hidden as soon as the first
     * item arrives rather than when the stream ends.
     */
    @Override
    public void onNext(T t) {
        try {

            this.onData(t);

            this.onComplete();
        } catch (Exception e) {

            // A throw from onData is reported and logged, then swallowed: the stream is not moved
            // to onError, and onComplete is skipped for that item.
            ErrorReporter.reportError(AppHolder.getContext().getApplicationContext(),1,"IM","im","100","200","","","" + ErrorReporter.stackTraceToString(e));

            DebugLog.logError("NextSubscriber", Log.getStackTraceString(e));


        }
    }

    @Override
    public void onError(Throwable e) {

        // Hidden before any inspection, so every error path, including those that show nothing in
        // showError, clears the indicator.
        if (loadingView != null) {
            loadingView.hideLoading();
        }


        // These stay empty unless filled from a parse message or an HTTP request; the fallback
        // report below sends whatever they hold.
        String url = "", params = "", extraInfo = "";


        try {


            if (e instanceof JsonSyntaxException) {

                String message = e.getMessage();

                if (!TextUtils.isEmpty(message)) {

                    // A message containing the separator twice gives three parts and fills params,
                    // url and extraInfo in that order; any other count leaves all three empty.
                    String[] arr = message.split("=-=-=-=-=-=");

                    if (arr.length == 3) {
                        params = arr[0];
                        url = arr[1];
                        extraInfo = arr[2];
                    }
                }
            }

        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // The cause is checked as well, so a wrapped server exception is treated like a direct
        // one.
        Throwable t = e.getCause();

        // For HTTP errors the URL and, for POST, the text body are recovered from the request
        // behind the error response; nothing is reported if the response, raw response or request
        // is missing.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            int code = httpException.code();

            Response response = httpException.response();

            if (response != null) {
                okhttp3.Response rawResponse = response.raw();

                if (rawResponse != null) {
                    Request request = rawResponse.request();

                    if (request != null) {
                        String method = request.method();

                        HttpUrl httpUrl = request.url();

                        if (httpUrl != null) {
                            url = httpUrl.toString();
                        }


                        // GET parameters travel in the URL already captured above, so only POST
                        // bodies are read.
                        if ("GET".equalsIgnoreCase(method)) {

                        } else if ("POST".equalsIgnoreCase(method)) {
                            RequestBody body = request.body();

                            if (body != null) {
                                try {
                                    Buffer buffer = new Buffer();
                                    body.writeTo(buffer);

                                    Charset charset = UTF8;

                                    MediaType contentType = body.contentType();

                                    if (contentType != null) {
                                        // The body's declared charset wins; UTF-8 is used when
                                        // there is no content type or it names no charset.
                                        charset = contentType.charset(UTF8);
                                    }

                                    // Binary bodies are left out, and params stays empty for them.
                                    if (isTextBody(buffer)) {
                                        params = buffer.readString(charset);
                                    }
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }

                            }
                        }

                        DebugLog.logError("NextSubscriber", code + "==========" + url + "==============" + params);
                        // The HTTP status code takes the slot that the fallback report below fills
                        // with "200".
                        ErrorReporter.reportError(AppHolder.getContext().getApplicationContext(),1,"IM","im","100",String.valueOf(code),url,params,""+  Log.getStackTraceString(e));

                    }
                }
            }

        } else if (e instanceof RemoteServerException || t instanceof RemoteServerException) {

            // Server exceptions, direct or as a cause, are logged locally and not sent to
            // ErrorReporter.
            Log.i("NextSubscriber",(e instanceof RemoteServerException) + "======");
            Log.i("NextSubscriber",(t instanceof RemoteServerException) + "======");

        } else {

            ErrorReporter.reportError(AppHolder.getContext().getApplicationContext(),1,"IM","im","100","200",url,params,""+  Log.getStackTraceString(e));
        }


        // Runs for every error type after reporting, to pick what the user sees.
        showError(e);
    }

    /**
     * 是不是可以读取的文本消息
     *
     * @param buffer
     * @return
     */
    public static boolean isTextBody(Buffer buffer) {
        // Samples at most 64 bytes and at most 16 code points from a copy, so the caller's buffer
        // keeps its content for the later readString.
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // Newline and tab are allowed, while any other control code, such as a zero byte,
                // marks the body as binary. For "a=1\n" all four code points pass and the result
                // is true.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    /**
     * Called once per item from onNext; an exception thrown here is reported and swallowed there.
     */
    public abstract void onData(T t);

    /**
     * Checks run in order and the first match wins, so with no network the connection toast is
     * shown whatever the error. Database errors, and socket errors found as the cause, show
     * nothing.
     */
    public void showError(Throwable e) {

        Throwable t = e.getCause();
        // Falls back to the application context when no activity was found at construction.
        Context toastContext = activity != null ? activity : AppHolder.getContext();
        if (!NetworkUtils.isNetworkConnected(AppHolder.getContext())) {
            Toast.makeText(toastContext, AppHolder.getContext().getString(StringIds.net_work_unconnected), Toast.LENGTH_SHORT).show();

        } else if (e instanceof SocketTimeoutException) {

            Toast.makeText(toastContext, AppHolder.getContext().getString(StringIds.error_net_timeout), Toast.LENGTH_SHORT).show();
        } else if (e instanceof ConnectException) {

            Toast.makeText(toastContext, AppHolder.getContext().getString(StringIds.error_net_connect_ex), Toast.LENGTH_SHORT).show();
        } else if (e instanceof DbException || t instanceof DbException) {

        } else if (t instanceof SocketTimeoutException) {

        } else if (t instanceof SocketException) {

        } else if (e instanceof JsonSyntaxException) {

            Toast.makeText(toastContext, AppHolder.getContext().getString(StringIds.ex_parse_error), Toast.LENGTH_SHORT).show();
        } else if (t instanceof RemoteServerException) {
            // A wrapped server exception with an empty message shows nothing, and one with a
            // message is shown only when an activity exists.
            if (TextUtils.isEmpty(t.getMessage())) {
                return;
            }
            if (activity != null) {
                Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (activity != null) {

            // Messages recognised by OtherDeviceLoginCheck.check get no toast.
            if (!TextUtils.isEmpty(e.getMessage())) {
                if (OtherDeviceLoginCheck.check(e.getMessage())) {
                    return;
                }
            }



            // A toast appears only when the message is not the literal text "null", is not empty
            // and has a cause. It shows the cause's message, not the error's own, and is posted to
            // the UI thread.
            if (!"null".equals(e.getMessage())) {
                if (e.getCause() != null) {
                    if (!TextUtils.isEmpty(e.getMessage())) {
                        activity.runOnUiThread(() ->
                        {
                            Toast.makeText(activity, e.getCause().getMessage(),Toast.LENGTH_SHORT).show();

                        }
                        );
                    }
                }
            }

        }

    }

    /**
     * Takes the last entry of the ActivityStack list as the top activity; it is final, so
     * subclasses cannot change what both constructors run.
     */
    public final void findTopActivity() {
        if (ActivityStack.getInstance().getActivities() == null || ActivityStack.getInstance().getActivities().size() == 0) {
            return;
        }

        ArrayList<Activity> list = ActivityStack.getInstance().getActivities();
        activity = list.get(list.size() - 1);
    }

    /**
     * Also called directly from onNext after each item, so hideLoading can run several times in
     * one stream.
     */
    @Override
    public void onComplete() {
        if (loadingView != null) {
            loadingView.hideLoading();
        }
    }


}
