/*
 * Plain data holders for product reviews. Evaluation pairs an id with a list of EvaluateContent
 * entries, and each entry holds its own ratings for logistics, description and service, plus text
 * and image strings. EvaluationInfo is a flat record that joins one review to its product name,
 * spec, price and status. Every value is kept as a String, the ratings included.
 */
package com.shop.app.pojo;

import common.app.base.pojo.BaseBean;

import java.util.List;

/**
 * 评论
 */
public class Evaluation extends BaseBean {

    public String id;
    /**
     * One EvaluateContent per reviewed entry; it stays null until something sets it.
     */
    public List<EvaluateContent> eva;

    /**
     * 评论
     */
    public static class EvaluateContent {
        /**
         * 评论物流
         */
        public String wl_lev;
        public String is_private;
        /**
         * 描述
         */
        public String ms_lev;
        /**
         * 服务
         */
        public String fw_lev;
        public String fh_lev;
        /**
         * 评论内容
         */
        public String comments;
        /**
         * 评论图片
         */
        public List<String> img;
        public String oeid;
    }

    /**
     * 评论信息
     */
    public static class EvaluationInfo {

        public String id;
        public String sell_price;
        public String fh_lev;
        public String product_name;
        public String ms_lev;
        /**
         * 评论内容
         */
        public String comments;
        public String spec_name;
        /**
         * 评论图片
         */
        public String pic;
        /**
         * 评论状态
         */
        public String status;
        /**
         * 物流
         */
        public String wl_lev;
        public String image;
        public String product_id;
        public String is_private;
        /**
         * 服务
         */
        public String fw_lev;
        public String score;
    }
}
