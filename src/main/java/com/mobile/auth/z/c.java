/*
 * Specializes com.mobile.auth.ak.c for com.mobile.auth.aa.e using THREAD, USE_PREV and LIST with a
 * caller-given timeout. It also keeps the tag, cache key and label in public fields.
 */
package com.mobile.auth.z;

import com.mobile.auth.gatewayauth.manager.base.CacheKey;

import java.util.UUID;

public class c extends com.mobile.auth.ak.c<com.mobile.auth.aa.e> {

    public CacheKey b_4;

    public String c_4;

    public String a_5;

    public c(String tag, com.mobile.auth.u.e baseParam, com.mobile.auth.ak.a<com.mobile.auth.aa.e> callback, long timeoutValue, CacheKey cacheKey, String label) {

        super(callback, baseParam, com.mobile.auth.al.c.THREAD, com.mobile.auth.al.b.USE_PREV, com.mobile.auth.al.a.LIST, timeoutValue, com.mobile.auth.aa.e.class);
        this.a_5 = tag;
        this.b_4 = cacheKey;
        this.c_4 = label;
    }

    @Override
    public String a() {
        try {
            // A new random UUID string is built on each call, unlike the fixed strings returned by
            // classes a and b.
            return UUID.randomUUID().toString();
        } catch (Throwable e) {
            com.mobile.auth.gatewayauth.a.a(e);
        }
        return null;
    }

}
