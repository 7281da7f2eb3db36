/*
 * Holds the mall data: one product count plus a list of categories, each a MallBean. Its getters
 * and setters read and write the public fields directly and do no null checks.
 */
package com.shop.app.base.fragment.mall.model;

import java.util.List;

public class BaseMall {

    public ProductCountBean product_count;
    public List<MallBean> list_category;

    public List<MallBean> getList_category() {
        return list_category;
    }

    public ProductCountBean getProduct_count() {
        return product_count;
    }

    public void setList_category(List<MallBean> list_category) {
        this.list_category = list_category;
    }

    public void setProduct_count(ProductCountBean product_count) {
        this.product_count = product_count;
    }
}
