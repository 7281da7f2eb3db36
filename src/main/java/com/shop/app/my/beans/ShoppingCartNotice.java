/*
 * Groups four public strings that its only constructor sets together, so every instance is built
 * with all four values at once.
 */
package com.shop.app.my.beans;

//购物车产商品操作信息
public class ShoppingCartNotice {
    public String product_ext_id;
    public String chooseid;
    public String num;

    public String product_id;

    /**
     * All four parameters are String, so swapping product_ext_id and product_id still compiles and
     * silently mixes up the ids.
     */
    public ShoppingCartNotice(String product_ext_id, String chooseid, String num,
                              String product_id) {
        this.product_ext_id = product_ext_id;
        this.chooseid = chooseid;
        this.num = num;
        this.product_id = product_id;
    }


}
