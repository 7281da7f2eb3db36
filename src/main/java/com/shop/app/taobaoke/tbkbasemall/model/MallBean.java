/*
 * Describes one mall category: id, name, logo and image, with lists of sub-brands and products, an
 * advert and a product total. sub_products_total is a separate int and is not derived from the
 * size of sub_products. The nested SubBrandsBean turns null fields into empty strings when read.
 */
package com.shop.app.taobaoke.tbkbasemall.model;

import common.app.base.fragment.mall.model.AdvertEntity;

import java.util.List;

public class MallBean {

    public String category_id;
    public String logo;
    public String category_name;
    public String image;

    public List<SubBrandsBean> sub_brands;
    public List<ProductEntity> sub_products;

    public AdvertEntity sub_advert;
    public int sub_products_total;

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getImage() {
        return image;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * Creates and stores an empty AdvertEntity on the first read when none was set, so callers
     * never get null and later reads return that same object.
     */
    public AdvertEntity getSub_advert() {

        if (sub_advert == null) {
            sub_advert = new AdvertEntity();
        }

        return sub_advert;
    }

    public List<SubBrandsBean> getSub_brands() {
        return sub_brands;
    }

    public List<ProductEntity> getSub_products() {
        return sub_products;
    }

    public int getSub_products_total() {
        return sub_products_total;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setSub_advert(AdvertEntity sub_advert) {
        this.sub_advert = sub_advert;
    }

    public void setSub_brands(List<SubBrandsBean> sub_brands) {
        this.sub_brands = sub_brands;
    }

    public void setSub_products(List<ProductEntity> sub_products) {
        this.sub_products = sub_products;
    }

    public void setSub_products_total(int sub_products_total) {
        this.sub_products_total = sub_products_total;
    }


    public static class SubBrandsBean {

        public String brand_id;
        public String brand_name;
        public String image;

        /**
         * Replaces null with "" and removes one trailing ".0", writing the result back to the
         * field: "12.0" becomes "12", and "12" stays "12".
         */
        public String getBrand_id() {

            if (brand_id == null) {
                brand_id = "";
            }

            // Only one suffix is removed per call, but because the field is updated, "5.0.0" reads
            // "5.0" the first time and "5" on the next call.
            if (brand_id.endsWith(".0")) {
                brand_id = brand_id.substring(0, brand_id.length() - 2);
            }

            return brand_id;
        }

        public String getBrand_name() {

            // Null is replaced by "" and stored, so this getter never returns null.
            if (brand_name == null) {
                brand_name = "";
            }


            return brand_name;
        }

        public String getImage() {

            if (image == null) {
                image = "";
            }

            return image;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }


}
