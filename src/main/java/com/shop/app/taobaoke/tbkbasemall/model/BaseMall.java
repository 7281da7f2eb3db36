/*
 * Pairs a list of MallBean categories with one ProductCountBean of totals; both fields stay null
 * until set, and the getters return them as stored, with no copying or defaults.
 */
package com.shop.app.taobaoke.tbkbasemall.model;

import java.util.List;

public class BaseMall {

    public List<MallBean> list_category;
    public ProductCountBean product_count;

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
