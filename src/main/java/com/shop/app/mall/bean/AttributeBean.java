/*
 * Holds the data for one product specification: ids, prices as text, points, stock and the spec's
 * name, value and colour image. The id getters strip a trailing ".0" and save the result in the
 * field. The price-symbol getter falls back to a default sign.
 */
package com.shop.app.mall.bean;

import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;

public class AttributeBean {

    /**
     * coupon is the only value held as a double. The other price and point amounts here are
     * Strings.
     */
    public double coupon;
    public String market_price;
    public String product_ext_id;
    public String product_id;
    public String product_no;
    public String product_weight;
    public String pv;
    public String reward_coupon;
    public String reward_score;
    public String score;
    public String sell_price;
    public int sell_type;
    public String spec_colorimg;
    public String spec_name;
    public String spec_value;
    @SerializedName("stock")
    public int stock_virtual;
    public String supply_price;
    public String symbol_price;
    public String user_id;
    public String username;

    public double getCoupon() {
        return coupon;
    }

    public void setCoupon(double coupon) {
        this.coupon = coupon;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    /**
     * Cuts a trailing ".0" and writes the shortened value back, so later reads see it too. For
     * example, "1024.0" becomes "1024", while "3.00" stays "3.00" because it does not end in ".0".
     * The field must be non-null before this call.
     */
    public String getProduct_ext_id() {
        if(product_ext_id.endsWith(".0")){
            this.product_ext_id=product_ext_id.substring(0,product_ext_id.length()-2);
        }
        return product_ext_id;
    }

    public void setProduct_ext_id(String product_ext_id) {
        this.product_ext_id = product_ext_id;
    }

    public String getProduct_id() {
        // Same trimming as the ext id: "57.0" becomes "57" and is saved back into product_id.
        if(product_id.endsWith(".0")){
            this.product_id=product_id.substring(0,product_id.length()-2);
        }
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_no() {
        return product_no;
    }

    public void setProduct_no(String product_no) {
        this.product_no = product_no;
    }

    public String getProduct_weight() {
        return product_weight;
    }

    public void setProduct_weight(String product_weight) {
        this.product_weight = product_weight;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getReward_coupon() {
        return reward_coupon;
    }

    public void setReward_coupon(String reward_coupon) {
        this.reward_coupon = reward_coupon;
    }

    public String getReward_score() {
        return reward_score;
    }

    public void setReward_score(String reward_score) {
        this.reward_score = reward_score;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSell_price() {
        return sell_price;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public int getSell_type() {
        return sell_type;
    }

    public void setSell_type(int sell_type) {
        this.sell_type = sell_type;
    }

    public String getSpec_colorimg() {
        return spec_colorimg;
    }

    public void setSpec_colorimg(String spec_colorimg) {
        this.spec_colorimg = spec_colorimg;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public String getSpec_value() {
        return spec_value;
    }

    public void setSpec_value(String spec_value) {
        this.spec_value = spec_value;
    }

    public int getStock_virtual() {
        return stock_virtual;
    }

    public void setStock_virtual(int stock_virtual) {
        this.stock_virtual = stock_virtual;
    }

    public String getSupply_price() {
        return supply_price;
    }

    public void setSupply_price(String supply_price) {
        this.supply_price = supply_price;
    }

    public String getSymbol_price() {
        if(TextUtils.isEmpty(symbol_price)){
            return "\u00a5";
        }
        return symbol_price;
    }

    public void setSymbol_price(String symbol_price) {
        this.symbol_price = symbol_price;
    }

    public String getUser_id() {
        // Same trailing ".0" trim, written back into user_id. For example, "88.0" becomes "88".
        if(user_id.endsWith(".0")){
            this.user_id=user_id.substring(0,user_id.length()-2);
        }
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
