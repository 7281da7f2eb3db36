package com.app.my.beans;

/**
 * One customer service contact: id, nickname, avatar and phone.
 */
public class CoustomerServiceBean {
    public String id;
    public String nickname;
    public String logo;
    public String mobile;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLogo() {
        return logo;
    }

    public String getMobile() {
        return mobile;
    }
}
