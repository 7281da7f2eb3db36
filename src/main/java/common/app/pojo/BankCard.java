/*
 * Wraps the list of payout cards and defines Card, which holds each card's data as strings and can
 * be passed between Android components as a Parcelable. Card writes its eleven string fields to a
 * Parcel in a fixed order, and its Parcel constructor reads them back in that same order. CREATOR
 * is the hook the platform uses to rebuild cards from a Parcel. Card also extends BaseBean.
 */
package common.app.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import common.app.base.pojo.BaseBean;

import java.util.List;

/**
 * The user's payout accounts (user/bank/Lists): {list: [card, ...]}.
 */
public class BankCard {
    /**
     * Not set here; getList returns whatever was assigned, null included.
     */
    public List<Card> list;

    public List<Card> getList() {
        return list;
    }

    /**
     * One bank card or payment account. Also sent as the form of user/bank/Insert.
     */
    public static class Card extends BaseBean implements Parcelable {
        public String id;
        public String bank_id;
        public String name;
        public String truename;
        public String bankname;
        public String bankaddress;
        public String bankcard;
        public String bankuser;
        public String image;
        public String is_default;
        public String paypwd;

        /**
         * A no-arg constructor, so a card can be filled through its setters.
         */
        public Card() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
         * reordering a field must change both methods, or every later field shifts. For example,
         * leaving out name on one side would put truename's value into name.
         */
        protected Card(Parcel in) {
            id = in.readString();
            bank_id = in.readString();
            name = in.readString();
            truename = in.readString();
            bankname = in.readString();
            bankaddress = in.readString();
            bankcard = in.readString();
            bankuser = in.readString();
            image = in.readString();
            is_default = in.readString();
            paypwd = in.readString();
        }

        /**
         * This order is the read order of the Parcel constructor. Every field is written, paypwd
         * included.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(bank_id);
            dest.writeString(name);
            dest.writeString(truename);
            dest.writeString(bankname);
            dest.writeString(bankaddress);
            dest.writeString(bankcard);
            dest.writeString(bankuser);
            dest.writeString(image);
            dest.writeString(is_default);
            dest.writeString(paypwd);
        }

        /**
         * 0, since every field is a plain string and none is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The platform calls createFromParcel to rebuild a card from a Parcel, for example from an
         * Intent extra or a Bundle, and newArray when it needs an array of cards.
         */
        public static final Creator<Card> CREATOR = new Creator<Card>() {
            @Override
            public Card createFromParcel(Parcel in) {
                return new Card(in);
            }

            @Override
            public Card[] newArray(int size) {
                return new Card[size];
            }
        };

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBank_id() {
            return bank_id;
        }

        public void setBank_id(String bank_id) {
            this.bank_id = bank_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public String getBankname() {
            return bankname;
        }

        public void setBankname(String bankname) {
            this.bankname = bankname;
        }

        public String getBankaddress() {
            return bankaddress;
        }

        public void setBankaddress(String bankaddress) {
            this.bankaddress = bankaddress;
        }

        public String getBankcard() {
            return bankcard;
        }

        public void setBankcard(String bankcard) {
            this.bankcard = bankcard;
        }

        public String getBankuser() {
            return bankuser;
        }

        public String getImage() {
            return image;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public void setPaypwd(String paypwd) {
            this.paypwd = paypwd;
        }
    }
}
