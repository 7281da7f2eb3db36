/*
 * Holds a bind status and a bind message as two strings, with plain accessors and no checks, so
 * both stay null until set.
 */
package com.app.my.beans;

public class BindBean {

    public String bind_msg;
    public String bind_status;

    public String getBind_msg() {
        return bind_msg;
    }

    public String getBind_status() {
        return bind_status;
    }

    public void setBind_msg(String bind_msg) {
        this.bind_msg = bind_msg;
    }

    public void setBind_status(String bind_status) {
        this.bind_status = bind_status;
    }
}
