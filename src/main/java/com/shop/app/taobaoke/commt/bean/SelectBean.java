/*
 * Plain holder for a title, an id and a selection flag that starts false, read and written through
 * getters and setters.
 */
package com.shop.app.taobaoke.commt.bean;

public class SelectBean {
    public String title;
    public String id;
    public boolean select = false;

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
