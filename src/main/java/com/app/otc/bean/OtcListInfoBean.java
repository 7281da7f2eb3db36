/*
 * Holds one offline recharge order as read from the server, with plain getters over public fields.
 */
package com.app.otc.bean;

/**
 * One offline (OTC) recharge order; status "0" pending, "1" done, "2" refused, "3" revoked; w_time in seconds.
 */
public class OtcListInfoBean {
    public String id;
    /**
     * Compared as text, so the values are strings such as "1", not the number 1.
     */
    public String status;
    /**
     * Multiply by 1000L before passing this to millisecond date APIs. The field is already a long,
     * so the product cannot overflow for real times.
     */
    public long w_time;
    public String money;
    public String username;
    public String img;
    public String remark;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public long getW_time() {
        return w_time;
    }

    public String getMoney() {
        return money;
    }

    public String getUsername() {
        return username;
    }

    public String getImg() {
        return img;
    }

    public String getRemark() {
        return remark;
    }
}
