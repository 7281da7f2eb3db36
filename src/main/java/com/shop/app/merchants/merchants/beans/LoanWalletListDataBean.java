/*
 * Holds one wallet list entry with its number, remain, type and type_name, remark, admin_id,
 * username, table and table_id, plus a numeric w_time. Each accessor reads or writes its field
 * directly, with no defaults or checks, so unset strings read null.
 */
package com.shop.app.merchants.merchants.beans;

public class LoanWalletListDataBean {
    public String id;
    /**
     * A long here, whereas DeliverGoodsOrder keeps its w_time as a String, so code moving values
     * between the two must convert them; unset, it reads 0.
     */
    public long w_time;
    public String table_id;
    public String type;
    public String table;
    /**
     * number and remain are strings, so they must be parsed before any arithmetic, and they are
     * null until set.
     */
    public String number;
    public String remark;
    public String remain;
    public String admin_id;
    public String username;
    public String type_name;

    public String getAdmin_id() {
        return admin_id;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getRemain() {
        return remain;
    }

    public String getRemark() {
        return remark;
    }

    public String getTable() {
        return table;
    }

    public String getTable_id() {
        return table_id;
    }

    public String getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public String getUsername() {
        return username;
    }

    public long getW_time() {
        // Returns the raw long with no unit conversion; whatever unit the value arrives in is
        // passed on as is.
        return w_time;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setRemain(String remain) {
        this.remain = remain;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public void setTable_id(String table_id) {
        this.table_id = table_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setW_time(long w_time) {
        this.w_time = w_time;
    }
}
