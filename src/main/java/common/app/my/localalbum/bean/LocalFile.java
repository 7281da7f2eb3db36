/*
 * Carries one picked picture between screens as a Parcelable or Serializable, and decodes it into
 * a bitmap when it is a local file.
 */
package common.app.my.localalbum.bean;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A picture picked for upload: its path or uri (ishttp when it is a web address), its thumbnail,
 * the rotation to show it upright and its size in bytes.
 */
public class LocalFile implements Parcelable, Serializable {
    public String originalUri;
    public String thumbnailUri;
    /**
     * Kept for display only; getBitmap does not rotate the bitmap it returns.
     */
    public int orientation;
    public String size;
    public boolean ishttp;

    public LocalFile() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every later field.
     */
    protected LocalFile(Parcel in) {
        originalUri = in.readString();
        thumbnailUri = in.readString();
        orientation = in.readInt();
        size = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false.
        ishttp = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalUri);
        dest.writeString(thumbnailUri);
        dest.writeInt(orientation);
        dest.writeString(size);
        dest.writeByte((byte) (ishttp ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalFile> CREATOR = new Creator<LocalFile>() {
        @Override
        public LocalFile createFromParcel(Parcel in) {
            return new LocalFile(in);
        }

        @Override
        public LocalFile[] newArray(int size) {
            return new LocalFile[size];
        }
    };

    public String getOriginalUri() {
        return originalUri;
    }

    public void setOriginalUri(String originalUri) {
        this.originalUri = originalUri;
    }

    public String getThumbnailUri() {
        return thumbnailUri;
    }

    public void setThumbnailUri(String thumbnailUri) {
        this.thumbnailUri = thumbnailUri;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public boolean ishttp() {
        return ishttp;
    }

    public void setIshttp(boolean ishttp) {
        this.ishttp = ishttp;
    }

    /**
     * The picture decoded from its file, or null when it is not a readable local file.
     */
    public Bitmap getBitmap() {
        if (ishttp || originalUri == null) {
            return null;
        }
        String path = originalUri.startsWith("file://") ? originalUri.substring(7) : originalUri;
        // The whole image is decoded at full size with no sampling, and decodeFile returns null
        // when the file is missing or not an image.
        return BitmapFactory.decodeFile(path);
    }
}
