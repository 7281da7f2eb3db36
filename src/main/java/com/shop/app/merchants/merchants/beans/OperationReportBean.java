/*
 * Holds daily report figures. Income for today and yesterday is kept as floats, while counts for
 * today's orders, wait_send, wait_pay, browsing, cart and favorite activity are ints. income_week
 * is a string-to-string map. Every accessor reads or writes its field directly, so unset numbers
 * read 0 and an unset map reads null.
 */
package com.shop.app.merchants.merchants.beans;

import java.util.Map;

public class OperationReportBean {
    public float income_today;
    /**
     * A float keeps about seven significant digits, so an income such as 123456.78 is held as
     * 123456.78125 and may print differently from what was set.
     */
    public float income_yestoday;
    public int order_today;
    public int wait_send;
    public int wait_pay;
    public int browse_supply_today;
    public int browse_product_today;
    public int cart_today;
    public int favorite_today;
    /**
     * Both keys and values are strings, so any figures in it need parsing. getIncome_week returns
     * this same map, so changes made through it reach the bean.
     */
    public Map<String,String> income_week;

    public int getBrowse_product_today() {
        return browse_product_today;
    }

    public int getBrowse_supply_today() {
        return browse_supply_today;
    }

    public int getCart_today() {
        return cart_today;
    }

    public int getFavorite_today() {
        return favorite_today;
    }

    public float getIncome_today() {
        return income_today;
    }

    public Map<String, String> getIncome_week() {
        return income_week;
    }

    public float getIncome_yestoday() {
        return income_yestoday;
    }

    public int getOrder_today() {
        return order_today;
    }

    public int getWait_pay() {
        return wait_pay;
    }

    public int getWait_send() {
        return wait_send;
    }

    public void setBrowse_product_today(int browse_product_today) {
        this.browse_product_today = browse_product_today;
    }

    public void setBrowse_supply_today(int browse_supply_today) {
        this.browse_supply_today = browse_supply_today;
    }

    public void setCart_today(int cart_today) {
        this.cart_today = cart_today;
    }

    public void setFavorite_today(int favorite_today) {
        this.favorite_today = favorite_today;
    }

    public void setIncome_today(float income_today) {
        this.income_today = income_today;
    }

    public void setIncome_week(Map<String, String> income_week) {
        this.income_week = income_week;
    }

    public void setIncome_yestoday(float income_yestoday) {
        this.income_yestoday = income_yestoday;
    }

    public void setOrder_today(int order_today) {
        this.order_today = order_today;
    }

    public void setWait_pay(int wait_pay) {
        this.wait_pay = wait_pay;
    }

    public void setWait_send(int wait_send) {
        this.wait_send = wait_send;
    }
}
