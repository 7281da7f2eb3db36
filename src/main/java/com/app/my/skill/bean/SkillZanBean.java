/*
 * Holds a username and nikename pair with plain getters and setters; the fields are also public,
 * so both routes read and write the same state.
 */
package com.app.my.skill.bean;

public class SkillZanBean {
    public String username;
    public String nikename;

    public String getNikename() {
        return nikename;
    }

    public String getUsername() {
        return username;
    }

    public void setNikename(String nikename) {
        this.nikename = nikename;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
