/*
 * Holds one group entry that Gson fills from snake_case JSON keys such as "group_id" and that is
 * parceled between Android components. It is plain data: getters and setters, a toString for
 * logging, and a writeToParcel that the Parcel constructor mirrors field by field in the same
 * order.
 */
package common.app.im.model.entity;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 通讯录圈子（群聊/群组/讨论组）实体
 *
 */
public class FriendsGroup implements Parcelable {
    /**
     * Boxed and parceled with writeValue, so a null id survives a round trip.
     */
    public Long id;
    @SerializedName("group_id")
    public String gID;
    @SerializedName("group_name")
    public String gname;
    @SerializedName("group_avatar")
    public String ico;
    public String content;
    /**
     * Has no SerializedName, so Gson fills it only from a key named exactly "unreadCount"; being
     * primitive, it defaults to 0.
     */
    public int unreadCount;
    @SerializedName("group_desc")
    public String groupDesc;
    @SerializedName("group_owner")
    public String groupOwner;
    @SerializedName("w_time")
    public Long createTime;

    public String getContent() {
        return content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getGID() {
        return gID;
    }

    public String getGname() {
        return gname;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public String getGroupOwner() {
        return groupOwner;
    }

    public String getIco() {
        return ico;
    }

    public Long getId() {
        return id;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setContent(final String content) {
        this.content = content;
    }

    public void setCreateTime(final Long createTime) {
        this.createTime = createTime;
    }

    public void setGID(final String gID) {
        this.gID = gID;
    }

    public void setGname(final String gname) {
        this.gname = gname;
    }

    public void setGroupDesc(final String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public void setGroupOwner(final String groupOwner) {
        this.groupOwner = groupOwner;
    }

    public void setIco(final String ico) {
        this.ico = ico;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setUnreadCount(final int unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    public String toString() {
        return "FriendsGroup{" +
                "id=" + id +
                ", gID='" + gID + '\'' +
                ", gname='" + gname + '\'' +
                ", ico='" + ico + '\'' +
                ", content='" + content + '\'' +
                ", unreadCount=" + unreadCount +
                ", groupDesc=" + groupDesc +
                ", groupOwner=" + groupOwner +
                ", createTime=" + createTime +
                '}';
    }

    public FriendsGroup() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.gID);
        dest.writeString(this.gname);
        dest.writeString(this.ico);
        dest.writeString(this.content);
        dest.writeInt(this.unreadCount);
        dest.writeString(this.groupDesc);
        dest.writeString(this.groupOwner);
        dest.writeValue(this.createTime);

    }

    public FriendsGroup(final Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.gID = in.readString();
        this.gname = in.readString();
        this.ico = in.readString();
        this.content = in.readString();
        this.unreadCount = in.readInt();
        this.groupDesc = in.readString();
        this.groupOwner = in.readString();
        // The last field read matches the last field written; reading in any other order would
        // assign values to the wrong fields.
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild FriendsGroup from a Parcel and to allocate arrays of them.
     */
    public static final Creator<FriendsGroup> CREATOR = new Creator<FriendsGroup>() {
        @Override
        public FriendsGroup createFromParcel(final Parcel source) {
            return new FriendsGroup(source);
        }

        @Override
        public FriendsGroup[] newArray(final int size) {
            return new FriendsGroup[size];
        }
    };
}
