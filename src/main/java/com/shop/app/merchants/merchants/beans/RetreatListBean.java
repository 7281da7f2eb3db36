/*
 * Holds one page of refund requests, nested as list and then data. Every value stays the string it
 * arrived as, so prices, counts and remaining time get no parsing or checks here.
 */
package com.shop.app.merchants.merchants.beans;

import java.util.List;

/**
 * One page of refund requests, as {list:{data:[...]}}.
 */
public class RetreatListBean {
    /**
     * Stays null unless it is filled in, so callers must check it before reading rows.
     */
    public Page list;

    public Page getList() {
        return list;
    }

    /**
     * The page of rows.
     */
    public static class Page {
        /**
         * Rows keep the order in which they were delivered. This is null if it is never filled in,
         * and empty for a page with no requests.
         */
        public List<Data> data;

        public List<Data> getData() {
            return data;
        }
    }

    /**
     * One refund request.
     */
    public static class Data {
        public String refund_no;
        public String image;
        public String buyer_id;
        public String buyer_name;
        public String product_name;
        public String sell_price;
        public String product_num;
        public String refund_status_cn;
        public String send_status_cn;
        public String refund_type;
        /**
         * A ready-made display string, not a number, so it cannot be compared or counted down
         * here.
         */
        public String format_remain_time;

        public String getRefund_no() {
            return refund_no;
        }

        public String getImage() {
            return image;
        }

        public String getBuyer_id() {
            return buyer_id;
        }

        public String getBuyer_name() {
            return buyer_name;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getSell_price() {
            return sell_price;
        }

        public String getProduct_num() {
            return product_num;
        }

        public String getRefund_status_cn() {
            return refund_status_cn;
        }

        public String getSend_status_cn() {
            return send_status_cn;
        }

        public String getRefund_type() {
            return refund_type;
        }

        public String getFormat_remain_time() {
            return format_remain_time;
        }
    }
}
