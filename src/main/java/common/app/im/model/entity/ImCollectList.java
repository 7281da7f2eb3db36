/*
 * Describes one saved item in a collection list: a title, tag and time, plus previews of up to two
 * messages. Each preview has a sender, type, text and a remote and a local image path. The item
 * travels between components as a Parcel, using a fixed field order shared by the Parcel
 * constructor and writeToParcel. The local-image getters check the file system and hide any path
 * whose file is gone. getRealImg builds on them to pick one image to show, preferring the first
 * message and a local copy over a remote one.
 */
package common.app.im.model.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.File;

public class ImCollectList implements Parcelable {
    public static final String TAG_VOICE = "voice";
    public static final String TAG_IMG = "img";
    public static final String TAG_VIDEO = "video";
    public static final String TAG_LOCATION = "location";
    public static final String TAG_FILE = "file";
    public static final String TAG_TEXT = "text";
    public static final String TAG_CHATS = "chats";

    public Long id;
    public String owner;
    public String bareJid;

    public String collectTitle;
    public String chatInfo;
    public String collectTag;
    /**
     * A primitive long, so an unset time reads as 0; it goes through the parcel with writeLong and
     * readLong.
     */
    public long collcetTime;
    /**
     * Stored as a single string. In the parcel it comes after all message 2 fields, not beside
     * collectTag.
     */
    public String msgIds;

    //字段1
    public String msg1Sender;
    public int msg1Type;
    public String msg1Content;
    public String msg1Img;
    /**
     * Stored exactly as given; getMsg1ImgLocal returns it only while a regular file exists at that
     * path.
     */
    public String msg1ImgLocal;

    //字段2
    public int msg2Type;
    public String msg2Sender;
    public String msg2Content;
    public String msg2Img;
    public String msg2ImgLocal;

    /**
     * Left out of toString. In a parcel it is a single byte, 1 for true and 0 for false.
     */
    public boolean isSelected;

    public ImCollectList() {
    }

    public String getChatInfo() {
        return chatInfo;
    }

    public void setChatInfo(String chatInfo) {
        this.chatInfo = chatInfo;
    }

    /**
     * Read order: id, owner, bareJid, collectTitle, chatInfo, collectTag, collcetTime, the five
     * message 1 fields, the five message 2 fields, msgIds, isSelected. Any change here must be
     * mirrored in writeToParcel, or later fields will be read from the wrong bytes.
     */
    public ImCollectList(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        owner = in.readString();
        bareJid = in.readString();
        collectTitle = in.readString();
        chatInfo = in.readString();
        collectTag = in.readString();
        collcetTime = in.readLong();
        msg1Sender = in.readString();
        msg1Type = in.readInt();
        msg1Content = in.readString();
        msg1Img = in.readString();
        msg1ImgLocal = in.readString();
        msg2Type = in.readInt();
        msg2Sender = in.readString();
        msg2Content = in.readString();
        msg2Img = in.readString();
        msg2ImgLocal = in.readString();
        msgIds = in.readString();
        // Any nonzero byte is read as true.
        isSelected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null id, which readValue in the constructor restores.
        dest.writeValue(id);
        dest.writeString(owner);
        dest.writeString(bareJid);
        dest.writeString(collectTitle);
        dest.writeString(chatInfo);
        dest.writeString(collectTag);
        dest.writeLong(collcetTime);
        dest.writeString(msg1Sender);
        dest.writeInt(msg1Type);
        dest.writeString(msg1Content);
        dest.writeString(msg1Img);
        dest.writeString(msg1ImgLocal);
        dest.writeInt(msg2Type);
        dest.writeString(msg2Sender);
        dest.writeString(msg2Content);
        dest.writeString(msg2Img);
        dest.writeString(msg2ImgLocal);
        dest.writeString(msgIds);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImCollectList> CREATOR = new Creator<ImCollectList>() {
        @Override
        public ImCollectList createFromParcel(Parcel in) {
            return new ImCollectList(in);
        }

        @Override
        public ImCollectList[] newArray(int size) {
            return new ImCollectList[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getBareJid() {
        return bareJid;
    }

    public void setBareJid(String bareJid) {
        this.bareJid = bareJid;
    }

    public String getCollectTitle() {
        return collectTitle;
    }

    public void setCollectTitle(String collectTitle) {
        this.collectTitle = collectTitle;
    }

    public String getCollectTag() {
        return collectTag;
    }

    public void setCollectTag(String collectTag) {
        this.collectTag = collectTag;
    }

    public long getCollcetTime() {
        return collcetTime;
    }

    public void setCollcetTime(long collcetTime) {
        this.collcetTime = collcetTime;
    }

    public String getMsg1Sender() {
        return msg1Sender;
    }

    public void setMsg1Sender(String msg1Sender) {
        this.msg1Sender = msg1Sender;
    }

    public int getMsg1Type() {
        return msg1Type;
    }

    public void setMsg1Type(int msg1Type) {
        this.msg1Type = msg1Type;
    }

    public String getMsg1Content() {
        return msg1Content;
    }

    public void setMsg1Content(String msg1Content) {
        this.msg1Content = msg1Content;
    }

    public String getMsg1Img() {
        return msg1Img;
    }

    public void setMsg1Img(String msg1Img) {
        this.msg1Img = msg1Img;
    }

    public String getMsg1ImgLocal() {
        // Returns the path only when it is non-empty and names an existing regular file. A
        // directory, a missing file or a null field all give "", never null. The check touches the
        // file system on every call.
        if (!TextUtils.isEmpty(msg1ImgLocal)) {
            File file = new File(msg1ImgLocal);
            if (file.isFile() && file.exists()) {
                return msg1ImgLocal;
            }
        }
        return "";
    }

    public void setMsg1ImgLocal(String msg1ImgLocal) {
        this.msg1ImgLocal = msg1ImgLocal;
    }

    public int getMsg2Type() {
        return msg2Type;
    }

    public void setMsg2Type(int msg2Type) {
        this.msg2Type = msg2Type;
    }

    public String getMsg2Sender() {
        return msg2Sender;
    }

    public void setMsg2Sender(String msg2Sender) {
        this.msg2Sender = msg2Sender;
    }

    public String getMsg2Content() {
        return msg2Content;
    }

    public void setMsg2Content(String msg2Content) {
        this.msg2Content = msg2Content;
    }

    public String getMsg2Img() {
        return msg2Img;
    }

    public void setMsg2Img(String msg2Img) {
        this.msg2Img = msg2Img;
    }

    public String getMsg2ImgLocal() {
        // Same rule as for message 1: a stored path whose regular file no longer exists comes back
        // as "".
        if (!TextUtils.isEmpty(msg2ImgLocal)) {
            File file = new File(msg2ImgLocal);
            if (file.isFile() && file.exists()) {
                return msg2ImgLocal;
            }
        }
        return "";
    }

    public void setMsg2ImgLocal(String msg2ImgLocal) {
        this.msg2ImgLocal = msg2ImgLocal;
    }

    public String getMsgIds() {
        return msgIds;
    }

    public void setMsgIds(String msgIds) {
        this.msgIds = msgIds;
    }

    /**
     * Picks one image. If message 1 has a remote image, its local copy wins when the file exists;
     * otherwise the remote msg1Img is returned. Message 2 is consulted only when msg1Img is empty,
     * so a local path for message 1 with no remote one is ignored. Example: msg1Img "a.jpg" with a
     * deleted local file returns "a.jpg"; both remote fields empty returns "".
     */
    public String getRealImg() {
        String s1 = getMsg1Img();
        if (!TextUtils.isEmpty(s1)) {
            String s1Local = getMsg1ImgLocal();
            if (!TextUtils.isEmpty(s1Local)) {
                return s1Local;
            }
            return s1;
        }

        String s2 = getMsg2Img();
        if (!TextUtils.isEmpty(s2)) {
            String s2Local = getMsg2ImgLocal();
            if (!TextUtils.isEmpty(s2Local)) {
                return s2Local;
            }
            return s2;
        }

        return "";
    }

    @Override
    public String toString() {
        // isSelected is not included in this text.
        return "ImCollectList{" +
                "id=" + id +
                ", owner='" + owner + '\'' +
                ", bareJid='" + bareJid + '\'' +
                ", collectTitle='" + collectTitle + '\'' +
                ", chatInfo='" + chatInfo + '\'' +
                ", collectTag='" + collectTag + '\'' +
                ", collcetTime=" + collcetTime +
                ", msg1Sender='" + msg1Sender + '\'' +
                ", msg1Type=" + msg1Type +
                ", msg1Content='" + msg1Content + '\'' +
                ", msg1Img='" + msg1Img + '\'' +
                ", msg1ImgLocal='" + msg1ImgLocal + '\'' +
                ", msg2Type=" + msg2Type +
                ", msg2Sender='" + msg2Sender + '\'' +
                ", msg2Content='" + msg2Content + '\'' +
                ", msg2Img='" + msg2Img + '\'' +
                ", msg2ImgLocal='" + msg2ImgLocal + '\'' +
                ", msgIds='" + msgIds + '\'' +
                '}';
    }
}
