/*
 * Contact record that can be passed between Android components as a Parcel. writeToParcel flattens
 * the seven fields, and the Parcel constructor, reached through CREATOR, reads them back. The two
 * must use the same order and types, since a Parcel carries no field names.
 */
package com.app.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalContact implements Parcelable{
    public int id;
    public int photo_id;
    public String lookup_key;
    public String display_name;
    public int has_phone_number;
    public String account_type;
    public String phone_number;

    /**
     * Android looks up this static CREATOR by name to rebuild single instances and arrays.
     */
    public static final Parcelable.Creator<LocalContact> CREATOR = new Parcelable.Creator<LocalContact>() {
        @Override
        public LocalContact createFromParcel(Parcel parcel) {
            return new LocalContact(parcel);
        }

        @Override
        public LocalContact[] newArray(int size) {
            return new LocalContact[size];
        }
    };

    /**
     * No-arg constructor for building a contact field by field.
     */
    public LocalContact() {
    }

    @Override
    public String toString() {
        return "LocalContact{" +
                "id=" + id +
                ", photo_id=" + photo_id +
                ", lookup_key='" + lookup_key + '\'' +
                ", display_name='" + display_name + '\'' +
                ", has_phone_number=" + has_phone_number +
                ", account_type='" + account_type + '\'' +
                ", phone_number='" + phone_number + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order is id, photo_id, lookup_key, display_name, has_phone_number, account_type,
        // phone_number; any added field needs the same slot in the reader below.
        parcel.writeInt(id);
        parcel.writeInt(photo_id);
        parcel.writeString(lookup_key);
        parcel.writeString(display_name);
        parcel.writeInt(has_phone_number);
        parcel.writeString(account_type);
        parcel.writeString(phone_number);
    }

    public LocalContact(Parcel parcel){
        id=parcel.readInt();
        photo_id = parcel.readInt();
        lookup_key = parcel.readString();
        display_name = parcel.readString();
        has_phone_number =parcel.readInt();
        account_type = parcel.readString();
        phone_number = parcel.readString();
    }
}
