/*
 * Holds one contact that Gson fills from JSON with varying key names, that moves between Android
 * components as a Parcelable, and that getNewFriends converts to an AddNewFriends. Equality and
 * hashing use account alone, and lists sort by upper-cased pinyin. getShowName picks the label to
 * display, and getBareJid derives an address containing '@' from the account. writeToParcel and
 * the Parcel constructor share one fixed field order that must stay in step.
 */
package common.app.im.model.entity;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class Friends implements Parcelable, Comparable<Friends> {
    public static final String TAG = "Friends";
    public static final int RELATION_NO = 0;//非好友关系
    public static final int RELATION_FRIENDS = 1;//好友关系
    public static final int RELATION_FOCUSED = 2;//我关注的人
    public static final int RELATION_FANS = 3;//我的粉丝

    /**
     * Boxed so it can stay null, which is why it is parceled with writeValue.
     */
    public Long id;
    @SerializedName("uid")
    public String account;
    public String owner;
    @SerializedName(value = "nickName", alternate = {"nickname", "showname"})
    public String nickName;
    @SerializedName(value = "remarkName", alternate = "remark")
    public String remarkName;
    @SerializedName(value = "avatar", alternate = {"logo", "head_logo", "avatar_img"})
    public String avatar;
    /**
     * Primitive, so an absent JSON key leaves 0, equal to RELATION_NO.
     */
    public int relation;
    @SerializedName(value = "pinyin", alternate = {"spell_short"})
    public String pinyin;
    @SerializedName(value = "firstPinyin", alternate = {"spell_first"})
    public String firstPinyin;
    public int status;
    @SerializedName(value = "talkSetting", alternate = {"is_can_talk"})
    public Integer talkSetting = 0;// 能否发言
    @SerializedName(value = "isShield", alternate = {"is_shield"})
    public int isShield;
    @SerializedName(value = "isBother", alternate = {"is_not_disturb"})
    public int isBother;
    public String mobile;
    @SerializedName(value = "userName", alternate = {"username"})
    public String userName;

    /**
     * Gson fills this from either "hidden" or "is_shield_me".
     */
    @SerializedName(value = "hidden",alternate ={"is_shield_me"})
    public int hidden;

    public String getAccount() {
        return account;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * A null or empty account yields "", an account containing '@' is returned unchanged, and
     * otherwise getChatBarejid appends its fixed suffix.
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

    public int getHidden() {
        return hidden;
    }

    public Long getId() {
        return id;
    }

    public int getIsBother() {
        return isBother;
    }

    public int getIsShield() {
        return isShield;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Builds a fresh AddNewFriends through its setters and sets its timestamp to 0. Relation goes
     * through the int overload of setRelation, so the copy's relation is never null.
     */
    public AddNewFriends getNewFriends() {
        AddNewFriends addNewFriends = new AddNewFriends();
        addNewFriends.setAccount(getAccount());
        addNewFriends.setAvatar(getAvatar());
        addNewFriends.setFirstPinyin(firstPinyin);
        addNewFriends.setMobile(getMobile());
        addNewFriends.setNickName(getNickName());
        addNewFriends.setTalkSetting(getTalkSetting());
        addNewFriends.setOwner(getOwner());
        addNewFriends.setPinyin(getPinyin());
        addNewFriends.setRelation(getRelation());
        addNewFriends.setRemarkName(getRemarkName());
        addNewFriends.setUserName(getUserName());
        addNewFriends.setTimestamp(0);
        return addNewFriends;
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
        return this.relation;
    }

    public String getRemarkName() {
        return this.remarkName;
    }

    /**
     * Falls back in order from remark name to nickname to user name, so an empty remark with
     * nickname "Amy" gives "Amy". When both earlier names are empty, userName is returned even if
     * it is null or empty.
     */
    public String getShowName() {
        if (!TextUtils.isEmpty(remarkName)) {
            return remarkName;
        } else if (!TextUtils.isEmpty(nickName)) {
            return nickName;
        } else {
            return userName;
        }
    }

    public int getStatus() {
        return status;
    }

    /**
     * Auto-unboxes the Integer field into the int return value.
     */
    public int getTalkSetting() {
        return talkSetting;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isMyFriends() {
        // The literal 1 is the value of RELATION_FRIENDS.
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

    public void setHidden(int hidden) {
        this.hidden = hidden;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setIsBother(int isBother) {
        this.isBother = isBother;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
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

    public void setRelation(final int relation) {
        this.relation = relation;
    }

    public void setRemarkName(final String remarkName) {
        this.remarkName = remarkName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Both overloads store into the boxed field; only the Integer version can store null.
     */
    public void setTalkSetting(final int talkSetting) {
        this.talkSetting = talkSetting;
    }

    public void setTalkSetting(final Integer talkSetting) {
        this.talkSetting = talkSetting;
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
                ", status=" + status +
                ", isShield=" + isShield +
                ", isBother=" + isBother +
                ", mobile='" + mobile + '\'' +
                ", userName='" + userName + '\'' +
                ", hidden=" + hidden +
                '}';
    }

    public Friends() {
    }

    /**
     * Same rule as AddNewFriends.getChatBarejid: null, empty and '@'-containing inputs come back
     * unchanged, and any other input gets the fixed suffix.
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
        // Exact class check, so a subclass instance never compares equal.
        if (obj == null || obj.getClass() != Friends.class) {
            return false;
        }
        final Friends other = (Friends) obj;
        // Only account is compared, so two entries with the same account but different names are
        // equal.
        if (account.equals(other.account)) {
            return true;
        }
        return false;

    }

    @Override
    public int hashCode() {
        // Consistent with equals because both use only account; a null account hashes to 0.
        return account == null ? 0 : account.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.account);
        dest.writeString(this.owner);
        dest.writeString(this.nickName);
        dest.writeString(this.remarkName);
        dest.writeString(this.avatar);
        dest.writeInt(this.relation);
        dest.writeString(this.pinyin);
        dest.writeString(this.firstPinyin);
        dest.writeInt(this.status);
        dest.writeInt(this.isShield);
        dest.writeInt(this.isBother);
        dest.writeString(this.mobile);
        dest.writeString(this.userName);
        dest.writeInt(this.hidden);
    }

    @Override
    public int compareTo(final Friends another) {
        // Orders by pinyin case-insensitively through upper-casing; both entries must have a
        // non-null pinyin.
        return pinyin.toUpperCase().compareTo(another.pinyin.toUpperCase());
    }

    public Friends(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.account = in.readString();
        this.owner = in.readString();
        this.nickName = in.readString();
        this.remarkName = in.readString();
        this.avatar = in.readString();
        // readInt mirrors writeInt; a mismatch in order or type would shift every later field.
        this.relation = in.readInt();
        this.pinyin = in.readString();
        this.firstPinyin = in.readString();
        this.status = in.readInt();
        this.isShield = in.readInt();
        this.isBother = in.readInt();
        this.mobile = in.readString();
        this.userName = in.readString();
        this.hidden = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild Friends from a Parcel and to allocate arrays of them.
     */
    public static final Creator<Friends> CREATOR = new Creator<Friends>() {
        @Override
        public Friends createFromParcel(final Parcel source) {
            return new Friends(source);
        }

        @Override
        public Friends[] newArray(final int size) {
            return new Friends[size];
        }
    };
}
