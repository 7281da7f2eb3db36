/*
 * Carries an extid and num pair as strings. Both start as "", so neither getter returns null
 * unless a setter passes null.
 */
package com.shop.app.mall.bean;

public class PifaAddCarBean {
    public String extid = "";
    public String num = "";

    public String getExtid() {
        return extid;
    }

    public void setExtid(String extid) {
        this.extid = extid;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
