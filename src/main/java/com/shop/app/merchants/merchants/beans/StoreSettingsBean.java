/*
 * A read-only view of the store settings. Each value is a public string field with a getter and no
 * setter, so values are assigned through the fields themselves.
 */
package com.shop.app.merchants.merchants.beans;

/**
 * The merchant's store settings.
 */
public class StoreSettingsBean {
    public String logo;
    public String backgroud;
    public String banner_wap;
    public String name;
    /**
     * The address parts from province down to town are separate fields, and each can be null on
     * its own.
     */
    public String province;
    public String city;
    public String county;
    public String town;
    public String tel;
    public String mobile;
    public String iname;
    public String desc;
    /**
     * Coordinates are kept as strings, so any numeric use needs parsing, which fails on null or
     * empty text.
     */
    public String latitude;
    public String longitude;

    public String getLogo() {
        return logo;
    }

    public String getBackgroud() {
        return backgroud;
    }

    public String getBanner_wap() {
        return banner_wap;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getTown() {
        return town;
    }

    public String getTel() {
        return tel;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIname() {
        return iname;
    }

    public String getDesc() {
        return desc;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
