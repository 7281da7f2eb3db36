package com.shop.app.taobaoke.malltab.bean;

/**
 * A tbk share code (pwd) with its picture, commission label and amount, and the ad zone id ("0" or empty when not opened).
 */
public class KouLingBean {
    public String pwd;
    public String pict_url;
    public String profit_title;
    public String profit;
    public String my_adzone_id;

    public String getPwd() {
        return pwd;
    }

    public String getPict_url() {
        return pict_url;
    }

    public String getProfit_title() {
        return profit_title;
    }

    public String getProfit() {
        return profit;
    }

    public String getMy_adzone_id() {
        return my_adzone_id;
    }
}
