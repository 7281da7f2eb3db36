package com.shop.app.base.fragment.mall.adapter.bean;

/**
 * One cart category (a product type with lines in the cart): its type code and name.
 */
public class ShopCarClassBean {
    public int type;
    public String name;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
