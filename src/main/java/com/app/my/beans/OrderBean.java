/*
 * Public-field holder for an order number, a string id and an int status, with no accessors.
 */
package com.app.my.beans;

public class OrderBean {
    public String orderNo;
    public String id;
    public int status;
}
