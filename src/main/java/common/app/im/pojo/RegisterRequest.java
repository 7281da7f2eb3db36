/*
 * Carries the fields of a registration form between Android components as a Parcelable.
 * writeToParcel writes sixteen strings and then two ints in a fixed order. The Parcel constructor,
 * reached through CREATOR when a Parcel is unpacked, reads them back in that same order. The
 * getters and setters only read and write the public fields, so code can change the same state
 * through either route without any validation.
 */
package common.app.im.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The registration form, handed from the register screen to the password screen.
 */
public class RegisterRequest implements Parcelable {
    public String username;
    public String nickname;
    public String mobile;
    public String verify;
    public String passwd_one;
    public String pay_password;
    public String intro;
    public String province;
    /**
     * Each place name has a matching *_code field, and both are written to the parcel.
     */
    public String province_code;
    public String city;
    public String city_code;
    public String county;
    public String county_code;
    public String town;
    public String town_code;
    public String address;
    /**
     * agreement and showPayPwd are plain ints and are 0 after the no-argument constructor.
     */
    public int agreement;
    public int showPayPwd;

    /**
     * Leaves every string null and both ints 0. writeString accepts null and readString returns
     * it, so unset strings come back as null after a round trip.
     */
    public RegisterRequest() {
    }

    /**
     * The reads must follow writeToParcel exactly. All the strings share one type, so a swapped
     * pair would move a value, for example city into province, with no error.
     */
    public RegisterRequest(Parcel in) {
        username = in.readString();
        nickname = in.readString();
        mobile = in.readString();
        verify = in.readString();
        passwd_one = in.readString();
        pay_password = in.readString();
        intro = in.readString();
        province = in.readString();
        province_code = in.readString();
        city = in.readString();
        city_code = in.readString();
        county = in.readString();
        county_code = in.readString();
        town = in.readString();
        town_code = in.readString();
        address = in.readString();
        // The two ints come after all sixteen strings, matching where writeToParcel puts them.
        agreement = in.readInt();
        showPayPwd = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username);
        dest.writeString(nickname);
        dest.writeString(mobile);
        dest.writeString(verify);
        dest.writeString(passwd_one);
        dest.writeString(pay_password);
        dest.writeString(intro);
        dest.writeString(province);
        dest.writeString(province_code);
        dest.writeString(city);
        dest.writeString(city_code);
        dest.writeString(county);
        dest.writeString(county_code);
        dest.writeString(town);
        dest.writeString(town_code);
        dest.writeString(address);
        dest.writeInt(agreement);
        dest.writeInt(showPayPwd);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds CREATOR by this exact static field name to rebuild instances. newArray lets it
     * make typed arrays.
     */
    public static final Creator<RegisterRequest> CREATOR = new Creator<RegisterRequest>() {
        @Override
        public RegisterRequest createFromParcel(Parcel in) {
            return new RegisterRequest(in);
        }

        @Override
        public RegisterRequest[] newArray(int size) {
            return new RegisterRequest[size];
        }
    };

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public String getPasswd_one() {
        return passwd_one;
    }

    public void setPasswd_one(String passwd_one) {
        this.passwd_one = passwd_one;
    }

    public String getPay_password() {
        return pay_password;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince_code() {
        return province_code;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getCounty_code() {
        return county_code;
    }

    public void setCounty_code(String county_code) {
        this.county_code = county_code;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getTown_code() {
        return town_code;
    }

    public void setTown_code(String town_code) {
        this.town_code = town_code;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAgreement() {
        return agreement;
    }

    public void setAgreement(int agreement) {
        this.agreement = agreement;
    }

    public int getShowPayPwd() {
        return showPayPwd;
    }

    public void setShowPayPwd(int showPayPwd) {
        this.showPayPwd = showPayPwd;
    }
}
