package com.shop.app.merchants.merchants.beans;

/**
 * Refund overview: the number waiting to be handled and the latest refund.
 */
public class Retreatbean {
    public String wait_deal_num;
    public LastRefund last_refund;

    public String getWait_deal_num() {
        return wait_deal_num;
    }

    public LastRefund getLast_refund() {
        return last_refund;
    }

    /**
     * The latest refund.
     */
    public static class LastRefund {
        public String refund_no;
        public String format_time;
        public String refund_type;

        public String getRefund_no() {
            return refund_no;
        }

        public String getFormat_time() {
            return format_time;
        }

        public String getRefund_type() {
            return refund_type;
        }
    }
}
