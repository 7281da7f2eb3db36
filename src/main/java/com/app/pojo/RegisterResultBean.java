/*
 * Holds an id and a username as two public string fields.
 */
package com.app.pojo;

public class RegisterResultBean {

    public String id;
    public String username;
}
