package com.shop.app.merchants.merchants.beans;

import java.util.List;

/**
 * Price field template of the spec screen.
 */
public class SpecificationsTiXiBean {
    public List<SpecificationsFieldBean> field;

    public List<SpecificationsFieldBean> getField() {
        return field;
    }
}
