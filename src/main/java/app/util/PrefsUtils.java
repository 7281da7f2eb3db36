package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * sp 工具类
 *
 */
public class PrefsUtils {
    /**
     * Public and mutable: changing it at runtime sends every later read and write to a different
     * preferences file.
     */
    public static String prefFileName = "cn_feng_skin_pref";

    /**
     * 获取指定键对应的字符串值
     *
     * @param context      Context对象
     * @param key          指定键
     * @param defaultValue 默认值
     * @return String对象
     */
    public static String getString(Context context, String key, String defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(
                prefFileName, Context.MODE_PRIVATE);
        return prefs.getString(key, defaultValue);
    }

    /**
     * 存储指定键值对的字符串值
     *
     * @param context Context对象
     * @param key     指定键
     * @param value   值
     * @return 是否存储成功
     */
    public static boolean putString(Context context, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences(
                prefFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit writes synchronously and reports success, which is what this method returns;
        // apply would give no result.
        return editor.commit();
    }
}
