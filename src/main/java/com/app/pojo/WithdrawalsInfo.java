/*
 * Data holders for withdrawals. They cover the wallet and its settings, the user's bank cards, a
 * request body, and a paged list of past withdrawal records. Most values are kept as strings; the
 * SMS verification flag is turned into an int on read.
 */
package com.app.pojo;

import android.text.TextUtils;

import common.app.base.pojo.BaseBean;
import common.app.pojo.BankCard;
import common.app.pojo.ResultList;

import java.util.List;

public class WithdrawalsInfo {
    public String wallet;
    public String wallet_type;

    public SetInfo set;
    public List<BankCard.Card> bank;

    public static class SetInfo {

        public String hint_num;
        public String hint_tax;
        public String intnum;
        public String maxnum;
        public String minnum;
        public String nocheck;
        public String noday;
        public String pass2;
        public String smsverify;
        public String tax;
        public String taxlow;
        public String taxtop;
        public String taxtype;

        /**
         * Turns the SMS verification flag into an int. Null, empty, or unparseable text such as
         * "yes" all give 0; "1" gives 1.
         */
        public int getSmsverify() {
            if (TextUtils.isEmpty(smsverify)) return 0;
            else {
                try {
                    return Integer.parseInt(smsverify);
                } catch (Exception e) {
                }
            }
            return 0;
        }

        public void setSmsverify(String smsverify) {
            this.smsverify = smsverify;
        }

        public List<String> week;

    }

    /**
     * Request body for a withdrawal, built on BaseBean.
     */
    public static class Info extends BaseBean {
        public String bankcardid;
        public String number;
        public String remark;
        public String wallet_type;
        public String pass2;
        public String verify_sms;
    }
   /**
    * Wraps a ResultList of History entries.
    */
   public static class Record {
        public ResultList<History>list;
   }
    public static class History {

        public String id;
        public String bankaddress;
        public String bankcard;
        public String bankname;
        public String bankuser;
        public String number;
        public String poundage;
        public String receive;
        public String remark;
        public String taxtype;
        public String username;
        public String wallet_type;
        public String c_remark;
        public String name;
        public String wallet_name;
        public long c_time;
        public long w_time;
        public int status;
    }
}
