/*
 * Holds profile fields taken from a server reply as public fields, with read-only getters and no
 * setters. getSuoTruename derives a masked display form of truename.
 */
package common.app.im.pojo;

/**
 * The signed-in user's profile as the server returns it.
 */
public class UserInfo {
    public String username;
    public String nickname;
    public String truename;
    public String logo;
    public String logo_fandom_bg;
    public String mobile;
    public int rank;
    public int sex;
    public String birthday;
    public String province;
    public String city;
    public String county;
    public String town;
    public String address;
    public String pay_password;
    public int approve_user;
    public String is_shop;
    public String qrcode;
    public String quick_pay;

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTruename() {
        return truename;
    }

    public String getLogo() {
        return logo;
    }

    public String getLogo_fandom_bg() {
        return logo_fandom_bg;
    }

    public String getMobile() {
        return mobile;
    }

    public int getRank() {
        return rank;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getTown() {
        return town;
    }

    public String getAddress() {
        return address;
    }

    public String getPay_password() {
        return pay_password;
    }

    public int getApprove_user() {
        return approve_user;
    }

    public String getIs_shop() {
        return is_shop;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getQuick_pay() {
        return quick_pay;
    }

    /**
     * The real name with all but its last character hidden, in brackets, e.g. "(*明)".
     */
    public String getSuoTruename() {
        // A null or empty name gives "" without brackets, so callers can show the result directly.
        if (truename == null || truename.isEmpty()) {
            return "";
        }
        StringBuilder masked = new StringBuilder("(");
        // Starting at 1 writes one star for each character except the last. For example, "ABC"
        // gives "(" + "**" + "C" + ")" = "(**C)". A one-character name "A" gives "(A)" with no
        // stars.
        for (int i = 1; i < truename.length(); i++) {
            masked.append('*');
        }
        return masked.append(truename.charAt(truename.length() - 1)).append(')').toString();
    }
}
