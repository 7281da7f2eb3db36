/*
 * Holds the whole-order totals as strings: coupon, market price, count, weight, pv, score, sell
 * price, supply price and yunfei. Alongside them is the products list, whose
 * ConfirmOrderBean_list_products entries each hold the same kinds of totals for one supplier.
 * Every getter and setter here just reads or writes its public field, so no value is parsed,
 * checked or defaulted. Callers that do arithmetic must parse the strings themselves and handle
 * null.
 */
package com.shop.app.mall.bean;

import java.util.List;

public class ConfirmOrderBean_list {
    /**
     coupon_total	-string	优惠券
     market_price_total	-string
     num_total	-string	总件数
     product_weight_total	-string
     products	-array	商品依次商品计算
     pv_total	-string	pv总和
     score_total	-string	计分
     sell_price_total	-string	销售价总和
     supply_price_total	-string
     yunfei_total	-string	运费总和
     */

    public String coupon_total;
    public String market_price_total;
    public String num_total;
    public String product_weight_total;
    /**
     * Stays null until assigned. getProducts hands back this same list instance, so changes made
     * through it show up here.
     */
    public List<ConfirmOrderBean_list_products> products;
    public String pv_total;
    public String score_total;
    public String sell_price_total;
    public String supply_price_total;
    /**
     * Has no fallback here, unlike ConfirmOrderBean_list_products.getYunfei_total, which returns
     * "0" when its value is empty.
     */
    public String yunfei_total;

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

    public List<ConfirmOrderBean_list_products> getProducts() {
        return products;
    }

    public void setProducts(List<ConfirmOrderBean_list_products> products) {
        this.products = products;
    }

    public String getPv_total() {
        return pv_total;
    }

    public void setPv_total(String pv_total) {
        this.pv_total = pv_total;
    }

    public String getScore_total() {
        return score_total;
    }

    public void setScore_total(String score_total) {
        this.score_total = score_total;
    }

    public String getSell_price_total() {
        return sell_price_total;
    }

    public void setSell_price_total(String sell_price_total) {
        this.sell_price_total = sell_price_total;
    }

    public String getSupply_price_total() {
        return supply_price_total;
    }

    public void setSupply_price_total(String supply_price_total) {
        this.supply_price_total = supply_price_total;
    }

    public String getYunfei_total() {
        return yunfei_total;
    }

    public void setYunfei_total(String yunfei_total) {
        this.yunfei_total = yunfei_total;
    }
}
