/*
 * Holds two integer product totals, product_new_total and product_total, which read 0 until set.
 */
package com.shop.app.taobaoke.tbkbasemall.model;

public class ProductCountBean {


    /**
     * As primitives these cannot be null, so a missing value looks the same as a real 0.
     */
    public int product_new_total;
    public int product_total;

    public int getProduct_new_total() {
        return product_new_total;
    }

    public int getProduct_total() {
        return product_total;
    }

    public void setProduct_new_total(int product_new_total) {
        this.product_new_total = product_new_total;
    }

    public void setProduct_total(int product_total) {
        this.product_total = product_total;
    }
}
