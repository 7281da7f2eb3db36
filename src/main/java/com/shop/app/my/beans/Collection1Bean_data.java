/*
 * Holds one product entry as mostly string fields with plain getters and setters. Prices, score
 * and times stay strings, so any arithmetic must parse them first. The one accessor with logic is
 * getSupply_name: it falls back to name and writes that fallback into supply_name, so the order of
 * reads and writes between those two fields changes what later readers see. toString prints only
 * the first nine fields.
 */
package com.shop.app.my.beans;

import android.text.TextUtils;

public class Collection1Bean_data {

    public String product_id;
    public String product_name;
    public String image;
    public String sell_price;
    public String score;
    /**
     * sell_type is the only int field and reads as 0 when never set, while the string fields stay
     * null.
     */
    public int sell_type;
    public String id;
    public String w_time;
    public String supply_name;

    public String coupon;
    public String zk_final_price;
    public String coupon_final_price;
    public String coupon_click_url;
    public String pict_url;


    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String active;


    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public void setZk_final_price(String zk_final_price) {
        this.zk_final_price = zk_final_price;
    }

    public String getCoupon_final_price() {
        return coupon_final_price;
    }

    public void setCoupon_final_price(String coupon_final_price) {
        this.coupon_final_price = coupon_final_price;
    }

    public String getCoupon_click_url() {
        return coupon_click_url;
    }

    public void setCoupon_click_url(String coupon_click_url) {
        this.coupon_click_url = coupon_click_url;
    }

    public String getPict_url() {
        return pict_url;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public String getNum_iid() {
        return num_iid;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public String num_iid;


    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSell_price() {
        return sell_price;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getSell_type() {
        return sell_type;
    }

    public void setSell_type(int sell_type) {
        this.sell_type = sell_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getW_time() {
        return w_time;
    }

    public void setW_time(String w_time) {
        this.w_time = w_time;
    }

    public void setSupply_name(String supply_name) {
        this.supply_name = supply_name;
    }

    /**
     * TextUtils.isEmpty is true for null or "", so either one triggers the fallback, and the copy
     * is stored rather than just returned. Example: with supply_name null and name "Shop A", this
     * returns "Shop A" and leaves supply_name as "Shop A". A later setName("Shop B") then no
     * longer changes what this getter returns. If name is also null, null is returned and stored.
     */
    public String getSupply_name() {
        if (TextUtils.isEmpty(supply_name)){
            supply_name = name;
        }
        return supply_name;
    }

    public String title;
    public String profit;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String name;



    /**
     * Reads fields directly rather than through getters, so supply_name shows as null until
     * getSupply_name has copied name into it. Null fields print as the text null. The fields from
     * coupon onward, including name, title and profit, are left out.
     */
    @Override
    public String toString() {
        return "Collection1Bean_data{" +
                "product_id='" + product_id + '\'' +
                ", product_name='" + product_name + '\'' +
                ", image='" + image + '\'' +
                ", sell_price='" + sell_price + '\'' +
                ", score='" + score + '\'' +
                ", sell_type='" + sell_type + '\'' +
                ", id='" + id + '\'' +
                ", w_time='" + w_time + '\'' +
                ", supply_name='" + supply_name + '\'' +
                '}';
    }
}
