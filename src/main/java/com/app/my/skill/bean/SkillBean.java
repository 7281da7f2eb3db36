/*
 * Gson data holder for one skill; the JSON key skill_name fills name.
 */
package com.app.my.skill.bean;

import com.google.gson.annotations.SerializedName;

public class SkillBean{
    public String id;

    @SerializedName("skill_name")
    public String name;
    public int isHas;
}
