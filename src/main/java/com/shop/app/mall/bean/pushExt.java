/*
 * Serializable holder for a string of ids, an int count and a double price, so instances can go
 * through Java serialization; the accessors only read or write these fields.
 */
package com.shop.app.mall.bean;

import java.io.Serializable;

public class pushExt implements Serializable {
    public String ids;
    public int num;
    public double price;
    public String getIds() {
        return ids;
    }

    public int getNum() {
        return num;
    }

    public double getPrice() {
        return price;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
