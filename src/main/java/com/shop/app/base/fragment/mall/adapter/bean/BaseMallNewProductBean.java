/*
 * Holds a list of new products and a separate count in num, each with a getter and setter. Nothing
 * ties num to list.size(), so the two can differ.
 */
package com.shop.app.base.fragment.mall.adapter.bean;

import common.app.base.fragment.mall.model.ProductEntity;

import java.util.List;

/**
 * New products of the mall home and their total count.
 */
public class BaseMallNewProductBean {
    public List<ProductEntity> list;
    public int num;

    public List<ProductEntity> getList() {
        return list;
    }

    public void setList(List<ProductEntity> list) {
        this.list = list;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
