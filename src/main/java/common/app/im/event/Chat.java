/*
 * Holds one conversation's display data and group settings, and implements Android's Parcelable so
 * it can be passed in a Parcel. writeToParcel and the Parcel constructor must handle every field
 * in the same order and with the same types, or the fields after the first mismatch are read
 * wrongly. The two field constructors pass the id through setId, which cuts a trailing ".0". The
 * Parcel constructor stores the id exactly as it was written.
 */
package common.app.im.event;

import android.os.Parcel;
import android.os.Parcelable;

public class Chat implements Parcelable {
    public int type;
    public String id;
    public String title;
    public String icon; //头像
    public boolean business = false;
    public String groupTipsContent; //群提示语
    public String inviteId; //邀请者id
    public boolean mute=false;
    public int groupTipsType=-1;
    public int groupRole=0;
    public int mode = 0;
    public String extra = "";
    public int unreadCount=0;
    public int sortOrder=0;
    public String groupOwner;
    public String groupId;


    public void setId(String id) {
        // String.valueOf turns a null id into the text "null", so the stored id is never null
        // here.
        String real_id=String.valueOf(id);
        // Cuts at the first dot when the id ends in ".0": "123.0" becomes "123", and "1.5.0"
        // becomes "1". An id such as "12.5" is kept whole.
        if(real_id.endsWith(".0")){
            real_id=real_id.substring(0,real_id.indexOf("."));
        }
        this.id = real_id;
    }

    @Override
    public String toString() {
        // Lists only some fields; mute, groupRole, mode, extra, unreadCount and sortOrder are left
        // out.
        return "Chat{" +
                "type=" + type +
                ", id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", ico='" + icon + '\'' +
                ", bussines=" + business +
                ", group_tips_content='" + groupTipsContent + '\'' +
                ", invitateId='" + inviteId + '\'' +
                ", gTipsType=" + groupTipsType +
                ", mGroupOwner='" + groupOwner + '\'' +
                ", mGid='" + groupId + '\'' +
                '}';
    }

    public Chat(int type, String id, String title){
        this.type = type;
        setId(id);
        this.title = title;
    }

    public Chat(int type, String id, String title, boolean bussines){
        this.type = type;
        setId(id);
        this.title = title;
        this.business = bussines;
    }
    /**
     * Android's Parcelable needs this static CREATOR to rebuild objects; it hands each Parcel to
     * the Chat(Parcel) constructor.
     */
    public static final Creator<Chat> CREATOR = new Creator<Chat>() {
        @Override
        public Chat createFromParcel(Parcel in) {
            return new Chat(in);
        }

        @Override
        public Chat[] newArray(int size) {
            return new Chat[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(icon);
        // Each boolean takes one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte((byte) (business ? 1 : 0));
        dest.writeByte((byte) (mute?1:0));
        dest.writeString(groupTipsContent);
        dest.writeString(inviteId);
        dest.writeInt(groupTipsType);
        dest.writeInt(groupRole);
        dest.writeInt(mode);
        dest.writeString(extra);
        dest.writeInt(unreadCount);

        dest.writeInt(sortOrder);

        dest.writeString(groupOwner);
        dest.writeString(groupId);

    }

    /**
     * Reads in exactly the writeToParcel order. Any field added or moved there must change here in
     * the same place.
     */
    public Chat(Parcel in) {
        type = in.readInt();
        id = in.readString();
        title = in.readString();
        icon = in.readString();
        business = in.readByte() != 0;
        mute = in.readByte()!= 0;
        groupTipsContent = in.readString();
        inviteId = in.readString();
        groupTipsType = in.readInt();
        groupRole = in.readInt();
        mode = in.readInt();
        extra = in.readString();
        unreadCount=in.readInt();
        sortOrder = in.readInt();
        groupOwner = in.readString();
        groupId = in.readString();

    }
}
