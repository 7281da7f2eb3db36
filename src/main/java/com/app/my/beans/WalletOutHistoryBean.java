/*
 * Holds one wallet history record, the element type of BaseWalletOutHistoryBean.ListBean.data. It
 * stores the amount as a string, string ids for the record, order, rec and msg, int time values
 * and int auditor details. It also keeps a status code next to its status name. Accessors pass
 * values through without conversion or null defaults.
 */
package com.app.my.beans;

public class WalletOutHistoryBean {

    /**
     * amount is text, so it must be parsed before any arithmetic.
     */
    public String amount;
    public String coin_symbol;
    /**
     * f_time, u_time, w_time and auditor_time are 32-bit ints that read as 0 when absent.
     */
    public int f_time;
    public String id;
    /**
     * status and status_name are stored separately, and nothing here keeps them consistent.
     */
    public int status;
    public String status_name;
    public int u_time;
    public String user_name;
    /**
     * from and to are stored as given, with no format check.
     */
    public String from;
    public String hash;
    public int w_time;
    public String order_id;
    public String rec_id;
    public String msg_id;
    public String to;
    /**
     * The auditor fields are ints, unlike the string ids above, and default to 0 when unset.
     */
    public int auditor_id;
    public int auditor_type;
    public int auditor_time;

    /**
     * Getters here return raw values, unlike the null-replacing getters of the enclosing list
     * wrapper.
     */
    public String getAmount() {
        return amount;
    }

    public int getAuditor_id() {
        return auditor_id;
    }

    public int getAuditor_time() {
        return auditor_time;
    }

    public int getAuditor_type() {
        return auditor_type;
    }

    public String getCoin_symbol() {
        return coin_symbol;
    }

    public int getF_time() {
        return f_time;
    }

    public String getFrom() {
        return from;
    }

    public String getHash() {
        return hash;
    }

    public String getId() {
        return id;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getRec_id() {
        return rec_id;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getTo() {
        return to;
    }

    public int getU_time() {
        return u_time;
    }

    public String getUser_name() {
        return user_name;
    }

    public int getW_time() {
        return w_time;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAuditor_id(int auditor_id) {
        this.auditor_id = auditor_id;
    }

    public void setAuditor_time(int auditor_time) {
        this.auditor_time = auditor_time;
    }

    public void setAuditor_type(int auditor_type) {
        this.auditor_type = auditor_type;
    }

    public void setCoin_symbol(String coin_symbol) {
        this.coin_symbol = coin_symbol;
    }

    public void setF_time(int f_time) {
        this.f_time = f_time;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setRec_id(String rec_id) {
        this.rec_id = rec_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setU_time(int u_time) {
        this.u_time = u_time;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setW_time(int w_time) {
        this.w_time = w_time;
    }
}
