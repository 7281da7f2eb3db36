/*
 * Holds one friend-circle post: its author names, text, address, media sizes, image and video
 * lists, like data and reply list, with plain public fields and getter/setter pairs. Two getters
 * add defaults: getNickname turns null or empty into "", and getAddress swaps in a fixed URL
 * string. The class is Serializable, so its non-transient fields, including the three lists, take
 * part in Java serialization.
 */
package common.app.my.beans;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class FriendCircleBean implements Serializable {

    public int comment_num;
    public String uid;
    public int user_id;
    public int id;
    /**
     * Counts arrive as ints, while flags such as is_share, is_owner, is_follow and is_thumbs_up
     * stay strings. Nothing in this class parses them.
     */
    public String is_share;

    public Object getShare_info() {
        return share_info;
    }

    public void setShare_info(Object share_info) {
        this.share_info = share_info;
    }

    /**
     * Typed as Object, so it holds whatever the parser supplies. Callers have to check its runtime
     * type before using it.
     */
    public Object share_info;
    public String is_owner;
    public String is_follow;
    public String is_thumbs_up;
    public String status;
    public String topic_id;
    public String address_img;
    public int room_broadcasting;
    public String address;
    public String room_id;
    public int thumbs_up_number;
    public String content;
    public String w_time;
    public int reply_number;
    public String time;
    /**
     * Defaults to "" rather than null. beizhu below is a separate field with its own "" default,
     * and neither accessor touches the other.
     */
    public String remark = "";
    public String position;
    public String logo;

    public String avatar;
    public String nickname;
    public String username;
    public String height;
    public String width;
    /**
     * Video sizes are strings with getters only; being public, they are still set directly or by
     * the parser.
     */
    public String video_height;
    public String video_width;
    public String beizhu = "";

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    /**
     * All three lists stay null until they are set, and their getters return the stored list
     * itself, so a caller that edits it changes this bean.
     */
    public List<FriendCircleZanBean> thumbs_up_users;
    public List<FriendCircleVideoBean> videos;
    public List<FriendCircleChatBean> reply;

    /**
     * A local flag that starts false. Its accessor pair is isopen() and setIsopen.
     */
    public boolean isopen=false;
    public boolean isIsto() {
        return isto;
    }

    public void setIsto(boolean isto) {
        this.isto = isto;
    }

    /**
     * A local flag that starts true, read and written through isIsto and setIsto.
     */
    public boolean isto=true;
    public String getAddress_img() {
        return address_img;
    }

    public void setAddress_img(String address_img) {
        this.address_img = address_img;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getVideo_height() {
        return video_height;
    }

    public String getVideo_width() {
        return video_width;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public boolean isopen() {
        return isopen;
    }

    public void setIsopen(boolean isopen) {
        this.isopen = isopen;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * These like fields are separate from thumbs_up_number and is_thumbs_up, and no code here
     * keeps the two sets in step.
     */
    public int zan_num;
    public int is_zan;
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<String> imgs;
    public int getZan_num() {
        return zan_num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Starts as "", so getTitle returns null only if null is assigned explicitly.
     */
    public String title="";
    public void setZan_num(int zan_num) {
        this.zan_num = zan_num;
    }

    public int getIs_zan() {
        return is_zan;
    }

    public void setIs_zan(int is_zan) {
        this.is_zan = is_zan;
    }



    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
         // Both null and empty give "", so callers can use the result without a null check.
         if(TextUtils.isEmpty(nickname)){
           return "";
         }else {
          return   nickname;
         }

    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIs_share() {
        return is_share;
    }

    public void setIs_share(String is_share) {
        this.is_share = is_share;
    }



    public String getIs_owner() {
        return is_owner;
    }

    public void setIs_owner(String is_owner) {
        this.is_owner = is_owner;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getIs_thumbs_up() {
        return is_thumbs_up;
    }

    public void setIs_thumbs_up(String is_thumbs_up) {
        this.is_thumbs_up = is_thumbs_up;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public int getRoom_broadcasting() {
        return room_broadcasting;
    }

    public void setRoom_broadcasting(int room_broadcasting) {
        this.room_broadcasting = room_broadcasting;
    }

    public String getAddress() {
        if (TextUtils.isEmpty(address)){
          // A null or empty address is replaced by a fixed fallback URL string. Any other value is
          // returned as is.
          return  "https://app.example/";
        }else {
            return   address;
        }

    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    /**
     * Like count kept as an int, separate from zan_num above.
     */
    public int getThumbs_up_number() {
        return thumbs_up_number;
    }

    public void setThumbs_up_number(int thumbs_up_number) {
        this.thumbs_up_number = thumbs_up_number;
    }

    public String getContent() {
        return content;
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

    public int getReply_number() {
        return reply_number;
    }

    public void setReply_number(int reply_number) {
        this.reply_number = reply_number;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Returns null when the list was never set; no empty-list default is made.
     */
    public List<FriendCircleZanBean> getThumbs_up_users() {
        return thumbs_up_users;
    }

    public void setThumbs_up_users(List<FriendCircleZanBean> thumbs_up_users) {
        this.thumbs_up_users = thumbs_up_users;
    }

    public List<FriendCircleVideoBean> getVideos() {
        return videos;
    }

    public void setVideos(List<FriendCircleVideoBean> videos) {
        this.videos = videos;
    }

    public List<FriendCircleChatBean> getReply() {
        return reply;
    }

    public void setReply(List<FriendCircleChatBean> reply) {
        this.reply = reply;
    }


}
