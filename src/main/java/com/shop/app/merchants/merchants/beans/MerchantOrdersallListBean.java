/*
 * Wraps one page of merchant order rows. getData returns the list field directly, and it may be
 * null because the field has no default.
 */
package com.shop.app.merchants.merchants.beans;

import java.util.List;

/**
 * The page of merchant orders.
 */
public class MerchantOrdersallListBean {
    public List<MerchantOrdersallListDataBean> data;

    public List<MerchantOrdersallListDataBean> getData() {
        return data;
    }
}
