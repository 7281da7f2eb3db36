// Stand-in for Tencent HTTP DNS: the HTTP DNS service can't be reached here, so names are left to
// the system resolver (InetAddress); the app only initialises it and clears the open id.
package com.tencent.msdk.dns;

import android.content.Context;

public class MSDKDnsResolver {

    private static final MSDKDnsResolver INSTANCE = new MSDKDnsResolver();

    public static MSDKDnsResolver getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public boolean WGSetDnsOpenId(String openId) {
        return true;
    }
}
