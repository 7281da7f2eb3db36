/*
 * Carries one pager state of the mall home, including the product list, page count, current
 * position, reload and category-change flags, and category id. Values are read only through
 * getters. No setters exist, so writers assign the public fields directly.
 */
package com.shop.app.base.fragment.mall.adapter.bean;

import common.app.base.fragment.mall.model.ProductEntity;

import java.util.List;

/**
 * Product pages of the mall home: page count, current page and whether to reload them.
 */
public class BaseMallViewpageProductBean {
    public List<ProductEntity> list;
    public int sum;
    public int position;
    public boolean load;
    public boolean classchange;
    public String categoryId;

    public List<ProductEntity> getList() {
        return list;
    }

    public int getSum() {
        return sum;
    }

    public int getPosition() {
        return position;
    }

    public boolean isLoad() {
        return load;
    }

    public boolean isClasschange() {
        return classchange;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
