/*
 * Carries a product's id, title, price and image string, plus a sender account and nick name, as
 * an Android Parcelable. The Expose marks with both flags false mean account and nickName are left
 * out of Gson reading and writing, but only when Gson is built to honor Expose. Parcel transfer
 * always carries all six strings.
 */
package common.app.im.pojo;

import com.google.gson.annotations.Expose;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsSend implements Parcelable {
    @Expose(serialize = false, deserialize = false)
    public String account;
    @Expose(serialize = false, deserialize = false)
    public String nickName;
    public String goodId;
    public String goodTitle;
    public String goodPrice;
    public String goodICo;

    @Override
    public String toString() {
        return "GoodsSend{" +
                "account='" + account + '\'' +
                ", nickName='" + nickName + '\'' +
                ", goodId='" + goodId + '\'' +
                ", goodTitle='" + goodTitle + '\'' +
                ", goodPrice='" + goodPrice + '\'' +
                ", goodICo='" + goodICo + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(account);
        parcel.writeString(nickName);
        parcel.writeString(goodId);
        parcel.writeString(goodTitle);
        parcel.writeString(goodPrice);
        parcel.writeString(goodICo);
    }

    /**
     * Leaves every field null for callers that fill fields directly.
     */
    public GoodsSend() {}

    public GoodsSend(Parcel in) {
        account=in.readString();
        nickName=in.readString();
        goodId=in.readString();
        goodTitle=in.readString();
        goodPrice=in.readString();
        goodICo=in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild GoodsSend objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<GoodsSend> CREATOR = new Parcelable.Creator<GoodsSend>() {
        public GoodsSend createFromParcel(Parcel in) {
            return new GoodsSend(in);
        }

        public GoodsSend[] newArray(int size) {
            return new GoodsSend[size];
        }
    };
}
