/*
 * Holds one relation record between two user strings, with an int relation code, and moves between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor use the same
 * four-field order.
 */
package common.app.im.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 好友关系实体
 *
 */
public class FriendsShip implements Parcelable {
    public Long id;
    public String userLeft;
    public String userRight;
    /**
     * Primitive, so it defaults to 0 until it is set.
     */
    public int relation;

    public Long getId() {
        return id;
    }

    public int getRelation() {
        return relation;
    }

    public String getUserLeft() {
        return userLeft;
    }

    public String getUserRight() {
        return userRight;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setRelation(final int relation) {
        this.relation = relation;
    }

    public void setUserLeft(final String userLeft) {
        this.userLeft = userLeft;
    }

    public void setUserRight(final String userRight) {
        this.userRight = userRight;
    }

    @Override
    public String toString() {
        return "FriendsShip{" +
                "id=" + id +
                ", userLeft='" + userLeft + '\'' +
                ", userRight='" + userRight + '\'' +
                ", relation=" + relation +
                '}';
    }

    public FriendsShip() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // writeValue keeps a null id, and the other fields follow in the order the Parcel
        // constructor reads them.
        dest.writeValue(this.id);
        dest.writeString(this.userLeft);
        dest.writeString(this.userRight);
        dest.writeInt(this.relation);
    }

    public FriendsShip(final Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.userLeft = in.readString();
        this.userRight = in.readString();
        this.relation = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild FriendsShip from a Parcel and to allocate arrays of them.
     */
    public static final Creator<FriendsShip> CREATOR = new Creator<FriendsShip>() {
        @Override
        public FriendsShip createFromParcel(final Parcel source) {
            return new FriendsShip(source);
        }

        @Override
        public FriendsShip[] newArray(final int size) {
            return new FriendsShip[size];
        }
    };
}
