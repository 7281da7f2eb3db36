package com.app.my.beans;

/**
 * Activity advert shown on the main screen: picture, link and title.
 */
public class ActiveBean {
    public String image;
    public String url;
    public String title;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
