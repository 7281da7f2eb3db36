/*
 * Holds one user row in a fans list, with the user's identity, several relation and chat flags
 * kept as strings, and a local selection flag. getShowname builds a display name by falling back
 * from showname to nickname to username. The other accessors return and set the stored field
 * unchanged.
 */
package common.app.my.beans;

public class MyFansBean {

    public String is_shield;
    public String uid;
    public String not_disturb;
    public String showname;
    public String id;
    public String relation;
    public String is_can_talk;
    public String avatar;
    public String fans_together;
    public String username;
    public String nickname;
    /**
     * A local flag that starts false. The accessor pair is isSelect and setSelect.
     */
    public boolean isSelect=false;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getIs_shield() {
        return is_shield;
    }

    public void setIs_shield(String is_shield) {
        this.is_shield = is_shield;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNot_disturb() {
        return not_disturb;
    }

    public void setNot_disturb(String not_disturb) {
        this.not_disturb = not_disturb;
    }

    public String getShowname() {

        // The fallback only happens for an exact "". With showname "", nickname "" and username
        // "u1", the result is "u1". A null showname is returned as null, and a null nickname is
        // returned rather than skipped.
        if  ("".equals(showname)){
            if("".equals(getNickname())){
                return getUsername();
            }else {
                return getNickname();
            }

        }else {
            return showname;
        }
    }

    public void setShowname(String showname) {
        this.showname = showname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getIs_can_talk() {
        return is_can_talk;
    }

    public void setIs_can_talk(String is_can_talk) {
        this.is_can_talk = is_can_talk;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFans_together() {
        return fans_together;
    }

    public void setFans_together(String fans_together) {
        this.fans_together = fans_together;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
