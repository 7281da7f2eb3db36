/*
 * Launches a UnionPay payment through UPPayAssistEx and later turns the returned intent into a
 * callback result. pay() needs a non-empty transaction number and stores the callback on the
 * instance before starting the SDK. The static handleResult is handed the result intent and
 * reports to the callback held by the static instance. Each getInstance call replaces that
 * instance, so results go to the callback stored by the manager created last.
 */
package app.pay.unionpay;

import app.core.StringIds;
import app.net.callback.ResultCallback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.unionpay.UPPayAssistEx;

import common.app.pojo.PayParams;

/**
 * 银联支付
 */
public class UnionPayManager {
    public static UnionPayManager instance = null;
    /**
     * Static, so the static handleResult can build message strings without a manager reference.
     */
    public static Context appContext = null;
    public ResultCallback callback = null;

    public UnionPayManager(Context mContext) {
        appContext = mContext;
    }

    public static synchronized UnionPayManager getInstance(Context mContext) {
        instance = new UnionPayManager(mContext);
        return instance;
    }

    public void pay(PayParams params, ResultCallback callback) {
        String tn = params.tn;
        String serverMode = params.serverMode;
        if (TextUtils.isEmpty(tn)) {
            callback.onFail(appContext.getString(StringIds.unionpay_error));
            return;
        }
        // A null or empty serverMode becomes "00"; any other value is passed through unchanged.
        if (TextUtils.isEmpty(serverMode)) {
            serverMode = "00";
        }
        this.callback = callback;
        UPPayAssistEx.startPay(appContext, null, null, tn, serverMode);
    }

    /**
     * Returns without any callback when no manager exists, the intent is null, or pay_result is
     * null or empty; a value other than success, fail or cancel, compared ignoring case, is also
     * dropped.
     */
    public static void handleResult(Intent data) {
        if (instance == null) {
            return;
        }
        String resultText = "";
        if (data == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        String msg = bundle.getString("pay_result");
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if ("success".equalsIgnoreCase(msg)) {
            resultText = appContext.getString(StringIds.pay_success);
            if (instance.callback != null) {
                instance.callback.onSuccess(resultText);
            }
        } else if ("fail".equalsIgnoreCase(msg)) {
            resultText = appContext.getString(StringIds.recharge_fail);
            if (instance.callback != null) {
                instance.callback.onFail(resultText);
            }
        } else if ("cancel".equalsIgnoreCase(msg)) {
            resultText = appContext.getString(StringIds.app_string_32);
            if (instance.callback != null) {
                instance.callback.onFail(resultText);
            }
        }
    }
}
