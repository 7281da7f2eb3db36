/*
 * Holds seven string figures about orders and counts: all_orders, all_orders_num, fav_num,
 * last_month_ytc, month_ytc, today_orders and today_ytc. Each has a plain getter and setter with
 * no defaults, so unset values read as null.
 */
package com.shop.app.taobaoke.tbkbasemall.model;

public class Tuiguangshouyi {
    /**
     * Even count-like values are strings here, so any sum or comparison must parse them first, and
     * a null must be handled before parsing.
     */
    public String all_orders;

    public String all_orders_num;
    public String fav_num;
    public String last_month_ytc;
    public String month_ytc;
    public String today_orders;
    public String today_ytc;

    public String getAll_orders() {
        return all_orders;
    }

    public String getAll_orders_num() {
        return all_orders_num;
    }

    public String getFav_num() {
        return fav_num;
    }

    public String getLast_month_ytc() {
        return last_month_ytc;
    }

    public String getMonth_ytc() {
        return month_ytc;
    }

    public String getToday_orders() {
        return today_orders;
    }

    public String getToday_ytc() {
        return today_ytc;
    }

    /**
     * Setters store the given value as is, including null or empty text.
     */
    public void setAll_orders(String all_orders) {
        this.all_orders = all_orders;
    }

    public void setAll_orders_num(String all_orders_num) {
        this.all_orders_num = all_orders_num;
    }

    public void setFav_num(String fav_num) {
        this.fav_num = fav_num;
    }

    public void setLast_month_ytc(String last_month_ytc) {
        this.last_month_ytc = last_month_ytc;
    }

    public void setMonth_ytc(String month_ytc) {
        this.month_ytc = month_ytc;
    }

    public void setToday_orders(String today_orders) {
        this.today_orders = today_orders;
    }

    public void setToday_ytc(String today_ytc) {
        this.today_ytc = today_ytc;
    }
}
