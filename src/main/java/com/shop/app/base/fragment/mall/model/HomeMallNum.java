/*
 * Holds product totals and a list of product image strings, with getters and setters over public
 * fields that do no checks. The nested productCount carries the two totals as ints, so totals that
 * are never set read as zero.
 */
package com.shop.app.base.fragment.mall.model;

import java.util.List;

public class HomeMallNum {



        public productCount product_count;
        public List<String> product_images;

        public productCount getProduct_count() {
            return product_count;
        }

        public List<String> getProduct_images() {
            return product_images;
        }

        public void setProduct_count(productCount product_count) {
            this.product_count = product_count;
        }

        public void setProduct_images(List<String> product_images) {
            this.product_images = product_images;
        }

        /**
         * Has the same two int fields as ProductCountBean but is a separate type, so a value of
         * one cannot be assigned to the other without copying the fields.
         */
        public static class productCount {

            public int product_new_total;
            public int product_total;

            public int getProduct_new_total() {
                return product_new_total;
            }

            public int getProduct_total() {
                return product_total;
            }

            public void setProduct_new_total(int product_new_total) {
                this.product_new_total = product_new_total;
            }

            public void setProduct_total(int product_total) {
                this.product_total = product_total;
            }
        }
    }
