/*
 * Reads and writes app flags in a private preferences file named config.xml, kept apart from the
 * default preferences that LocationPrefs uses. Setters go through edit and apply asynchronously.
 * The class also records the installed version name and closes screens that have nothing to show.
 */
package app.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class PrefsUtils {

    public static SharedPreferences.Editor edit(Context context){
        return getPrefs(context).edit();
    }

    //是否已经显示隐私政策
    public static boolean isPrivacyAccepted(Context context){
        return  getPrefs(context).getBoolean("PrivacyPolicy", false);
    }

    public static void setPrivacyAccepted(Context context){
        edit(context).putBoolean("PrivacyPolicy", true).apply();
    }

    public static boolean isFirstLaunch(Context context){
        // Defaults to true while the key is unset, and no method in this class writes this key.
        return  getPrefs(context).getBoolean("isfirst", true);
    }

    /**
     * A content screen started without a fragment class has nothing to show, so it closes.
     */
    public static void handleEmptyContent(Activity activity){
        activity.finish();
    }

    public static SharedPreferences getPrefs(Context context){
        return context.getSharedPreferences("config.xml", Context.MODE_PRIVATE);
    }

    public static void saveVersionName(Context context) {
        // A null context is ignored, so callers may pass one before setup is done.
        if(context==null){
            return;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String versionName = packageInfo.versionName;
            // Only a non-empty version name is stored, under the key isNewVersion; if the app's
            // own package cannot be found, the error is only logged.
            if(!TextUtils.isEmpty(versionName)){
                edit(context).putString("isNewVersion",versionName).apply();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
