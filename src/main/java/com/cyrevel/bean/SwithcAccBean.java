/*
 * Account entry with an id, names, a logo and an is_self flag held as an int.
 */
package com.cyrevel.bean;

public class SwithcAccBean {

    public int id;
    public String nickname;
    public String username;
    public String logo;
    public int is_self;
}
