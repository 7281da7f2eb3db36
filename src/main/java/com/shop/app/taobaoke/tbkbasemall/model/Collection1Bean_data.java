/*
 * Describes one item row with identifiers, title, picture link, prices, coupon fields, type, time
 * and profit, all kept as strings. Each getter returns the raw field, so absent values come back
 * as null and any numeric use needs parsing by the caller.
 */
package com.shop.app.taobaoke.tbkbasemall.model;

public class Collection1Bean_data {

    /**
     * Ids are strings here, while ProductEntity keeps its num_iid as a long, so matching the two
     * needs a conversion.
     */
    public String id;
    public String num_iid;
    public String title;
    public String pict_url;
    /**
     * Prices stay as text with no rounding or parsing; callers that compare or add them must
     * convert first.
     */
    public String zk_final_price;
    public String user_id;
    public String coupon;
    public String coupon_click_url;
    public String coupon_final_price;
    public String type;
    public String w_time;

    /**
     * profit sits outside the field block above and has its own getter and setter at the end of
     * the class; like the rest, it is a plain string with no default.
     */
    public String profit;

    public String getId() {
        return id;
    }

    public String getNum_iid() {
        return num_iid;
    }

    public String getTitle() {
        return title;
    }

    public String getPict_url() {
        return pict_url;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getCoupon_click_url() {
        return coupon_click_url;
    }

    public String getCoupon_final_price() {
        return coupon_final_price;
    }

    public String getType() {
        return type;
    }

    public String getW_time() {
        return w_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public void setZk_final_price(String zk_final_price) {
        this.zk_final_price = zk_final_price;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setCoupon_click_url(String coupon_click_url) {
        this.coupon_click_url = coupon_click_url;
    }

    public void setCoupon_final_price(String coupon_final_price) {
        this.coupon_final_price = coupon_final_price;
    }


    public void setType(String type) {
        this.type = type;
    }

    public void setW_time(String w_time) {
        this.w_time = w_time;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }
}
