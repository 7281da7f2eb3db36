/*
 * Runs a captcha flow through one shared instance. show() fetches the api1 data unless the handler
 * supplies it, and handleResponse() checks that data and opens a GeetestDialog. Dialog events go
 * back to the handler as ready, message, error-code and completion calls. Only the newest dialog
 * is kept in the dialog field, and config carries the timeout to both the request and the dialog.
 */
package app.captcha.request;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极验验证流程：取第一步（api1）数据，用 GeetestDialog 展示验证码，把结果交给 handler。
 * With the custom api1 enabled and a handler that keeps the flow (isCancelled() true), the handler
 * fetches the api1 data itself when told it is showing, and passes it in through handleResponse.
 */
public class GeetestCaptchaManager {

    public static volatile GeetestCaptchaManager instance;

    public Context context;
    public ConfigBean config = new ConfigBean();
    public int retryCount;
    public int errorCount;
    public boolean touchOutsideEnabled = true;
    public boolean cancelable = true;
    public boolean customApi1;
    public String api1Url;
    public String gt;
    public BaseCaptchaHandler handler;
    public GeetestDialog dialog;

    public GeetestCaptchaManager(Context context) {
        this.context = context;
    }

    /**
     * Double-checked locking on the volatile field creates one instance. Every call then replaces
     * its context, so the latest caller's context is used for later requests and dialogs.
     */
    public static GeetestCaptchaManager getInstance(Context context) {
        if (instance == null) {
            synchronized (GeetestCaptchaManager.class) {
                if (instance == null) {
                    instance = new GeetestCaptchaManager(context);
                }
            }
        }
        instance.context = context;
        return instance;
    }

    public void setTimeoutMillis(int timeout) {
        config.setTimeout(timeout);
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setTouchOutsideEnabled(boolean touchOutsideEnabled) {
        this.touchOutsideEnabled = touchOutsideEnabled;
    }

    /**
     * Whether the back key closes the dialog (GeetestManager.setCloseOnBack).
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void enableCustomApi1() {
        customApi1 = true;
        errorCount = 0;
    }

    /**
     * @param api1Url 第一步地址，仅在不自定义 api1 时请求
     * @param api2Url 二次验证地址；二次验证由 handler 在 onCompleted 里完成，这里不请求
     * @param gt      api1 数据中没有 gt 时使用的验证 id
     */
    public void init(String api1Url, String api2Url, String gt, BaseCaptchaHandler handler) {
        this.api1Url = api1Url;
        this.gt = gt;
        this.handler = handler;
    }

    public void show() {
        dismissDialog();
        handler.setShowing(true);
        // setShowing(true) runs before this check, so the handler counts the flow as showing even
        // when no request is sent.
        if (customApi1 && handler.isCancelled()) {
            return;
        }
        NetworkRequests.createParamsRequest(context, api1Url, "", config, handler.getParams(), new RequestCallback() {
            @Override
            public void onSuccess(String body) {
                // A body that is not JSON goes to onMessage unchanged, the same way as a failure
                // text.
                try {
                    handleResponse(new JSONObject(body));
                } catch (JSONException e) {
                    handler.onMessage(body);
                }
            }

            @Override
            public void onFailure(String error) {
                handler.onMessage(error);
            }
        });
    }

    /**
     * api1 数据（gt、challenge，可选 api_server、static_servers）到达后弹出验证码
     */
    public void handleResponse(JSONObject data) {
        // onData gets the raw data before it is checked, so it also sees data that is then
        // rejected.
        handler.onData(data);
        String challenge = data.optString("challenge");
        // The data's gt wins over the one given to init. The fallback applies only when the key is
        // absent, so an empty gt in the data fails the check below.
        String captchaId = data.optString("gt", gt);
        if (TextUtils.isEmpty(challenge) || TextUtils.isEmpty(captchaId)) {
            handler.onMessage(data.toString());
            return;
        }
        dismissDialog();
        final GeetestDialog d = new GeetestDialog(context, captchaId, challenge, data.optString("api_server"),
                data.optString("static_servers"), "popup", "", "zh-cn", 0, config, null, false);
        dialog = d;
        d.setCanceledOnTouchOutside(touchOutsideEnabled);
        d.setCancelable(cancelable);
        // The identity check keeps a late cancel of an older dialog from clearing a newer one.
        // Cancelling reports error code 2.
        d.setOnCancelListener(di -> {
            if (dialog == d) {
                dialog = null;
            }
            handler.onErrorCode(2);
        });
        d.setListener(new GeetestDialog.Listener() {
            @Override
            public void onWebViewStart() {
            }

            @Override
            public void onWebViewLoaded() {
            }

            @Override
            public void onResult(String message, String code, Boolean status) {
                // The dialog marks hasError before every error report; otherwise this is gtReady.
                if (!d.hasError) {
                    handler.onReady();
                    return;
                }
                handler.onMessage(message + " " + code);
                // Post-increment: with retryCount 2, errorCount 0 and 1 reopen the flow and the
                // third error stops it. Only enableCustomApi1 resets the count.
                if (errorCount++ < retryCount) {
                    show();
                }
            }

            @Override
            public void onSpecialError() {
                // Already reported through onResult.
            }

            @Override
            public void onCallBack(boolean isSuccess, String message) {
                handler.onDialogMessage(message);
                handler.onCompleted(isSuccess, message);
            }

            @Override
            public void onClosed() {
                if (dialog == d) {
                    dialog = null;
                }
                // Closing reports code 1, unlike cancel's 2, so the handler can tell the two
                // apart.
                handler.onErrorCode(1);
            }
        });
        d.show();
    }

    public void cancel() {
        dismissDialog();
        // Marks the handler as not showing once the dialog is gone, the reverse of show()'s first
        // two steps.
        handler.setShowing(false);
    }

    public void dismissDialog() {
        if (dialog != null) {
            GeetestDialog d = dialog;
            // The field is cleared before dismiss, so listeners that run during dismiss find no
            // current dialog and leave the field alone.
            dialog = null;
            d.dismiss();
        }
    }
}
