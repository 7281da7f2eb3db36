/*
 * Holds one item's detail record. The scalar fields are all Strings, including prices, coupon,
 * profit and volume. The record also has a SmallImages wrapper for image strings and a list of
 * FeedbackCategory entries. FeedbackCategory is a non-static inner class, while SmallImages is a
 * static nested class. Apart from SmallImages' null-safe getter, every accessor only reads or
 * writes its field.
 */
package com.shop.app.taobaoke.malltab.bean;

import java.util.ArrayList;
import java.util.List;

public class YunDuodetailsBean {

    /**
     * Numeric-looking values such as reserve_price, zk_final_price, coupon_final_price and volume
     * are Strings, so sorting or adding them needs parsing. For example, as text "100" sorts
     * before "20".
     */
    public String category;
    public String coupon;
    public String coupon_click_url;
    public String coupon_final_price;
    public String id;
    public String is_fav;
    public String item_url;
    public String num_iid;
    public String pict_url;
    public String profit;
    public String provcity;
    public String reserve_price;
    public String title;
    public String user_type;
    public String video;
    public String volume;
    public String zk_final_price;
    /**
     * small_images uses the nested SmallImages type, so its getString never returns null, but
     * small_images itself can be null.
     */
    public SmallImages small_images;
    /**
     * feedback_category stays null unless set, and its getter returns it unchanged.
     */
    public List<FeedbackCategory> feedback_category;

    /**
     * FeedbackCategory is not static, so code that creates one must tie it to an outer instance,
     * as in bean.new FeedbackCategory().
     */
    public class FeedbackCategory{

        public String id;
        public String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
    public String getCategory() {
        return category;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getCoupon_click_url() {
        return coupon_click_url;
    }

    public String getCoupon_final_price() {
        return coupon_final_price;
    }

    public List<FeedbackCategory> getFeedback_category() {
        return feedback_category;
    }

    public String getId() {
        return id;
    }

    public String getIs_fav() {
        return is_fav;
    }

    public String getItem_url() {
        return item_url;
    }

    public String getNum_iid() {
        return num_iid;
    }

    public String getPict_url() {
        return pict_url;
    }

    public String getProfit() {
        return profit;
    }

    public String getProvcity() {
        return provcity;
    }

    public String getReserve_price() {
        return reserve_price;
    }

    /**
     * Returns the wrapper as stored, so a caller must null-check it before calling getString.
     */
    public SmallImages getSmall_images() {
        return small_images;
    }

    public String getTitle() {
        return title;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getVideo() {
        return video;
    }

    public String getVolume() {
        return volume;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setCoupon_click_url(String coupon_click_url) {
        this.coupon_click_url = coupon_click_url;
    }

    public void setCoupon_final_price(String coupon_final_price) {
        this.coupon_final_price = coupon_final_price;
    }

    public void setFeedback_category(List<FeedbackCategory> feedback_category) {
        this.feedback_category = feedback_category;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_fav(String is_fav) {
        this.is_fav = is_fav;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setProvcity(String provcity) {
        this.provcity = provcity;
    }

    public void setReserve_price(String reserve_price) {
        this.reserve_price = reserve_price;
    }

    public void setSmall_images(SmallImages small_images) {
        this.small_images = small_images;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setZk_final_price(String zk_final_price) {
        this.zk_final_price = zk_final_price;
    }

    /**
     * SmallImages is static, so it can be created without an outer YunDuodetailsBean.
     */
    public static class SmallImages {

        public List<String> string;

        /**
         * A null list gives a new empty list each call that is not stored back, so adding to it
         * leaves string null.
         */
        public List<String> getString() {
            if (string == null){
                return new ArrayList<>();
            }
            return string;
        }

        public void setString(List<String> string) {
            this.string = string;
        }
    }
}
