/*
 * Serializable holder for a single ids String, an int num and a double price, each with a plain
 * getter and setter.
 */
package com.shop.app.taobaoke.malltab.bean;

import java.io.Serializable;

public class pushExt implements Serializable {
    /**
     * ids is one String, so several ids would have to share one text value. num defaults to 0 and
     * price to 0.0.
     */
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
