/*
 * Keeps the app's language choice under "app_language" in the default SharedPreferences and
 * applies it by rewriting the locale in a Context's resource configuration. setLanguage applies a
 * choice to the given context and to the application context held by AppState, then stores it.
 * refreshLanguage reads the stored value back and applies it to the same two contexts.
 * showLanguageDialog offers the four supported identifiers and passes the choice through
 * setLanguage before notifying the listener.
 */
package app.common.util;

import app.core.AppState;
import app.core.StringIds;
import app.ui.dialog.RadioListBuilder;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * 语言切换功能工具类，用于应用内多语言支持
 *
 * 该工具类提供了应用内语言切换的完整功能，包括：
 * - 获取当前语言设置
 * - 设置应用语言
 * - 持久化语言设置
 * - 显示语言选择对话框
 * - 语言切换回调接口
 *
 * 支持的语言类型：
 * - auto: 跟随系统语言
 * - zh_CN: 简体中文
 * - zh_TW: 繁体中文
 * - en: 英文
 *
 */
public class LocaleUtils {

    /**
     * The stored identifiers are the four LANG_ values below. Any other value read back falls to
     * the "auto" label in getLanguageDisplayName and leaves the locale untouched in applyLocale.
     */
    private static final String KEY_APP_LANGUAGE = "app_language";
    private static final String LANG_AUTO = "auto";
    private static final String LANG_ZH_CN = "zh_CN";
    private static final String LANG_ZH_TW = "zh_TW";
    private static final String LANG_EN = "en";

    /**
     * 语言切换回调接口
     */
    public interface LanguageChangeListener {
        /**
         * 语言切换完成回调
         */
        void onLanguageChanged();
    }

    /**
     * 应用指定语言设置到Context
     *
     * @param context  上下文对象
     * @param language 语言标识符
     */
        public static void applyLocale(Context context, String language) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();

        Locale targetLocale = null;
        
        // A switch on a null String throws NullPointerException, so callers must pass a non-null
        // identifier.
        switch (language) {
            case LANG_AUTO:
                // 跟随系统语言
                targetLocale = Locale.getDefault();
                break;
            case LANG_ZH_CN:
                targetLocale = Locale.SIMPLIFIED_CHINESE;
                break;
            case LANG_ZH_TW:
                targetLocale = Locale.TRADITIONAL_CHINESE;
                break;
            case LANG_EN:
                targetLocale = Locale.ENGLISH;
                break;
        }
        
        // An unrecognized identifier leaves targetLocale null, so the existing configuration is
        // written back unchanged.
        if (targetLocale != null) {
            // setLocale exists from API 17, and older versions assign the public locale field
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                config.setLocale(targetLocale);
            } else {
                config.locale = targetLocale;
            }
        }
        
        // This writes the configuration back into this Context's Resources, so strings loaded
        // through it afterwards use the new locale. That is why setLanguage and refreshLanguage
        // also call this for the application context.
        resources.updateConfiguration(config, dm);
    }
    
    /**
     * 获取当前语言的显示名称
     * 
     * @param context 上下文对象
     * @return 当前语言的显示名称
     */
    public static String getLanguageDisplayName(Context context) {
        if (context == null) {
            return null;
        }
        String language = getSavedLanguage(context);
        
        // This covers the empty string that getSavedLanguage returns when no preferences object is
        // obtained.
        if (TextUtils.isEmpty(language)) {
            return context.getString(StringIds.language_auto);
        }
        
        switch (language) {
            case LANG_AUTO:
                return context.getString(StringIds.language_auto);
            case LANG_ZH_CN:
                return context.getString(StringIds.language_zh_cn);
            case LANG_ZH_TW:
                return context.getString(StringIds.language_zh_tw);
            case LANG_EN:
                return context.getString(StringIds.language_english);
            default:
                return context.getString(StringIds.language_auto);
        }
    }
    
    /**
     * 获取当前应用使用的语言Locale对象
     * 
     * @param context 上下文对象
     * @return 当前Locale对象
     */
    public static Locale getCurrentLocale(Context context) {
        if (context == null) {
            return null;
        }
        
        Configuration config = context.getResources().getConfiguration();
        // From API 24 the configuration holds a locale list, and its first entry is the primary
        // locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Android 7.0+
            return config.getLocales().get(0);
        } else {
            return config.locale;
        }
    }
    
    /**
     * 获取已保存的语言设置
     * 
     * @param context 上下文对象
     * @return 已保存的语言标识符
     */
    public static String getSavedLanguage(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // With nothing saved the result is "auto"; an empty string is returned only when no
        // preferences object is available.
        return prefs != null ? prefs.getString(KEY_APP_LANGUAGE, LANG_AUTO) : "";
    }
    
    /**
     * 刷新应用的语言设置
     * 
     * @param context 上下文对象
     */
    public static void refreshLanguage(Context context) {
        if (context == null) {
            return;
        }
        
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) {
            String language = prefs.getString(KEY_APP_LANGUAGE, LANG_AUTO);
            applyLocale(context, language);
            // The locale is also applied to the application context so that resources read through
            // it agree with the given context.
            if (AppState.getInstance().getApplicationContext() != null) {
                applyLocale(AppState.getInstance().getApplicationContext(), language);
            }
        }
    }
    
    /**
     * 设置应用语言并保存
     * 
     * @param context  上下文对象
     * @param language 语言标识符
     */
    public static void setLanguage(Context context, String language) {
        if (context == null) {
            return;
        }
        // The locale takes effect before it is stored. apply() writes to disk asynchronously, but
        // the new value is visible to later reads at once.
        applyLocale(context, language);
        if (AppState.getInstance().getApplicationContext() != null) {
            applyLocale(AppState.getInstance().getApplicationContext(), language);
        }
        // This stores through the application context's default preferences, the same store
        // getSavedLanguage reads.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        if (prefs != null) {
            prefs.edit().putString(KEY_APP_LANGUAGE, language).apply();
        }
    }
    
    /**
     * 显示语言选择对话框
     *
     * @param context  上下文对象
     * @param listener 语言切换监听器
     */
    public static void showLanguageDialog(Context context, LanguageChangeListener listener) {
        if(context==null)return;
        // values and stringIds are index-aligned, so label i describes identifier i, and both
        // arrays must change together.
        String[] values = new String[]{LANG_AUTO, LANG_ZH_CN, LANG_ZH_TW, LANG_EN};
        
        int[] stringIds = new int[]{
                StringIds.language_auto,
                StringIds.language_zh_cn,
                StringIds.language_zh_tw,
                StringIds.language_english
        };
        
        // This is passed to the builder as the current selection and is "auto" when nothing has
        // been saved.
        String currentLang = getSavedLanguage(context);
        
        // The chosen identifier is applied and saved before the listener runs, so the listener
        // already sees the new language in effect.
        RadioListBuilder.OnLanguageSelectedListener itemListener = item -> {
            setLanguage(context, item);
            if (listener != null) {
                listener.onLanguageChanged();
            }
        };
        RadioListBuilder builder = new RadioListBuilder(context, currentLang, values, stringIds, itemListener);
        builder.show();
    }
}
