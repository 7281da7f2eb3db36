/*
 * Pairs an order_id with a table_name as two plain strings, each with a getter and setter that
 * read or write it directly.
 */
package com.shop.app.merchants.merchants.beans;

public class QuickOrderEntity {

    public String order_id;
    public String table_name;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }
}
