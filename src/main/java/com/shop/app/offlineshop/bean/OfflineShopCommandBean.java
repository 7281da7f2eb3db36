/*
 * Holds one evaluation of an offline shop as parsed from a reply. It covers the reviewer, the
 * score, the time, the text and pictures, the shop's reply, and a follow-up evaluation in the
 * zhui_ fields. Every field is read through a getter and none has a setter.
 */
package com.shop.app.offlineshop.bean;

/**
 * One evaluation of an offline shop, with the shop's reply and the follow-up evaluation.
 */
public class OfflineShopCommandBean {
    public String nickname;
    public String logo;
    /**
     * ms_lev is the only numeric score; the w_time and zhui_time times stay unparsed strings.
     */
    public float ms_lev;
    public String w_time;
    public String comments;
    public String pic;
    public int is_private;
    /**
     * reply and the zhui_ fields are separate strings and are left null when the reply JSON omits
     * them.
     */
    public String reply;
    public String zhui_content;
    public String zhui_time;
    public String zhui_img;

    public String getNickname() {
        return nickname;
    }

    public String getLogo() {
        return logo;
    }

    public float getMs_lev() {
        return ms_lev;
    }

    public String getW_time() {
        return w_time;
    }

    public String getComments() {
        return comments;
    }

    public String getPic() {
        return pic;
    }

    public int getIs_private() {
        return is_private;
    }

    public String getReply() {
        return reply;
    }

    public String getZhui_content() {
        return zhui_content;
    }

    public String getZhui_time() {
        return zhui_time;
    }

    public String getZhui_img() {
        return zhui_img;
    }
}
