/*
 * City record with a numeric code, a parent code (pcode), a name, a type, a sort letter and an
 * optional nested list of child records. It can be written to an Android Parcel and rebuilt from
 * one. The Parcel constructor reads fields in exactly the order writeToParcel writes them, and it
 * rebuilds the child list recursively through CREATOR.
 */
package common.app.mall.db;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

public class City implements Parcelable {

    /**
     * Not written by writeToParcel, so a copy rebuilt from a Parcel always starts with false.
     */
    public boolean isNoSelect;
    public int code;
    public String name;
    /**
     * 显示数据拼音的首字母
     */
    public String sortLetters;
    public String type;


    /**
     * Code of the parent record; CityImpl.queryChild selects rows by this value.
     */
    public int pcode;
    public List<City> child;


    public City() {
    }


    public List<City> getChild() {
        return child;
    }



    public int getCode() {
        return code;
    }

    /**
     * Returns the code as a decimal string, e.g. code 110000 gives "110000".
     */
    public String getId() {
        return code + "";
    }

    public String getName() {
        return name;
    }

    public int getPcode() {
        return pcode;
    }



    public String getSortLetters() {
        return sortLetters;
    }

    /**
     * Unlike getSortLetters, this replaces a null value with "#" and stores it in the field, so
     * later calls to getSortLetters also return "#".
     */
    public String getSortLetters2() {
        if (sortLetters == null) {
            sortLetters = "#";
        }
        return sortLetters;
    }

    public String getType() {
        return type;
    }



    public void setChild(List<City> child) {
        this.child = child;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setId(String id) {
        // BigDecimal accepts forms such as "110000.0", and intValue drops any fraction, so "12.9"
        // becomes 12; a non-numeric string throws NumberFormatException and null throws
        // NullPointerException.
        this.code = new BigDecimal(id).intValue();
    }

    public void setName(String name) {
        this.name = name;
    }


    public void setPcode(int pcode) {
        this.pcode = pcode;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public void setType(String type) {
        this.type = type;
    }


    public City(String id, String name) {
        this.name = name;
        this.code = new BigDecimal(id).intValue();
    }

    /**
     * The third argument is stored in code, not pcode, so pcode stays 0; pyName fills both type
     * and sortLetters.
     */
    public City(String name, String pyName, int pcode) {
        this.name = name;
        this.code = pcode;
        this.type = pyName;
        this.sortLetters = pyName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the format the Parcel constructor reads back; both must change
        // together.
        dest.writeInt(this.code);
        dest.writeString(this.name);
        dest.writeString(this.sortLetters);
        dest.writeString(this.type);
        dest.writeInt(this.pcode);
        dest.writeTypedList(this.child);
    }

    public City(Parcel in) {
        this.code = in.readInt();
        this.name = in.readString();
        this.sortLetters = in.readString();
        this.type = in.readString();
        this.pcode = in.readInt();
        // Each child is rebuilt by the same constructor, so nested lists of any depth round-trip.
        this.child = in.createTypedArrayList(CREATOR);
    }

    /**
     * Parcelable requires this static CREATOR field.
     */
    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
