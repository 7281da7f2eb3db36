/*
 * Mutable holder for one product variant's data in a shopping-cart change: ids, prices, spec
 * details, stock, type flags and owner. Each field is public and is also exposed through a getter
 * and setter pair. Each pair reads or writes that same field with no checks or conversion, so
 * either access path sees the same value.
 */
package com.shop.app.pojo;

public class ShopingCarChangeBean {

    /**
     * Prices, weight, pv and score are kept as Strings exactly as given. Nothing here parses or
     * validates them, so a caller doing arithmetic must parse them, and an unset field is null.
     */
    public String agent_price;
    public String asset_price;
    public String asset_symbol;
    /**
     * book_isbook, ext_type, sell_type, stock and user_id are ints, so an unset value reads as 0
     * rather than null and cannot be told apart from a real 0.
     */
    public int book_isbook;
    public String coupon;
    public String delivery_price;
    public int ext_type;
    public String product_ext_id;
    public String product_id;
    public String product_weight;
    public String pv;
    public String score;
    public String sell_price;
    public int sell_type;
    public String spec_colorimg;
    public String spec_colorimg_desc;
    public String spec_name;
    public String spec_value;
    /**
     * No range is enforced on stock, so a negative count is stored as given.
     */
    public int stock;
    public String supply_price;
    public String symbol_price;
    public int user_id;
    public String username;

    /**
     * Each getter returns its field as is, including null for an unset String field; none copies
     * or formats the value.
     */
    public String getAgent_price() {
        return agent_price;
    }

    public String getAsset_price() {
        return asset_price;
    }

    public String getAsset_symbol() {
        return asset_symbol;
    }

    public int getBook_isbook() {
        return book_isbook;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getDelivery_price() {
        return delivery_price;
    }

    public int getExt_type() {
        return ext_type;
    }

    public String getProduct_ext_id() {
        return product_ext_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_weight() {
        return product_weight;
    }

    public String getPv() {
        return pv;
    }

    public String getScore() {
        return score;
    }

    public String getSell_price() {
        return sell_price;
    }

    public int getSell_type() {
        return sell_type;
    }

    public String getSpec_colorimg() {
        return spec_colorimg;
    }

    public String getSpec_colorimg_desc() {
        return spec_colorimg_desc;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public String getSpec_value() {
        return spec_value;
    }

    public int getStock() {
        return stock;
    }

    public String getSupply_price() {
        return supply_price;
    }

    public String getSymbol_price() {
        return symbol_price;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Each setter overwrites its field directly with no null, empty or range check, so passing
     * null clears a String field.
     */
    public void setAgent_price(String agent_price) {
        this.agent_price = agent_price;
    }

    public void setAsset_price(String asset_price) {
        this.asset_price = asset_price;
    }

    public void setAsset_symbol(String asset_symbol) {
        this.asset_symbol = asset_symbol;
    }

    public void setBook_isbook(int book_isbook) {
        this.book_isbook = book_isbook;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setDelivery_price(String delivery_price) {
        this.delivery_price = delivery_price;
    }

    public void setExt_type(int ext_type) {
        this.ext_type = ext_type;
    }

    public void setProduct_ext_id(String product_ext_id) {
        this.product_ext_id = product_ext_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_weight(String product_weight) {
        this.product_weight = product_weight;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public void setSell_type(int sell_type) {
        this.sell_type = sell_type;
    }

    public void setSpec_colorimg(String spec_colorimg) {
        this.spec_colorimg = spec_colorimg;
    }

    public void setSpec_colorimg_desc(String spec_colorimg_desc) {
        this.spec_colorimg_desc = spec_colorimg_desc;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public void setSpec_value(String spec_value) {
        this.spec_value = spec_value;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setSupply_price(String supply_price) {
        this.supply_price = supply_price;
    }

    public void setSymbol_price(String symbol_price) {
        this.symbol_price = symbol_price;
    }

    /**
     * user_id is an int while product_id and product_ext_id are Strings, so identifiers from this
     * bean differ in type.
     */
    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
