/*
 * Holds one contact entry that Gson fills from server JSON, where several key spellings map to the
 * same field, and that moves between Android components as a Parcelable. Identity rests on account
 * alone: equals and hashCode both use it, so sets and maps treat two entries with the same account
 * as one. getBareJid and the static getChatBarejid turn an account into an address containing '@',
 * appending a fixed suffix when none is present. Lists sort through compareTo on the upper-cased
 * pinyin, and the Parcel constructor must read fields in exactly the order writeToParcel writes
 * them.
 */
package common.app.im.model.entity;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 新朋友 实体类
 */
public class AddNewFriends implements Parcelable, Comparable<AddNewFriends> {
    /**
     * Values for relation; isMyFriends tests for RELATION_FRIENDS by its literal value 1.
     */
    public static final int RELATION_NO = 0;//非好友关系
    public static final int RELATION_FRIENDS = 1;//好友关系
    public static final int RELATION_FOCUSED = 2;//我关注的人
    public static final int RELATION_FANS = 3;//我的粉丝
    public static final String TAG = "AddNewFriends";
    /**
     * Boxed so a missing id stays null, which is why it is parceled with writeValue.
     */
    public Long id;
    /**
     * Gson fills this from the JSON key "uid"; it is the only field that equals and hashCode
     * compare.
     */
    @SerializedName("uid")
    public String account;
    public String owner;
    /**
     * Gson reads whichever of the listed keys is present, and writes the first name when
     * serializing.
     */
    @SerializedName(value = "nickName", alternate = {"nickname","showname"})
    public String nickName;
    @SerializedName(value = "remarkName", alternate = {"remark"})
    public String remarkName;
    @SerializedName(value = "avatar", alternate = {"logo","head_logo","avatar_img"})
    public String avatar;
    /**
     * Boxed, so it can be null. getRelation and isMyFriends unbox it and throw
     * NullPointerException until it has been set.
     */
    public Integer relation;
    @SerializedName(value = "pinyin", alternate = {"spell_short"})
    public String pinyin;
    @SerializedName(value = "firstPinyin", alternate = {"spell_first"})
    public String firstPinyin;
    public String mobile;
    @SerializedName(value = "userName", alternate = {"username"})
    public String userName;
    /**
     * Starts at 0 and keeps that value when the JSON omits the key, since the no-argument
     * constructor runs field initializers.
     */
    @SerializedName(value = "talkSetting", alternate = {"is_can_talk"})
    public Integer talkSetting = 0;// 能否发言
    public long timestamp;
    public String isRead;

    /**
     * Returns null or empty input unchanged, returns a value that already contains '@' as it is,
     * and otherwise appends a fixed '@' suffix, so "1001" becomes "1001" followed by that suffix.
     */
    public static String getChatBarejid(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return uid;
        }
        if (uid.contains("@")) {
            return uid;
        }
        return uid + "@gpa1670377666510";
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison rather than instanceof, so a subclass instance never equals an
        // AddNewFriends.
        if (obj == null || obj.getClass() != AddNewFriends.class) {
            return false;
        }
        final AddNewFriends other = (AddNewFriends) obj;
        // Only account decides equality; every other field may differ.
        if (account.equals(other.account)) {
            return true;
        }
        return false;

    }

    @Override
    public int hashCode() {
        // A null account hashes to 0, which keeps hashCode consistent with equals comparing
        // account alone.
        return account == null ? 0 : account.hashCode();
    }

    public String getAccount() {
        return account;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Unlike getChatBarejid, this maps a null or empty account to "" instead of returning it
     * unchanged.
     */
    public String getBareJid() {
        String uid = this.account;
        if (TextUtils.isEmpty(uid)) {
            return "";
        }
        if (uid.contains("@")) {
            return uid;
        }
        return getChatBarejid(uid);
    }

    public String getFirstPinyin() {
        return firstPinyin;
    }

    public Long getId() {
        return id;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOwner() {
        return owner;
    }

    public String getPinyin() {
        return pinyin;
    }

    public int getRelation() {
        return relation;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public Integer getTalkSetting() {
        return talkSetting;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isMyFriends() {
        // Compares against 1, the value of RELATION_FRIENDS.
        return getRelation() == 1;
    }

    public void setAccount(final String account) {
        this.account = account;
    }

    public void setAvatar(final String avatar) {
        this.avatar = avatar;
    }

    public void setFirstPinyin(final String firstPinyin) {
        this.firstPinyin = firstPinyin;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setMobile(final String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(final String nickName) {
        this.nickName = nickName;
    }

    public void setOwner(final String owner) {
        this.owner = owner;
    }

    public void setPinyin(final String pinyin) {
        this.pinyin = pinyin;
    }

    /**
     * The int overload boxes the value, while the Integer overload below also accepts null.
     */
    public void setRelation(final int relation) {
        this.relation = relation;
    }

    public void setRelation(final Integer relation) {
        this.relation = relation;
    }

    public void setRemarkName(final String remarkName) {
        this.remarkName = remarkName;
    }

    public void setTalkSetting(final Integer talkSetting) {
        this.talkSetting = talkSetting;
    }

    public void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserName(final String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return "Friends{" +
                "id=" + id +
                ", account='" + account + '\'' +
                ", owner='" + owner + '\'' +
                ", nickName='" + nickName + '\'' +
                ", remarkName='" + remarkName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", relation=" + relation +
                ", pinyin='" + pinyin + '\'' +
                ", firstPinyin='" + firstPinyin + '\'' +
                ", mobile='" + mobile + '\'' +
                ", userName='" + userName + '\'' +
                '}';
    }

    /**
     * Lets callers build an empty instance and fill it through setters, as Friends.getNewFriends
     * does.
     */
    public AddNewFriends() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // writeValue tags the value with its type and can carry null, which writeLong cannot.
        dest.writeValue(this.id);
        dest.writeString(this.account);
        dest.writeString(this.owner);
        dest.writeString(this.nickName);
        dest.writeString(this.remarkName);
        dest.writeString(this.avatar);
        // writeValue lets a null relation come back as null.
        dest.writeValue(this.relation);
        dest.writeString(this.pinyin);
        dest.writeString(this.firstPinyin);
        dest.writeString(this.mobile);
        dest.writeString(this.userName);
    }

    @Override
    public int compareTo(final AddNewFriends another) {
        // Orders by pinyin ignoring case by upper-casing both sides, so "zhang" sorts after "Li";
        // both entries need a non-null pinyin.
        return pinyin.toUpperCase().compareTo(another.pinyin.toUpperCase());
    }

    public AddNewFriends(final Parcel in) {
        // Reads back what writeValue wrote, including null.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.account = in.readString();
        this.owner = in.readString();
        this.nickName = in.readString();
        this.remarkName = in.readString();
        this.avatar = in.readString();
        this.relation = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pinyin = in.readString();
        this.firstPinyin = in.readString();
        this.mobile = in.readString();
        this.userName = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Creator<AddNewFriends> CREATOR = new Creator<AddNewFriends>() {
        @Override
        public AddNewFriends createFromParcel(final Parcel source) {
            return new AddNewFriends(source);
        }

        @Override
        public AddNewFriends[] newArray(final int size) {
            return new AddNewFriends[size];
        }
    };
}
