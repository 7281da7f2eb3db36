/*
 * Holds one brand's id, name and logo image value as plain strings, read through getters that do
 * no checks.
 */
package com.shop.app.mall.bean;

/**
 * One brand: id, name and logo.
 */
public class BrandBean {
    public String brand_id;
    public String brand_name;
    public String image;

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getImage() {
        return image;
    }
}
