/*
 * Holds one delivery record linking a supply_id and a user_id with the receiver's name, phone and
 * address, all as strings. Each getter returns its field as stored and each setter overwrites it,
 * so no value is checked, trimmed or defaulted, and unset fields read null.
 */
package com.shop.app.merchants.merchants.beans;

public class LogisticsBean {
    public String id;//表id
    public String supply_id;//供应商id(发货人)
    public String user_id;//用户id(收货人)
    public String rec_name;//收货人姓名
    public String rec_tel;//收货人联系电话
    public String rec_addr;//收货人地址

    public String getId() {
        return id;
    }

    public String getRec_addr() {
        return rec_addr;
    }

    public String getRec_name() {
        return rec_name;
    }

    public String getRec_tel() {
        // A string, so the phone value keeps any leading zeros or plus sign exactly as given.
        return rec_tel;
    }

    public String getSupply_id() {
        return supply_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRec_addr(String rec_addr) {
        this.rec_addr = rec_addr;
    }

    public void setRec_name(String rec_name) {
        this.rec_name = rec_name;
    }

    public void setRec_tel(String rec_tel) {
        this.rec_tel = rec_tel;
    }

    public void setSupply_id(String supply_id) {
        this.supply_id = supply_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
