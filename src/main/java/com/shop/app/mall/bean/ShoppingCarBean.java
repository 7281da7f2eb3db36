/*
 * Holds the cart totals and the cart's products, grouped as a list of lists of
 * ShoppingCarGroupBean. Gson fills price_total from either the price_total or the price_total2
 * key, and all totals stay strings.
 */
package com.shop.app.mall.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * "num_total": 2, // 购物车中商品的总数量 ;-->"num_total"
 * "price_total":33.30,// 总价格 -->"price_total"
 * "score_total":0,// 总积分 -->"score_total"
 * "pv_total":0,// 总pv -->"0" --取消
 * "yunfei_total":0,// 运费总计  -->"yunfei_total"
 * "products":二维数组  --"products"!!!
 */
public class ShoppingCarBean {
    @SerializedName(value = "num_total")
    public String num_total;
    /**
     * When both keys appear in one object, Gson keeps whichever it reads last; on output the field
     * is always written as price_total.
     */
    @SerializedName(value = "price_total",alternate = {"price_total2"})
    public String price_total;
    public String score_total;
    public String pv_total;
    public String yunfei_total;
    //products数据
    public List<List<ShoppingCarGroupBean>> products;


    public String getNum_total() {
        return num_total;
    }

    public String getPrice_total() {
        return price_total;
    }

    /**
     * Returns the nested list itself, so changes made by callers show up in this bean.
     */
    public List<List<ShoppingCarGroupBean>> getProducts() {
        return products;
    }

    public String getPv_total() {
        return pv_total;
    }

    public String getScore_total() {
        return score_total;
    }

    public String getYunfei_total() {
        return yunfei_total;
    }

    public void setNum_total(String num_total) {
        this.num_total = num_total;
    }

    public void setPrice_total(String price_total) {
        this.price_total = price_total;
    }

    public void setProducts(List<List<ShoppingCarGroupBean>> products) {
        this.products = products;
    }

    public void setPv_total(String pv_total) {
        this.pv_total = pv_total;
    }

    public void setScore_total(String score_total) {
        this.score_total = score_total;
    }

    public void setYunfei_total(String yunfei_total) {
        this.yunfei_total = yunfei_total;
    }
}
