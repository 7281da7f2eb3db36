package com.shop.app.merchants.merchants.beans;

/**
 * One choosable type (sell type or logistics type) of the product form.
 */
public class ReleasesPeiZhiTypeBean {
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
