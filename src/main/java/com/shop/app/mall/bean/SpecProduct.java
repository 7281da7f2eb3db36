/*
 * Describes one product specification as a plain data bean whose fields are filled by Gson, as the
 * SerializedName annotation shows, and read back through plain getters and setters. Field types
 * decide how each JSON value is parsed. Whole numbers go into int fields, the selling price into
 * an exact BigDecimal, the coupon into a double, and two identifiers into untyped Object fields.
 * The remaining prices, percentages and ids go into strings that are never parsed here. Keys
 * absent from the JSON leave fields at Java defaults: 0 for numbers and null for objects.
 */
package com.shop.app.mall.bean;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class SpecProduct {

    public int sell_type;
    /**
     * Typed as Object, so Gson stores whatever JSON type arrives: a number becomes a Double, text
     * a String, and a nested object a map. For example, 12 arrives as 12.0, so callers must check
     * the type before casting.
     */
    public Object spec_id;
    public Object other_account_type;
    /**
     * Gson reads and writes this field under the JSON key stock, not stock_virtual; only the Java
     * getter and setter use the longer name.
     */
    @SerializedName("stock")
    public int stock_virtual;
    public int book_isbook;
    public String product_id;
    /**
     * Parsed exactly, so a JSON 19.90 keeps two decimal places as its scale, unlike the double
     * coupon field below.
     */
    public BigDecimal sell_price;
    public String origin_price;
    public String spec_category_value;
    public String reward_coupon;
    public String spec_name;
    public String product_weight;
    public String username;
    public int source;
    public String supply_price;
    public int user_id;
    public String reward_score;
    /**
     * Stored as int, like the other whole-number fields, so a JSON value that does not fit in 32
     * bits makes Gson fail the parse instead of truncating.
     */
    public int book_end_time;
    public String other_percent;
    public String pv;
    public String product_no;
    public String market_price;
    public String bonus_percent;
    public int book_start_time;
    public String spec_value;
    public String delivery_price;
    public String score_percent;
    public String rrp;
    public String product_ext_id;
    /**
     * A double, so decimal amounts such as 0.1 are held only approximately, and sums built from it
     * can drift by tiny fractions.
     */
    public double coupon;
    public String score;

    public String getBonus_percent() {
        return bonus_percent;
    }

    public int getBook_end_time() {
        return book_end_time;
    }

    public int getBook_isbook() {
        return book_isbook;
    }

    public int getBook_start_time() {
        return book_start_time;
    }

    public double getCoupon() {
        return coupon;
    }

    public String getDelivery_price() {
        return delivery_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public Object getOther_account_type() {
        return other_account_type;
    }

    public String getOther_percent() {
        return other_percent;
    }

    public String getProduct_ext_id() {
        return product_ext_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_no() {
        return product_no;
    }

    public String getProduct_weight() {
        return product_weight;
    }

    public String getPv() {
        return pv;
    }

    public String getReward_coupon() {
        return reward_coupon;
    }

    public String getReward_score() {
        return reward_score;
    }

    public String getRrp() {
        return rrp;
    }

    public String getScore() {
        return score;
    }

    public String getScore_percent() {
        return score_percent;
    }

    /**
     * Returns the stored BigDecimal, or null when the price was missing. BigDecimal is immutable,
     * so sharing it cannot change this bean.
     */
    public BigDecimal getSell_price() {
        return sell_price;
    }

    public int getSell_type() {
        return sell_type;
    }

    public int getSource() {
        return source;
    }

    public String getSpec_category_value() {
        return spec_category_value;
    }

    /**
     * Returns the value exactly as Gson produced it, so the caller still has to test its runtime
     * type.
     */
    public Object getSpec_id() {
        return spec_id;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public String getSpec_value() {
        return spec_value;
    }

    /**
     * Returns the number read from the JSON key stock.
     */
    public int getStock_virtual() {
        return stock_virtual;
    }

    public String getSupply_price() {
        return supply_price;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setBonus_percent(String bonus_percent) {
        this.bonus_percent = bonus_percent;
    }

    public void setBook_end_time(int book_end_time) {
        this.book_end_time = book_end_time;
    }

    public void setBook_isbook(int book_isbook) {
        this.book_isbook = book_isbook;
    }

    public void setBook_start_time(int book_start_time) {
        this.book_start_time = book_start_time;
    }

    public void setCoupon(double coupon) {
        this.coupon = coupon;
    }

    public void setDelivery_price(String delivery_price) {
        this.delivery_price = delivery_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setOrigin_price(String origin_price) {
        this.origin_price = origin_price;
    }

    public void setOther_account_type(Object other_account_type) {
        this.other_account_type = other_account_type;
    }

    public void setOther_percent(String other_percent) {
        this.other_percent = other_percent;
    }

    public void setProduct_ext_id(String product_ext_id) {
        this.product_ext_id = product_ext_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_no(String product_no) {
        this.product_no = product_no;
    }

    public void setProduct_weight(String product_weight) {
        this.product_weight = product_weight;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public void setReward_coupon(String reward_coupon) {
        this.reward_coupon = reward_coupon;
    }

    public void setReward_score(String reward_score) {
        this.reward_score = reward_score;
    }

    public void setRrp(String rrp) {
        this.rrp = rrp;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setScore_percent(String score_percent) {
        this.score_percent = score_percent;
    }

    /**
     * Any BigDecimal is accepted here, including null or a negative value, and nothing checks its
     * scale.
     */
    public void setSell_price(BigDecimal sell_price) {
        this.sell_price = sell_price;
    }

    public void setSell_type(int sell_type) {
        this.sell_type = sell_type;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSpec_category_value(String spec_category_value) {
        this.spec_category_value = spec_category_value;
    }

    public void setSpec_id(Object spec_id) {
        this.spec_id = spec_id;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public void setSpec_value(String spec_value) {
        this.spec_value = spec_value;
    }

    public void setStock_virtual(int stock_virtual) {
        this.stock_virtual = stock_virtual;
    }

    public void setSupply_price(String supply_price) {
        this.supply_price = supply_price;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
