/*
 * Holds one record with comments text, pic, reply and spec_name, plus user fields user_id,
 * username, nickname, logo and ms_lev. It also carries an is_private flag, w_time, and
 * zhui_content, zhui_img and zhui_time. Every accessor is a plain pass-through, so unset ints read
 * as 0 and unset strings as null.
 */
package com.shop.app.mall.bean;

public class ProductCommandBean {
    public String comments;
    /**
     * Held as an int, not a boolean; nothing here limits it to 0 and 1.
     */
    public int is_private;
    public String logo;
    public int ms_lev;
    public String nickname;
    public String pic;
    public String reply;
    public String spec_name;
    /**
     * Stored as an int while ids in the other beans here are strings, so no ".0" stripping is done
     * on it.
     */
    public int user_id;
    public String username;
    /**
     * w_time and zhui_time are plain ints with no conversion here; any reading of them as times
     * happens outside this class.
     */
    public int w_time;
    public String zhui_content;
    public String zhui_img;
    public int zhui_time;

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public int getIs_private() {
        return is_private;
    }

    public void setIs_private(int is_private) {
        this.is_private = is_private;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getMs_lev() {
        return ms_lev;
    }

    public void setMs_lev(int ms_lev) {
        this.ms_lev = ms_lev;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getW_time() {
        return w_time;
    }

    public void setW_time(int w_time) {
        this.w_time = w_time;
    }

    public String getZhui_content() {
        return zhui_content;
    }

    public void setZhui_content(String zhui_content) {
        this.zhui_content = zhui_content;
    }

    public String getZhui_img() {
        return zhui_img;
    }

    public void setZhui_img(String zhui_img) {
        this.zhui_img = zhui_img;
    }

    public int getZhui_time() {
        return zhui_time;
    }

    public void setZhui_time(int zhui_time) {
        this.zhui_time = zhui_time;
    }
}
