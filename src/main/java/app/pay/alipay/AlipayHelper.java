/*
 * Starts Alipay SDK payments and turns their results into ResultCallback success or failure calls.
 * pay picks the SDK call by params.version. payV1 and payV2 each run PayTask on a new thread, then
 * post the raw result to handler as a Message tagged SDK_PAY_FLAG or SDK_AUTH_FLAG. handler parses
 * that result on its own looper and calls the callback. Version 1 returns a delimited string that
 * parseResult and parseSuccess break apart; version 2 returns a map read through PayResult.
 */
package app.pay.alipay;

import app.core.StringIds;
import app.net.callback.ResultCallback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import common.app.pojo.PayParams;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayHelper {

    public Activity activity;
    public ResultCallback callback;

    public AlipayHelper(Activity activity, ResultCallback callback) {
        this.activity = activity;
        this.callback = callback;

    }

    public static AlipayHelper create(Activity activity, ResultCallback callback) {
        return new AlipayHelper(activity, callback);
    }

    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread constructing
     * this helper, which must have one; callbacks run on that thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {

        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    String strRet = (String) msg.obj;
                    Log.d("log", "strRet=" + strRet);

                    String resultStatus = null;

                    // 判断resultStatus 为9000则代表支付成功
                    JSONObject result = parseResult(strRet, ";");
                    // Example: "resultStatus={9000};result={a=1&success="true"};memo={}" gives
                    // resultStatus "{9000}", trimmed to 9000 by dropping its first and last
                    // characters. success must also equal true, ignoring case, for
                    // onSuccess(null). Any other status fails with the braced status text, and a
                    // missing key fails with the raw string.
                    try {
                        resultStatus = result.getString("resultStatus");
                        String sResult = resultStatus.substring(1, resultStatus.length() - 1);

                        if (Integer.valueOf(sResult) == 9000) {
                            String sSuccess = parseSuccess(result);

                            // A null from parseSuccess also lands here, so onFail receives null.
                            if ("true".equalsIgnoreCase(sSuccess)) {
                                callback.onSuccess(null);
                            } else {
                                callback.onFail(sSuccess);
                            }
                        } else {
                            callback.onFail(resultStatus);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onFail(strRet);
                    }
                    break;
                }
                // Status is compared as plain text, so a null map or a missing status fails,
                // passing resultInfo, which may itself be null.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.d("logAlipay", "resultInfo=" + resultInfo);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        callback.onSuccess(resultInfo);
                    } else {
                        callback.onFail(resultInfo);
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

    /**
     * Any version other than 1 or 2 fails at once on the calling thread, without starting a
     * payment.
     */
    public void pay(PayParams params) {
        if (params.version == 1) {
            payV1(params.orderInfo);
        } else if (params.version == 2) {
            payV2(params.orderInfo);
        } else {
            callback.onFail(activity.getString(StringIds.pay_version_error));
        }
    }

    /**
     * Splits on seperator, then keys each piece by the text before its first "=" and keeps
     * everything after that "=" as the value, so values may contain "=". A piece with no "="
     * throws, and the catch returns only the pairs parsed before it; null input gives an empty
     * object.
     */
    public JSONObject parseResult(String result, String seperator) {
        JSONObject jsonResult = new JSONObject();
        try {
            String[] temp = result.split(seperator);
            for (int i = 0; i < temp.length; i++) {
                String[] temps = temp[i].split("=");
                jsonResult.put(temps[0],
                        temp[i].substring(temps[0].length() + 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonResult;
    }

    /**
     * Strips the braces around the result value, splits it on "&", and returns the success field
     * with quotes removed; for example, {a=1&success="true"} gives true. Any missing key or
     * malformed piece yields null.
     */
    public String parseSuccess(JSONObject result) {
        String sSuccess = null;

        try {
            String temp = result.getString("result");
            String sResult = temp.substring(1, temp.length() - 1);
            JSONObject jsonResult = parseResult(sResult, "&");
            sSuccess = jsonResult.getString("success");
            sSuccess = sSuccess.replace("\"", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sSuccess;
    }

    public final void payV1(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // The SDK call runs on this worker thread, and its string result is posted back so
                // the callback runs on handler's thread.
                PayTask alipay = new PayTask(activity);
                String result = alipay.pay(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public final void payV2(final String orderInfo) {
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // Same flow as payV1, but the SDK returns a map, posted under SDK_AUTH_FLAG and
                // read through PayResult.
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }


    /**
     * Copies the three known keys from the SDK map and ignores other keys; a null map leaves all
     * fields null.
     */
    public static class PayResult {
        public String resultStatus;
        public String result;
        public String memo;

        @SuppressWarnings("unused")
        public PayResult(Map<String, String> rawResult) {
            if (rawResult == null) {
                return;
            }
            for (String key : rawResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult.get(key);
                }
            }
        }

        @Override
        public String toString() {
            return "resultStatus={" + resultStatus + "};memo={" + memo
                    + "};result={" + result + "}";
        }

        @SuppressWarnings("unused")
        public String getResult() {
            return result;
        }

        @SuppressWarnings("unused")
        public String getResultStatus() {
            return resultStatus;
        }
    }
}
