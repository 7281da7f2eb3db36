/*
 * Holds three int counts for a supplier: favNumSupply, productNumAll and productNumNew. Each is 0
 * until set, and the class does no arithmetic or checks on them.
 */
package com.shop.app.mall.bean;

public class ProductDetailSuppluBean {
    /**
     * favNumSupply	-number	关注数
     * productNumAll	-number	所有商品
     * productNumNew	-number 新品
     */

    public int favNumSupply;
    public int productNumAll;
    public int productNumNew;


    public int getFavNumSupply() {
        return favNumSupply;
    }

    public int getProductNumAll() {
        return productNumAll;
    }

    public int getProductNumNew() {
        return productNumNew;
    }

    public void setFavNumSupply(int favNumSupply) {
        this.favNumSupply = favNumSupply;
    }

    public void setProductNumAll(int productNumAll) {
        this.productNumAll = productNumAll;
    }

    public void setProductNumNew(int productNumNew) {
        this.productNumNew = productNumNew;
    }
}
