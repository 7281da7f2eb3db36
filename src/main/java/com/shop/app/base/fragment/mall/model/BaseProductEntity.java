/*
 * Holds one page of product rows in the data list, which getData returns as stored.
 */
package com.shop.app.base.fragment.mall.model;

import common.app.base.fragment.mall.model.ProductEntity;

import java.util.List;

/**
 * One page of products.
 */
public class BaseProductEntity {
    public List<ProductEntity> data;

    public List<ProductEntity> getData() {
        return data;
    }
}
