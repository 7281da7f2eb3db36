/*
 * Forms a category tree: each node has an id, a name, a logo and a subdata list of child nodes of
 * this same type, so the depth is set by the data.
 */
package com.shop.app.mall.bean;

import java.util.List;

public class NewCategoryBean {
    /**
     category_id	-number	商品类型Id
     category_name	-string	商品类型名称
     logo	-string	商品类型图片
     subdata	-array	商品类型分类
     */

    public String category_id;
    public String category_name;
    public String logo;
    public List<NewCategoryBean> subdata;

    /**
     * Strips one trailing ".0" and stores the result, so "8.0" becomes "8". category_id must be
     * non-null here, since endsWith is called on it directly.
     */
    public String getCategory_id() {
        if (category_id.endsWith(".0")) {
            category_id = category_id.substring(0, category_id.length() - 2);
        }
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public List<NewCategoryBean> getSubdata() {
        return subdata;
    }

    public void setSubdata(List<NewCategoryBean> subdata) {
        this.subdata = subdata;
    }
}
