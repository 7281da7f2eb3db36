/*
 * Gson-mapped transfer data. The outer bean carries a wallet map, two int flags and a list of
 * TransferSet rules. Nested classes model a transfer rule, a name/value pair, the request fields
 * and one record, with TransferRecord wrapping records in a ResultList.
 */
package com.app.pojo;

import com.google.gson.annotations.SerializedName;

import common.app.base.pojo.BaseBean;
import common.app.pojo.ResultList;

import java.util.List;
import java.util.Map;

public class TransferFeeBean {
    public Map<String, String> wallet;
    /**
     * need_pwd and need_audit are ints, not booleans; TransferSet has its own need_pwd as well.
     */
    public int need_pwd;
    public int need_audit;
    public List<TransferSet> set;

    public static class TransferRecord {
        public ResultList<Recode> list;
    }

    public static class TransferSet {

        public String id;
        public String exchange;
        public String bank;
        public String tobank;
        public long u_time;
        public long w_time;
        public String balance;
        public String tax;
        public String taxtype;
        public String maxnum;
        public String minnum;
        public String intnum;
        public String taxlow;
        public String taxtop;
        public String toyou;
        public String tome;
        public String disabled;
        public int smsverify;
        public String hint_num;
        public String hint_tax;
        public int need_pwd;
        public String bankName;
        public String tobankName;
        /**
         * Only this field is renamed: the JSON key "text" fills bankToBankName.
         */
        @SerializedName("text")
        public String bankToBankName;
        public List<SpinnerItem> transferUsers;
    }

    public static class SpinnerItem {
        public String value;
        public String name;
    }

    /**
     * Extends BaseBean, unlike the other nested classes.
     */
    public static class TransferInfo extends BaseBean {
        public String new_userid;
        public String transfer_set;
        public String pass2;
        public String number;
        public String transfer_to;
        public String remark;
    }

    /**
     * c_time and w_time are longs here, while Shop stores its times as int.
     */
    public static class Recode {

        public String id;
        public String exchange;
        public String bank;
        public String number;
        public String poundage;
        public String taxtype;
        public String username;
        public String to_username;
        public String to_number;
        public long c_time;
        public String c_remark;
        public String remark;
        public int status;
        public long w_time;
        public String to_bank;
    }
}
