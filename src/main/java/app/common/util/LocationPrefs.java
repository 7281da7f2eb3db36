/*
 * Saves and reads the last address, city id and coordinates in the app's default shared
 * preferences, one string key each. Writes use apply, so they are queued asynchronously, and reads
 * return a fallback when a key is unset.
 */
package app.common.util;

import android.content.Context;
import android.preference.PreferenceManager;

import com.baidu.mapapi.model.LatLng;

import com.google.gson.Gson;

import app.core.StringIds;

public class LocationPrefs {

    public static void saveAddress(Context context, String address) {
        try {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("address", address).apply();
        } catch (Exception e) {
            DebugLog.logDebug("logN",e.toString());
        }
    }

    public static String getAddress(Context context) {
        // When no address has been saved, a localized string resource is returned instead.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("address", context.getString(StringIds.common_string_94));
    }

    public static void saveCityId(Context context, String cityId) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("cityId", cityId).apply();
    }

    public static String getCityId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("cityId", "");
    }

    public static void saveLatLng(Context context, LatLng latLng) {
        try {
            // The coordinates are stored as Gson JSON, and getLatLng returns that raw JSON string,
            // or an empty string when nothing has been saved.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("latlng", new Gson().toJson(latLng)).apply();
        } catch (Exception ignored) {}
    }

    public static String getLatLng(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("latlng", "");
    }
}
