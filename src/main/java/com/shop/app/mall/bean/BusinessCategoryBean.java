/*
 * Holds one supply category record: an id, a name, a disabled flag and two int timestamps, with
 * getters and setters. Only the id getter does more than return its field.
 */
package com.shop.app.mall.bean;

public class BusinessCategoryBean {
    /**
     category_supply_id	-number	ID
     category_supply_name	-string	分类名称
     disabled	-number	
     u_time	-number	修改时间
     w_time	-number	添加时间
     */

    public String category_supply_id;
    public String category_supply_name;
    public int disabled;
    public int u_time;
    public int w_time;

    /**
     * Rewrites the field in place when it ends in ".0". For example, "7.0" becomes "7" and stays
     * so for later reads, while "7.5", "" and null pass through unchanged. Code that reads the
     * public field before this getter runs sees the unstripped text.
     */
    public String getCategory_supply_id() {
        if (category_supply_id != null && category_supply_id.endsWith(".0")) {
            category_supply_id = category_supply_id.substring(0, category_supply_id.length() - 2);
        }
        return category_supply_id;
    }

    public String getCategory_supply_name() {
        return category_supply_name;
    }

    public int getDisabled() {
        return disabled;
    }

    public int getU_time() {
        return u_time;
    }

    public int getW_time() {
        return w_time;
    }

    public void setCategory_supply_id(String category_supply_id) {
        this.category_supply_id = category_supply_id;
    }

    public void setCategory_supply_name(String category_supply_name) {
        this.category_supply_name = category_supply_name;
    }

    public void setDisabled(int disabled) {
        this.disabled = disabled;
    }

    public void setU_time(int u_time) {
        this.u_time = u_time;
    }

    public void setW_time(int w_time) {
        this.w_time = w_time;
    }
}
