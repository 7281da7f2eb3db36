/*
 * Carries one category of an offline industry. The category id, the name and the chose flag have
 * setters, so the app can rewrite them after parsing, while industry_id and logo stay as parsed.
 */
package com.shop.app.offlineshop.bean;

/**
 * One category of an offline industry; chose marks the picked one (1).
 */
public class IndustryBean {
    public String industry_id;
    public String category_id;
    public String category_name;
    public String logo;
    public int chose;

    public String getIndustry_id() {
        return industry_id;
    }

    public String getCategory_id() {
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

    public int getChose() {
        return chose;
    }

    /**
     * Only stores the value. Nothing here clears chose on sibling categories when one is picked.
     */
    public void setChose(int chose) {
        this.chose = chose;
    }
}
