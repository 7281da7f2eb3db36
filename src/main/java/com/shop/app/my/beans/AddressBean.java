/*
 * Holds one delivery address as returned by the server, with every value a string read through
 * getters and no setters.
 */
package com.shop.app.my.beans;

/**
 * The user's default delivery address.
 */
public class AddressBean {
    public String id;
    public String name;
    public String mobile;
    public String province;
    public String city;
    public String county;
    public String town;
    public String detail;
    /**
     * A string, not a boolean, so callers compare it as text. It stays null if it is never filled
     * in.
     */
    public String is_default;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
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

    public String getDetail() {
        return detail;
    }

    public String getIs_default() {
        return is_default;
    }
}
