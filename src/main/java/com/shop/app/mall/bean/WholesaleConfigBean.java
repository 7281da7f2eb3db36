/*
 * Models wholesale pricing as a minimum order quantity, an overall price range, and a list of
 * price entries that can nest further entries through their fields list. Plain accessors move
 * values in and out, except that PriceBean converts its string value into a BigDecimal on read.
 */
package com.shop.app.mall.bean;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.List;

public class WholesaleConfigBean {
    public int moq;
    public double min_price;
    public double max_price;
    public List<PriceBean> price;

    public double getMax_price() {
        return max_price;
    }

    public double getMin_price() {
        return min_price;
    }

    public int getMoq() {
        return moq;
    }

    public List<PriceBean> getPrice() {
        return price;
    }

    public void setMax_price(double max_price) {
        this.max_price = max_price;
    }

    public void setMin_price(double min_price) {
        this.min_price = min_price;
    }

    public void setMoq(int moq) {
        this.moq = moq;
    }

    public void setPrice(List<PriceBean> price) {
        this.price = price;
    }

    /**
     * One price entry with a name, a raw string value, quantity and price bounds, and optional
     * child entries of the same type, so entries can form a tree.
     */
    public static class PriceBean {
        public String name;
        public String value;
        public int min_number;
        public int max_number;
        public double min_price;
        public double max_price;
        public List<PriceBean> fields;

        public PriceBean() {
        }

        public PriceBean(String name) {
            this.name = name;
        }

        public List<PriceBean> getFields() {
            return fields;
        }

        public int getMax_number() {
            return max_number;
        }

        public double getMax_price() {
            return max_price;
        }

        public int getMin_number() {
            return min_number;
        }

        public double getMin_price() {
            return min_price;
        }

        public String getName() {
            return name;
        }

        /**
         * Converts the stored text on every call; for example, 12.50 gives a BigDecimal of scale
         * 2.
         */
        public BigDecimal getValue() {
            if (TextUtils.isEmpty(value)) {
                // An empty or null value is overwritten with 0 in the field itself, so reading
                // changes the bean and later reads see 0.
                value = "0";
            }
            // Text that is not a valid decimal, such as 12a, throws NumberFormatException here
            // rather than when it was set.
            return new BigDecimal(value);
        }

        public void setFields(List<PriceBean> fields) {
            this.fields = fields;
        }

        public void setMax_price(double max_price) {
            this.max_price = max_price;
        }

        public void setMin_number(int min_number) {
            this.min_number = min_number;
        }

        public void setMax_number(int max_number) {
            this.max_number = max_number;
        }

        public void setMin_price(double min_price) {
            this.min_price = min_price;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
