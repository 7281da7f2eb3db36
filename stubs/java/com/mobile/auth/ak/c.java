// Stand-in for an internal class of the Aliyun phone-number auth SDK (its obfuscated name), used only
// by the SDK's own classes com.mobile.auth.z.* in the tree; the SDK itself can't run here.
package com.mobile.auth.ak;

public abstract class c<T> {

    public c(a<T> callback, h<T> baseParam, com.mobile.auth.al.c threadMode, com.mobile.auth.al.b resultMode,
             com.mobile.auth.al.a queueMode, long timeout, Class<T> resultClass) {
    }

    public abstract String a();
}
