/*
 * Pairs an id with a list of pushExt entries, both reached through plain getters and setters.
 */
package com.shop.app.mall.bean;

import java.util.List;

public class PushWholesale {
    public List<pushExt> ext;
    public String  id;

    public List<pushExt> getExt() {
        return ext;
    }

    public String getId() {
        return id;
    }

    public void setExt(List<pushExt> ext) {
        this.ext = ext;
    }

    public void setId(String id) {
        this.id = id;
    }
}
