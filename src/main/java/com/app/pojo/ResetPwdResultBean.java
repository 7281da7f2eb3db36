package com.app.pojo;

/**
 * Reply of a password change: the new login token.
 */
public class ResetPwdResultBean {
    public String guid;

    public String getGuid() {
        return guid;
    }
}
