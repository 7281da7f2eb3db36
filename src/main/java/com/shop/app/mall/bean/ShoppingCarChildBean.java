/*
 * Represents one product line in a cart. Every server value is held as a string, and one
 * client-side flag, childIsChecked, tracks whether the line's checkbox is ticked. Getters and
 * setters read and write fields directly, and toString prints all sixteen fields.
 */
package com.shop.app.mall.bean;

public class ShoppingCarChildBean {
    /**
     * Defaults to false, so a freshly read item starts unticked until setChildIsChecked is called.
     */
    public boolean childIsChecked;//这里标记CheckBox是否被选中
    //    "products":
//          "id": 12, // 购物车id -->"id": "10",
//          "image": 缩略url地址,
//          "productid": 35, // 产品id -->"productid": "38",
//          "product_name": "盛新源2", // 名称 -->"product_name": "DDD",
//          "product_weight": "25.45", // 重量 -->"product_weight": "3.00",
//          "options_tag_name": "颜色:红色,尺寸:XXL", //  -->"options_tag_name": {"颜色":["黑色"]},
//          "price":0.05, // 商品价格 -->"price": "100",
//          "score":9.9, // 积分 -->"score": "99",
//          "market_price":19.80, // 市场价 -->"market_price": "0.00",
//          "total_num":1, // 数量 -->"total_num": "1",
//          "total_price":19.80, // 价格 -->"total_price": "19.80",
//          "total_score"： 9.9, // 积分 -->"total_score": "29.70",
//          "sell_type": 8 // 状态描述 -->"sell_type":"6",
//          "sup_id": "0"
    public String id;
    public String image;
    public String productid;
    public String product_name;
    public String product_weight;
    public String options_tag_name;
    /**
     * Price, totals and counts are strings, so a line total such as 19.80 must be parsed before it
     * can be added to other lines.
     */
    public String price;
    public String score;
    public String market_price;
    public String total_num;
    public String total_price;
    public String total_score;
    /**
     * sell_type is a string here, so compare it with "6", not with the int 6.
     */
    public String sell_type;
    /**
     * Not listed in the sample above. Like the rest it is a string, so a stock check such as
     * remain >= total_num needs both values parsed to numbers first.
     */
    public String remain;
    /**
     * sup_id arrives as text like "0" in the sample, so compare it as a string or parse it first.
     */
    public String sup_id;

    /**
     * The boolean getter uses the is prefix, giving isChildIsChecked.
     */
    public boolean isChildIsChecked() {
        return childIsChecked;
    }

    public void setChildIsChecked(boolean childIsChecked) {
        this.childIsChecked = childIsChecked;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getOptions_tag_name() {
        return options_tag_name;
    }

    public String getPrice() {
        return price;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_weight() {
        return product_weight;
    }

    public String getProductid() {
        return productid;
    }

    public String getRemain() {
        return remain;
    }

    public String getScore() {
        return score;
    }

    public String getSell_type() {
        return sell_type;
    }

    public String getSup_id() {
        return sup_id;
    }

    public String getTotal_num() {
        return total_num;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getTotal_score() {
        return total_score;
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

    public void setOptions_tag_name(String options_tag_name) {
        this.options_tag_name = options_tag_name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_weight(String product_weight) {
        this.product_weight = product_weight;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public void setRemain(String remain) {
        this.remain = remain;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSell_type(String sell_type) {
        this.sell_type = sell_type;
    }

    public void setSup_id(String sup_id) {
        this.sup_id = sup_id;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation, so a null field prints as 'null' inside quotes
        // (id='null'), which looks the same as the literal text null. The print order differs from
        // the field declarations: sell_type, score and market_price come before price.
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
