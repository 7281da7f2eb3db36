/*
 * Data holder for one skill-exchange post as parsed from the server, with author fields, image and
 * like lists, skill lists and the nested list of SkillReplyBean comments.
 */
package com.app.my.skill.bean;

import java.util.List;

public class SkillCenterBean {
    public String avatar;
    public String nickname;
    public String user_id;
    public String id;
    public String remark;
    public int is_thumbs_up;
    public List<String>  image;
    public List<String> thumbsup;
    public List<String> skill_goodat;
    public List<String> skill_want;
    public List<SkillReplyBean> comment;
    public String w_time;
}
