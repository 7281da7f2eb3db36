/*
 * Records one chat image (local url, remote url, owner, date and chat id) and moves it between
 * components as a Parcelable. equals counts two pictures as the same when a url of one matches a
 * url of the other in the same non-null chatId. Otherwise it falls back to comparing url and
 * chatId null-safely. writeToParcel and ImPic(Parcel) share one field order.
 */
package common.app.im.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ImPic implements Parcelable{

    public Long id;
    public String url;
    public String owner;
    public long rDate;
    public String chatId;

    public String remoteUrl;
    /**
     * Starts false and is parceled as byte 1 or 0.
     */
    public boolean mDealSuccess = false;

    public ImPic() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so an instance of a subclass never equals an ImPic here.
        if (obj == null || ImPic.class != obj.getClass()) {
            return false;
        }
        ImPic imPic = (ImPic) obj;
        // Compares url with the other's url or remoteUrl, and remoteUrl with the other's url; two
        // matching remoteUrls alone never pass. Example: this.url "p1", other.url "p2",
        // other.remoteUrl "p1", both chatIds "c" gives true.
        if (url != null && url.equals(imPic.url) ||
                this.url != null && this.url.equals(imPic.remoteUrl)
                || this.remoteUrl != null && this.remoteUrl.equals(imPic.url)) { //原始url1与目标的原始url或者远程url相同
            // Needs this.chatId to be non-null; when both chatIds are null this branch is skipped
            // and the result comes from the fallback below.
            if (this.chatId != null && this.chatId.equals(imPic.chatId)) {//两个url相同同时chatId相同
                return true;
            }
        }

        // Fallback: urls equal (both null counts as equal) and chatIds equal (likewise); for
        // example, both urls "p1" and both chatIds null gives true.
        return (this.url != null ? this.url.equals(imPic.url) : imPic.url == null) && (this.chatId != null ? this.chatId.equals(imPic.chatId) :
                imPic.chatId == null);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public long getRDate() {
        return rDate;
    }

    public void setRDate(long rDate) {
        this.rDate = rDate;
    }

    @Override
    public String toString() {
        return "ImPic{" +
                "id=" + id +
                ", url='" + url + '\'' +
                ", owner='" + owner + '\'' +
                ", rDate=" + rDate +
                ", chatId='" + chatId + '\'' +
                ", mDealSuccess=" + mDealSuccess +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match ImPic(Parcel) exactly; rDate uses writeLong because it is a primitive
        // that is never null.
        dest.writeValue(this.id);
        dest.writeString(this.url);
        dest.writeString(this.remoteUrl);
        dest.writeString(this.owner);
        dest.writeLong(this.rDate);
        dest.writeString(this.chatId);
        dest.writeByte(this.mDealSuccess ? (byte) 1 : (byte) 0);
    }

    public ImPic(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.url = in.readString();
        this.remoteUrl = in.readString();
        this.owner = in.readString();
        this.rDate = in.readLong();
        this.chatId = in.readString();
        this.mDealSuccess = in.readByte() != 0;
    }

    /**
     * Android uses this CREATOR to rebuild ImPic through the Parcel constructor.
     */
    public static final Parcelable.Creator<ImPic> CREATOR = new Parcelable.Creator<ImPic>() {
        @Override
        public ImPic createFromParcel(Parcel source) {
            return new ImPic(source);
        }

        @Override
        public ImPic[] newArray(int size) {
            return new ImPic[size];
        }
    };
}
