/*
 * Carries the same chat group data as ImGroup in a separate type, with an announcement field but
 * without managers or the member-visibility, friend and visitor settings. Gson fills fields from
 * JSON under several alternate keys. writeToParcel and ImGroupUnDao(Parcel) pass the fields in one
 * fixed order that both must keep in step. auth yields the invite flags through inviteNeedConfirm
 * and allowInvites, getMAvatarOrigin falls back to groupLogo, and getAuth_see turns null into 0.
 */
package common.app.im.model.entity;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class ImGroupUnDao implements Parcelable{

    /**
     * Boxed so it can be null; writeValue and readValue carry the null across the parcel.
     */
    public Long id;

    @SerializedName(value = "groupId", alternate = {"group_id", "gid"})
    public String groupId;

    @SerializedName(value = "groupName", alternate = {"name", "group_name"})
    public String groupName;

    @SerializedName(value = "gType", alternate = "type")
    public String gType;

    /**
     * Input for inviteNeedConfirm and allowInvites; those two results ignore the stored
     * invite_need_confirm and allowinvites values.
     */
    public int auth;

    public int allowinvites;

    public int invite_need_confirm;//是否要确认邀请

    /**
     * Not written to the parcel and not printed by toString, so a copy rebuilt from a Parcel has a
     * null announcement.
     */
    public String announcement;

    @SerializedName(value = "groupLogo", alternate = "avatar")
    public String groupLogo;

    @SerializedName(value = "groupDesc", alternate = "desc")
    public String groupDesc;

    @SerializedName(value = "groupOwner", alternate = "owner")
    public String groupOwner;

    /**
     * Filled from the "w_time" key; it is nullable and is parceled with writeValue, so null
     * survives the round trip.
     */
    @SerializedName("w_time")
    public Long createTime;

    @SerializedName(value = "isShield", alternate = "is_shield")
    public int isShield;

    @SerializedName(value = "isBother", alternate = {"not_disturb", "is_not_disturb"})
    public int isBother;

    /**
     * Backs getMemberCount, getMMemberCount and getmMemberCount, together with their setters; all
     * three pairs touch this one field.
     */
    @SerializedName(value = "mMemberCount", alternate = {"member_count", "group_member_number"})
    public int mMemberCount;

    public String rowOwner;

    /**
     * Declared mid-class but written and read last in the parcel.
     */
    public String searchKeyWord;//存储搜索关键词

    public boolean mIsQr;
    public String mErrorInfo;

    @SerializedName("avatar_origin")
    public String mAvatarOrigin;

    @SerializedName("in_group")
    public int mInGroup;

    @SerializedName("nick_str")
    public String invitePeople;

    @SerializedName(value = "mInviteId", alternate = {"invite_id"})
    public String mInviteId;

    /**
     * Parceled with writeTypedList and rebuilt with GroupMember.CREATOR; a null list stays null.
     */
    @SerializedName("members")
    public List<GroupMember> mUserList;

    @SerializedName(value = "nickName", alternate = {"showname", "nickname"})
    public String nickName;//群成员自己的昵称，不是群名

    public String background;
    /**
     * Nullable; getAuth_see returns 0 for null, while the parcel keeps the null as it is.
     */
    public Integer auth_see;//用户查看群聊信息设置

    /**
     * Sets only groupId and groupName; the other fields default to null, 0 or false.
     */
    public ImGroupUnDao(String groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    /**
     * auth 0 or 1 gives 1 and any other value gives 0; for example, auth 3 gives 0.
     */
    public int inviteNeedConfirm() {
        return (auth == 0 || auth == 1) ? 1 : 0;
    }

    /**
     * Only auth 0 gives 0. Auth 1 gives 1 here and 1 from inviteNeedConfirm; auth 2 gives 1 here
     * and 0 there.
     */
    public int allowInvites() {
        return (auth == 0) ? 0 : 1;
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
     * These and getgType/setgType below share the single gType field.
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

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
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
     * Returns groupLogo when mAvatarOrigin is null or "", so a group with only a logo still gets
     * an avatar value. If both are unset, the result is whatever groupLogo holds, possibly null.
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
     * A null field is read as 0.
     */
    public Integer getAuth_see() {
        return auth_see==null?0:auth_see;
    }

    public void setAuth_see(Integer auth_see) {
        this.auth_see = auth_see;
    }

    public void setMAvatarOrigin(String mAvatarOrigin) {
        this.mAvatarOrigin = mAvatarOrigin;
    }

    @Override
    public String toString() {
        // Output starts with "ImGroup{", so log lines from this type and ImGroup share a prefix;
        // announcement, nickName, background and searchKeyWord are not printed.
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
        // 0 means no file descriptors are flattened.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match ImGroupUnDao(Parcel) field by field. The sequence equals ImGroup's, but each
        // type still unparcels only through its own CREATOR.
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
        // mIsQr is written as byte 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte(this.mIsQr ? (byte) 1 : (byte) 0);
        dest.writeString(this.mErrorInfo);
        dest.writeString(this.mAvatarOrigin);
        dest.writeInt(this.mInGroup);
        dest.writeString(this.invitePeople);
        dest.writeString(this.mInviteId);
        dest.writeString(this.nickName);
        dest.writeTypedList(this.mUserList);
        dest.writeString(this.background);
        // writeValue keeps a null auth_see distinct from 0 across the parcel.
        dest.writeValue(this.auth_see);
        dest.writeString(this.searchKeyWord);
    }

    /**
     * Every field stays at its default, apart from values a caller or Gson sets later.
     */
    public ImGroupUnDao() {
    }

    public ImGroupUnDao(Parcel in) {
        // Reads in exactly the order writeToParcel wrote. The Long casts here and at createTime
        // rely on writeValue having stored a Long or null.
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
        // Mirrors writeTypedList, with GroupMember.CREATOR building each element.
        this.mUserList = in.createTypedArrayList(GroupMember.CREATOR);
        this.background = in.readString();
        this.auth_see = (Integer) in.readValue(Integer.class.getClassLoader());
        this.searchKeyWord = in.readString();
    }

    /**
     * This creator builds ImGroupUnDao instances from the parcel, reading the same field order written
     * above.
     */
    public static final Parcelable.Creator<ImGroupUnDao> CREATOR = new Parcelable.Creator<ImGroupUnDao>() {
        // createFromParcel hands the Parcel to the ImGroupUnDao(Parcel) constructor; newArray
        // returns an array of the requested size filled with null.
        @Override
        public ImGroupUnDao createFromParcel(Parcel source) {
            return new ImGroupUnDao(source);
        }

        @Override
        public ImGroupUnDao[] newArray(int size) {
            return new ImGroupUnDao[size];
        }
    };
}
