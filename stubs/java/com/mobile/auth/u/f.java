// Stand-in for an internal class of the Aliyun phone-number auth SDK (its obfuscated name), used only
// by the SDK's own classes com.mobile.auth.z.* in the tree; the SDK itself can't run here.
package com.mobile.auth.u;

public class f extends com.mobile.auth.ak.h<com.mobile.auth.aa.f> {

    public f(com.mobile.auth.gatewayauth.manager.f manager, com.mobile.auth.gatewayauth.manager.a.b config) {
    }
}
