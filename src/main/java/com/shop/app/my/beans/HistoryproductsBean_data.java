/*
 * Holds one entry as string fields with direct getters and setters, plus a boolean selection flag
 * that does not come from the data itself. No accessor transforms its value, so every getter
 * returns exactly what was last set, or null for an unset string.
 */
package com.shop.app.my.beans;

public class HistoryproductsBean_data {

    public String active;
    public String product_supply_name;
    public String product_market_price;
    public String product_price;
    public String product_image;
    public String product_name;
    public String data_id;
    public String id;
    public String w_time;
    /**
     * Starts false on every new instance; only setCheck or a direct field write changes it, and
     * nothing here resets it.
     */
    public boolean IsCheck = false;



    /**
     * The accessor pair is named isCheck/setCheck while the field is IsCheck. Accessor-based bean
     * tools therefore see a property called check, and field-based ones see IsCheck.
     */
    public boolean isCheck() {
        return IsCheck;
    }

    public void setCheck(boolean check) {
        IsCheck = check;
    }

    /**
     * type, like the price fields above, is a plain string; no fixed set of values is enforced
     * here.
     */
    public String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSupply_id() {
        return supply_id;
    }

    public void setSupply_id(String supply_id) {
        this.supply_id = supply_id;
    }

    public String getSupply_logo() {
        return supply_logo;
    }

    public void setSupply_logo(String supply_logo) {
        this.supply_logo = supply_logo;
    }

    public String getSupply_name() {
        return supply_name;
    }

    public void setSupply_name(String supply_name) {
        this.supply_name = supply_name;
    }

    /**
     * supply_name and product_supply_name are independent fields, and neither getter falls back to
     * the other.
     */
    public String supply_id;
    public String supply_logo;
    public String supply_name;


    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getProduct_supply_name() {
        return product_supply_name;
    }

    public void setProduct_supply_name(String product_supply_name) {
        this.product_supply_name = product_supply_name;
    }

    public String getProduct_market_price() {
        return product_market_price;
    }

    public void setProduct_market_price(String product_market_price) {
        this.product_market_price = product_market_price;
    }

    public String getProduct_price() {
        return product_price;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getData_id() {
        return data_id;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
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


}
