/*
 * Holds one search result row: an account, an icon, an int type, a display name, pinyin forms of
 * the name, the row's owner and a nullable id. It is built either field by field or through the
 * four-argument constructor, and it moves through a Parcel in a fixed field order.
 */
package common.app.im.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 搜索数据结构
 */
public class SearchEntity implements Parcelable {
    public Long id;
    public String account;
    public String ico;
    /**
     * No values for type are defined in this class; it is carried as a raw int.
     */
    public int type;
    public String pinyin;//名称拼音
    public String pinyinFirst;
    public String name;
    public String rowOwner;//拥有者


    /**
     * Leaves id, pinyin, pinyinFirst and rowOwner null. Unlike LocalContact, nothing here derives
     * pinyin from name, so callers must set it themselves when they need it.
     */
    public SearchEntity(String account, String ico, int type, String name) {
        this.account = account;
        this.ico = ico;
        this.type = type;
        this.name = name;
    }
    public SearchEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getPinyinFirst() {
        return pinyinFirst;
    }

    public void setPinyinFirst(String pinyinFirst) {
        this.pinyinFirst = pinyinFirst;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRowOwner() {
        return rowOwner;
    }

    public void setRowOwner(String rowOwner) {
        this.rowOwner = rowOwner;
    }

    @Override
    public String toString() {
        return "SearchEntity{" +
                "id=" + id +
                ", account='" + account + '\'' +
                ", ico='" + ico + '\'' +
                ", type=" + type +
                ", pinyin='" + pinyin + '\'' +
                ", pinyinFirst='" + pinyinFirst + '\'' +
                ", name='" + name + '\'' +
                ", rowOwner='" + rowOwner + '\'' +
                '}';
    }

    /***************************
     * 序列化
     **************************/
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue lets a null id through; the seven writes after it fix the order that
        // SearchEntity(Parcel) reads back.
        dest.writeValue(this.id);
        dest.writeString(this.account);
        dest.writeString(this.ico);
        dest.writeInt(this.type);
        dest.writeString(this.pinyin);
        dest.writeString(this.pinyinFirst);
        dest.writeString(this.name);
        dest.writeString(this.rowOwner);
    }

    public SearchEntity(Parcel in) {
        // Reads the slots in the order they were written; adding a field to only one of the two
        // methods would misalign every later value.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.account = in.readString();
        this.ico = in.readString();
        this.type = in.readInt();
        this.pinyin = in.readString();
        this.pinyinFirst = in.readString();
        this.name = in.readString();
        this.rowOwner = in.readString();
    }

    /**
     * Android looks up this field by the name CREATOR; createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<SearchEntity> CREATOR = new Parcelable.Creator<SearchEntity>() {
        @Override
        public SearchEntity createFromParcel(Parcel source) {
            return new SearchEntity(source);
        }

        @Override
        public SearchEntity[] newArray(int size) {
            return new SearchEntity[size];
        }
    };
}
