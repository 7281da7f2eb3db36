package com.shop.app.offlineshop.bean;

/**
 * One product line of an offline order: product id, quantity and spec (ext) id.
 */
public class productNum {
    public String product_id;
    public String num;
    public String ext_id;

    public productNum(String product_id, String num, String ext_id) {
        this.product_id = product_id;
        this.num = num;
        this.ext_id = ext_id;
    }
}
