// Stand-in for the Baidu location SDK's LocationClient: there is no location service here, so the
// client starts and stops but never delivers a fix to its listeners.
package com.baidu.location;

import android.content.Context;

public class LocationClient {

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
    }

    public void stop() {
    }

    public int requestLocation() {
        return 0;
    }
}
