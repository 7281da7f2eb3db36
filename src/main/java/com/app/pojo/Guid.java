/*
 * Carries a single string value from the server reply, read through getGuid.
 */
package com.app.pojo;

/**
 * 修改密码后返回的新登录令牌。
 */
public class Guid {
    public String guid;

    public String getGuid() {
        return guid;
    }
}
