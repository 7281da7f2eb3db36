/*
 * One page of skill-center posts, with the paging counters sent alongside it.
 */
package com.app.my.skill.bean;

import java.util.List;

public class SkillCenterDataBean {

    public int current_page;
    public List<SkillCenterBean> data;
    public int per_page;
    public int total;
}
