/*
 * Turns any failure from a network call into a ResponseThrowable that carries a user-facing
 * message from string resources and a numeric category code. Retrofit HTTP errors are sorted by
 * status code. Parse, connection, certificate, timeout, host and file errors each get their own
 * message. An existing ResponseThrowable passes through unchanged, and anything else becomes code
 * 1000.
 */
package common.app.base.model.http.exception;

import app.core.AppHolder;
import com.calberel.app.R;

import android.content.Context;
import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.FileNotFoundException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandle {

    /**
     * Status codes that get their own message; any other status falls to the default branch.
     */
    public static final int UNAUTHORIZED = 401;
    public static final int FORBIDDEN = 403;
    public static final int NOT_FOUND = 404;
    public static final int REQUEST_TIMEOUT = 408;
    public static final int INTERNAL_SERVER_ERROR = 500;
    public static final int SERVICE_UNAVAILABLE = 503;

    /**
     * Checks the throwable's type in the order below and returns at the first match, so it never
     * returns null. Every ResponseThrowable it builds has needPush set to true. The context is
     * read before any branch because every built message except the unknown-error one is looked up
     * through it.
     */
    public static ResponseThrowable handleException(Throwable e) {
        ResponseThrowable ex;
        Context context = AppHolder.getContext();
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            String msg = e.getMessage();
            int code = httpException.code();
            // Every status, listed or not, ends with a resource message and code 1003; for example
            // a 502 reaches default and becomes defaultError with 1003.
            switch (code) {
                case UNAUTHORIZED:
                    msg = context.getString(R.string.errorNoAuth);
                    break;
                case FORBIDDEN:
                    msg = context.getString(R.string.errorForbidden);
                    break;
                case NOT_FOUND:
                    msg = context.getString(R.string.errorNotFount);
                    break;
                case REQUEST_TIMEOUT:
                    msg = context.getString(R.string.errorTimeout);
                    break;
                case INTERNAL_SERVER_ERROR:
                    msg = context.getString(R.string.errorService);
                    break;
                case SERVICE_UNAVAILABLE:
                    msg = context.getString(R.string.errorBad);
                    break;
                default:
                    msg = context.getString(R.string.defaultError);
                    break;
            }
            ex = new ResponseThrowable(e, msg, 1003, true);
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException
                || e instanceof MalformedJsonException) {
            ex = new ResponseThrowable(e, context.getString(R.string.errorParse), 1001, true);
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ResponseThrowable(e, context.getString(R.string.errorResponse), 1002, true);
            return ex;
        } else if (e instanceof javax.net.ssl.SSLException) {
            ex = new ResponseThrowable(e, context.getString(R.string.errorCert), 1005, true);
            return ex;
        } else if (e instanceof ConnectTimeoutException) {
            ex = new ResponseThrowable(e, context.getString(R.string.errorConnectTimeout), 1006, true);
            return ex;
        } else if (e instanceof java.net.SocketTimeoutException) {
            ex = new ResponseThrowable(e, context.getString(R.string.errorWaitTimeout), 1006, true);
            return ex;
        } else if (e instanceof java.net.UnknownHostException) {
            ex = new ResponseThrowable(e, context.getString(R.string.errorDomain), 1006, true);
            return ex;
        } else if (e instanceof java.io.FileNotFoundException) {

            ex = new ResponseThrowable(e, context.getString(R.string.errorFile), 1006, true);
            return ex;
        } else if (e instanceof ResponseThrowable) {
            return (ResponseThrowable) e;
        } else {
            ex = new ResponseThrowable(e, "Unknown Error", 1000, true);
            return ex;
        }
    }

}
