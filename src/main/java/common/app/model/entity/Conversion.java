/*
 * Holds one chat-list entry (peer account, display name and icon, last content, unread count,
 * update time, pin flag and chat type) with getters and setters, and moves it between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must keep the same field
 * order, because each reads or writes positionally. CREATOR is the hook the framework uses to
 * rebuild instances from that stream.
 */
package common.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Chat entity bean
 * 聊天实体bean
 */
public class Conversion implements Parcelable {

    /**
     * Boxed so it can be null, and written with writeValue, which records a null that writeLong
     * could not.
     */
    public Long id;
    public String owner;
    public String account;
    public String ico;
    public String name;
    public String content;
    public int unread_count;
    public Long update_time;
    public boolean top;
    /**
     * Holds one of CHAT (0), GROUP (1) or CHATROOM (2) declared below; nothing here checks the
     * range.
     */
    public int chatType;  //对应的类型为 CHAT、GROUP 或 CHATROOM

    public Conversion() {
    }

    public String getAccount() {
        return this.account;
    }

    public int getChatType() {
        return chatType;
    }

    public String getContent() {
        return content;
    }

    public String getIco() {
        return ico;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOwner() {
        return owner;
    }

    public boolean getTop() {
        return top;
    }

    public int getUnread_count() {
        return unread_count;
    }

    public Long getUpdate_time() {
        return update_time;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setUnread_count(int unread_count) {
        this.unread_count = unread_count;
    }

    public void setUpdate_time(Long update_time) {
        this.update_time = update_time;
    }

    @Override
    public String toString() {
        return "Conversion{" +
                "id=" + id +
                ", owner='" + owner + '\'' +
                ", account='" + account + '\'' +
                ", ico='" + ico + '\'' +
                ", name='" + name + '\'' +
                ", content='" + content + '\'' +
                ", unread_count=" + unread_count +
                ", update_time=" + update_time +
                ", top=" + top +
                ", chatType=" + chatType +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special-content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: the Parcel constructor reads the same ten fields in
        // exactly this sequence, and reordering either side shifts every later value.
        dest.writeValue(this.id);
        dest.writeString(this.owner);
        dest.writeString(this.account);
        dest.writeString(this.ico);
        dest.writeString(this.name);
        dest.writeString(this.content);
        dest.writeInt(this.unread_count);
        dest.writeValue(this.update_time);
        // Stored as a byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.top ? (byte) 1 : (byte) 0);
        dest.writeInt(this.chatType);
    }

    public Conversion(Parcel in) {
        // Reads back the possibly null boxed value that writeValue wrote, using Long's class
        // loader.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.owner = in.readString();
        this.account = in.readString();
        this.ico = in.readString();
        this.name = in.readString();
        this.content = in.readString();
        this.unread_count = in.readInt();
        this.update_time = (Long) in.readValue(Long.class.getClassLoader());
        this.top = in.readByte() != 0;
        this.chatType = in.readInt();
    }

    /**
     * Required by Parcelable; newArray only allocates the array and leaves every slot null.
     */
    public static final Creator<Conversion> CREATOR = new Creator<Conversion>() {
        @Override
        public Conversion createFromParcel(Parcel source) {
            return new Conversion(source);
        }

        @Override
        public Conversion[] newArray(int size) {
            return new Conversion[size];
        }
    };

    /**
     * Kept only in source, with no members and no list of allowed values, so it constrains nothing
     * at compile time.
     */
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface ChatType {
    }


    /**
     * Values for chatType, in the same order as the field's own comment lists them.
     */
    public static final int CHAT = 0;
    public static final int GROUP = 1;
    public static final int CHATROOM = 2;


}
