/*
 * Builds error reports and posts them through PublicApi when reporting is switched on. reportError
 * gathers device details and caller fields into a key-sorted map, serializes it with Gson, signs
 * that JSON plus a salt, then sends the signature, mark and JSON together. The reply and any
 * failure are only logged on the main thread. stackTraceToString and getAppVersionName are helpers
 * used to build the message text.
 */
package app.core;

import com.calberel.app.R;
import app.api.user.PublicApi;
import app.common.util.NetInfoUtils;
import app.common.util.DebugLog;
import app.common.util.TimeFormatter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import com.google.gson.Gson;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;
import java.util.TreeMap;

public class ErrorReporter {

    /**
     * Defaults to false, so reportError does nothing until some other code sets this to true.
     */
    public static boolean enabled = false;

    public static String logTag = "ErrorPush";

    public static PublicApi pushApi = new PublicApi();


    /**
     * Prints the full stack trace, with its causes, into an in-memory buffer and turns the bytes
     * into a String using the platform default charset.
     */
    public static String stackTraceToString(Exception e) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(out);
        e.printStackTrace(ps);

        String trace = new String(out.toByteArray());
        ps.close();
        try {
            out.close();
        } catch (Exception e1) {
        }
        return trace;

    }

    /**
     * Returns the empty string when the package lookup fails, so the report text never contains
     * null for the version.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getApplicationContext()
                    .getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static void reportError(
            final Context context,
            final int problem_type,
            String model,
            String method,
            String use_time,
            String http_status,
            String url,
            String inter_f, String msg) {
        if (!enabled) return;
        // Null or empty messages are dropped before any device data is gathered.
        if (TextUtils.isEmpty(msg)) return;

        msg = "\n\n错误" + msg;


        // A TreeMap keeps keys in alphabetical order, so Gson writes the same JSON for the same
        // values and the signature can be computed again from the sent data field.
        Map<String, Object> pushData = new TreeMap<String, Object>();
        String sign = null;

        // If one of these calls throws, the fields after it are skipped, yet the partial map is
        // still signed and sent.
        try {
            pushData.put("occurr_time", System.currentTimeMillis() / 1000);
            pushData.put("ip", NetInfoUtils.getLocalIpAddress(context));
            pushData.put("identify_num", NetInfoUtils.getDeviceUuid(context));
            pushData.put("machine_type", NetInfoUtils.getModel() + ","
                    + NetInfoUtils.getManufacturer() + ","
                    + NetInfoUtils.getOsVersion());
            pushData.put("project_mark", "YOUR_PROJECT_MARK");
            pushData.put("response", context.getString(R.string.common_3_7_string_28) + getAppVersionName(context) + "\n错误信息" + msg);
            pushData.put("problem", problem_type);


            pushData.put("model", model);
            pushData.put("method", method);
            pushData.put("use_time", use_time);
            pushData.put("http_status", http_status);
            pushData.put("interface_url", url);
            pushData.put("interface_param", inter_f);

        } catch (Exception e) {
            DebugLog.logDebug(logTag, "开始提交错误报错了！！！" + Log.getStackTraceString(e));
        }

        // 计算签名
        String jsonText = new Gson().toJson(pushData) + "YOUR_SIGN_SALT";
        sign = TimeFormatter.digest(jsonText);


        Map<String, Object> signedData = new TreeMap<>();
        signedData.put("sign", sign);
        signedData.put("mark", "YOUR_PROJECT_MARK");
        // The map is serialized a second time; because TreeMap order is fixed, this JSON matches
        // the one that was signed.
        signedData.put("data", new Gson().toJson(pushData));

        DebugLog.logDebug(logTag, context.getString(R.string.common_3_7_string_29) + msg);
        // Callbacks run on the main thread and only log the response or the error; nothing is
        // retried.
        pushApi.pushError(signedData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {

                    @Override
                    public void accept(Object responseData) throws Exception {
                        DebugLog.logDebug("logN", AppState.getInstance().getApplicationContext().getString(R.string.common_string_18) + responseData.toString());
                    }

                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        DebugLog.logDebug("logN", AppState.getInstance().getApplicationContext().getString(R.string.common_string_19) + throwable.toString());
                    }
                });
    }


}
