package com.shop.app.merchants.merchants.beans;

/**
 * One value of a specification group; select marks it chosen.
 */
public class SpecificationsTopBean {
    public String id;
    public String name;
    public boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
