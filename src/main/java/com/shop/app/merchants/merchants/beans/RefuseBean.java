/*
 * Holds one refusal reason with its id and text, plus a mutable select flag that marks the reason
 * chosen in the list.
 */
package com.shop.app.merchants.merchants.beans;

/**
 * One refusal reason; select marks the chosen one.
 */
public class RefuseBean {
    public String id;
    public String item;
    public boolean select;

    public String getId() {
        return id;
    }

    public String getItem() {
        return item;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
