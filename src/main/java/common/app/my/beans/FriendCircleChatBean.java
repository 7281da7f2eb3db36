/*
 * Holds one reply under a friend-circle post, with sender and receiver names, remarks, the reply
 * it targets, and its own like count and flag. The two name getters pick a display name: a remark
 * is preferred, then the nickname, then the username. The sender and receiver getters test for an
 * empty value differently, which changes how null is handled.
 */
package common.app.my.beans;

import android.text.TextUtils;

import java.io.Serializable;

public class FriendCircleChatBean implements Serializable {

    /**
     * Both remarks start as "", which the name getters below read as "no remark".
     */
    public String to_remark="";
    public String from_remark="";
    public String id;
    public String content;
    public String w_time;
    public String  from_nickname;
    public String  from_username;
    public String  to_nickname;
    public String  to_username;
    public String  reply_id;
    public String  logo;
    public String  is_owner;
    public String  is_thumb;
    /**
     * An int count, while is_owner and is_thumb above stay strings.
     */
    public int  thumbs_up_number;

    public int getThumbs_up_number() {
        return thumbs_up_number;
    }

    public void setThumbs_up_number(int thumbs_up_number) {
        this.thumbs_up_number = thumbs_up_number;
    }

    public String getIs_thumb() {
        return is_thumb;
    }

    public void setIs_thumb(String is_thumb) {
        this.is_thumb = is_thumb;
    }

    public String getTo_remark() {
        return to_remark;
    }

    public void setTo_remark(String to_remark) {
        this.to_remark = to_remark;
    }

    public String getFrom_remark() {
        return from_remark;
    }

    public void setFrom_remark(String from_remark) {
        this.from_remark = from_remark;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public String getFrom_username() {
        return from_username;
    }

    public void setFrom_username(String from_username) {
        this.from_username = from_username;
    }

    public String getFrom_nickname() {
        // TextUtils.isEmpty treats null and "" alike. With remark "", nickname null and username
        // "u1", for example, the result is "u1".
        if(TextUtils.isEmpty(getFrom_remark())){
            if (TextUtils.isEmpty(from_nickname)){
              return from_username;
            }else {
             return from_nickname;
            }
        }else {
            return getFrom_remark();
        }

    }

    public void setFrom_nickname(String from_nickname) {
        this.from_nickname = from_nickname;
    }

    public String getTo_username() {
        return to_username;
    }

    public void setTo_username(String to_username) {
        this.to_username = to_username;
    }

    public String getTo_nickname() {
        // Only an exact "" counts as missing here. A null remark is returned as null, and a null
        // to_nickname is returned without falling back to the username.
        if("".equals(getTo_remark())){
            if ("".equals(to_nickname)){
               return  getTo_username();
            }else {
               return to_nickname;
            }
        }else {
            return getTo_remark();
        }

    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    /**
     * The id of the reply this entry answers, kept as a string.
     */
    public String getReply_id() {
        return reply_id;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getW_time() {
        return w_time;
    }

    public void setW_time(String w_time) {
        this.w_time = w_time;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getIs_owner() {
        return is_owner;
    }

    public void setIs_owner(String is_owner) {
        this.is_owner = is_owner;
    }

}
