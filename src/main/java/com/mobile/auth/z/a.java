/*
 * Specializes com.mobile.auth.ak.c for com.mobile.auth.aa.c, fixing the THREAD, USE_PREV and COVER
 * options while the caller supplies the timeout and the result class.
 */
package com.mobile.auth.z;

import com.mobile.auth.ak.h;

public class a extends com.mobile.auth.ak.c<com.mobile.auth.aa.c> {

    public static final String a_5 = "com.mobile.auth.z.a";

    public a(com.mobile.auth.ak.a<com.mobile.auth.aa.c> callback, h<com.mobile.auth.aa.c> baseParam, long timeoutValue, Class<com.mobile.auth.aa.c> clazz) {

        super(callback, baseParam, com.mobile.auth.al.c.THREAD, com.mobile.auth.al.b.USE_PREV, com.mobile.auth.al.a.COVER, timeoutValue, clazz);

    }

    @Override
    public String a() {
        try {
            // Every instance returns this same constant string.
            return a_5;
        } catch (Throwable e) {
            com.mobile.auth.gatewayauth.a.a(e);
        }
        return null;
    }
}
