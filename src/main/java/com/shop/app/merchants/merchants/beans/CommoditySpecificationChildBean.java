package com.shop.app.merchants.merchants.beans;

/**
 * One value of a specification group; check marks it for deletion.
 */
public class CommoditySpecificationChildBean {
    public String id;
    public String name;
    public boolean check;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
