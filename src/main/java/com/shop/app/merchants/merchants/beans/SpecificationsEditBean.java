/*
 * Holds one spec row while it is edited. Every field has a setter, so the screen can fill in the
 * group and product values one at a time and attach the price fields afterwards.
 */
package com.shop.app.merchants.merchants.beans;

import java.util.List;

/**
 * One spec row being edited: the chosen value(s), as names and "group:value" ids, and its fields.
 */
public class SpecificationsEditBean {
    public String spec_group_name;
    public String spec_group_id;
    public String product_name;
    public String product_id;
    public List<SpecificationsFieldBean> field;

    public String getSpec_group_name() {
        return spec_group_name;
    }

    public void setSpec_group_name(String spec_group_name) {
        this.spec_group_name = spec_group_name;
    }

    public String getSpec_group_id() {
        return spec_group_id;
    }

    public void setSpec_group_id(String spec_group_id) {
        this.spec_group_id = spec_group_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public List<SpecificationsFieldBean> getField() {
        return field;
    }

    /**
     * Stores the given list itself, so later changes made to that list show up in this row.
     */
    public void setField(List<SpecificationsFieldBean> field) {
        this.field = field;
    }
}
