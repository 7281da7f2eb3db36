/*
 * Abstract callback contract for one captcha flow. Subclasses report messages, failures, data,
 * error codes and completion. They also supply the request params and headers that the flow asks
 * for.
 */
package app.captcha.request;

import java.util.Map;

import org.json.JSONObject;

public abstract class BaseCaptchaHandler {
    public abstract void onMessage(String info);
    public abstract void onFail(String info);
    public abstract void setShowing(boolean showing);
    public abstract void onData(JSONObject data);
    public abstract boolean isCancelled();
    public abstract Map<String, String> getParams();
    /**
     * The only concrete member. It returns null unless a subclass overrides it to supply extra
     * headers.
     */
    public Map<String, String> getExtraHeaders() {
        return null;
    }
    public abstract Map<String, String> getHeaders();
    public abstract void onReady();
    public abstract void onDialogMessage(String info);
    public abstract void onCompleted(boolean first, String info);
    public abstract void onErrorCode(int errorCode);
}
