/*
 * Passes connectivity broadcasts to a listener. register subscribes the receiver through the
 * stored context. Each broadcast asks NetworkUtils for the current state and passes it to
 * onConnectionChanged. When the state is disconnected, onDisconnected is called right after.
 */
package app.common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * Reports connectivity changes; a lost connection is reported once more through onDisconnected.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    public Context context;
    public ConnectionListener listener;

    public NetworkChangeReceiver(Context context) {
        this.context = context;
    }

    public void setConnectionListener(ConnectionListener listener) {
        this.listener = listener;
    }

    public void register() {
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive before a listener is set are dropped, not replayed later.
        if (listener == null) {
            return;
        }
        // The state is queried again rather than read from the intent, so the listener sees the
        // active network at the time the broadcast is handled.
        boolean connected = NetworkUtils.isNetworkConnected(context);
        listener.onConnectionChanged(connected);
        // A loss of connection reaches the listener twice, first as onConnectionChanged(false) and
        // then as onDisconnected, in that order.
        if (!connected) {
            listener.onDisconnected();
        }
    }

    public interface ConnectionListener {
        void onConnectionChanged(boolean isConnected);

        void onDisconnected();
    }
}
