/*
 * Wraps a single MerchantOrdersallListBean under list; both accessors pass it through unchanged,
 * and it is null until set.
 */
package com.shop.app.merchants.merchants.beans;

public class MerchantOrdersallBean {
    public MerchantOrdersallListBean list;

    public MerchantOrdersallListBean getList() {
        return list;
    }

    public void setList(MerchantOrdersallListBean list) {
        this.list = list;
    }
}
