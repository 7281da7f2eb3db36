/*
 * Represents a contact for listing and sorting, built either from PickedFile entries or from
 * PRContact records. Picked entries get a pinyin and an initial letter derived from the name and
 * are marked unregistered. PRContact records are marked registered and carry account, nickname,
 * avatar and a 1/0 follow flag, but no pinyin. compareTo orders contacts by upper-cased pinyin,
 * and the Parcelable methods copy all eleven fields in one fixed order.
 */
package common.app.im.model.entity;

import app.media.picker.PickedFile;
import app.common.util.PinyinUtils;

import android.os.Parcel;
import android.os.Parcelable;

import common.app.im.model.protocol.im_contact.PRContact;

import java.util.ArrayList;
import java.util.List;

public class LocalContact implements Parcelable, Comparable<LocalContact> {
    public static final int FOCUS = 1;//关注
    public static final int UNFOCUS = 2;//未关注

    public Long id;
    public String account;
    public String name;//本地通讯录联系人名称
    public String nickName;
    public int isRegister;//是否注册（0不注册,1注册）
    public String pinyin;//通讯录联系人名称拼音
    public String firstPinyin;//通讯录联系人名称首字母拼音
    public String phone;
    public int isFocus;
    public int isFans;
    public String avater;//头像

    /**
     * pinyin must be set before firstPinyin, because the initial comes from the pinyin string, not
     * from name. name is filled from the entry's path field and phone from its name field, so a
     * null path goes straight to PinyinUtils.toPinyin.
     */
    public LocalContact(PickedFile contact) {
        this.name = contact.path;
        this.pinyin = PinyinUtils.toPinyin(name);
        this.firstPinyin = PinyinUtils.getFirstLetter(pinyin);
        this.isRegister = 0;
        this.phone = contact.name;
    }

    /**
     * 转化数据格式
     */
    public static List<LocalContact> contact2LocalContact(List<PickedFile> contactList) {
        // Wraps each entry one to one in list order; an empty input gives an empty list, and a
        // null list throws on size().
        List<LocalContact> list = new ArrayList<>();
        for (int i = 0; i < contactList.size(); i++) {
            PickedFile contact = contactList.get(i);
            LocalContact localContact = new LocalContact(contact);
            list.add(localContact);
        }
        return list;
    }

    /**
     * 数据转化
     *
     * @param contactList 联系人列表
     * @param isFocus     是否关注
     */
    public static List<LocalContact> rContact2LocalContact(List<PRContact> contactList, boolean isFocus) {
        // Uses setters instead of the PickedFile constructor, so pinyin and firstPinyin stay null.
        // These contacts then compare as an empty string in compareTo and sort before any contact
        // that has pinyin. isFocus becomes 1 when the flag is true and 0 otherwise, and that value
        // applies to every entry in the call.
        List<LocalContact> list = new ArrayList<>();
        for (int i = 0; i < contactList.size(); i++) {
            PRContact contact = contactList.get(i);
            LocalContact localContact = new LocalContact();
            localContact.setAccount(contact.account);
            localContact.setPhone(contact.phone);
            // Every converted record counts as registered, unlike the 0 set for picked entries.
            localContact.setIsRegister(1);
            localContact.setNickName(contact.nickNmae);
            localContact.setName(contact.name);
            localContact.setIsFocus(isFocus ? 1 : 0);
            localContact.setAvater(contact.ico);
            list.add(localContact);
        }
        return list;
    }

    /**
     * Leaves every int at 0, which isRegister reads as unregistered, and every reference null.
     */
    public LocalContact() {
    }

    public Long getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(int isRegister) {
        this.isRegister = isRegister;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getFirstPinyin() {
        return firstPinyin;
    }

    public void setFirstPinyin(String firstPinyin) {
        this.firstPinyin = firstPinyin;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public int getIsFans() {
        return isFans;
    }

    public void setIsFans(int isFans) {
        this.isFans = isFans;
    }

    public String getAvater() {
        return avater;
    }

    public void setAvater(String avater) {
        this.avater = avater;
    }

    public void setId(Long id) {
        this.id = id;

    }

    @Override
    public String toString() {
        return "LocalContact{" +
                "id=" + id +
                ", account='" + account + '\'' +
                ", name='" + name + '\'' +
                ", nickName='" + nickName + '\'' +
                ", isRegister=" + isRegister +
                ", pinyin='" + pinyin + '\'' +
                ", firstPinyin='" + firstPinyin + '\'' +
                ", phone='" + phone + '\'' +
                ", isFocus=" + isFocus +
                ", isFans=" + isFans +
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
        // The slot order must match LocalContact(Parcel) exactly; id uses writeValue so a null id
        // is kept, and avater fills the last slot.
        dest.writeValue(this.id);
        dest.writeString(this.account);
        dest.writeString(this.name);
        dest.writeString(this.nickName);
        dest.writeInt(this.isRegister);
        dest.writeString(this.pinyin);
        dest.writeString(this.firstPinyin);
        dest.writeString(this.phone);
        dest.writeInt(this.isFocus);
        dest.writeInt(this.isFans);
        dest.writeString(this.avater);
    }

    @Override
    public int compareTo(LocalContact another) {
        // A null pinyin is treated as an empty string and both sides are upper-cased, so case does
        // not affect order. For example, 'li' against 'Zhang' compares 'LI' with 'ZHANG' and
        // returns a negative value, since L comes before Z. Two contacts with null pinyin compare
        // equal, and another must not be null.
        String mine = this.pinyin == null ? "" : this.pinyin.toUpperCase();
        String theirs = another.pinyin == null ? "" : another.pinyin.toUpperCase();
        return mine.compareTo(theirs);
    }

    public LocalContact(Parcel in) {
        // Reads back field by field in writeToParcel's order.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.account = in.readString();
        this.name = in.readString();
        this.nickName = in.readString();
        this.isRegister = in.readInt();
        this.pinyin = in.readString();
        this.firstPinyin = in.readString();
        this.phone = in.readString();
        this.isFocus = in.readInt();
        this.isFans = in.readInt();
        this.avater = in.readString();
    }

    /**
     * Android rebuilds contacts through this static CREATOR, which delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<LocalContact> CREATOR = new Parcelable.Creator<LocalContact>() {
        @Override
        public LocalContact createFromParcel(Parcel source) {
            return new LocalContact(source);
        }

        @Override
        public LocalContact[] newArray(int size) {
            return new LocalContact[size];
        }
    };
}
