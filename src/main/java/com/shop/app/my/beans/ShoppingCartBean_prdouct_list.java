/*
 * Describes one cart line item: unit prices, line totals, weight, stock, spec data, seller and
 * contact strings, plus a selection flag that is not part of the data. Most accessors pass values
 * straight through. Two of them substitute defaults when the field is null or empty: getScore
 * writes "0" back into score, while getSymbol_price returns "¥" and leaves symbol_price untouched.
 * Direct field reads and getter reads can therefore disagree, and for score the disagreement
 * disappears after the first getter call.
 */
package com.shop.app.my.beans;

import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;

import com.shop.app.mall.bean.ProductSpecBean;

import java.util.List;

public class ShoppingCartBean_prdouct_list {

    public String product_ext_id;
    public String product_id;
    public String supply_price;
    public String market_price;
    public String score;
    /**
     * Unit fields and the total_* fields are separate strings; nothing in this class recomputes
     * the totals when a unit value or count changes.
     */
    public String sell_price;
    public String total_coupon;
    public String total_market_price;
    public String total_num;
    public String total_pv;
    public String total_score;
    public String total_supply_price;
    public String total_sell_price;
    /**
     * sell_type is the only int among the data fields and is 0 when absent. The numeric-looking
     * values around it are strings that must be parsed.
     */
    public int sell_type;
    public String active;
    public String is_cod;
    public String coupon;
    public String total_product_weight;
    public String sup_name;
    /**
     * Gson fills this field from the JSON key "stock" rather than "stock_virtual", and writes it
     * out under "stock" as well. Renaming the Java field keeps the mapping intact, but changing
     * the annotation does not.
     */
    @SerializedName("stock")
    public String stock_virtual;
    public String product_name;
    public String pv;
    public String spec_value;
    public String spec_name;
    public String image;
    public String product_weight;
    public String logistics_type;
    public String tel;
    public String username;
    public String user_id;

    /**
     * Starts false on every instance and changes only through setChildIsChecked or the field
     * itself; it carries no value from the data.
     */
    public boolean childIsChecked = false;
    /**
     * Null until set, so code that iterates it needs a null check first.
     */
    public List<ProductSpecBean> spec;


    public String product_no;//商品编号

    public String getProduct_no() {
        return product_no;
    }

    public void setProduct_no(String product_no) {
        this.product_no = product_no;
    }

    public String symbol_price;//货币符号

    public String getProduct_ext_id() {
        return product_ext_id;
    }

    public void setProduct_ext_id(String product_ext_id) {
        this.product_ext_id = product_ext_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getSupply_price() {
        return supply_price;
    }

    public void setSupply_price(String supply_price) {
        this.supply_price = supply_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    /**
     * TextUtils.isEmpty covers both null and "", and the substituted "0" is stored, so this getter
     * mutates the bean. Example: with score "", this returns "0" and afterwards the field itself
     * holds "0"; with score "12", it returns "12" unchanged.
     */
    public String getScore() {
        if (TextUtils.isEmpty(score))
            score = "0";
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

    public String getTotal_coupon() {
        return total_coupon;
    }

    public void setTotal_coupon(String total_coupon) {
        this.total_coupon = total_coupon;
    }

    public String getTotal_market_price() {
        return total_market_price;
    }

    public void setTotal_market_price(String total_market_price) {
        this.total_market_price = total_market_price;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getTotal_pv() {
        return total_pv;
    }

    public void setTotal_pv(String total_pv) {
        this.total_pv = total_pv;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getTotal_supply_price() {
        return total_supply_price;
    }

    public void setTotal_supply_price(String total_supply_price) {
        this.total_supply_price = total_supply_price;
    }

    public String getTotal_sell_price() {
        return total_sell_price;
    }

    public void setTotal_sell_price(String total_sell_price) {
        this.total_sell_price = total_sell_price;
    }

    public int getSell_type() {
        return sell_type;
    }

    public void setSell_type(int sell_type) {
        this.sell_type = sell_type;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getIs_cod() {
        return is_cod;
    }

    public void setIs_cod(String is_cod) {
        this.is_cod = is_cod;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getTotal_product_weight() {
        return total_product_weight;
    }

    public void setTotal_product_weight(String total_product_weight) {
        this.total_product_weight = total_product_weight;
    }

    public String getSup_name() {
        return sup_name;
    }

    public void setSup_name(String sup_name) {
        this.sup_name = sup_name;
    }

    /**
     * Returns the value read from the JSON key stock unchanged; it may be null or non-numeric
     * text.
     */
    public String getStock_virtual() {
        return stock_virtual;
    }

    public void setStock_virtual(String stock_virtual) {
        this.stock_virtual = stock_virtual;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getSpec_value() {
        return spec_value;
    }

    public void setSpec_value(String spec_value) {
        this.spec_value = spec_value;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getProduct_weight() {
        return product_weight;
    }

    public void setProduct_weight(String product_weight) {
        this.product_weight = product_weight;
    }

    public String getLogistics_type() {
        return logistics_type;
    }

    public void setLogistics_type(String logistics_type) {
        this.logistics_type = logistics_type;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public List<ProductSpecBean> getSpec() {
        return spec;
    }

    public void setSpec(List<ProductSpecBean> spec) {
        this.spec = spec;
    }

    public boolean isChildIsChecked() {
        return childIsChecked;
    }

    public void setChildIsChecked(boolean childIsChecked) {
        this.childIsChecked = childIsChecked;
    }

    /**
     * Unlike getScore, the default is only returned, never stored. Example: null or "" yields "¥"
     * while the field stays null or "", and "$" yields "$". Code that reads symbol_price directly
     * therefore still sees the empty value.
     */
    public String getSymbol_price() {
        if (TextUtils.isEmpty(symbol_price)) {
            return "¥";
        } else {
            return symbol_price;
        }
    }

    public void setSymbol_price(String symbol_price) {
        this.symbol_price = symbol_price;
    }

}
