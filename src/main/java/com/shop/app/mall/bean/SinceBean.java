/*
 * Carries one pick-up point: the owner's user id, the contact name and mobile, and an address
 * split from province down to town plus a street line. It is Serializable, and every field is a
 * string returned as is.
 */
package com.shop.app.mall.bean;

import java.io.Serializable;

/**
 * One pick-up point: its owner id, contact and address.
 */
public class SinceBean implements Serializable {
    public String user_id;
    public String name;
    public String mobile;
    public String province;
    public String city;
    public String county;
    public String town;
    public String address;

    public String getUser_id() {
        return user_id;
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

    public String getAddress() {
        return address;
    }
}
