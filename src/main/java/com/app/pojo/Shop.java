/*
 * Gson fills these shapes through @SerializedName, mapping snake_case JSON keys to camelCase
 * fields; unannotated fields use their own names. When an OrderHeader is parsed, its JSON array
 * under "ext" becomes a List of OrderInfo in the same pass, so one order object yields the header
 * and all its lines.
 */
package com.app.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds shop order shapes. OrderInfo is one product line, and OrderHeader is the order header that
 * holds those lines in ext.
 */
public class Shop {
    /**
     * Static nested, so Gson can build it without a Shop instance.
     */
    public static class OrderInfo {

        public int id;
        /**
         * Prices, totals, weights and similar values stay Strings exactly as sent, so no rounding
         * happens here; ids, counts and flags are ints.
         */
        @SerializedName("product_no")
        public String productNo;
        public String image;
        public String pv;
        public String yunfei;
        public String score;
        @SerializedName("market_price")
        public String marketPrice;
        @SerializedName("sell_price")
        public String sellPrice;
        @SerializedName("supply_price")
        public String supplyPrice;
        public String coupon;
        @SerializedName("pay_info")
        public String payInfo;
        @SerializedName("supply_id")
        public int supplyId;
        @SerializedName("product_id")
        public int productId;
        @SerializedName("product_num")
        public int productNum;
        @SerializedName("spec_name")
        public String specName;
        /**
         * Every *_time key in this class is an int; no unit conversion happens here.
         */
        @SerializedName("w_time")
        public int wTime;
        @SerializedName("order_id")
        public int orderId;
        @SerializedName("user_id")
        public int userId;
        @SerializedName("product_weight")
        public String productWeight;
        @SerializedName("product_name")
        public String productName;
        public int status;
        @SerializedName("product_weight_total")
        public String productWeightTotal;
        @SerializedName("logistics_type")
        public int logisticsType;
        @SerializedName("sell_price_total")
        public String sellPriceTotal;
        @SerializedName("score_total")
        public String scoreTotal;
        @SerializedName("supply_price_total")
        public String supplyPriceTotal;
        @SerializedName("market_price_total")
        public String marketPriceTotal;
        @SerializedName("coupon_total")
        public String couponTotal;
        @SerializedName("pv_total")
        public String pvTotal;
        /**
         * is_cod is an int, not a boolean, so it keeps whatever number the server sends.
         */
        @SerializedName("is_cod")
        public int isCod;
        @SerializedName("sell_type")
        public int sellType;
        @SerializedName("pay_time")
        public int payTime;
        @SerializedName("confirm_time")
        public int confirmTime;
        @SerializedName("suc_time")
        public int sucTime;
        @SerializedName("close_time")
        public int closeTime;
        @SerializedName("transmit_time")
        public int transmitTime;
        @SerializedName("return_time")
        public int returnTime;
        @SerializedName("app_time")
        public int appTime;
        @SerializedName("product_ext_id")
        public int productExtId;
        @SerializedName("pay_yunfei")
        public String payYunfei;
    }

    /**
     * Static nested like OrderInfo; it carries both a status int and a statusName string.
     */
    public static class OrderHeader {

        @SerializedName("number_total")
        public int numberTotal;
        @SerializedName("supply_name")
        public String supplyName;
        @SerializedName("supply_username")
        public String supplyUsername;
        @SerializedName("supply_id")
        public int supplyId;
        @SerializedName("order_no")
        public String orderNo;
        @SerializedName("supply_tel")
        public String supplyTel;
        /**
         * The JSON key is "statusName" in camelCase while the field is statusname; renaming either
         * side breaks the mapping.
         */
        @SerializedName("statusName")
        public String statusname;
        public int status;
        @SerializedName("user_id")
        public int userId;
        @SerializedName("w_time")
        public int wTime;
        @SerializedName("score_total")
        public String scoreTotal;
        @SerializedName("sell_price_total")
        public String sellPriceTotal;
        public String yunfei;
        public int id;
        /**
         * Unannotated, so the JSON key must be "ext"; if the key is missing, the field stays null
         * rather than becoming an empty list.
         */
        public List<OrderInfo> ext;
    }

}
