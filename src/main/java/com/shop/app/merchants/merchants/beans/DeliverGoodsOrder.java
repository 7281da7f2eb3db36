/*
 * Holds one order as a flat set of public fields. Each field also has a plain getter and setter
 * that read or write it with no checks or conversion, so a direct field read and a getter call
 * always give the same value. Most values, including times, counts and identifiers, are kept as
 * strings. Only logistics_type, sell_price_total and yunfei are numeric.
 */
package com.shop.app.merchants.merchants.beans;

public class DeliverGoodsOrder {

    public String w_time;
    public String user_id;
    public String order_no;
    public String username;
    public String is_private;
    public String supply_username;
    public String id;
    public String status;
    public String desc;
    public String supply_id;
    /**
     * Kept as a string, so callers must parse it before doing arithmetic, and a null or
     * non-numeric value fails at that parse.
     */
    public String number_total;
    public String delivery_id;
    public String pay_time;
    /**
     * Primitive fields start at 0 or 0.0 rather than null, so a value that was never set cannot be
     * told apart from one that is really zero.
     */
    public int logistics_type;
    /**
     * Stored as a double, so totals built from many prices can carry binary rounding, e.g. 0.1
     * plus 0.2 gives 0.30000000000000004.
     */
    public double sell_price_total;
    public double yunfei;

    public String getW_time() {
        return w_time;
    }

    public void setW_time(String w_time) {
        this.w_time = w_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getIs_private() {
        return is_private;
    }

    public void setIs_private(String is_private) {
        this.is_private = is_private;
    }

    public String getSupply_username() {
        return supply_username;
    }

    public void setSupply_username(String supply_username) {
        this.supply_username = supply_username;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSupply_id() {
        return supply_id;
    }

    public void setSupply_id(String supply_id) {
        this.supply_id = supply_id;
    }

    public String getNumber_total() {
        return number_total;
    }

    public void setNumber_total(String number_total) {
        this.number_total = number_total;
    }

    public String getDelivery_id() {
        return delivery_id;
    }

    public void setDelivery_id(String delivery_id) {
        this.delivery_id = delivery_id;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public int getLogistics_type() {
        return logistics_type;
    }

    public void setLogistics_type(int logistics_type) {
        this.logistics_type = logistics_type;
    }

    public double getSell_price_total() {
        return sell_price_total;
    }

    public void setSell_price_total(double sell_price_total) {
        this.sell_price_total = sell_price_total;
    }

    public double getYunfei() {
        return yunfei;
    }

    public void setYunfei(double yunfei) {
        this.yunfei = yunfei;
    }
}
