/*
 * Groups the parsed data of tbk product lists; only the nested HomeListDataBean is declared. It
 * holds one product, with every value kept as a String except show_profit and small_images.
 */
package com.shop.app.taobaoke.malltab.bean;

/**
 * Product list of the tbk pages.
 */
public class HomeListBean {

    /**
     * One tbk product: prices, coupon, sales, commission (tkmoney) and pictures; type "10" has a video, shoptype "B" is a Tmall shop.
     */
    public static class HomeListDataBean {
        public String itemid;
        public String itemtitle;
        public String itempic;
        public String itemprice;
        /**
         * itemendprice sits beside itemprice as a string, so any price math or comparison needs
         * parsing, and a blank or non-numeric value must be handled first.
         */
        public String itemendprice;
        public String itemsale;
        /**
         * itemsale, itemsale2 and todaysale are three separate sales counts; this class does not
         * mark which one to display.
         */
        public String itemsale2;
        public String todaysale;
        public String couponmoney;
        public String couponurl;
        public String tkmoney;
        /**
         * Codes such as "10" are strings, so compare them with equals rather than ==.
         */
        public String type;
        public String shoptype;
        public String video;
        /**
         * An int flag that defaults to 0 when the reply omits it.
         */
        public int show_profit;
        public String discount;
        /**
         * Nested object, left null when the reply has no small_images entry.
         */
        public Small_images small_images;
        public String coupon_share_url;
        public String category_id;
        public String item_url;

        public String getItemid() {
            return itemid;
        }

        public String getItemtitle() {
            return itemtitle;
        }

        public String getItempic() {
            return itempic;
        }

        public String getItemprice() {
            return itemprice;
        }

        public String getItemendprice() {
            return itemendprice;
        }

        public String getItemsale() {
            return itemsale;
        }

        public String getItemsale2() {
            return itemsale2;
        }

        public String getTodaysale() {
            return todaysale;
        }

        public String getCouponmoney() {
            return couponmoney;
        }

        public String getCouponurl() {
            return couponurl;
        }

        public String getTkmoney() {
            return tkmoney;
        }

        public String getType() {
            return type;
        }

        public String getShoptype() {
            return shoptype;
        }

        public String getVideo() {
            return video;
        }

        public int getShow_profit() {
            return show_profit;
        }

        public String getDiscount() {
            return discount;
        }

        public Small_images getSmall_images() {
            return small_images;
        }

        public String getCoupon_share_url() {
            return coupon_share_url;
        }

        public String getCategory_id() {
            return category_id;
        }

        public String getItem_url() {
            return item_url;
        }
    }
}
