/*
 * Holds a shared link as six strings (four display fields and two optional source fields) and
 * passes it between components as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same field order.
 */
package common.app.im.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A link shared to a chat contact: picture, address, title and text, and for shared records the
 * table and id they come from.
 */
public class Share2Con implements Parcelable {
    public String logo;
    public String url;
    public String title;
    public String content;
    public String dataTable;
    public String dataId;

    public Share2Con(String logo, String url, String title, String content) {
        // Delegates with null for dataTable and dataId, so a share without a source record carries
        // both as null.
        this(logo, url, title, content, null, null);
    }

    public Share2Con(String logo, String url, String title, String content, String dataTable, String dataId) {
        this.logo = logo;
        this.url = url;
        this.title = title;
        this.content = content;
        this.dataTable = dataTable;
        this.dataId = dataId;
    }

    /**
     * Reads in write order: logo, url, title, content, dataTable, dataId. Nulls from the
     * four-argument constructor come back as null.
     */
    protected Share2Con(Parcel in) {
        logo = in.readString();
        url = in.readString();
        title = in.readString();
        content = in.readString();
        dataTable = in.readString();
        dataId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(logo);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(dataTable);
        dest.writeString(dataId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild Share2Con objects from a Parcel.
     */
    public static final Creator<Share2Con> CREATOR = new Creator<Share2Con>() {
        @Override
        public Share2Con createFromParcel(Parcel in) {
            return new Share2Con(in);
        }

        @Override
        public Share2Con[] newArray(int size) {
            return new Share2Con[size];
        }
    };
}
