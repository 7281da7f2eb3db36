/*
 * Keeps one account's messaging preferences as int flags, plus a do-not-disturb start and end
 * time, a nullable id and the owning account. Gson fills it from JSON under either of two names
 * per field. The Parcelable methods copy every field through a Parcel in one fixed order, so an
 * instance can move between Android components. Getters and setters read and write the public
 * fields with no checks, so any int or long is accepted.
 */
package common.app.im.model.entity;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class ImSetting implements Parcelable {
    /**
     * Gson writes each field under the value name and, when reading, also accepts the alternate
     * key, so both the camelCase and the underscore spelling land in the same field.
     */
    @SerializedName(value = "rNotice", alternate = "is_rec_msg")
    public int rNotice = 1;//是否接受消息
    @SerializedName(value = "sNotice", alternate = "is_show_msg")
    public int sNotice = 1;//是否显示消息
    @SerializedName(value = "voiceAvailable", alternate = "is_voice")
    public int voiceAvailable = 1;//声音可用
    @SerializedName(value = "vibrateAvailable", alternate = "is_vibrate")
    public int vibrateAvailable = 1;//震动可用
    @SerializedName(value = "disturbPattern", alternate = "is_not_disturb")
    public int disturbPattern = 0;//消息免打扰
    @SerializedName(value = "beginTime", alternate = "not_disturb_begin")
    public long beginTime = 0;//免打扰开始时间
    @SerializedName(value = "endTime", alternate = "not_disturb_end")
    public long endTime = 0;//免打扰结束时间
    @SerializedName(value = "receiver2Voice", alternate = "is_receiver_voice")
    public int receiver2Voice = 0;//频幕或听筒
    @SerializedName(value = "enter4SendMsg", alternate = "is_enter_msg")
    public int enter4SendMsg = 0;//回车键发送
    @SerializedName(value = "canTalkStrange", alternate = "is_can_talk")
    public int canTalkStrange = 1;//任何人都可聊天
    @SerializedName(value = "autoTransfer", alternate = "is_transfer_rec")
    public int autoTransfer = 1;//收款自动转失
    /**
     * Boxed so it can be null before the record has an id; writeValue and readValue carry that
     * null through the Parcel.
     */
    public Long id;
    public String owner;//登陆账号

    public ImSetting() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getRNotice() {
        return rNotice;
    }

    public void setRNotice(int notice) {
        this.rNotice = notice;
    }

    public int getSNotice() {
        return sNotice;
    }

    public void setSNotice(int sNotice) {
        this.sNotice = sNotice;
    }

    public int getVoiceAvailable() {
        return voiceAvailable;
    }

    public void setVoiceAvailable(int voiceAvailable) {
        this.voiceAvailable = voiceAvailable;
    }

    public int getVibrateAvailable() {
        return vibrateAvailable;
    }

    public void setVibrateAvailable(int vibrateAvailable) {
        this.vibrateAvailable = vibrateAvailable;
    }

    public int getDisturbPattern() {
        return disturbPattern;
    }

    public void setDisturbPattern(int disturbPattern) {
        this.disturbPattern = disturbPattern;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getReceiver2Voice() {
        return receiver2Voice;
    }

    public void setReceiver2Voice(int receiver2Voice) {
        this.receiver2Voice = receiver2Voice;
    }

    public int getEnter4SendMsg() {
        return enter4SendMsg;
    }

    public void setEnter4SendMsg(int enter4SendMsg) {
        this.enter4SendMsg = enter4SendMsg;
    }

    public int getCanTalkStrange() {
        return canTalkStrange;
    }

    public void setCanTalkStrange(int canTalkStrange) {
        this.canTalkStrange = canTalkStrange;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public int getAutoTransfer() {
        return autoTransfer;
    }

    public void setAutoTransfer(int autoTransfer) {
        this.autoTransfer = autoTransfer;
    }

    @Override
    public String toString() {
        // A null owner prints as owner='null', since string concatenation turns null into that
        // text.
        return "ImSetting{" +
                "id=" + id +
                ", rNotice=" + rNotice +
                ", sNotice=" + sNotice +
                ", voiceAvailable=" + voiceAvailable +
                ", vibrateAvailable=" + vibrateAvailable +
                ", disturbPattern=" + disturbPattern +
                ", beginTime=" + beginTime +
                ", endTime=" + endTime +
                ", receiver2Voice=" + receiver2Voice +
                ", enter4SendMsg=" + enter4SendMsg +
                ", canTalkStrange=" + canTalkStrange +
                ", autoTransfer=" + autoTransfer +
                ", owner='" + owner + '\'' +
                '}';
    }

    /***************************
     * 序列化
     **************************/
    @Override
    public int describeContents() {
        // 0 means no special content, such as a file descriptor, is reported for the parcelled
        // data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag and so can write a null id, which writeLong could not. The
        // later writes fix an order that the Parcel constructor must read back exactly, so adding
        // or moving a field means changing both methods together.
        dest.writeValue(this.id);
        dest.writeInt(this.rNotice);
        dest.writeInt(this.sNotice);
        dest.writeInt(this.voiceAvailable);
        dest.writeInt(this.vibrateAvailable);
        dest.writeInt(this.disturbPattern);
        dest.writeLong(this.beginTime);
        dest.writeLong(this.endTime);
        dest.writeInt(this.receiver2Voice);
        dest.writeInt(this.enter4SendMsg);
        dest.writeInt(this.canTalkStrange);
        dest.writeInt(this.autoTransfer);
        dest.writeString(this.owner);
    }

    public ImSetting(Parcel in) {
        // Reads the fields in writeToParcel's order; a mismatch would silently shift later values
        // into the wrong fields wherever their types match.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.rNotice = in.readInt();
        this.sNotice = in.readInt();
        this.voiceAvailable = in.readInt();
        this.vibrateAvailable = in.readInt();
        this.disturbPattern = in.readInt();
        this.beginTime = in.readLong();
        this.endTime = in.readLong();
        this.receiver2Voice = in.readInt();
        this.enter4SendMsg = in.readInt();
        this.canTalkStrange = in.readInt();
        this.autoTransfer = in.readInt();
        this.owner = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild objects and arrays from a
     * Parcel; createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<ImSetting> CREATOR = new Parcelable.Creator<ImSetting>() {
        @Override
        public ImSetting createFromParcel(Parcel source) {
            return new ImSetting(source);
        }

        @Override
        public ImSetting[] newArray(int size) {
            return new ImSetting[size];
        }
    };
}
