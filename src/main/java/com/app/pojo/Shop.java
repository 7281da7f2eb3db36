package com.app.pojo;

import lib.json.bind.annotation.FieldAlias;

import java.util.List;

/**
 * Holds shop order shapes. OrderInfo is one product line, and OrderInfo2 is the order header that
 * holds those lines in ext.
 */
public class Shop {
    public static class OrderInfo {

        public int id;
        @FieldAlias("product_no")
        public String productNo;
        public String image;
        /**
         * Prices and totals are strings, to keep the server's decimal text exactly as sent;
         * convert them before doing any arithmetic.
         */
        public String pv;
        public String yunfei;
        public String score;
        @FieldAlias("market_price")
        public String marketPrice;
        @FieldAlias("sell_price")
        public String sellPrice;
        @FieldAlias("supply_price")
        public String supplyPrice;
        public String coupon;
        @FieldAlias("pay_info")
        public String payInfo;
        @FieldAlias("supply_id")
        public int supplyId;
        @FieldAlias("product_id")
        public int productId;
        @FieldAlias("product_num")
        public int productNum;
        @FieldAlias("spec_name")
        public String specName;
        /**
         * The *_time fields are ints, presumably seconds, so they must stay within int range when
         * parsed.
         */
        @FieldAlias("w_time")
        public int wTime;
        @FieldAlias("order_id")
        public int orderId;
        @FieldAlias("user_id")
        public int userId;
        @FieldAlias("product_weight")
        public String productWeight;
        @FieldAlias("product_name")
        public String productName;
        public int status;
        @FieldAlias("product_weight_total")
        public String productWeightTotal;
        @FieldAlias("logistics_type")
        public int logisticsType;
        @FieldAlias("sell_price_total")
        public String sellPriceTotal;
        @FieldAlias("score_total")
        public String scoreTotal;
        @FieldAlias("supply_price_total")
        public String supplyPriceTotal;
        @FieldAlias("market_price_total")
        public String marketPriceTotal;
        @FieldAlias("coupon_total")
        public String couponTotal;
        @FieldAlias("pv_total")
        public String pvTotal;
        @FieldAlias("is_cod")
        public int isCod;
        @FieldAlias("sell_type")
        public int sellType;
        @FieldAlias("pay_time")
        public int payTime;
        @FieldAlias("confirm_time")
        public int confirmTime;
        @FieldAlias("suc_time")
        public int sucTime;
        @FieldAlias("close_time")
        public int closeTime;
        @FieldAlias("transmit_time")
        public int transmitTime;
        @FieldAlias("return_time")
        public int returnTime;
        @FieldAlias("app_time")
        public int appTime;
        @FieldAlias("product_ext_id")
        public int productExtId;
        @FieldAlias("pay_yunfei")
        public String payYunfei;
    }

    public static class OrderInfo2 {

        @FieldAlias("number_total")
        public int numberTotal;
        @FieldAlias("supply_name")
        public String supplyName;
        @FieldAlias("supply_username")
        public String supplyUsername;
        @FieldAlias("supply_id")
        public int supplyId;
        @FieldAlias("order_no")
        public String orderNo;
        @FieldAlias("supply_tel")
        public String supplyTel;
        /**
         * The JSON key is "statusName", while the Java field is lower-case.
         */
        @FieldAlias("statusName")
        public String statusname;
        public int status;
        @FieldAlias("user_id")
        public int userId;
        @FieldAlias("w_time")
        public int wTime;
        @FieldAlias("score_total")
        public String scoreTotal;
        @FieldAlias("sell_price_total")
        public String sellPriceTotal;
        public String yunfei;
        public int id;
        /**
         * The product lines that belong to this order.
         */
        public List<OrderInfo> ext;
    }

}
