/*
 * Group record that combines the server fields, described by the sample below, with local
 * chat-list state: unread count, last message, @-mention flag, update time and pinned flag. It
 * implements Serializable, so every field, including the local ones, is written when the object is
 * serialized. The accessors are plain reads and writes, except getLastMsg.
 */
package common.app.pojo;

import java.io.Serializable;

/****************
 *创建一个实体类，实现Serializable接口
 *****************/
public class TopGroupBean implements Serializable {

    /**
     * Plain read of auth, declared before the fields; its setter sits with the other accessors
     * further down.
     */
    public int getAuth() {
        return auth;
    }

    /**
     * id : 596368698877952
     * name : SB大群
     * desc : 请升级最新版本再聊天
     * type : 1
     * auth : 0
     * owner : user_6
     * owner_nickname : 123132
     * maxusers : 5000
     * group_member_number : 1
     * w_time : 1512118920
     * is_show_member_info : 1
     * avatar :
     * avatar_origin :
     */
    public String id;
    public String name;
    public String desc;
    public int type;
    public int auth;
    public String owner;
    public String owner_nickname;
    /**
     * maxusers is text while group_member_number is an int, so comparing the two needs a parse
     * first.
     */
    public String maxusers;
    public int group_member_number;
    public long w_time;
    public int is_show_member_info;
    public String avatar;
    public String avatar_origin;
    /**
     * These five fields are not in the server sample above, so until set they hold 0, null, false,
     * 0 and 0.
     */
    public int unReadNum;
    public String lastMsg;
    public boolean isAtMe;
    public long updateTime;
    public int is_top;

    public String getId() {
        return id;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * The getter isAtMe() and setter setAtMe() follow the JavaBean boolean pattern, so bean-style
     * tools see the property as "atMe" even though the field is named isAtMe.
     */
    public boolean isAtMe() {
        return isAtMe;
    }

    public void setAtMe(boolean atMe) {
        isAtMe = atMe;
    }


    /**
     * Returns "" for null without changing the field, so code that reads lastMsg directly can
     * still see null.
     */
    public String getLastMsg() {
        return lastMsg == null ? "" : lastMsg;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getOwner_nickname() {
        return owner_nickname;
    }

    public void setOwner_nickname(String owner_nickname) {
        this.owner_nickname = owner_nickname;
    }

    public String getMaxusers() {
        return maxusers;
    }

    public void setMaxusers(String maxusers) {
        this.maxusers = maxusers;
    }

    public int getGroup_member_number() {
        return group_member_number;
    }

    public void setGroup_member_number(int group_member_number) {
        this.group_member_number = group_member_number;
    }

    public long getW_time() {
        return w_time;
    }

    public void setW_time(long w_time) {
        this.w_time = w_time;
    }

    public int getIs_show_member_info() {
        return is_show_member_info;
    }

    public void setIs_show_member_info(int is_show_member_info) {
        this.is_show_member_info = is_show_member_info;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar_origin() {
        return avatar_origin;
    }

    public void setAvatar_origin(String avatar_origin) {
        this.avatar_origin = avatar_origin;
    }
}
