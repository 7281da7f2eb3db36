package com.shop.app.merchants.merchants.beans;

import java.util.List;

/**
 * One specification group of a category with its values; open tells whether all values show.
 */
public class SpecificationsBean {
    public String id;
    public String name;
    public List<SpecificationsTopBean> child;
    public boolean open;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<SpecificationsTopBean> getChild() {
        return child;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
