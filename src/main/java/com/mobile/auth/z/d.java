/*
 * Specializes com.mobile.auth.ak.c for com.mobile.auth.aa.a with THREAD, USE_PREV, LIST and a
 * fixed timeout value of 5000, taking a com.mobile.auth.u.a parameter object.
 */
package com.mobile.auth.z;

import java.util.UUID;

public class d extends com.mobile.auth.ak.c<com.mobile.auth.aa.a> {

    public d(com.mobile.auth.ak.a<com.mobile.auth.aa.a> callback, com.mobile.auth.u.a baseParam) {

        super(callback, baseParam, com.mobile.auth.al.c.THREAD, com.mobile.auth.al.b.USE_PREV, com.mobile.auth.al.a.LIST, 5000, com.mobile.auth.aa.a.class);

    }

    @Override
    public String a() {
        try {
            // Each call returns a fresh random UUID string.
            return UUID.randomUUID().toString();
        } catch (Throwable e) {
            com.mobile.auth.gatewayauth.a.a(e);
        }
        return null;
    }

}
