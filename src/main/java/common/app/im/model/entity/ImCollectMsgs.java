/*
 * Holds one chat message as kept for a collection. It covers addressing (owner, to, from,
 * conversation and thread ids), message state as int codes, timing, body and extra data, file and
 * media paths, and location. It passes between components as a Parcel, so the Parcel constructor
 * and writeToParcel must agree on one field order. The remaining methods are plain accessors,
 * including two getter and setter pairs over the same isOffline field.
 */
package common.app.im.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * im聊天消息类
 *
 */

public class ImCollectMsgs implements Parcelable {
    /**
     * A Long, so it can be null before a row exists; writeValue and readValue carry that null
     * through the parcel.
     */
    public Long id;//数据库行ID
    public String owner;
    public String to;
    public String from;
    /**
     * isOffline()/setOffline and getIsOffline/setIsOffline all read and write this one field, so
     * either pair gives the same result.
     */
    public boolean isOffline;
    public int type;  // 消息类型
    public int chatType; // 聊天类型
    public int status; // 消息发送或者读取的状态
    public int direct; // 消息收发的方向
    public String conversionId;
    public String msgId;
    public String stanza_id;   //消息的唯一id
    public String thread_id;      //群聊id
    /**
     * A primitive long, so it is 0 when never set.
     */
    public long msgTime;
    public String ext_data;
    public String body;
    public String filePath;
    public String fileName;
    /**
     * Held as a String, so no numeric parsing or checking happens in this class.
     */
    public String fileSize;
    public String remoteUrl;  //远程路径
    public String thumUrl;    //图片的缩略图的路径
    public String localThumUrl; //缩略图文件本地路径
    public String localUrl;
    /**
     * length is a long while videoFileLength is an int; each goes through the parcel with the
     * matching writeLong/readLong or writeInt/readInt.
     */
    public long length;
    public int videoFileLength;
    public String locationAddress;
    /**
     * Primitive doubles default to 0.0, so these fields alone cannot tell an unset location apart
     * from the coordinates 0,0.
     */
    public double latitude;
    public double longitude;

    // 构造函数
    public ImCollectMsgs() {

    }

    /**
     * Read order: id, owner, to, from, isOffline, the four int codes, the four id strings,
     * msgTime, ext_data, body, the file fields, the URL fields, length, videoFileLength, latitude,
     * longitude and finally locationAddress. locationAddress is declared before the coordinates
     * but parcelled after them. Any mismatch with writeToParcel shifts every later field.
     */
    public ImCollectMsgs(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        owner = in.readString();
        to = in.readString();
        from = in.readString();
        // Booleans travel as one byte; any nonzero byte reads as true.
        isOffline = in.readByte() != 0;
        type = in.readInt();
        chatType = in.readInt();
        status = in.readInt();
        direct = in.readInt();
        conversionId = in.readString();
        msgId = in.readString();
        stanza_id = in.readString();
        thread_id = in.readString();
        msgTime = in.readLong();
        ext_data = in.readString();
        body = in.readString();
        filePath = in.readString();
        fileName = in.readString();
        fileSize = in.readString();
        remoteUrl = in.readString();
        thumUrl = in.readString();
        localThumUrl = in.readString();
        localUrl = in.readString();
        length = in.readLong();
        videoFileLength = in.readInt();
        latitude = in.readDouble();
        longitude = in.readDouble();
        locationAddress = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records the type along with the value, so a null id is written safely and
        // read back by readValue.
        dest.writeValue(id);
        dest.writeString(owner);
        dest.writeString(to);
        dest.writeString(from);
        dest.writeByte((byte) (isOffline ? 1 : 0));
        dest.writeInt(type);
        dest.writeInt(chatType);
        dest.writeInt(status);
        dest.writeInt(direct);
        dest.writeString(conversionId);
        dest.writeString(msgId);
        dest.writeString(stanza_id);
        dest.writeString(thread_id);
        dest.writeLong(msgTime);
        dest.writeString(ext_data);
        dest.writeString(body);
        dest.writeString(filePath);
        dest.writeString(fileName);
        dest.writeString(fileSize);
        dest.writeString(remoteUrl);
        dest.writeString(thumUrl);
        dest.writeString(localThumUrl);
        dest.writeString(localUrl);
        dest.writeLong(length);
        dest.writeInt(videoFileLength);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(locationAddress);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild ImCollectMsgs objects and arrays
     * from a Parcel.
     */
    public static final Creator<ImCollectMsgs> CREATOR = new Creator<ImCollectMsgs>() {
        @Override
        public ImCollectMsgs createFromParcel(Parcel in) {
            return new ImCollectMsgs(in);
        }

        @Override
        public ImCollectMsgs[] newArray(int size) {
            return new ImCollectMsgs[size];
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

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Returns the same field as getIsOffline; both accessor styles exist side by side.
     */
    public boolean isOffline() {
        return isOffline;
    }

    public void setOffline(boolean offline) {
        isOffline = offline;
    }

    public boolean getIsOffline() {
        return isOffline;
    }

    public void setIsOffline(boolean isOffline) {
        this.isOffline = isOffline;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDirect() {
        return direct;
    }

    public void setDirect(int direct) {
        this.direct = direct;
    }

    public String getConversionId() {
        return conversionId;
    }

    public void setConversionId(String conversionId) {
        this.conversionId = conversionId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getStanza_id() {
        return stanza_id;
    }

    public void setStanza_id(String stanza_id) {
        this.stanza_id = stanza_id;
    }

    public String getThread_id() {
        return thread_id;
    }

    public void setThread_id(String thread_id) {
        this.thread_id = thread_id;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public String getExt_data() {
        return ext_data;
    }

    public void setExt_data(String ext_data) {
        this.ext_data = ext_data;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public String getThumUrl() {
        return thumUrl;
    }

    public void setThumUrl(String thumUrl) {
        this.thumUrl = thumUrl;
    }

    public String getLocalThumUrl() {
        return localThumUrl;
    }

    public void setLocalThumUrl(String localThumUrl) {
        this.localThumUrl = localThumUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public int getVideoFileLength() {
        return videoFileLength;
    }

    public void setVideoFileLength(int videoFileLength) {
        this.videoFileLength = videoFileLength;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
