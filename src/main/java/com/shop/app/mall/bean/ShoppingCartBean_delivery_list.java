/*
 * Pairs a uid and a name with a list of product beans from another package. Each accessor reads or
 * writes the public field directly, so the returned list is the stored reference and is null until
 * set.
 */
package com.shop.app.mall.bean;

import com.shop.app.my.beans.ShoppingCartBean_prdouct_list;

import java.util.List;

public class ShoppingCartBean_delivery_list {

    public String uid;
    public String name;
    public List<ShoppingCartBean_prdouct_list> product_list;

    public String getName() {
        return name;
    }

    public List<ShoppingCartBean_prdouct_list> getProduct_list() {
        return product_list;
    }

    public String getUid() {
        return uid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProduct_list(List<ShoppingCartBean_prdouct_list> product_list) {
        this.product_list = product_list;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
