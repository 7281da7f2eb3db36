package com.shop.app.merchants.merchants.beans;

/**
 * One industry: id and name from the industry list, iid and iname inside the store's enter info.
 */
public class IndustryDataBean {
    public String id;
    public String name;
    public String iid;
    public String iname;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIid() {
        return iid;
    }

    public String getIname() {
        return iname;
    }
}
