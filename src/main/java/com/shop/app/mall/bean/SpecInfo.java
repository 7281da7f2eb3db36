/*
 * Wraps one map from string keys to SpecProduct entries; the getter returns the stored map itself,
 * null until set.
 */
package com.shop.app.mall.bean;

import java.util.Map;

public class SpecInfo {
    public Map<String, SpecProduct> product_map;

    public Map<String, SpecProduct> getProduct_map() {
        return product_map;
    }

    public void setProduct_map(Map<String, SpecProduct> product_map) {
        this.product_map = product_map;
    }
}
