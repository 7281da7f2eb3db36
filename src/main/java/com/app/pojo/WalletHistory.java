/*
 * Wallet summary holder: totals and flags as strings, a ResultList of History entries, and a
 * trade_type map. Only five of the string fields have a getter and setter.
 */
package com.app.pojo;

import common.app.pojo.ResultList;

import java.util.Map;

public class WalletHistory {
    public String scale;
    public String takecash_open;//"是否开放提现（10）
    public String recharge_open;//"是否开放充值（10）
    public String total_in;// "总收入"
    public String total_out;// "总支出"
    public String total_remain;// "总余额"
    public ResultList<History> list;
    /**
     * end_time is an int, while History.w_time is a boxed Long.
     */
    public int end_time;
    public String uncal_num;
    public String totalMoney;
    public String month_total;
    /**
     * Raw Map with no type arguments, so keys and values reach callers as Object and need casts;
     * TradeType is not used by it.
     */
    public Map trade_type;


    /**
     * Static nested, so entries need no WalletHistory instance.
     */
    public static class History {
        public String id;
        public String admin_id;
        public String username;
        public String table;
        public String table_id;
        public String type;
        public String number;
        public String remain;
        /**
         * Boxed Long, so a missing w_time stays null, and unboxing it without a check throws.
         */
        public Long w_time;
        public String remark;
        public String typname;
        public String logo;
    }

    public static class TradeType {
        public String key;
        public String name;
    }

    public String getTakecash_open() {
        return takecash_open;
    }

    public void setTakecash_open(String takecash_open) {
        this.takecash_open = takecash_open;
    }

    public String getRecharge_open() {
        return recharge_open;
    }

    public void setRecharge_open(String recharge_open) {
        this.recharge_open = recharge_open;
    }

    public String getTotal_in() {
        return total_in;
    }

    public void setTotal_in(String total_in) {
        this.total_in = total_in;
    }

    public String getTotal_out() {
        return total_out;
    }

    public void setTotal_out(String total_out) {
        this.total_out = total_out;
    }

    public String getTotal_remain() {
        return total_remain;
    }

    public void setTotal_remain(String total_remain) {
        this.total_remain = total_remain;
    }
}
