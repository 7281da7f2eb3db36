package app.common.util;

import app.core.AppState;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The kind of network the device is on now (ConnectivityManager's TYPE_ values, -1 for none).
 */
public class NetworkTypeHolder {
    public static final int TYPE_WIFI = ConnectivityManager.TYPE_WIFI;

    public int getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) AppState.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getType() : -1;
    }
}
