/*
 * Holds one user's profile, login and settings data as a plain object that Android can pass
 * between components as a Parcelable. The SerializedName annotations map JSON keys such as uid,
 * mobile and guid onto differently named fields. writeToParcel and the Parcel constructor must
 * list the fields in the same order and with the same types, because a Parcel carries no field
 * names. A few getters add fallbacks: getIs_cw returns "0" for an empty value, getNickName falls
 * back to userName, and getSNickName masks the name it picks.
 */
package common.app.lg4e.entity;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class Account implements Parcelable {
    /**
     * Boxed, so an absent id stays null; writeToParcel uses writeValue for it so that null
     * survives parceling, and getId can return null.
     */
    public Long id;
    /**
     * JSON key uid is read into innerAccount; toShortString prints this same value under the label
     * userId.
     */
    @SerializedName("uid")
    public String innerAccount;
    @SerializedName("username")
    public String userName;
    /**
     * 绑定的手机号码
     */
    @SerializedName("mobile")
    public String account;
    /**
     * 真实姓名
     **/
    @SerializedName("truename")
    public String name;
    @SerializedName("nickname")
    public String nickName;
    @SerializedName("logo")
    public String ico;
    public String bio;
    /**
     * 性别
     **/
    @SerializedName("sex")
    public String gender;
    /**
     * 令牌标识
     **/
    @SerializedName("guid")
    public String accessToken;
    /**
     * JSON key robot_name fills this field; getRobot and setRobot read and write it.
     */
    @SerializedName("robot_name")
    public String robot;
    /**
     * Boxed like id and parceled the same way, so it can be null after a round trip through a
     * Parcel.
     */
    public Long createTime;
    public int current;
    public String pwd;
    public int status;
    public String email;
    public String openid;
    public String type;
    public String unionid;
    public String rank;
    public String loginUser;
    public String qrcode;
    public String qrcode_type;
    public String is_shop;
    //快捷付款码
    public String quick_pay;
    //生日
    public String birthday;
    //省份
    public String province;
    //市
    public String city;
    public String county;
    public String town;
    //省份
    public String province_code;
    //市
    public String city_code;
    public String county_code;
    public String town_code;
    //手机区号
    public String country_code;
    public String c2c_nickname;
    public String c2c_mobile;
    public String fee_qyc_discount;
    public String synopsis;
    public String is_cw;
    public int fee_use_qyc;
    public int reject_c2c_nickname;
    public int is_set_question;
    public int approveC1;
    public int approveC2;
    public int approveC3;
    public int is_open_ocr;
    //是否使用弱密码
    public int is_weak_pwd;
    public String address;//详细地址
    public int supply_enter;
    public int supply_enter_pay;
    /**
     * Has no getter or setter in this class; it is carried only through the Parcel, as the last
     * int written and read.
     */
    public int is_google_verify;
    public int approve_supply;
    public String cancel_limit;

    public int approve_user;

    /**
     * Leaves every reference field null and every int 0, so a bare instance gives null from most
     * getters and "0" from getIs_cw.
     */
    public Account() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAccount() {
        return account;
    }

    public String getAddress() {
        return address;
    }

    public int getApproveC1() {
        return approveC1;
    }

    public int getApproveC2() {
        return approveC2;
    }

    public int getApproveC3() {
        return approveC3;
    }

    public int getApprove_supply() {
        return approve_supply;
    }

    public int getApprove_user() {
        return approve_user;
    }

    public String getBio() {
        return bio;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getC2c_mobile() {
        return c2c_mobile;
    }

    public String getC2c_nickname() {
        return c2c_nickname;
    }

    public String getCancel_limit() {
        return cancel_limit;
    }

    public String getCity() {
        return city;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getCounty() {
        return county;
    }

    public String getCounty_code() {
        return county_code;
    }

    /**
     * May return null; assigning the result to a primitive long unboxes it and throws
     * NullPointerException in that case.
     */
    public Long getCreateTime() {
        return createTime;
    }

    public int getCurrent() {
        return current;
    }

    public String getEmail() {
        return email;
    }

    public String getFee_qyc_discount() {
        return fee_qyc_discount;
    }

    public int getFee_use_qyc() {
        return fee_use_qyc;
    }

    public String getGender() {
        return gender;
    }

    public String getIco() {
        return ico;
    }

    /**
     * Same null rule as getCreateTime: unboxing a missing id throws.
     */
    public Long getId() {
        return id;
    }

    public String getInnerAccount() {
        return innerAccount;
    }

    public String getIs_cw() {
        // TextUtils.isEmpty is true for both null and "", so either gives "0". Any other value,
        // including whitespace, is returned unchanged.
        if (TextUtils.isEmpty(is_cw)) {
            return "0";
        }
        return is_cw;
    }

    public int getIs_open_ocr() {
        return is_open_ocr;
    }

    public int getIs_set_question() {
        return is_set_question;
    }

    public String getIs_shop() {
        return is_shop;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        // Falls back only when nickName is null or empty; the result is still null if userName is
        // null as well.
        return TextUtils.isEmpty(nickName) ? getUserName() : nickName;
    }

    public String getOpenid() {
        return openid;
    }

    public String getProvince() {
        return province;
    }

    public String getProvince_code() {
        return province_code;
    }

    public String getPwd() {
        return pwd;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getQrcode_type() {
        return qrcode_type;
    }

    public String getQuick_pay() {
        return quick_pay;
    }

    public String getRank() {
        return rank;
    }

    public int getReject_c2c_nickname() {
        return reject_c2c_nickname;
    }

    public String getRobot() {
        return robot;
    }

    /**
     * Returns a masked nickname that keeps the first character, and the last one when the name is
     * longer than two characters. For example, "alice" gives "a****e" and "ab" gives "a****".
     * nickName itself is left as it is, so every call gives the same result. An empty nickName is
     * masked from userName instead. If both are empty, substring(0, 1) throws.
     */
    public String getSNickName() {
        String nickName = this.nickName;
        if (TextUtils.isEmpty(nickName)) {
            nickName = userName;
        }
        // When nickName is empty and userName is null, this length() call throws
        // NullPointerException before any substring is taken.
        if (nickName.length() > 2) {
            String first = nickName.substring(0, 1);
            String last = nickName.substring(nickName.length() - 1, nickName.length());
            nickName = first + "****" + last;
        } else {
            String first = nickName.substring(0, 1);
            nickName = first + "****";
        }

        return nickName;
    }

    public int getStatus() {
        return status;
    }

    public int getSupply_enter() {
        return supply_enter;
    }

    public int getSupply_enter_pay() {
        return supply_enter_pay;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getTown() {
        return town;
    }

    public String getTown_code() {
        return town_code;
    }

    public String getType() {
        return type;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getUserName() {
        return userName;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApproveC1(int approveC1) {
        this.approveC1 = approveC1;
    }

    public void setApproveC2(int approveC2) {
        this.approveC2 = approveC2;
    }

    public void setApproveC3(int approveC3) {
        this.approveC3 = approveC3;
    }

    public void setApprove_supply(int approve_supply) {
        this.approve_supply = approve_supply;
    }

    public void setApprove_user(int approve_user) {
        this.approve_user = approve_user;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setC2c_mobile(String c2c_mobile) {
        this.c2c_mobile = c2c_mobile;
    }

    public void setC2c_nickname(String c2c_nickname) {
        this.c2c_nickname = c2c_nickname;
    }

    public void setCancel_limit(String cancel_limit) {
        this.cancel_limit = cancel_limit;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCounty_code(String county_code) {
        this.county_code = county_code;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFee_qyc_discount(String fee_qyc_discount) {
        this.fee_qyc_discount = fee_qyc_discount;
    }

    public void setFee_use_qyc(int fee_use_qyc) {
        this.fee_use_qyc = fee_use_qyc;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInnerAccount(String innerAccount) {
        this.innerAccount = innerAccount;
    }

    /**
     * Stores the raw value; the "0" default for an empty value is applied only when getIs_cw reads
     * it.
     */
    public void setIs_cw(String is_cw) {
        this.is_cw = is_cw;
    }

    public void setIs_open_ocr(int is_open_ocr) {
        this.is_open_ocr = is_open_ocr;
    }

    public void setIs_set_question(int is_set_question) {
        this.is_set_question = is_set_question;
    }

    public void setIs_shop(String is_shop) {
        this.is_shop = is_shop;
    }

    public void setLoginUser(String loginUser) {
        this.loginUser = loginUser;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Passing null or "" makes getNickName return userName and makes getSNickName mask userName
     * instead.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setQrcode_type(String qrcode_type) {
        this.qrcode_type = qrcode_type;
    }

    public void setQuick_pay(String quick_pay) {
        this.quick_pay = quick_pay;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setReject_c2c_nickname(int reject_c2c_nickname) {
        this.reject_c2c_nickname = reject_c2c_nickname;
    }

    public void setRobot(String robot) {
        this.robot = robot;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSupply_enter(int supply_enter) {
        this.supply_enter = supply_enter;
    }

    public void setSupply_enter_pay(int supply_enter_pay) {
        this.supply_enter_pay = supply_enter_pay;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public void setTown_code(String town_code) {
        this.town_code = town_code;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Prints six naming fields only. id is left out, and innerAccount appears as userId, so this
     * output and toString label the same value differently.
     */
    public String toShortString() {
        return "Account{" +
                ", userId='" + innerAccount + '\'' +
                ", userName='" + userName + '\'' +
                ", account='" + account + '\'' +
                ", name='" + name + '\'' +
                ", nickName='" + nickName + '\'' +
                ", loginUser='" + loginUser + '\'' +
                '}';
    }

    @Override
    public String toString() {
        // Covers id through loginUser; the region, address, shop, c2c, approval and flag fields
        // are not included. status is an int but is printed inside quotes.
        return "Account{" +
                "id=" + id +
                ", innerAccount='" + innerAccount + '\'' +
                ", userName='" + userName + '\'' +
                ", account='" + account + '\'' +
                ", name='" + name + '\'' +
                ", nickName='" + nickName + '\'' +
                ", ico='" + ico + '\'' +
                ", bio='" + bio + '\'' +
                ", email='" + email + '\'' +
                ", gender=" + gender +
                ", accessToken='" + accessToken + '\'' +
                ", robot='" + robot + '\'' +
                ", createTime=" + createTime +
                ", current=" + current +
                ", pwd='" + pwd + '\'' +
                ", status='" + status + '\'' +
                ", openid='" + openid + '\'' +
                ", type='" + type + '\'' +
                ", unionid='" + unionid + '\'' +
                ", loginUser='" + loginUser + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the Long with its type, or writes a null marker, so a null id comes back
        // as null; the readValue call in the Parcel constructor reverses it.
        dest.writeValue(this.id);
        dest.writeString(this.innerAccount);
        dest.writeString(this.userName);
        dest.writeString(this.account);
        dest.writeString(this.name);
        dest.writeString(this.nickName);
        dest.writeString(this.ico);
        dest.writeString(this.bio);
        dest.writeString(this.gender);
        dest.writeString(this.accessToken);
        dest.writeString(this.robot);
        dest.writeString(this.email);
        dest.writeValue(this.createTime);
        // Primitive ints are written raw and have no null state; each must be read back with
        // readInt at the same position.
        dest.writeInt(this.current);
        dest.writeString(this.pwd);
        dest.writeInt(this.status);
        dest.writeString(this.openid);
        dest.writeString(this.type);
        dest.writeString(this.unionid);
        dest.writeString(this.loginUser);
        // From here on the order no longer follows the declaration order. The constructor mirrors
        // this list, so a change in one place must be made in the other.
        dest.writeString(this.is_shop);
        dest.writeString(this.qrcode_type);
        dest.writeString(this.qrcode);
        dest.writeString(this.quick_pay);
        dest.writeString(this.birthday);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.county);
        dest.writeString(this.town);
        dest.writeString(this.province_code);
        dest.writeString(this.city_code);
        dest.writeString(this.county_code);
        dest.writeString(this.town_code);
        // is_weak_pwd sits between town_code and address in the stream; moving it on only one side
        // shifts every later value.
        dest.writeInt(this.is_weak_pwd);
        dest.writeString(this.address);
        dest.writeInt(this.supply_enter);
        dest.writeInt(this.supply_enter_pay);
        dest.writeString(this.cancel_limit);
        // approve_user is written before approve_supply, the reverse of their declaration order,
        // and is read back in that same order.
        dest.writeInt(this.approve_user);
        dest.writeInt(this.approve_supply);
        dest.writeString(this.rank);
        dest.writeString(this.country_code);
        dest.writeString(this.c2c_nickname);
        dest.writeString(this.c2c_mobile);
        dest.writeString(this.fee_qyc_discount);
        dest.writeString(this.synopsis);
        dest.writeString(this.is_cw);
        dest.writeInt(this.fee_use_qyc);
        dest.writeInt(this.reject_c2c_nickname);
        dest.writeInt(this.is_set_question);
        dest.writeInt(this.approveC1);
        dest.writeInt(this.approveC2);
        dest.writeInt(this.approveC3);
        dest.writeInt(this.is_open_ocr);
        // The last value in the stream. A new field has to go after it here and after the matching
        // read in the constructor.
        dest.writeInt(this.is_google_verify);
    }

    /**
     * Reads every field in exactly the order writeToParcel writes them.
     */
    public Account(Parcel in) {
        // The Long class loader lets readValue rebuild the boxed value; the cast yields null when
        // a null marker was written.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.innerAccount = in.readString();
        this.userName = in.readString();
        this.account = in.readString();
        this.name = in.readString();
        this.nickName = in.readString();
        this.ico = in.readString();
        this.bio = in.readString();
        this.gender = in.readString();
        this.accessToken = in.readString();
        this.robot = in.readString();
        this.email = in.readString();
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.current = in.readInt();
        this.pwd = in.readString();
        this.status = in.readInt();
        this.openid = in.readString();
        this.type = in.readString();
        this.unionid = in.readString();
        this.loginUser = in.readString();
        this.is_shop = in.readString();
        this.qrcode_type = in.readString();
        this.qrcode = in.readString();
        this.quick_pay = in.readString();
        this.birthday = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.county = in.readString();
        this.town = in.readString();
        this.province_code = in.readString();
        this.city_code = in.readString();
        this.county_code = in.readString();
        this.town_code = in.readString();
        // Must stay at the same position as the writeInt for is_weak_pwd. Reading one slot out of
        // place makes every later string and int take a neighbour's value.
        this.is_weak_pwd = in.readInt();
        this.address = in.readString();
        this.supply_enter = in.readInt();
        this.supply_enter_pay = in.readInt();
        this.cancel_limit = in.readString();
        this.approve_user = in.readInt();
        this.approve_supply = in.readInt();
        this.rank = in.readString();
        this.country_code = in.readString();
        this.c2c_nickname = in.readString();
        this.c2c_mobile = in.readString();
        this.fee_qyc_discount = in.readString();
        this.synopsis = in.readString();
        // Restores the raw is_cw string, null included; getIs_cw still applies its "0" default
        // afterwards.
        this.is_cw = in.readString();
        this.fee_use_qyc = in.readInt();
        this.reject_c2c_nickname = in.readInt();
        this.is_set_question = in.readInt();
        this.approveC1 = in.readInt();
        this.approveC2 = in.readInt();
        this.approveC3 = in.readInt();
        this.is_open_ocr = in.readInt();
        // Matches the final writeInt; nothing follows it in the Parcel.
        this.is_google_verify = in.readInt();
    }

    /**
     * Android looks up this static CREATOR to rebuild Account objects; createFromParcel hands the
     * Parcel straight to the Parcel constructor.
     */
    public static final Creator<Account> CREATOR = new Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel source) {
            return new Account(source);
        }

        @Override
        public Account[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as Parcelable needs
            // when reading typed arrays.
            return new Account[size];
        }
    };
}
