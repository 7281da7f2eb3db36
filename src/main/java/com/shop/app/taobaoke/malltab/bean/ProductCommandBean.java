/*
 * Holds one comment record: who wrote it (nickname, username, user_id, logo), the comment text and
 * its reply, an optional picture, the spec_name it refers to, plus the ms_lev, w_time and
 * is_private values. Every field is public and also has a plain getter and setter, so callers can
 * read it directly or through the accessors. The class has no logic of its own.
 */
package com.shop.app.taobaoke.malltab.bean;

public class ProductCommandBean {

     /**
      * Unset String fields stay null and unset int fields stay 0, so a missing value and a real 0
      * look the same to callers.
      */
     public String nickname;
     public int user_id;
     public String logo;
     public String username;
     public int w_time;
     public String comments;
     public String reply;
     public int ms_lev;
     public String spec_name;
     /**
      * is_private is kept as a raw int rather than a boolean, so callers compare the number
      * themselves.
      */
     public int is_private;


     /**
      * pic is declared apart from the other fields but has the same plain getter and setter.
      */
     public String pic;

    public String getComments() {
        return comments;
    }

    public int getIs_private() {
        return is_private;
    }

    public String getLogo() {
        return logo;
    }

    public int getMs_lev() {
        return ms_lev;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPic() {
        return pic;
    }

    public String getReply() {
        return reply;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public int getW_time() {
        return w_time;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setIs_private(int is_private) {
        this.is_private = is_private;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMs_lev(int ms_lev) {
        this.ms_lev = ms_lev;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setW_time(int w_time) {
        this.w_time = w_time;
    }
}
