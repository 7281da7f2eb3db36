package app.common.util;

import app.captcha.request.Md5Utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Small helpers: sizes, prices, times, window dimming, the foreground checks and request signatures.
 */
public class TimeFormatter {

    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int pxToDp(Context context, float px) {
        return DensityUtils.pxToDp(context, px);
    }

    public static int getScreenWidth(WindowManager windowManager) {
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static DecimalFormat getDecimalFormat(String pattern) {
        return new DecimalFormat(pattern);
    }

    /**
     * Current time in milliseconds as text, used to name uploaded files.
     */
    public static String getTimeStamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String getTimestamp() {
        return getTimeStamp();
    }

    public static String getCurrentTime() {
        return getTimeStamp();
    }

    /**
     * A server time in seconds (as text) shown as "yyyy-MM-dd HH:mm:ss"; empty or not a number
     * gives "".
     */
    public static String formatTime(String seconds) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(seconds.trim()) * 1000L));
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String formatTimestamp(String seconds) {
        return formatTime(seconds);
    }

    /**
     * A date such as "1990-1-5" written as "1990-01-05"; text that is no such date stays as it is.
     */
    public static String formatDate(String date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return format.format(format.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Text of an HTML fragment without its tags.
     */
    public static String plainText(String html) {
        return html == null ? "" : Html.fromHtml(html).toString().trim();
    }

    public static CharSequence formatAmount(String price) {
        return formatPrice(price);
    }

    /**
     * A bare price such as "12.50" shown as "¥12.50".
     */
    public static CharSequence format(String price) {
        return formatPrice("¥" + price);
    }

    /**
     * Free bytes on the external storage (the app's files directory is on it).
     */
    public static long getAvailableStorage() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getAvailableBytes();
    }

    public static long getAvailableStorageSize() {
        return getAvailableStorage();
    }

    /**
     * Shows the decimals of a price such as "¥12.50" smaller than the whole part.
     */
    public static CharSequence formatPrice(String price) {
        if (price == null) {
            return "";
        }
        SpannableString text = new SpannableString(price);
        int dot = price.indexOf('.');
        if (dot >= 0) {
            text.setSpan(new RelativeSizeSpan(0.75f), dot, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    /**
     * Dims (alpha below 1) or restores the window behind a popup.
     */
    public static void setBackgroundAlpha(float alpha, Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        if (alpha == 1f) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(lp);
    }

    public static void setWindowAlpha(float alpha, Window window) {
        setBackgroundAlpha(alpha, window);
    }

    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.processName.equals(context.getPackageName())) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * True when the top activity of the running task belongs to this app.
     */
    public static boolean isTopActivity(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am == null ? null : am.getRunningTasks(1);
        return tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null
                && context.getPackageName().equals(tasks.get(0).topActivity.getPackageName());
    }

    /**
     * A floating window needs the overlay permission from Android 6 on.
     */
    public static boolean canShowFloat(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * True when the activity on top of the app's task has one of the given simple class names.
     */
    public static boolean isTopActivityIn(Context context, List<String> names) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am == null ? null : am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return false;
        }
        String top = tasks.get(0).topActivity.getClassName();
        return names.contains(top.substring(top.lastIndexOf('.') + 1));
    }

    /**
     * Signature of a request body: its MD5 as lowercase hex.
     */
    public static String digest(String text) {
        return Md5Utils.md5(text);
    }
}
