/*
 * Data holder for one shipment's tracking view: the carrier company, phone, number and status, and
 * a ProductInfo summary with an item count and an image. It also holds express, a map from string
 * keys to lists of Info entries. Each Info keeps its time both as a long and in several string
 * forms, next to a context string.
 */
package com.shop.app.pojo;

import java.util.List;
import java.util.Map;

/**
 * 物流信息
 */
public class LogisticsBean {
    /**
     * 公司
     */
    public String company;
    /**
     * 电话
     */
    public String tel;
    /**
     * 订单号
     */
    public String no;
    /**
     * 快递列表
     */
    public Map<String, List<Info>> express;
    /**
     * 状态
     */
    public String status;
    /**
     * 商品信息
     */
    public ProductInfo product_info;
    /**
     * 商品信息
     */
    public static class ProductInfo {
        /**
         * 物品数量
         */
        public String number_total;
        /**
         * 商品图片
         */
        public String image;
    }

    /**
     * 运输信息
     */

    public static class Info {
        /**
         * 基础时间
         */
        public String baseTime;
        /**
         * 时间
         */
        public long time;
        /**
         * m_time
         */
        public String mtime;
        /**
         * js_time
         */
        public String js_time;
        public String context;
    }
}
