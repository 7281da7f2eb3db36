package com.shop.app.merchants.merchants.beans;

/**
 * One platform product category: id and name.
 */
public class ProductCategoryBean {
    public String cid;
    public String cname;

    public String getCid() {
        return cid;
    }

    public String getCname() {
        return cname;
    }
}
