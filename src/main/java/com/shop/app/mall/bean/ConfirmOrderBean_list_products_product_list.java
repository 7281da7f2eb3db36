/*
 * Holds one product line of a delivery as strings: ids, name, image, score, spec_name, sell_price,
 * total_num, total_sell_price, user_id, stock and symbol_price. Only two getters add fallbacks:
 * getStock returns "" for null, and getSymbol_price returns "¥" for null or empty. Neither
 * fallback is written back to its field.
 */
package com.shop.app.mall.bean;

import android.text.TextUtils;

public class ConfirmOrderBean_list_products_product_list {
    /**
     image	-string	订单配送图片
     product_ext_id	-string	商品ID
     product_id	-string	商品ID
     product_name	-string	商品名称
     score	-string	评分
     sell_price	-string	销售价格
     spec_name	-string	规格名称
     total_num	-string	总件数
     total_sell_price	-string	配送总金额
     user_id	-string	UID
     */

    public String image;
    public String product_ext_id;
    public String product_id;
    public String product_name;
    public String score;
    public String sell_price;
    public String spec_name;
    public String total_num;
    public String total_sell_price;
    public String user_id;
    public String stock;
    public String symbol_price;

    /**
     * Maps null to "" so the result is never null. An empty string also returns "", and any other
     * value, such as "0", is returned unchanged.
     */
    public String getStock() {
        return TextUtils.isEmpty(stock) ? "" : stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    /**
     * Falls back to "¥" when symbol_price is null or "", so a caller that prefixes a price, as in
     * "¥" + "19.90", still gets a symbol when the field is missing. The fallback is not stored.
     */
    public String getSymbol_price() {

        if (TextUtils.isEmpty(symbol_price)) {
            return "¥";
        }
        return symbol_price;
    }

    public void setSymbol_price(String symbol_price) {
        this.symbol_price = symbol_price;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getProduct_ext_id() {
        return product_ext_id;
    }

    public void setProduct_ext_id(String product_ext_id) {
        this.product_ext_id = product_ext_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSell_price() {
        return sell_price;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getTotal_sell_price() {
        return total_sell_price;
    }

    public void setTotal_sell_price(String total_sell_price) {
        this.total_sell_price = total_sell_price;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
