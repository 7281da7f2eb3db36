/*
 * Holds one postal address and moves it between Android components as a Parcelable. Province,
 * city, county and town are City objects; the rest are strings plus an int default flag and a long
 * time value. writeToParcel flattens the fields in a fixed sequence, and the Parcel constructor
 * reads them back in that same sequence. CREATOR calls that constructor when the system rebuilds
 * an instance. The getters and setters only read and write the public fields.
 */
package common.app.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import common.app.mall.db.City;

public class Address implements Parcelable {
    public String id;
    public int is_default;
    public String user_id;
    public String name;
    public String mobile;
    public String zipcode;
    public long w_time;
    public City province;
    public City city;
    public City county;
    public City town;
    public String detail;
    public String area;

    public String getArea() {
        return area;
    }

    public City getCity() {
        return city;
    }

    public City getCounty() {
        return county;
    }

    public String getDetail() {
        return detail;
    }

    public String getId() {
        return id;
    }

    public int getIs_default() {
        return is_default;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public City getProvince() {
        return province;
    }

    public City getTown() {
        return town;
    }

    public String getUser_id() {
        return user_id;
    }

    public long getW_time() {
        return w_time;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public void setCounty(City county) {
        this.county = county;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvince(City province) {
        this.province = province;
    }

    public void setTown(City town) {
        this.town = town;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setW_time(long w_time) {
        this.w_time = w_time;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is a contract with Address(Parcel): strings, an int, strings, a long, four
        // City parcelables, then two strings. Moving, adding or removing one write without the
        // matching read shifts every later value and corrupts or breaks unparceling.
        dest.writeString(this.id);
        dest.writeInt(this.is_default);
        dest.writeString(this.user_id);
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.zipcode);
        dest.writeLong(this.w_time);
        // writeParcelable accepts a null City and it comes back as null on read, so any missing
        // region level survives the round trip.
        dest.writeParcelable(this.province, flags);
        dest.writeParcelable(this.city, flags);
        dest.writeParcelable(this.county, flags);
        dest.writeParcelable(this.town, flags);
        dest.writeString(this.detail);
        dest.writeString(this.area);
    }

    /**
     * The no-argument constructor leaves every field null or zero, for callers that fill them
     * through setters or direct field access.
     */
    public Address() {
    }

    public Address(Parcel in) {
        this.id = in.readString();
        this.is_default = in.readInt();
        this.user_id = in.readString();
        this.name = in.readString();
        this.mobile = in.readString();
        this.zipcode = in.readString();
        this.w_time = in.readLong();
        // City's class loader is passed so readParcelable can locate the City class when it
        // rebuilds each nested object.
        this.province = in.readParcelable(City.class.getClassLoader());
        this.city = in.readParcelable(City.class.getClassLoader());
        this.county = in.readParcelable(City.class.getClassLoader());
        this.town = in.readParcelable(City.class.getClassLoader());
        this.detail = in.readString();
        this.area = in.readString();
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
