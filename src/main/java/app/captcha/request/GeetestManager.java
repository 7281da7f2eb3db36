/*
 * Process-wide facade that forwards captcha setup, display, response handling, cancellation and
 * dialog options to a GeetestCaptchaManager. Each getInstance call replaces controller with the
 * manager returned for the context just passed. Every later call therefore reaches the manager for
 * the latest context. startCaptcha passes both API URLs, the gt value and the handler to that
 * manager's init.
 */
package app.captcha.request;

import android.content.Context;

import org.json.JSONObject;

public class GeetestManager {

    public GeetestCaptchaManager controller;
    public static volatile GeetestManager instance;

    public GeetestManager(Context context) {
        //创建数据controller
        controller = GeetestCaptchaManager.getInstance(context);
    }

    public static GeetestManager getInstance(Context context) {
        synchronized (GeetestManager.class) {
            if (instance == null) {
                synchronized (GeetestManager.class) {
                    if (instance == null) {
                        instance = new GeetestManager(context);
                    }
                }
            }
        }
        // Runs on every call, not only at first creation, so controller follows the most recent
        // context.
        instance.controller = GeetestCaptchaManager.getInstance(context);
        return instance;
    }

    public void setTimeoutMillis(int timeout) {
        controller.setTimeoutMillis(timeout);
    }

    public void startCaptcha(String api1Url, String api2Url, String gt, BaseCaptchaHandler handler) {
        controller.init(api1Url, api2Url, gt, handler);
    }


    /**
     * Only forwards to enableCustomApi1 on the controller.
     */
    public void reset() {
        controller.enableCustomApi1();
    }

    public void show() {
        controller.show();
    }

    public void handleResponse(JSONObject msgData) {
        controller.handleResponse(msgData);
    }

    public void cancel() {
        controller.cancel();
    }

    public void setTouchOutsideEnabled(boolean touchOutsideEnabled) {
        controller.setTouchOutsideEnabled(touchOutsideEnabled);
    }

    /**
     * Maps closing on the back key onto the controller's setCancelable.
     */
    public void setCloseOnBack(boolean closeOnBack) {
        controller.setCancelable(closeOnBack);
    }

    public void setRetryCount(int retryCount) {
        controller.setRetryCount(retryCount);
    }

    /**
     * Result listener. onResult receives the validate and challenge strings, and the other methods
     * signal stages of the dialog's life.
     */
    public interface Callback {

        void onResult(String validate, String challenge);//验证结果

        void onFail();

        void onDialogReady();

        void onShow();//验证弹窗显示

        void onStart(); //验证开始

        void onLoad();

        void onCancel();

        void onSuccess();

        void onProgress();

        void onClose();
    }
}
