/*
 * Plain fields for one entry in a post's comment list.
 */
package com.app.my.skill.bean;

public class SkillReplyBean {
    public String comment_id;
    public String user_id;
    public String nickname;
    public String to_nickanme;
    public String content;
    public int type;
}
