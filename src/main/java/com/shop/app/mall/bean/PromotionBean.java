/*
 * Holds the price and timing data of one product promotion, with the three times kept as
 * BigDecimal and the other figures mostly as strings. Only getCurrent_time fills in a default, and
 * purchase_limit_max starts at -1 rather than 0.
 */
package com.shop.app.mall.bean;

import java.math.BigDecimal;

public class PromotionBean {
//    「products」： 302（产品ID）
//    「market_price」： 12.00（市场价）
//    「sell_price」：2.22（零售价）
//    「num_groupbuy」：0 （如果该字段值为0则表示没有活动）
//    「begin_time」： --（开始时间）
//    「end_time」：--（结束时间）
//    「current_time」：--（当前时间）
//    「promotion」： --（活动类型 1：积分购预热 2：积分购        6：限时折扣预热
//    7：限时折扣 8：秒杀预热 9：秒杀  11：超级砍价预热 12：超级砍价）
    public String products;
    public String market_price;
    public String sell_price;
    public String num_groupbuy;
    public BigDecimal begin_time;
    public BigDecimal end_time;
    public BigDecimal current_time;
    public String promotion;
    /**
     * Stays -1 unless a value is read in or set, so a caller can tell an absent limit from an
     * explicit 0.
     */
    public int purchase_limit_max = -1;
    public int remain;

    /**
     * Unlike getCurrent_time, this may return null when no start time was supplied.
     */
    public BigDecimal getBegin_time() {
        return begin_time;
    }

    public BigDecimal getCurrent_time() {
        // A missing current time is replaced by zero and stored, so this getter never returns null
        // and later calls reuse the same BigDecimal. Comparisons against begin_time or end_time
        // then treat the current time as 0.
        if(current_time == null){
            current_time = new BigDecimal("0");
        }
        return current_time;
    }

    public BigDecimal getEnd_time() {
        return end_time;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getNum_groupbuy() {
        return num_groupbuy;
    }

    public String getProducts() {
        return products;
    }

    public String getPromotion() {
        return promotion;
    }

    public int getPurchase_limit_max() {
        return purchase_limit_max;
    }

    public int getRemain() {
        return remain;
    }

    public String getSell_price() {
        return sell_price;
    }

    public void setBegin_time(BigDecimal begin_time) {
        this.begin_time = begin_time;
    }

    public void setCurrent_time(BigDecimal current_time) {
        this.current_time = current_time;
    }

    public void setEnd_time(BigDecimal end_time) {
        this.end_time = end_time;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setNum_groupbuy(String num_groupbuy) {
        this.num_groupbuy = num_groupbuy;
    }

    public void setProducts(String products) {
        this.products = products;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public void setPurchase_limit_max(int purchase_limit_max) {
        this.purchase_limit_max = purchase_limit_max;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }
}
