/*
 * Holds one logistics company option: a String id, name and logo value, plus a selection flag, all
 * with plain accessors.
 */
package com.shop.app.merchants.merchants.beans;

public class DeliverGoodsCompaniesBean {
    public String id;
    public String com_name;
    public String com_logo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCom_name() {
        return com_name;
    }

    public void setCom_name(String com_name) {
        this.com_name = com_name;
    }

    public String getCom_logo() {
        return com_logo;
    }

    public void setCom_logo(String com_logo) {
        this.com_logo = com_logo;
    }

    /**
     * Declared after the accessors but still false on construction; read through isSelect() and
     * written through setSelect().
     */
    public boolean isSelect=false;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
