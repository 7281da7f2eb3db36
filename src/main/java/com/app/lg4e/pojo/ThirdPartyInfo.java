/*
 * Carries a third-party account's profile as mapped by Gson from the server's social-login data,
 * and is Parcelable so it can be passed between Android components. The serialized names rename
 * the JSON keys, e.g. logo fills ico and guid fills accessToken.
 */
package com.app.lg4e.pojo;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class ThirdPartyInfo implements Parcelable {

    public String type;
    public String id;
    public String openid;
    public String token;
    @SerializedName("logo")
    public String ico;
    @SerializedName("nickname")
    public String nickName;
    @SerializedName("username")
    public String innerAccount;
    @SerializedName("mobile")
    public String account;
    @SerializedName("truename")
    public String name;
    @SerializedName("sex")
    public String gender;
    @SerializedName("robot_name")
    public String robot;
    @SerializedName("guid")
    public String accessToken;
    public int status;

    @Override
    public String toString() {
        return "ThirdPartyInfo{" +
                "type='" + type + '\'' +
                ", token='" + token + '\'' +
                ", ico='" + ico + '\'' +
                ", nickName='" + nickName + '\'' +
                ", innerAccount='" + innerAccount + '\'' +
                ", account='" + account + '\'' +
                ", name='" + name + '\'' +
                ", gender='" + gender + '\'' +
                ", robot='" + robot + '\'' +
                ", accessToken='" + accessToken + '\'' +
                '}';
    }

    public ThirdPartyInfo() {
    }

    /**
     * Android looks this static field up by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ThirdPartyInfo> CREATOR = new Parcelable.Creator<ThirdPartyInfo>() {
        public ThirdPartyInfo createFromParcel(Parcel source) {
            return new ThirdPartyInfo(source);
        }

        public ThirdPartyInfo[] newArray(int size) {
            return new ThirdPartyInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly. Only
        // these nine strings are written, so type, id, openid and status come back as null or 0
        // after a round trip.
        dest.writeString(this.token);
        dest.writeString(this.ico);
        dest.writeString(this.nickName);
        dest.writeString(this.innerAccount);
        dest.writeString(this.account);
        dest.writeString(this.name);
        dest.writeString(this.gender);
        dest.writeString(this.robot);
        dest.writeString(this.accessToken);
    }

    public ThirdPartyInfo(Parcel in) {
        // Reads in the same order writeToParcel wrote; reordering either side shifts every later
        // field.
        this.token = in.readString();
        this.ico = in.readString();
        this.nickName = in.readString();
        this.innerAccount = in.readString();
        this.account = in.readString();
        this.name = in.readString();
        this.gender = in.readString();
        this.robot = in.readString();
        this.accessToken = in.readString();
    }
}
