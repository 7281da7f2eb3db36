/*
 * Models one mall category: its id, name, images, an advert, its brands, and its products with a
 * total count. Most getters return the fields as stored. getSub_advert and the getters of the
 * nested brand type replace null with a default and write it back, so after one read the field is
 * no longer null.
 */
package com.shop.app.base.fragment.mall.model;

import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.fragment.mall.model.ProductEntity;

import java.util.List;

public class MallBean {

    public String category_id;
    public String category_name;
    public String image;
    public String logo;
    public AdvertEntity sub_advert;
    public List<SubBrandsBean> sub_brands;
    public List<ProductEntity> sub_products;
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

    public AdvertEntity getSub_advert() {
        // Creates an empty AdvertEntity on the first read when none was set, and stores it.
        // Callers of this getter therefore never get null, and repeated reads return the same
        // instance.
        if (sub_advert==null){
            sub_advert=new AdvertEntity();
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

    /**
     * One brand inside a category. Its getters turn a null field into an empty string and store
     * that back into the field.
     */
    public static class SubBrandsBean {

        public String brand_id;
        public String brand_name;
        public String image;

        public String getBrand_id() {
            if (brand_id == null) {
                brand_id = "";
            }
            // ids that arrive as numbers carry a trailing ".0"
            if (brand_id.endsWith(".0")) {
                brand_id = brand_id.substring(0, brand_id.length() - 2);
            }
            return brand_id;
        }

        public String getBrand_name() {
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
