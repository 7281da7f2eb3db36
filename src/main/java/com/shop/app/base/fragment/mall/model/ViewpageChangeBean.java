/*
 * Bundles a page number, a position, an id and a ready flag into one value, with getters and
 * setters over public fields. The no-argument constructor leaves page and position at zero and id
 * null. The four-argument constructor sets every field.
 */
package com.shop.app.base.fragment.mall.model;

public class ViewpageChangeBean {
    public int page;
    public int postion;
    public String id;
    /**
     * Starts as true, so an object built with the no-argument constructor counts as ready unless
     * it is set otherwise.
     */
    public boolean isready = true;

    public ViewpageChangeBean() {
    }

    public ViewpageChangeBean(int pag, int pos, String sid, boolean state) {
        page = pag;
        postion = pos;
        id = sid;
        isready = state;
    }

    public String getId() {
        return id;
    }

    public int getPage() {
        return page;
    }

    public int getPostion() {
        return postion;
    }

    public boolean isIsready() {
        return isready;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsready(boolean isready) {
        this.isready = isready;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
