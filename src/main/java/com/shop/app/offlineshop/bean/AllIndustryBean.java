/*
 * Holds one offline industry as parsed from a reply: its id, name, image and the categories under
 * it, each read through a plain getter.
 */
package com.shop.app.offlineshop.bean;

import java.util.List;

/**
 * One offline industry with its categories.
 */
public class AllIndustryBean {
    public String id;
    public String name;
    public String image;
    public List<IndustryBean> category_list;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public List<IndustryBean> getCategory_list() {
        return category_list;
    }
}
