/*
 * Holds one group of cart entries: group totals as strings, supplier identifiers, a list of
 * ShoppingCartBean_delivery_list entries, and two boolean flags that are view state rather than
 * data. Every accessor passes its value through unchanged. Nothing in the class derives the totals
 * or the flags from the delivery list.
 */
package com.shop.app.my.beans;

import com.shop.app.mall.bean.ShoppingCartBean_delivery_list;

import java.util.List;

public class ShoppingCartBean_products {
    /**
     * The totals are strings and stay null until set, so callers must parse them before arithmetic
     * and treat null or non-numeric text separately.
     */
    public String total_coupon;
    public String total_market_price;
    public String total_num;
    public String total_pv;
    public String total_score;
    public String total_sell_price;
    public String sup_uname;
    public String yunfei_total;
    public String total_supply_price;
    /**
     * sup_name and sup_uname are two independent strings, and neither getter falls back to the
     * other.
     */
    public String sup_name;
    public String supply_id;
    public String total_product_weight;

    /**
     * Null until set, so iterate it only after a null check. getDelivery_list returns this same
     * list, not a copy.
     */
    public List<ShoppingCartBean_delivery_list> delivery_list;

    /**
     * Both flags start false on every new instance and keep whatever was last set. Toggling one
     * changes neither the other nor any entry in delivery_list.
     */
    public boolean groupIsChecked = false;// 组元素当前状态
    public boolean groupIsEdit = false;//商家处于编辑状态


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

    public String getTotal_sell_price() {
        return total_sell_price;
    }

    public void setTotal_sell_price(String total_sell_price) {
        this.total_sell_price = total_sell_price;
    }


    public String getSup_uname() {
        return sup_uname;
    }

    public void setSup_uname(String sup_uname) {
        this.sup_uname = sup_uname;
    }

    public String getYunfei_total() {
        return yunfei_total;
    }

    public void setYunfei_total(String yunfei_total) {
        this.yunfei_total = yunfei_total;
    }

    public String getTotal_supply_price() {
        return total_supply_price;
    }

    public void setTotal_supply_price(String total_supply_price) {
        this.total_supply_price = total_supply_price;
    }

    public String getSup_name() {
        return sup_name;
    }

    public void setSup_name(String sup_name) {
        this.sup_name = sup_name;
    }

    public String getSupply_id() {
        return supply_id;
    }

    public void setSupply_id(String supply_id) {
        this.supply_id = supply_id;
    }

    public String getTotal_product_weight() {
        return total_product_weight;
    }

    public void setTotal_product_weight(String total_product_weight) {
        this.total_product_weight = total_product_weight;
    }

    public boolean isGroupIsChecked() {
        return groupIsChecked;
    }

    public void setGroupIsChecked(boolean groupIsChecked) {
        this.groupIsChecked = groupIsChecked;
    }

    public boolean isGroupIsEdit() {
        return groupIsEdit;
    }

    public void setGroupIsEdit(boolean groupIsEdit) {
        this.groupIsEdit = groupIsEdit;
    }


    public List<ShoppingCartBean_delivery_list> getDelivery_list() {
        return delivery_list;
    }

    /**
     * Stores the given reference, so the caller and this bean share one list and later edits
     * through either side are visible to both.
     */
    public void setDelivery_list(List<ShoppingCartBean_delivery_list> delivery_list) {
        this.delivery_list = delivery_list;
    }
}
