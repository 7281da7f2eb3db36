/*
 * Specializes com.mobile.auth.ak.c for com.mobile.auth.aa.f. Unlike its siblings, it builds its
 * own com.mobile.auth.u.f parameter object from the auth and configBean arguments, then keeps the
 * cache key and label in public fields.
 */
package com.mobile.auth.z;

import com.mobile.auth.aa.f;
import com.mobile.auth.gatewayauth.manager.base.CacheKey;

import java.util.UUID;

public class e extends com.mobile.auth.ak.c<f> {

    public CacheKey a_5;

    public String b_4;

    public e(com.mobile.auth.gatewayauth.manager.f auth, com.mobile.auth.ak.a<f> callback, long timeoutValue, CacheKey cacheKey, String label, com.mobile.auth.gatewayauth.manager.a.b configBean) {

        super(callback, new com.mobile.auth.u.f(auth, configBean), com.mobile.auth.al.c.THREAD, com.mobile.auth.al.b.USE_PREV, com.mobile.auth.al.a.LIST, timeoutValue, f.class);

        this.a_5 = cacheKey;

        this.b_4 = label;
    }

    @Override
    public String a() {
        try {
            // Each call yields a new random UUID string.
            return UUID.randomUUID().toString();
        } catch (Throwable e) {
            com.mobile.auth.gatewayauth.a.a(e);
        }
        return null;
    }
}
