/*
 * Holds one cart line item: its id, product id, name, image, weight, option tag name, sell type,
 * prices, score, totals, remain value and supplier id, plus a checked flag. Every field except the
 * flag is a String, including prices and quantities, so any arithmetic needs parsing first, and a
 * missing value is null. toString prints every field, which makes a whole item readable in logs.
 */
package com.shop.app.taobaoke.malltab.bean;

public class ShoppingCarChildBean {

    /**
     * childIsChecked defaults to false, so a new item starts unchecked. Its getter follows the
     * boolean naming form, isChildIsChecked.
     */
    public boolean childIsChecked;
    public String id;
    public String image;
    public String productid;
    public String product_name;
    public String product_weight;
    public String options_tag_name;
    public String sell_type;
    /**
     * score, the price fields and the total fields are text. To sum total_price across items, a
     * caller must parse each value, and parsing fails on null or non-numeric input.
     */
    public String score;
    public String market_price;
    public String price;
    /**
     * total_num and remain are Strings even though they hold counts. Compare them numerically, not
     * as text: as text "10" sorts before "9".
     */
    public String total_num;
    public String total_price;
    public String total_score;
    public String remain;
    /**
     * sup_id is the last field and is also printed last by toString.
     */
    public String sup_id;

    public boolean isChildIsChecked() {
        return childIsChecked;
    }

    public void setChildIsChecked(boolean childIsChecked) {
        this.childIsChecked = childIsChecked;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_weight() {
        return product_weight;
    }

    public void setProduct_weight(String product_weight) {
        this.product_weight = product_weight;
    }

    public String getOptions_tag_name() {
        return options_tag_name;
    }

    public void setOptions_tag_name(String options_tag_name) {
        this.options_tag_name = options_tag_name;
    }

    public String getSell_type() {
        return sell_type;
    }

    public void setSell_type(String sell_type) {
        this.sell_type = sell_type;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getRemain() {
        return remain;
    }

    public void setRemain(String remain) {
        this.remain = remain;
    }

    public String getSup_id() {
        return sup_id;
    }

    public void setSup_id(String sup_id) {
        this.sup_id = sup_id;
    }

    /**
     * Prints all 16 fields in the order they are declared. Each String value is wrapped in single
     * quotes, and a null String prints as 'null' because concatenation turns null into that text.
     * The boolean is printed bare, for example childIsChecked=false, id='5', image='null'.
     */
    @Override
    public String toString() {
        return "ShoppingCarChildBean{" +
                "childIsChecked=" + childIsChecked +
                ", id='" + id + '\'' +
                ", image='" + image + '\'' +
                ", productid='" + productid + '\'' +
                ", product_name='" + product_name + '\'' +
                ", product_weight='" + product_weight + '\'' +
                ", options_tag_name='" + options_tag_name + '\'' +
                ", sell_type='" + sell_type + '\'' +
                ", score='" + score + '\'' +
                ", market_price='" + market_price + '\'' +
                ", price='" + price + '\'' +
                ", total_num='" + total_num + '\'' +
                ", total_price='" + total_price + '\'' +
                ", total_score='" + total_score + '\'' +
                ", remain='" + remain + '\'' +
                ", sup_id='" + sup_id + '\'' +
                '}';
    }
}
