/*
 * Holds one product line of an order, tied back to it by order_id, with product_name, spec_name,
 * product_num, market_price, sell_price and an image string. All values are strings, so prices and
 * product_num need parsing before any math, and unset fields read null.
 */
package com.shop.app.merchants.merchants.beans;

public class MerchantOrdersProductListBean {
    public String id;
    public String order_id;
    public String product_name;
    public String spec_name;
    /**
     * A string count, e.g. "2"; multiplying it by sell_price means parsing both first, so "2" and
     * "9.90" give 19.80.
     */
    public String product_num;
    public String market_price;
    public String sell_price;
    public String image;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_num() {
        return product_num;
    }

    public String getSell_price() {
        return sell_price;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_num(String product_num) {
        this.product_num = product_num;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }
}
