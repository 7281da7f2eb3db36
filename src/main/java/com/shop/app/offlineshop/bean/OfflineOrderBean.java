package com.shop.app.offlineshop.bean;

/**
 * Reply of an offline order: the order ids and the order type to pay.
 */
public class OfflineOrderBean {
    public String ids;
    public String tname;

    public String getIds() {
        return ids;
    }

    public String getTname() {
        return tname;
    }
}
