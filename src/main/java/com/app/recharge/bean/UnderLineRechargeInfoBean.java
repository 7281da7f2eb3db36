package com.app.recharge.bean;

/**
 * The account to transfer to for an offline recharge.
 */
public class UnderLineRechargeInfoBean {
    public String bankname;
    public String bankuser;
    public String bankcard;

    public String getBankname() {
        return bankname;
    }

    public String getBankuser() {
        return bankuser;
    }

    public String getBankcard() {
        return bankcard;
    }
}
