/*
 * Holds one member of a chat group as a plain data object. Gson can fill it from JSON, Android can
 * pass it between components as a Parcel, and lists can sort it. The @SerializedName annotations
 * let several server key spellings land in the same field. writeToParcel, the Parcel constructor
 * and readFromParcel must all keep one shared field order. Equality and hashing go by account
 * alone, ordering goes by pinyin alone, and getNickName falls back to userName when no nickname is
 * set.
 */
package common.app.im.model.entity;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 群成员
 */
public class GroupMember implements Parcelable, Comparable<GroupMember>{
    /**
     * Gson reads the JSON key uid into account, so the Java name and the wire name differ; a
     * search for either must check this annotation.
     */
    @SerializedName("uid")
    public String account;    //操作账户帐号
    /**
     * Gson uses the alternate names only when reading JSON, so a member parsed from nickname or
     * showname is written back out under nickName.
     */
    @SerializedName(value = "nickName", alternate = {"nickname","showname"})
    public String nickName;
    @SerializedName(value = "avatar", alternate = {"head_logo","logo", "avatar_img"})
    public String avatar;
    @SerializedName(value = "userName", alternate = {"username"})
    public String userName;
    @SerializedName(value = "groupNickName", alternate = {"chat_nickname"})
    public String groupNickName;
    @SerializedName(value = "pinyin", alternate = {"spell_short"})
    public String pinyin;
    @SerializedName(value = "firstPinyin", alternate = {"spell_first"})
    public String firstPinyin;
    /**
     * A Long rather than a long, so it can be null; writeValue and readValue keep that null across
     * a parcel.
     */
    public Long id;
    public int relation;//0没关系,1-好友,2-关注,3-粉丝
    public String role;
    public String owner;//拥有者
    public String gid;
    public String chat_group_id ;//群聊记录编号

    /**
     * Named values for relation. An unset relation stays at the int default 0, which equals
     * RELATION_NO.
     */
    public static final int RELATION_NO = 0;
    public static final int RELATION_FRIENDS = 1;
    public static final int RELATION_FOCUSED = 2;
    public static final int RELATION_FANS = 3;

    /**
     * New members get role "1" by default here. The Parcel constructor does not set this default;
     * it takes whatever role was written.
     */
    public GroupMember() {
        role = "1";
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them: id, account,
     * chat_group_id, nickName, avatar, userName, groupNickName, relation, gid, owner, role,
     * pinyin, firstPinyin. A new field must go at the same position in all three parcel methods,
     * or every later field is read from the wrong bytes.
     */
    public GroupMember(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        account = in.readString();
        chat_group_id = in.readString();
        nickName = in.readString();
        avatar = in.readString();
        userName = in.readString();
        groupNickName = in.readString();
        relation = in.readInt();
        gid = in.readString();
        owner = in.readString();
        role = in.readString();
        pinyin = in.readString();
        firstPinyin = in.readString();
    }

    /**
     * Follows the same sequence as the Parcel constructor but fills an existing object,
     * overwriting every parcelled field including role.
     */
    public void readFromParcel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        account = in.readString();
        chat_group_id = in.readString();
        nickName = in.readString();
        avatar = in.readString();
        userName = in.readString();
        groupNickName = in.readString();
        relation = in.readInt();
        gid = in.readString();
        owner = in.readString();
        role = in.readString();
        pinyin = in.readString();
        firstPinyin = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null id survives; the reader must use
        // readValue to match.
        dest.writeValue(id);
        dest.writeString(account);
        dest.writeString(chat_group_id);
        dest.writeString(nickName);
        dest.writeString(avatar);
        dest.writeString(userName);
        dest.writeString(groupNickName);
        dest.writeInt(relation);
        dest.writeString(gid);
        dest.writeString(owner);
        dest.writeString(role);
        dest.writeString(pinyin);
        dest.writeString(firstPinyin);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild GroupMember objects and arrays
     * from a Parcel.
     */
    public static final Creator<GroupMember> CREATOR = new Creator<GroupMember>() {
        @Override
        public GroupMember createFromParcel(Parcel in) {
            return new GroupMember(in);
        }

        @Override
        public GroupMember[] newArray(int size) {
            return new GroupMember[size];
        }
    };

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Returns userName when nickName is null or empty, e.g. nickName "" and userName "lily" gives
     * "lily"; the field itself is left unchanged. If both are empty, userName is returned as it
     * is, which may be null.
     */
    public String getNickName() {
        if (TextUtils.isEmpty(nickName)) {
            return userName;
        }
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGroupNickName() {
        return groupNickName;
    }

    public void setGroupNickName(String groupNickName) {
        this.groupNickName = groupNickName;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getFirstPinyin() {
        return firstPinyin;
    }

    public void setFirstPinyin(String firstPinyin) {
        this.firstPinyin = firstPinyin;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getChat_group_id() {
        return chat_group_id;
    }

    public void setChat_group_id(String chat_group_id) {
        this.chat_group_id = chat_group_id;
    }

    @Override
    public boolean equals(Object o) {
        // 首先判断是否是同一个对象，同一个类才进行强制转换
        if(this == o){
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a
        // GroupMember. Two members are equal when their account strings match, whatever their
        // other fields hold.
        if(o == null || (GroupMember.class != o.getClass())){
            return false;
        }else{
            GroupMember member =  (GroupMember)o;
            if(!account.equals(member.account)){//如果成员变量值不同认为不是同一个对象
                return false;
            }
            return true;
        }

    }

    @Override
    public int hashCode() {
        // Hashes account only, matching equals, so a HashSet or HashMap keeps one member per
        // account.
        return account == null ? 0 : account.hashCode();
    }

    @Override
    public String toString() {
        // chat_group_id is left out of this text.
        return "GroupMember{" +
                "id=" + id +
                ", account='" + account + '\'' +
                ", nickName='" + nickName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", userName='" + userName + '\'' +
                ", groupNickName='" + groupNickName + '\'' +
                ", relation=" + relation +
                ", gid='" + gid + '\'' +
                ", owner='" + owner + '\'' +
                ", role='" + role + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", firstPinyin='" + firstPinyin + '\'' +
                '}';
    }

    @Override
    public int compareTo(GroupMember other) {
        // Compares upper-cased pinyin, so case is ignored. For example, "zhang" and "Li" become
        // "ZHANG" and "LI", the result is positive, and Li sorts first. Members with the same
        // pinyin but different accounts compare as 0 although equals is false, which matters for
        // sorted sets that drop ties.
        String mine = pinyin.toUpperCase();
        String theirs = other.pinyin.toUpperCase();
        return mine.compareTo(theirs);
    }
}
