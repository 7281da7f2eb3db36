/*
 * Holds wallet data as two string maps plus a list of Wallet entries. Each Wallet keeps integer
 * flags and text fields, and can be written to and rebuilt from an Android Parcel, so it can be
 * passed through Intents or Bundles. The balance text can also be read as the part before the
 * decimal point and the part from the decimal point on.
 */
package com.app.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Map;

public class WalletInfo {


    public Map<String, String> userWallet;
    public Map<String, String> walletConf;
    public ArrayList<Wallet> wallets;

    public Map getUserWallet() {
        return userWallet;
    }

    public void setUserWallet(Map userWallet) {
        this.userWallet = userWallet;
    }

    public Map getWalletConf() {
        return walletConf;
    }

    public void setWalletConf(Map walletConf) {
        this.walletConf = walletConf;
    }

    public ArrayList<Wallet> getWallets() {
        return wallets;
    }

    public void setWallets(ArrayList<Wallet> wallets) {
        this.wallets = wallets;
    }

    /**
     * Parcelable wallet entry; every field written by writeToParcel is read back by the Parcel
     * constructor.
     */
    public static class Wallet implements Parcelable {
        public int point;
        public int type;

        public int takecash;
        public int recharge;
        public int refundreturn;
        public String name;
        public String field;
        public String logo;
        public String balance;
        /**
         * Reads fields in exactly the order writeToParcel writes them: name, field, five ints,
         * then logo and balance. Reordering or adding a field on one side only would put values
         * into the wrong fields.
         */
        public Wallet(Parcel in) {
            name = in.readString();
            field = in.readString();
            point = in.readInt();
            type = in.readInt();
            takecash = in.readInt();
            recharge = in.readInt();
            refundreturn = in.readInt();
            logo = in.readString();
            balance = in.readString();
        }

        /**
         * Android uses this CREATOR to rebuild Wallet objects and arrays when unparceling; it must
         * stay public static and named CREATOR.
         */
        public static final Creator<Wallet> CREATOR = new Creator<Wallet>() {
            @Override
            public Wallet createFromParcel(Parcel in) {
                return new Wallet(in);
            }

            @Override
            public Wallet[] newArray(int size) {
                return new Wallet[size];
            }
        };

        public String getBalance() {
            return balance;
        }

        public String getField() {
            return field;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public int getPoint() {
            return point;
        }

        public int getRecharge() {
            return recharge;
        }

        public int getRefundreturn() {
            return refundreturn;
        }

        public int getTakecash() {
            return takecash;
        }

        public int getType() {
            return type;
        }

        /**
         * Returns the balance from the dot on, so "12.50" gives ".50". Null, dot-less, or
         * dot-first text such as ".5" gives "00", because indexOf must be greater than 0.
         */
        public String getXBalance() {
            return balance != null && balance.indexOf(".") > 0 ? balance.substring(balance.indexOf("."), balance.length()) : "00";
        }

        /**
         * Returns the text before the dot, so "12.50" gives "12". Null, dot-less or dot-first
         * balances are returned unchanged, so null stays null.
         */
        public String getZBalance() {
            return balance != null && balance.indexOf(".") > 0 ? balance.substring(0, balance.indexOf(".")) : balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setField(String field) {
            this.field = field;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public void setRecharge(int recharge) {
            this.recharge = recharge;
        }

        public void setRefundreturn(int refundreturn) {
            this.refundreturn = refundreturn;
        }

        public void setTakecash(int takecash) {
            this.takecash = takecash;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as read in Wallet(Parcel)
            dest.writeString(name);
            dest.writeString(field);

            dest.writeInt(point);
            dest.writeInt(type);
            dest.writeInt(takecash);
            dest.writeInt(recharge);
            dest.writeInt(refundreturn);

            dest.writeString(logo);
            dest.writeString(balance);
        }
    }
}
