/*
 * Holds a latitude and longitude as strings, set separately through setters. Nothing checks their
 * format or that both are set.
 */
package com.shop.app.mall.bean;

/**
 * The user's position, as strings.
 */
public class MyLatlng {
    public String latitude;
    public String longitude;

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
