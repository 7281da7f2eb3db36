/*
 * Wraps a single HistoryproductsBean_list, reachable both as the public field and through its
 * getter and setter.
 */
package com.shop.app.my.beans;

public class HistoryproductsBean {

    public HistoryproductsBean_list list;

    public HistoryproductsBean_list getList() {
        return list;
    }

    public void setList(HistoryproductsBean_list list) {
        this.list = list;
    }

}
