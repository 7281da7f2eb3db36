/*
 * Pairs a Baidu map coordinate with an address string and passes them between Android components
 * as a Parcelable. The LatLng is nested inside as its own parcelable.
 */
package common.app.im.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

public class MapInfo implements Parcelable {
    public LatLng mLatLng;
    public String address;

    public MapInfo(LatLng mLatLng, String address) {
        this.mLatLng = mLatLng;
        this.address = address;
    }

    public MapInfo() {
    }

    @Override
    public String toString() {
        // Reads mLatLng without a null check, so the coordinate must be set; latitude and
        // longitude are printed joined by four equals signs.
        return "MapInfo{" +
                "mLatLng=" + mLatLng.latitude +"===="+mLatLng.longitude+
                ", address='" + address + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags value is handed on unchanged to the nested LatLng write.
        parcel.writeParcelable(mLatLng, i);
        parcel.writeString(address);
    }

    public MapInfo(Parcel in) {
        // LatLng's class loader lets the nested object be rebuilt, and the coordinate must be read
        // before the address, as it was written.
        mLatLng = in.readParcelable(LatLng.class.getClassLoader());
        address = in.readString();
    }

    public static final Parcelable.Creator<MapInfo> CREATOR = new Parcelable.Creator<MapInfo>() {
        public MapInfo createFromParcel(Parcel in) {
            return new MapInfo(in);
        }

        public MapInfo[] newArray(int size) {
            return new MapInfo[size];
        }
    };
}
