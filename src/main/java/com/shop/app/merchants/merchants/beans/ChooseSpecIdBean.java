/*
 * Pairs two String ids, cid and pId; pId's accessors keep its lowercase p, as getpId and setpId.
 */
package com.shop.app.merchants.merchants.beans;

public class ChooseSpecIdBean {

    public String cid;
    public String pId;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }
}
