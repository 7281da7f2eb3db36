/*
 * Holds refund details, is_refund as an int plus refund_no, refund_code and refund_retype_cn
 * strings, each read and written directly.
 */
package com.shop.app.merchants.merchants.beans;

public class RefundInfoBean {
    /**
     * An int rather than a boolean, so it reads 0 when never set and any other number passes
     * through unchanged.
     */
    public int is_refund;
    public String refund_no;
    public String refund_code;
    public String refund_retype_cn;

    public int getIs_refund() {
        return is_refund;
    }

    public String getRefund_code() {
        return refund_code;
    }

    public String getRefund_no() {
        return refund_no;
    }

    public String getRefund_retype_cn() {
        return refund_retype_cn;
    }

    public void setIs_refund(int is_refund) {
        this.is_refund = is_refund;
    }

    public void setRefund_code(String refund_code) {
        this.refund_code = refund_code;
    }

    public void setRefund_no(String refund_no) {
        this.refund_no = refund_no;
    }

    public void setRefund_retype_cn(String refund_retype_cn) {
        this.refund_retype_cn = refund_retype_cn;
    }
}
