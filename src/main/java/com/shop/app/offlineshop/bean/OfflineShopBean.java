/*
 * Holds one offline shop from the list or map reply. Because it is Serializable, it can travel in
 * an Intent or Bundle. Only distance has a setter, for the value the app fills in after parsing.
 */
package com.shop.app.offlineshop.bean;

import java.io.Serializable;

/**
 * One offline shop of the list or map; distance (km) is filled in by the app.
 */
public class OfflineShopBean implements Serializable {
    public String user_id;
    public String name;
    public String logo;
    public String address;
    /**
     * sell_num is kept as a String, so any counting or sorting on it needs parsing first.
     */
    public String sell_num;
    public String industry_name;
    public float eva;
    public double latitude;
    public double longitude;
    /**
     * Stays 0.0 unless the reply carries it or setDistance is called, so reading it too early
     * yields zero.
     */
    public double distance;

    public String getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress() {
        return address;
    }

    public String getSell_num() {
        return sell_num;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public float getEva() {
        return eva;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
