/*
 * Carries cart-wide totals as strings, plus a list of ShoppingCartBean_products, each of which
 * holds its own totals and a delivery list. Getters and setters only pass values through. No total
 * here is computed from the products, so the two levels agree only if whatever fills them makes
 * them agree.
 */
package com.shop.app.my.beans;

import java.util.List;

public class ShoppingCartBean {

    /**
     * All totals are strings and stay null until set, so callers must parse them and handle null
     * or non-numeric text before adding or comparing.
     */
    public String coupon_total;
    public String market_price_total;
    public String num_total;
    public String product_weight_total;
    public String sell_price_total;
    public String score_total;
    public String supply_price_total;
    public String pv_total;
    public String yunfei_total;//总运费

    public String getYunfei_total() {
        return yunfei_total;
    }

    public void setYunfei_total(String yunfei_total) {
        this.yunfei_total = yunfei_total;
    }

    public List<ShoppingCartBean_products> products;

    public String getCoupon_total() {
        return coupon_total;
    }

    public void setCoupon_total(String coupon_total) {
        this.coupon_total = coupon_total;
    }

    public String getMarket_price_total() {
        return market_price_total;
    }

    public void setMarket_price_total(String market_price_total) {
        this.market_price_total = market_price_total;
    }

    public String getNum_total() {
        return num_total;
    }

    public void setNum_total(String num_total) {
        this.num_total = num_total;
    }

    public String getProduct_weight_total() {
        return product_weight_total;
    }

    public void setProduct_weight_total(String product_weight_total) {
        this.product_weight_total = product_weight_total;
    }

    public String getSell_price_total() {
        return sell_price_total;
    }

    public void setSell_price_total(String sell_price_total) {
        this.sell_price_total = sell_price_total;
    }

    public String getScore_total() {
        return score_total;
    }

    public void setScore_total(String score_total) {
        this.score_total = score_total;
    }

    public String getSupply_price_total() {
        return supply_price_total;
    }

    public void setSupply_price_total(String supply_price_total) {
        this.supply_price_total = supply_price_total;
    }

    public String getPv_total() {
        return pv_total;
    }

    public void setPv_total(String pv_total) {
        this.pv_total = pv_total;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this bean. It is null
     * if nothing has supplied a list.
     */
    public List<ShoppingCartBean_products> getProducts() {
        return products;
    }

    /**
     * Stores the given reference without copying, so the caller and this bean share one list
     * afterwards.
     */
    public void setProducts(List<ShoppingCartBean_products> products) {
        this.products = products;
    }

}
