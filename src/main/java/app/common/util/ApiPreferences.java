/*
 * Stores app configuration as key/value pairs in one private SharedPreferences file named API:
 * server and IM hosts, the app id, share ids, a cookie, feature flags and numeric settings. Every
 * accessor goes through getPreferences, which opens that file lazily and caches it in a static
 * field that all callers share. Each getter returns a hard-coded default when its key is absent.
 * Each setter writes one key and commits synchronously, so the next getter call in this process
 * sees the new value.
 */
package app.common.util;

import app.core.AppState;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class ApiPreferences {

    /**
     * Cached on the first getPreferences call; every accessor reads and writes through this one
     * instance.
     */
    public static SharedPreferences preferences;
    /**
     * Refreshed from AppState on every getPreferences call, though only the first call uses it to
     * open the file.
     */
    public static Context appContext;

    //配置文件
    public static String getHost() {
        // The key here must stay identical to the one setHost writes, or stored hosts stop being
        // found and the default is returned.
        return getPreferences().getString("host", "https://api.example/");
    }
    public static String getAppid() {
        return getPreferences().getString("appid", "YOUR_APP_ID");
    }
    public static String getXsyConfig() {
        // An empty string means no config has been stored.
        return getPreferences().getString("xsy_config", "");
    }

    public static void setHost(String host) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString("host", host);
        // commit writes to disk before returning, unlike apply, so every setter blocks the calling
        // thread for the write.
        editor.commit();
    }

    public static void setAppid(String appid) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString("appid", appid);
        editor.commit();
    }

    public static void setXsyConfig(String xsyConfig) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString("xsy_config", xsyConfig);
        editor.commit();
    }

    public static String getImhost() {
        return getPreferences().getString("imhost", "https://im.example/");
    }

    public static String getImip() {
        return getPreferences().getString("imip", "im.example");
    }
    public static String getImoss() {
        return getPreferences().getString("imoss", "https://im.example/assist/up/fileUpload");
    }

    /*获取名为 API 的 SharedPreferences，首次调用时创建*/
    public static SharedPreferences getPreferences() {
        // The context is fetched before the null check, so AppState must be able to supply one
        // even when the cached instance already exists.
        appContext = AppState.getContext();
        if (null == preferences) {
            // MODE_PRIVATE keeps the file private to this app, and the name API is the single file
            // that every key in this class lives in.
            preferences = appContext.getSharedPreferences("API", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public static int getType() {
        return getPreferences().getInt("type", 0);
    }

    public static void setType(int type) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt("type", type);
        editor.commit();
    }
    /*令牌*/
    public static String getSetCookie() {
        // Returns an empty string until setSetCookie has stored a value.
        return getPreferences().getString("Set_Cookie", "");
    }

    /*所在区域信息版本号*/
    public static int getAreaVersion() {
        // Returns -1 until setAreaVersion stores a value.
        return getPreferences().getInt("area_version", -1);
    }

    public static String getTihuosearch() {
        return getPreferences().getString("tihuosearch","");
    }

    public static String getShareqq() {
        return getPreferences().getString("shareqq","YOUR_QQ_APP_ID");
    }

    public static String getSharewx() {
        return getPreferences().getString("sharewx","YOUR_WECHAT_APP_ID");
    }

    public static int getHideLogoff() {
        // The key ends with a space, and setHideLogoff uses the identical string, so the two must
        // change together. When nothing is stored the default is 1.
        return getPreferences().getInt("hide_logoff ",1);
    }

    public static boolean isNightStyle() {
        return getPreferences().getBoolean("night_style", false);
    }

    public static Boolean getShowBigimageError() {
        return getPreferences().getBoolean("show_bigimage_error",false);
    }

    public static boolean isDebug() {
        return getPreferences().getBoolean("debug",false);
    }

    public static int getImport() {
        // The default is 5220, parsed from the string literal on each call.
        return getPreferences().getInt("import", new Integer("5220"));
    }

    public static void setImport(String player) {
        // Null and empty input both fall back to 5220, the same default getImport returns.
        if(player == null){
            player = "5220";
        }else if (TextUtils.isEmpty(player)) {
            player = "5220";
        }
        SharedPreferences.Editor editor = getPreferences().edit();
        // Any other non-numeric text, such as "abc", makes Integer parsing throw
        // NumberFormatException before anything is written.
        editor.putInt("import", new Integer(player));
        editor.commit();
    }

    public static void setAreaVersion(int v) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt("area_version", v);
        editor.commit();
    }

    public static void setHideLogoff(int v) {
        SharedPreferences.Editor editor = getPreferences().edit();
        // Uses the same trailing-space key as getHideLogoff.
        editor.putInt("hide_logoff ", v);
        editor.commit();
    }

    public static void setImip(String v) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString("imip", v);
        editor.commit();
    }

    public static void setImhost(String v) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString("imhost", v);
        editor.commit();
    }

    public static void setTencentLiveUgckey(String v) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString("tencent_live_ugckey", v);
        editor.commit();
    }

    public static void setLiveing(boolean isLiveing) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean("is_liveing", isLiveing);
        editor.commit();
    }

    public static void setTencentLiveUgclicenceurl(String v) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString("tencent_live_ugclicenceurl", v);
        editor.commit();
    }
    public static void setTencentVideoUgclicenceurl(String v) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString("tencent_video_ugclicenceurl", v);
        editor.commit();
    }
    public static void setTencentVideoUgckey(String v) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString("tencent_video_ugckey", v);
        editor.commit();
    }

    public static void setDebug(boolean v) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean("debug", v);
        editor.commit();
    }

    public static void setNightStyle(boolean aSwitch) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean("night_style",aSwitch);
        editor.commit();
    }

    public static void setVideoMinTime(int v) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt("video_min_time", v);
        editor.commit();
    }

    public static void setImoss(String v) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString("imoss", v);
        editor.commit();
    }

    public static void setTihuosearch(String v) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString("tihuosearch", v);
        editor.commit();
    }

    public static void setVideoMaxTime(int v) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt("video_max_time", v);
        editor.commit();
    }

    public static void setSetCookie(String v) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString("Set_Cookie", v);
        editor.commit();
    }

    public static void setShareqq(String v) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString("shareqq", v);
        editor.commit();
    }

    public static void setSharewx(String v) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString("sharewx", v);
        editor.commit();
    }


}
