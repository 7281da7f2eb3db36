/*
 * Holds one product row for a merchant product list: ids, name, images, prices, stock and sales
 * counts, flags, times and freight data, nearly all as Strings, plus an isSelect flag. Most
 * accessors read or write a field directly; getImage is the exception, copying image_thumb into
 * image when image is null or empty. Being Serializable, a whole row can be passed through Java
 * serialization.
 */
package com.shop.app.merchants.merchants.beans;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Every field is a String or boolean, so default serialization covers the whole object, including
 * isSelect and any thumbnail already copied into image.
 */
public class CommodityManagementFragmentDataBean implements Serializable {

    public String product_id;
    public String product_no;
    public String product_name;
    /**
     * image and image_thumb are linked only through getImage; reading the public image field
     * directly skips the thumbnail fallback.
     */
    public String image;
    public String image_thumb;
    /**
     * Held as one String with no splitting done in this class.
     */
    public String image_list;
    public String brand_id;
    public String category_id;
    public String category_supply_id;
    /**
     * market_price, supply_price, delivery_price and sell_price are Strings; compare or sum them
     * only after parsing, since text order differs from numeric order, e.g. "10" sorts before "9".
     */
    public String market_price;
    public String supply_price;
    public String reward_score;
    public String reward_coupon;
    public String delivery_price;
    /**
     * stock_num and sell_num are counts kept as text; no relation between them is enforced here.
     */
    public String stock_num;
    public String sell_num;
    public String sell_price;
    public String sell_type;
    public String coupon;
    public String keywords;
    public String c_desc;
    public String w_time;
    public String spec_values;
    public String spec_names;
    public String pv;
    public String look_num;
    public String fav_num;
    public String share_num;
    public String eva_num;
    public String score;
    public String recommend_type;
    /**
     * is_show, is_cod and is_del are String flags, not booleans, so checks must compare their
     * text.
     */
    public String is_show;
    public String is_cod;
    public String is_del;
    public String c_time;
    public String u_time;
    public String source;
    public String source_supply;
    public String user_id;
    public String username;
    public String product_ext_id;
    public String freight_id;
    public String product_weight;
    public String status;
    public String logistics_type;
    /**
     * Starts false; accessed through isSelect() and setSelect(), and serialized along with the
     * rest of the row.
     */
    public boolean isSelect=false;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_no() {
        return product_no;
    }

    public void setProduct_no(String product_no) {
        this.product_no = product_no;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty. The fallback writes into the image
     * field, so it sticks: with image "" and image_thumb "a.png", the first call sets image to
     * "a.png", and later calls keep returning it even if image_thumb changes. If both are empty,
     * image takes image_thumb's value, so null or "" comes back.
     */
    public String getImage() {
        // Falls back to the thumbnail when no main image is set
        if (TextUtils.isEmpty(image)){
            image=image_thumb;
        }
        return image;
    }

    /**
     * Setting null or an empty string here makes the next getImage call copy image_thumb in again.
     */
    public void setImage(String image) {
        this.image = image;
    }

    public String getImage_thumb() {
        return image_thumb;
    }

    /**
     * Changes what getImage returns only while image is still null or empty; once the thumbnail
     * has been copied, image keeps the earlier value.
     */
    public void setImage_thumb(String image_thumb) {
        this.image_thumb = image_thumb;
    }

    public String getImage_list() {
        return image_list;
    }

    public void setImage_list(String image_list) {
        this.image_list = image_list;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_supply_id() {
        return category_supply_id;
    }

    public void setCategory_supply_id(String category_supply_id) {
        this.category_supply_id = category_supply_id;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getSupply_price() {
        return supply_price;
    }

    public void setSupply_price(String supply_price) {
        this.supply_price = supply_price;
    }

    public String getReward_score() {
        return reward_score;
    }

    public void setReward_score(String reward_score) {
        this.reward_score = reward_score;
    }

    public String getReward_coupon() {
        return reward_coupon;
    }

    public void setReward_coupon(String reward_coupon) {
        this.reward_coupon = reward_coupon;
    }

    public String getDelivery_price() {
        return delivery_price;
    }

    public void setDelivery_price(String delivery_price) {
        this.delivery_price = delivery_price;
    }

    public String getStock_num() {
        return stock_num;
    }

    public void setStock_num(String stock_num) {
        this.stock_num = stock_num;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public String getSell_price() {
        return sell_price;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public String getSell_type() {
        return sell_type;
    }

    public void setSell_type(String sell_type) {
        this.sell_type = sell_type;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getC_desc() {
        return c_desc;
    }

    public void setC_desc(String c_desc) {
        this.c_desc = c_desc;
    }

    public String getW_time() {
        return w_time;
    }

    public void setW_time(String w_time) {
        this.w_time = w_time;
    }

    public String getSpec_values() {
        return spec_values;
    }

    public void setSpec_values(String spec_values) {
        this.spec_values = spec_values;
    }

    public String getSpec_names() {
        return spec_names;
    }

    public void setSpec_names(String spec_names) {
        this.spec_names = spec_names;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getLook_num() {
        return look_num;
    }

    public void setLook_num(String look_num) {
        this.look_num = look_num;
    }

    public String getFav_num() {
        return fav_num;
    }

    public void setFav_num(String fav_num) {
        this.fav_num = fav_num;
    }

    public String getShare_num() {
        return share_num;
    }

    public void setShare_num(String share_num) {
        this.share_num = share_num;
    }

    public String getEva_num() {
        return eva_num;
    }

    public void setEva_num(String eva_num) {
        this.eva_num = eva_num;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getRecommend_type() {
        return recommend_type;
    }

    public void setRecommend_type(String recommend_type) {
        this.recommend_type = recommend_type;
    }

    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public String getIs_cod() {
        return is_cod;
    }

    public void setIs_cod(String is_cod) {
        this.is_cod = is_cod;
    }

    public String getIs_del() {
        return is_del;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }

    public String getC_time() {
        return c_time;
    }

    public void setC_time(String c_time) {
        this.c_time = c_time;
    }

    public String getU_time() {
        return u_time;
    }

    public void setU_time(String u_time) {
        this.u_time = u_time;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource_supply() {
        return source_supply;
    }

    public void setSource_supply(String source_supply) {
        this.source_supply = source_supply;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getProduct_ext_id() {
        return product_ext_id;
    }

    public void setProduct_ext_id(String product_ext_id) {
        this.product_ext_id = product_ext_id;
    }

    public String getFreight_id() {
        return freight_id;
    }

    public void setFreight_id(String freight_id) {
        this.freight_id = freight_id;
    }

    public String getProduct_weight() {
        return product_weight;
    }

    public void setProduct_weight(String product_weight) {
        this.product_weight = product_weight;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLogistics_type() {
        return logistics_type;
    }

    public void setLogistics_type(String logistics_type) {
        this.logistics_type = logistics_type;
    }
}
