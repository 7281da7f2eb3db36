/*
 * Records that one member belongs to one group as a pair of string ids, with an optional Long row
 * id, and can travel through a Parcel.
 */
package common.app.im.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupShip implements Parcelable {
    public Long id;
    public String groupId;    //群号
    public String friendsId;    //群成员id
    public GroupShip() {
    }


    /**
     * Reads id, groupId and friendsId in the same order writeToParcel writes them; readValue keeps
     * a null id null.
     */
    public GroupShip(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        groupId = in.readString();
        friendsId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(groupId);
        dest.writeString(friendsId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild instances and arrays.
     */
    public static final Creator<GroupShip> CREATOR = new Creator<GroupShip>() {
        @Override
        public GroupShip createFromParcel(Parcel in) {
            return new GroupShip(in);
        }

        @Override
        public GroupShip[] newArray(int size) {
            return new GroupShip[size];
        }
    };

    public String getFriendsId() {
        return friendsId;
    }

    public void setFriendsId(String friendsId) {
        this.friendsId = friendsId;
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
}
