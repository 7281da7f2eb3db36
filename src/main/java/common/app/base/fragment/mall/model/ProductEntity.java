/*
 * Holds one product as read from JSON. Gson maps the public fields by name, except stock_virtual,
 * which takes the "stock" key. Most accessors just get or set one field, but several getters
 * reshape values. getProduct_id strips a trailing ".0", getMarket_price turns an empty price into
 * "0", getSymbol_price falls back to ¥, and getLook_num returns its count as text. The first two
 * write their result back into the field, so the same field can read differently before and after
 * such a call. toString prints the raw fields, not the getter results.
 */
package common.app.base.fragment.mall.model;

import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;

public class ProductEntity {
    /**
     * May arrive with a trailing ".0"; read it through getProduct_id to get the stripped form.
     */
    public String product_id;
    public String product_ext_id;
    public String product_name;
    public String image;
    public String image_thumb;
    /**
     * Both counts are long, but getLook_num hands look_num out as a String while getSell_num
     * returns the number.
     */
    public long look_num;
    public long sell_num;
    public String product_no;
    public String product_weight;
    public String spec_name;
    public String spec_value;
    /**
     * Gson reads and writes this field under the JSON key "stock"; the Java field name is not used
     * as the key.
     */
    @SerializedName(value = "stock")
    public String stock_virtual;
    /**
     * Prices stay as the text received; no arithmetic happens here, and only market_price gets a
     * default.
     */
    public String sell_price;
    public String market_price;
    public String supply_price;
    public String pv;
    public String score;
    public String coupon;
    public String active;
    public String user_id;
    public String username;
    public int sell_type;
    public String reward_coupon;
    public String reward_score;
    public long category_id;
    public String symbol_price;
    public int recommend_type;
    public String supply_user_id;
    public String supply_name;
    public String supply_tel;
    public String keyword;
    public String getActive() {
        return active;
    }

    public long getCategory_id() {
        return category_id;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getImage() {
        return image;
    }

    public String getImage_thumb() {
        return image_thumb;
    }

    /**
     * Converts by string concatenation, so 42 gives "42"; callers get text although the field is
     * numeric.
     */
    public String getLook_num() {
        return look_num + "";
    }

    public String getMarket_price() {
        // Null and empty are both replaced, and the "0" is stored, so later reads and toString
        // also show "0".
        if (TextUtils.isEmpty(market_price)) {
            market_price = "0";
        }
        return market_price;
    }

    public String getProduct_ext_id() {
        return product_ext_id;
    }

    public String getProduct_id() {
        // strip a trailing ".0" left by numeric parsing
        if (this.product_id!=null&&product_id.endsWith(".0")){
            // Rewrites the field in place, so "123.0" stays "123" afterwards; "123" and "123.50"
            // pass through unchanged.
            product_id=this.product_id.substring(0,this.product_id.length()-2);
        }
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_no() {
        return product_no;
    }

    public String getProduct_weight() {
        return product_weight;
    }

    public String getPv() {
        return pv;
    }

    public int getRecommend_type() {
        return recommend_type;
    }

    public String getReward_coupon() {
        return reward_coupon;
    }

    public String getReward_score() {
        return reward_score;
    }

    public String getScore() {
        return score;
    }

    public long getSell_num() {
        return sell_num;
    }

    public String getSell_price() {
        return sell_price;
    }

    public int getSell_type() {
        return sell_type;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public String getSpec_value() {
        return spec_value;
    }

    public String getStock_virtual() {
        return stock_virtual;
    }

    public String getSupply_name() {
        return supply_name;
    }

    public String getSupply_price() {
        return supply_price;
    }

    public String getSupply_tel() {
        return supply_tel;
    }

    public String getSupply_user_id() {
        return supply_user_id;
    }

    public String getSymbol_price() {
        // Null or empty gives ¥, but unlike getMarket_price nothing is stored, so the field stays
        // empty.
        if (TextUtils.isEmpty(symbol_price)) {
            return "¥";
        } else {
            return symbol_price;
        }
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImage_thumb(String image_thumb) {
        this.image_thumb = image_thumb;
    }

    /**
     * The int argument is widened into the long field; counts above Integer.MAX_VALUE cannot come
     * through this setter, only through a direct write to the public field.
     */
    public void setLook_num(int look_num) {
        this.look_num = look_num;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setProduct_ext_id(String product_ext_id) {
        this.product_ext_id = product_ext_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_no(String product_no) {
        this.product_no = product_no;
    }

    public void setProduct_weight(String product_weight) {
        this.product_weight = product_weight;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public void setRecommend_type(int recommend_type) {
        this.recommend_type = recommend_type;
    }

    public void setReward_coupon(String reward_coupon) {
        this.reward_coupon = reward_coupon;
    }

    public void setReward_score(String reward_score) {
        this.reward_score = reward_score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSell_num(long sell_num) {
        this.sell_num = sell_num;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public void setSell_type(int sell_type) {
        this.sell_type = sell_type;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public void setSpec_value(String spec_value) {
        this.spec_value = spec_value;
    }

    public void setStock_virtual(String stock_virtual) {
        this.stock_virtual = stock_virtual;
    }

    public void setSupply_name(String supply_name) {
        this.supply_name = supply_name;
    }

    public void setSupply_price(String supply_price) {
        this.supply_price = supply_price;
    }

    public void setSupply_tel(String supply_tel) {
        this.supply_tel = supply_tel;
    }

    public void setSupply_user_id(String supply_user_id) {
        this.supply_user_id = supply_user_id;
    }

    public void setSymbol_price(String symbol_price) {
        this.symbol_price = symbol_price;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        // Reads fields directly, bypassing the getters: before getProduct_id runs it shows "7.0"
        // as stored, and an empty market_price stays empty until getMarket_price has been called.
        return "ProductEntity{" +
                "product_id='" + product_id + '\'' +
                ", product_ext_id='" + product_ext_id + '\'' +
                ", product_name='" + product_name + '\'' +
                ", image='" + image + '\'' +
                ", image_thumb='" + image_thumb + '\'' +
                ", look_num=" + look_num +
                ", sell_num=" + sell_num +
                ", product_no='" + product_no + '\'' +
                ", product_weight='" + product_weight + '\'' +
                ", spec_name='" + spec_name + '\'' +
                ", spec_value='" + spec_value + '\'' +
                ", stock_virtual='" + stock_virtual + '\'' +
                ", sell_price='" + sell_price + '\'' +
                ", market_price='" + market_price + '\'' +
                ", supply_price='" + supply_price + '\'' +
                ", pv='" + pv + '\'' +
                ", score='" + score + '\'' +
                ", coupon='" + coupon + '\'' +
                ", active='" + active + '\'' +
                ", user_id='" + user_id + '\'' +
                ", username='" + username + '\'' +
                ", sell_type=" + sell_type +
                ", reward_coupon='" + reward_coupon + '\'' +
                ", reward_score='" + reward_score + '\'' +
                ", category_id=" + category_id +
                ", symbol_price='" + symbol_price + '\'' +
                ", recommend_type=" + recommend_type +
                ", supply_user_id='" + supply_user_id + '\'' +
                ", supply_name='" + supply_name + '\'' +
                ", supply_tel='" + supply_tel + '\'' +
                '}';
    }



}
