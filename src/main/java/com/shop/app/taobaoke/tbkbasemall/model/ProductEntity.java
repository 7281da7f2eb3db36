/*
 * Describes one product listing: ids, title, pictures, seller and shop, prices, commission, coupon
 * details, description, URL, category and profit fields. Most fields are strings, but num_iid and
 * category are longs whose getters return decimal strings while their setters take longs.
 * category_id and show_profit are ints, and small_images holds a Small_images object from the
 * malltab package.
 */
package com.shop.app.taobaoke.tbkbasemall.model;

import com.shop.app.taobaoke.malltab.bean.Small_images;

public class ProductEntity {

        /**
         * 商品id
         */

    public long num_iid;
    /**
     * Text fields default to null, and every String getter returns the stored value unchanged,
     * with no empty-string fallback.
     */
    public String title;
    public String pict_url;
    public String nick;
    /**
     * category_id is an int and is separate from the long category field below; each has its own
     * getter and setter.
     */
    public int category_id;
    public String seller_id;
    public String volume;
    /**
     * Prices such as zk_final_price and coupon_final_price are stored as text, so arithmetic or
     * comparison needs parsing first.
     */
    public String zk_final_price;
    public String shop_title;
    public String user_type;

    /**
     * commission_rate is kept as a raw string; no percentage or scaling is applied in this class.
     */
    public String commission_rate;
    public String coupon;
    public String coupon_click_url;
    public String coupon_end_time;
    public String coupon_final_price;
    /**
     * Coupon counts, limits and start and end times are strings too, and are returned exactly as
     * stored.
     */
    public String coupon_full;
    public String coupon_info;
    public String coupon_remain_count;
    public String coupon_share_url;

    public String coupon_start_time;
    public String coupon_total_count;
    public String item_description;

    public String item_url;
    /**
     * category is a long, so an unset value reads as 0 and getCategory then returns "0".
     */
    public long category;
    public Small_images small_images;
    /**
     * show_profit is a plain int, 0 until set; nothing in this class checks its value.
     */
    public int show_profit;

    public String shoptype;

    public String profit;

    public String getCategory() {
        // Concatenation with "" turns the long into its decimal text: category 1234 gives "1234".
        return category + "";
    }

    public int getCategory_id() {
        return category_id;
    }

    public String getCommission_rate() {
        return commission_rate;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getCoupon_click_url() {
        return coupon_click_url;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public String getCoupon_final_price() {
        return coupon_final_price;
    }

    public String getCoupon_full() {
        return coupon_full;
    }

    public String getCoupon_info() {
        return coupon_info;
    }

    public String getCoupon_remain_count() {
        return coupon_remain_count;
    }

    public String getCoupon_share_url() {
        return coupon_share_url;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public String getCoupon_total_count() {
        return coupon_total_count;
    }

    public String getItem_description() {
        return item_description;
    }

    public String getItem_url() {
        return item_url;
    }

    public String getNick() {
        return nick;
    }

    public String getNum_iid() {
        // num_iid is a long, so this returns its decimal text: 98765 gives "98765", and an unset
        // id gives "0" rather than null.
        return num_iid + "";
    }

    public String getPict_url() {
        return pict_url;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getShop_title() {
        return shop_title;
    }

    public String getTitle() {
        return title;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getVolume() {
        return volume;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public void setCategory(long category) {
        this.category = category;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCommission_rate(String commission_rate) {
        this.commission_rate = commission_rate;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setCoupon_click_url(String coupon_click_url) {
        this.coupon_click_url = coupon_click_url;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public void setCoupon_final_price(String coupon_final_price) {
        this.coupon_final_price = coupon_final_price;
    }

    public void setCoupon_full(String coupon_full) {
        this.coupon_full = coupon_full;
    }

    public void setCoupon_info(String coupon_info) {
        this.coupon_info = coupon_info;
    }

    public void setCoupon_remain_count(String coupon_remain_count) {
        this.coupon_remain_count = coupon_remain_count;
    }

    public void setCoupon_share_url(String coupon_share_url) {
        this.coupon_share_url = coupon_share_url;
    }

    public void setCoupon_start_time(String coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    public void setCoupon_total_count(String coupon_total_count) {
        this.coupon_total_count = coupon_total_count;
    }

    public void setItem_description(String item_description) {
        this.item_description = item_description;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    /**
     * Takes a long even though the getter returns a String, so callers holding a text id must
     * parse it first.
     */
    public void setNum_iid(long num_iid) {
        this.num_iid = num_iid;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setZk_final_price(String zk_final_price) {
        this.zk_final_price = zk_final_price;
    }

    /**
     * The Small_images setter and getter pass the object through unchanged.
     */
    public void setSmall_images(Small_images small_images) {
        this.small_images = small_images;
    }

    public Small_images getSmall_images() {
        return small_images;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getShoptype() {
        return shoptype;
    }

    public void setShoptype(String shoptype) {
        this.shoptype = shoptype;
    }

    public void setShow_profit(int show_profit) {
        this.show_profit = show_profit;
    }

    public int getShow_profit() {
        return show_profit;
    }
}
