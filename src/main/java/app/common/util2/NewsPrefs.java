/*
 * Reads and writes boolean flags in the private "newsc" preferences file through one shared
 * instance.
 */
package app.common.util2;

import android.content.Context;
import android.content.SharedPreferences;

public class NewsPrefs {
    public static NewsPrefs instance;
    public String prefName = "newsc";
    public SharedPreferences prefs;

    public NewsPrefs(Context context) {
        prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    public static NewsPrefs getInstance(Context context) {
        // The first context passed builds the instance; later calls return it whatever context
        // they pass.
        if (instance == null) {
            instance = new NewsPrefs(context);
        }
        return instance;
    }

    public boolean getFlag(String key) {
        // Keys never written read as false.
        return prefs.getBoolean(key, false);
    }

    public void putFlag(String key, boolean flag) {
        prefs.edit().putBoolean(key, flag).apply();
    }
}
