/*
 * Describes one specification group: a String id and name plus a child list of
 * CommoditySpecificationChildBean entries, with plain accessors and no checks, so child stays null
 * until set.
 */
package com.shop.app.merchants.merchants.beans;

import java.util.List;

public class CommoditySpecificationBean {

    public String id;
    public String name;
    public List<CommoditySpecificationChildBean> child;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CommoditySpecificationChildBean> getChild() {
        return child;
    }

    public void setChild(List<CommoditySpecificationChildBean> child) {
        this.child = child;
    }

}
