/*
 * Specializes com.mobile.auth.ak.c for com.mobile.auth.aa.d with THREAD, USE_PREV and LIST
 * options, a fixed timeout value of 5000 and a hard-coded result class.
 */
package com.mobile.auth.z;

import com.mobile.auth.ak.h;

public class b extends com.mobile.auth.ak.c<com.mobile.auth.aa.d> {

    public static final String a_5 = "com.mobile.auth.z.b";

    public b(com.mobile.auth.ak.a<com.mobile.auth.aa.d> callback, h<com.mobile.auth.aa.d> baseParam) {

        super(callback, baseParam, com.mobile.auth.al.c.THREAD, com.mobile.auth.al.b.USE_PREV, com.mobile.auth.al.a.LIST, 5000, com.mobile.auth.aa.d.class);

    }

    @Override
    public String a() {
        try {
            // This is the same constant on every call and for every instance.
            return a_5;
        } catch (Throwable e) {
            com.mobile.auth.gatewayauth.a.a(e);
        }
        return null;
    }
}
