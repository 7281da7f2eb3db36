/*
 * Holds a wholesale pricing setup: a minimum order quantity (moq), an overall min and max price,
 * and a list of PriceBean entries. Each PriceBean has a name, a value, its own price and quantity
 * bounds, and a nested fields list of PriceBean, so entries can form a tree. All members are plain
 * public data with accessors.
 */
package com.shop.app.taobaoke.malltab.bean;

import java.util.List;

public class WholesaleConfigBean {

    /**
     * moq and the price bounds default to 0, and price defaults to null, when not supplied.
     */
    public int moq;
    public List<PriceBean> price;
    public double max_price;
    public double min_price;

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
     * A named price entry with min and max price, min and max quantity, and an optional nested
     * list of child entries.
     */
    public static class PriceBean{
        public String name;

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

        public double getValue() {
            return value;
        }

        public void setFields(List<PriceBean> fields) {
            this.fields = fields;
        }

        public void setMax_number(int max_number) {
            this.max_number = max_number;
        }

        public void setMax_price(double max_price) {
            this.max_price = max_price;
        }

        public void setMin_number(int min_number) {
            this.min_number = min_number;
        }

        public void setMin_price(double min_price) {
            this.min_price = min_price;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(double value) {
            this.value = value;
        }

        public double value;
        /**
         * Sets only name. value, the price bounds and the number bounds stay 0, and fields stays
         * null.
         */
        public PriceBean(String name) {
            this.name = name;
        }

        public double min_price;

        public double max_price;

        /**
         * Declaring the name-only constructor removes Java's implicit no-argument constructor, so
         * this one is written out to keep new PriceBean() available.
         */
        public PriceBean() {
        }

        public int min_number;
        public int max_number;

        /**
         * fields can nest PriceBean to any depth and is null unless set, so code that walks it
         * recursively must stop on null.
         */
        public List<PriceBean> fields;
    }

}
