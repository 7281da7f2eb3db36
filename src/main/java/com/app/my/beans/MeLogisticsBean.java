/*
 * Holds one logistics entry for an order: an int order id and logistics time, plus strings for
 * logistics info, product image and order number. Accessors pass values through unchanged.
 */
package com.app.my.beans;

public class MeLogisticsBean {

    /**
     * The int fields default to 0, so an unset value cannot be told apart from an actual zero.
     */
    public int order_id;
    public int logistics_time;
    public String logistics_info;
    public String product_image;
    public String order_no;

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_no() {

        return order_no;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public int getOrder_id() {
        return order_id;
    }

    public int getLogistics_time() {
        return logistics_time;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setLogistics_time(int logistics_time) {
        this.logistics_time = logistics_time;
    }

    public String getLogistics_info() {
        return logistics_info;
    }

    public void setLogistics_info(String logistics_info) {
        this.logistics_info = logistics_info;
    }
}
