package com.app.pojo;

/**
 * A crash report sent to the server; operate names what was being done.
 */
public class AppExceptionInfo {
    public String operate;

    public String getOperate() {
        return operate;
    }
}
