/*
 * Groups three home page sections as independent static nested holders: hot products,
 * crowd-funding activities and videos. The first two pair a row list with an advert list. The
 * outer class has no fields, so callers use the nested types directly. Every field is public and
 * read through a getter, and none of the nested types has setters.
 */
package com.shop.app.base.fragment.mall.adapter.bean;

import common.app.base.fragment.mall.model.AdvertEntity;

import java.util.List;

/**
 * Hot products, crowd-funding activities and videos of the home page.
 */
public class HotActiveVideoBean {
    /**
     * Hot products with their advert.
     */
    public static class HotsBean {
        /**
         * A list rather than one advert, so a section may carry several adverts or none.
         */
        public List<AdvertEntity> advert;
        public List<ListBean> list;

        public List<AdvertEntity> getAdvert() {
            return advert;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One hot product; active names its activity type ("second" or none for a plain product).
         */
        public static class ListBean {
            public String product_id;
            public String product_name;
            public String image;
            /**
             * The price is kept as a string, so any arithmetic on it needs parsing first.
             */
            public String sell_price;
            public String active;

            public String getProduct_id() {
                return product_id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getImage() {
                return image;
            }

            public String getSell_price() {
                return sell_price;
            }

            public String getActive() {
                return active;
            }
        }
    }

    /**
     * Crowd-funding activities with their advert.
     */
    public static class ActivesBean {
        public List<AdvertEntity> advert;
        /**
         * ListBeanX rows repeat the hot product fields but replace active with type and progress.
         */
        public List<ListBeanX> list;

        public List<AdvertEntity> getAdvert() {
            return advert;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        /**
         * One crowd-funding product and its progress.
         */
        public static class ListBeanX {
            public String product_id;
            public String product_name;
            public String image;
            public String sell_price;
            /**
             * A free string; nothing in this class limits its values.
             */
            public String type;
            /**
             * A plain int with no range check here, so values outside a progress bar's range pass
             * through unchanged.
             */
            public int progress;

            public String getProduct_id() {
                return product_id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getImage() {
                return image;
            }

            public String getSell_price() {
                return sell_price;
            }

            public String getType() {
                return type;
            }

            public int getProgress() {
                return progress;
            }
        }
    }

    /**
     * Videos of the home page.
     */
    public static class VideosBean {
        /**
         * Unlike the other two sections, videos carry no advert list.
         */
        public List<ListBeanXX> list;

        public List<ListBeanXX> getList() {
            return list;
        }

        /**
         * One video: cover picture and author.
         */
        public static class ListBeanXX {
            /**
             * A row keeps only the cover picture and the author's nickname; it has no video
             * address field.
             */
            public String video_image;
            public String nickname;

            public String getVideo_image() {
                return video_image;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
