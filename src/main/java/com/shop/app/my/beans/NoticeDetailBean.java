/*
 * Carries five public string fields with no accessors or logic; callers read and write them
 * directly.
 */
package com.shop.app.my.beans;

public class NoticeDetailBean {

    public String id;
    public String title;
    public String content;
    public String w_time;
    public String u_time;

}
