/*
 * Holds one chat group's data as Gson reads it from JSON, and passes it between Android components
 * as a Parcelable. The @SerializedName annotations let several server key spellings fill the same
 * field. writeToParcel and the Parcel constructor copy most fields in one fixed order, and both
 * must keep that order. A few methods derive values instead of returning a field: invite flags
 * from auth, a shortened name for display, an avatar that falls back to the logo, and an auth_see
 * getter that reads null as 0.
 */
package common.app.im.model.entity;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class ImGroup implements Parcelable{
    /**
     * Declared first but written and read last in the parcel, so moving this declaration does not
     * change the parcel layout; toString does not print it.
     */
    public String searchKeyWord;//存储搜索关键词

    /**
     * Boxed so it can stay null; writeValue and readValue carry that null through the parcel.
     */
    public Long id;

    /**
     * When reading JSON, Gson fills this field from any of "groupId", "group_id" or "gid"; when
     * writing JSON it uses "groupId".
     */
    @SerializedName(value = "groupId", alternate = {"group_id", "gid"})
    public String groupId;

    @SerializedName(value = "groupName", alternate = {"name", "group_name"})
    public String groupName;

    @SerializedName(value = "gType", alternate = "type")
    public String gType;

    /**
     * Input for inviteNeedConfirm and allowInvites below; those two results ignore the stored
     * invite_need_confirm and allowinvites fields.
     */
    public int auth;

    public int allowinvites;

    public int invite_need_confirm;//是否要确认邀请

    /**
     * Starts as "" rather than null in every constructor, the Parcel one included, because field
     * initializers run there too; managers is not written to the parcel, so a copy rebuilt from a
     * Parcel has "" here.
     */
    public String managers="";

    @SerializedName(value = "groupLogo", alternate = "avatar")
    public String groupLogo;

    @SerializedName(value = "groupDesc", alternate = "desc")
    public String groupDesc;

    @SerializedName(value = "groupOwner", alternate = "owner")
    public String groupOwner;

    /**
     * Filled from the "w_time" key; as a nullable Long it goes through the parcel with writeValue,
     * so null survives.
     */
    @SerializedName("w_time")
    public Long createTime;

    @SerializedName(value = "isShield", alternate = "is_shield")
    public int isShield;

    @SerializedName(value = "isBother", alternate = {"not_disturb", "is_not_disturb"})
    public int isBother;

    /**
     * One field behind three getter/setter pairs (getMemberCount, getMMemberCount, getmMemberCount
     * and their setters); any of them reads or changes this same value.
     */
    @SerializedName(value = "mMemberCount", alternate = {"member_count", "group_member_number"})
    public int mMemberCount;

    public String rowOwner;

    public boolean mIsQr;
    public String mErrorInfo;

    @SerializedName("avatar_origin")
    public String mAvatarOrigin;

    @SerializedName("in_group")
    public int mInGroup;

    /**
     * Filled from the "nick_str" key, not from a key named after the field.
     */
    @SerializedName("nick_str")
    public String invitePeople;

    @SerializedName(value = "mInviteId", alternate = {"invite_id"})
    public String mInviteId;

    /**
     * Elements must be GroupMember parcelables: writeToParcel writes them with writeTypedList and
     * the Parcel constructor rebuilds them through GroupMember.CREATOR. A null list comes back as
     * null.
     */
    @SerializedName("members")
    public List<GroupMember> mUserList;

    @SerializedName(value = "nickName", alternate = {"showname", "nickname"})
    public String nickName;//群成员自己的昵称，不是群名

    public String background;
    /**
     * This field, can_friend and visitor_auth are not written to the parcel, so an instance
     * rebuilt from a Parcel has 0 in each of them.
     */
    public int is_show_member_info;  //是否允许群成员查看信息
    public int can_friend; //可搜索加好友
    /**
     * Boxed so it can be absent; getAuth_see turns null into 0, while the field itself and the
     * parcel keep the null.
     */
    public Integer auth_see;//用户查看群聊信息设置
    public int visitor_auth; //游客浏览设置

    /**
     * Sets only the id and name; every other field keeps its default: null, 0, false, or "" for
     * managers.
     */
    public ImGroup(String groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    /**
     * Derived from auth, not from invite_need_confirm: auth 0 or 1 gives 1 and any other value
     * gives 0, so auth 2 gives 0.
     */
    public int inviteNeedConfirm() {
        return (auth == 0 || auth == 1) ? 1 : 0;
    }

    /**
     * Also derived from auth: only auth 0 gives 0. Together with inviteNeedConfirm, auth 0 gives
     * (1, 0), auth 1 gives (1, 1) and auth 2 gives (0, 1).
     */
    public int allowInvites() {
        return (auth == 0) ? 0 : 1;
    }

    /**
     * Needs a non-null groupName, since length() is called on it directly. Names of up to 9
     * characters come back unchanged. Longer names keep their first 9 characters and gain "...",
     * so an 11-character name becomes a 12-character string.
     */
    public String getSmallGroupName() {
        if (groupName.length() > 9) {
            return groupName.substring(0, 9) + "...";
        } else {
            return groupName;
        }
    }

    public int getInvite_need_confirm() {
        return invite_need_confirm;
    }

    public void setInvite_need_confirm(int invite_need_confirm) {
        this.invite_need_confirm = invite_need_confirm;
    }

    public String getInvitePeople() {
        return invitePeople;
    }

    public void setInvitePeople(String invitePeople) {
        this.invitePeople = invitePeople;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * getGType/setGType and getgType/setgType further down all read and write this one gType
     * field.
     */
    public String getGType() {
        return gType;
    }

    public void setGType(String gType) {
        this.gType = gType;
    }

    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public int getAllowinvites() {
        return allowinvites;
    }

    public void setAllowinvites(int allowinvites) {
        this.allowinvites = allowinvites;
    }

    public String getGroupLogo() {
        return groupLogo;
    }

    public void setGroupLogo(String groupLogo) {
        this.groupLogo = groupLogo;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public String getGroupOwner() {
        return groupOwner;
    }

    public void setGroupOwner(String groupOwner) {
        this.groupOwner = groupOwner;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public int getIsBother() {
        return isBother;
    }

    public void setIsBother(int isBother) {
        this.isBother = isBother;
    }

    public int getMemberCount() {
        return mMemberCount;
    }

    public void setMemberCount(int memberCount) {
        mMemberCount = memberCount;
    }

    public int getMMemberCount() {
        return mMemberCount;
    }

    public void setMMemberCount(int MMemberCount) {
        mMemberCount = MMemberCount;
    }

    public String getRowOwner() {
        return rowOwner;
    }

    public void setRowOwner(String rowOwner) {
        this.rowOwner = rowOwner;
    }

    public String getManagers() {
        return managers;
    }

    public void setManagers(String managers) {
        this.managers = managers;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public List<GroupMember> getUserList() {
        return mUserList;
    }

    public void setUserList(List<GroupMember> userList) {
        this.mUserList = userList;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    /**
     * Falls back to groupLogo when mAvatarOrigin is null or "". For example, an empty
     * mAvatarOrigin with a logo set returns the logo, and if groupLogo is also null the result is
     * null.
     */
    public String getMAvatarOrigin() {
        if (mAvatarOrigin == null || TextUtils.isEmpty(mAvatarOrigin)) {
            return groupLogo;
        }
        return mAvatarOrigin;
    }

    public String getgType() {
        return gType;
    }

    public void setgType(String gType) {
        this.gType = gType;
    }

    public int getmMemberCount() {
        return mMemberCount;
    }

    public void setmMemberCount(int mMemberCount) {
        this.mMemberCount = mMemberCount;
    }

    /**
     * Returns 0 for a null field, so callers of this getter never see null even though the setter
     * accepts it.
     */
    public Integer getAuth_see() {
        return auth_see==null?0:auth_see;
    }

    public void setAuth_see(Integer auth_see) {
        this.auth_see = auth_see;
    }

    public int getIs_show_member_info() {
        return is_show_member_info;
    }

    public void setIs_show_member_info(int is_show_member_info) {
        this.is_show_member_info = is_show_member_info;
    }

    public int getCan_friend() {
        return can_friend;
    }

    public void setCan_friend(int can_friend) {
        this.can_friend = can_friend;
    }

    public int getVisitor_auth() {
        return visitor_auth;
    }

    public void setVisitor_auth(int visitor_auth) {
        this.visitor_auth = visitor_auth;
    }

    public void setMAvatarOrigin(String mAvatarOrigin) {
        this.mAvatarOrigin = mAvatarOrigin;
    }

    @Override
    public String toString() {
        // Prints only part of the state; managers, nickName, background, searchKeyWord, mIsQr,
        // mErrorInfo, mInGroup and the settings fields are left out.
        return "ImGroup{" +
                "id=" + id +
                ", groupId='" + groupId + '\'' +
                ", groupName='" + groupName + '\'' +
                ", gType='" + gType + '\'' +
                ", allowinvites=" + allowinvites +
                ", invite_need_confirm=" + invite_need_confirm +
                ", groupLogo='" + groupLogo + '\'' +
                ", groupDesc='" + groupDesc + '\'' +
                ", groupOwner='" + groupOwner + '\'' +
                ", createTime=" + createTime +
                ", isShield=" + isShield +
                ", isBother=" + isBother +
                ", mMemberCount=" + mMemberCount +
                ", rowOwner='" + rowOwner + '\'' +
                ", invitePeople='" + invitePeople + '\'' +
                ", mInviteId='" + mInviteId + '\'' +
                ", mUserList=" + mUserList +
                ", mAvatarOrigin=" + mAvatarOrigin +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the read order in ImGroup(Parcel). Adding, removing or moving a
        // field on one side only shifts every later read and garbles the rest of the rebuilt
        // object.
        dest.writeValue(this.id);
        dest.writeString(this.groupId);
        dest.writeString(this.groupName);
        dest.writeString(this.gType);
        dest.writeInt(this.auth);
        dest.writeInt(this.allowinvites);
        dest.writeInt(this.invite_need_confirm);
        dest.writeString(this.groupLogo);
        dest.writeString(this.groupDesc);
        dest.writeString(this.groupOwner);
        dest.writeValue(this.createTime);
        dest.writeInt(this.isShield);
        dest.writeInt(this.isBother);
        dest.writeInt(this.mMemberCount);
        dest.writeString(this.rowOwner);
        // mIsQr goes out as byte 1 or 0, and the reader treats any non-zero byte as true.
        dest.writeByte(this.mIsQr ? (byte) 1 : (byte) 0);
        dest.writeString(this.mErrorInfo);
        dest.writeString(this.mAvatarOrigin);
        dest.writeInt(this.mInGroup);
        dest.writeString(this.invitePeople);
        dest.writeString(this.mInviteId);
        dest.writeString(this.nickName);
        dest.writeTypedList(this.mUserList);
        dest.writeString(this.background);
        dest.writeValue(this.auth_see);
        dest.writeString(this.searchKeyWord);
    }

    /**
     * Leaves every field at its default; Gson can build instances through this no-arg constructor
     * before filling fields from JSON.
     */
    public ImGroup() {
    }

    public ImGroup(Parcel in) {
        // The cast relies on writeValue having stored a Long or null at this position; Long's
        // class loader is passed for readValue.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.groupId = in.readString();
        this.groupName = in.readString();
        this.gType = in.readString();
        this.auth = in.readInt();
        this.allowinvites = in.readInt();
        this.invite_need_confirm = in.readInt();
        this.groupLogo = in.readString();
        this.groupDesc = in.readString();
        this.groupOwner = in.readString();
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.isShield = in.readInt();
        this.isBother = in.readInt();
        this.mMemberCount = in.readInt();
        this.rowOwner = in.readString();
        this.mIsQr = in.readByte() != 0;
        this.mErrorInfo = in.readString();
        this.mAvatarOrigin = in.readString();
        this.mInGroup = in.readInt();
        this.invitePeople = in.readString();
        this.mInviteId = in.readString();
        this.nickName = in.readString();
        // Mirrors writeTypedList in writeToParcel; GroupMember.CREATOR builds each element.
        this.mUserList = in.createTypedArrayList(GroupMember.CREATOR);
        this.background = in.readString();
        this.auth_see = (Integer) in.readValue(Integer.class.getClassLoader());
        // Read last because searchKeyWord is written last; both ends must change together.
        this.searchKeyWord = in.readString();
    }

    /**
     * Android finds this public static final CREATOR to unparcel ImGroup. createFromParcel hands
     * the Parcel to the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<ImGroup> CREATOR = new Parcelable.Creator<ImGroup>() {
        @Override
        public ImGroup createFromParcel(Parcel source) {
            return new ImGroup(source);
        }

        @Override
        public ImGroup[] newArray(int size) {
            return new ImGroup[size];
        }
    };
}
