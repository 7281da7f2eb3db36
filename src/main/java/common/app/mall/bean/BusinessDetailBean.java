/*
 * Carries the profile of one merchant as public fields with matching getters and setters, and is
 * nested as supplyInfo inside StoreDetailsBean. It keeps two parallel address sets: province,
 * city, county, town and address, and a second set prefixed with u, alongside user_id and
 * username; no code here copies or compares one set with the other. Every accessor passes its
 * value through unchanged except getUser_id, which normalizes a trailing ".0".
 */
package common.app.mall.bean;

public class BusinessDetailBean {
    public String address;
    public String backgroud;
    public String banner_pc;
    public String banner_wap;
    public String city;//商户所在市
    public String county;
    public String desc;
    /**
     * Numeric fields such as eva, fav_num, industry_id and is_enable_quickpay are ints, so they
     * read 0 whenever the source never sets them, which cannot be told apart from an explicit 0.
     */
    public int eva;
    public int fav_num;
    public String iname;
    public int industry_id;
    public int is_enable_quickpay;
    /**
     * Latitude and longitude are kept as text; callers must parse them before any numeric use, and
     * a null or non-numeric value reaches them unchanged.
     */
    public String latitude;
    public String logo;
    public String longitude;
    public String mobile;
    public String name;
    public String province;//商户所在省
    /**
     * quick_pay is a String kept apart from the int is_enable_quickpay; nothing in this class
     * keeps the two consistent, so each must be set on its own.
     */
    public String quick_pay;
    public String tel;
    public String town;
    /**
     * Start of the u-prefixed address fields; they are filled and read independently of province,
     * city, county, town and address above.
     */
    public String uaddress;
    public String ucity;
    public String ucounty;
    public String uprovince;
    public String user_id;
    public String username;
    public String utown;

    public String getAddress() {
        return address;
    }

    public String getBackgroud() {
        return backgroud;
    }

    public String getBanner_pc() {
        return banner_pc;
    }

    public String getBanner_wap() {
        return banner_wap;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getDesc() {
        return desc;
    }

    public int getEva() {
        return eva;
    }

    public int getFav_num() {
        return fav_num;
    }

    public String getIname() {
        return iname;
    }

    public int getIndustry_id() {
        return industry_id;
    }

    public int getIs_enable_quickpay() {
        return is_enable_quickpay;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLogo() {
        return logo;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getQuick_pay() {
        return quick_pay;
    }

    public String getTel() {
        return tel;
    }

    public String getTown() {
        return town;
    }

    public String getUaddress() {
        return uaddress;
    }

    public String getUcity() {
        return ucity;
    }

    public String getUcounty() {
        return ucounty;
    }

    public String getUprovince() {
        return uprovince;
    }

    /**
     * Unlike the id getters in BarCodeProduct, this one tolerates null and returns it as is.
     * Otherwise a value like "5521.0" comes back as "5521" and the field is overwritten, so direct
     * reads of the public field after this call see the trimmed form too.
     */
    public String getUser_id() {
        if (user_id != null && user_id.endsWith(".0"))
            user_id = user_id.substring(0, user_id.length() - 2);
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getUtown() {
        return utown;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBackgroud(String backgroud) {
        this.backgroud = backgroud;
    }

    public void setBanner_pc(String banner_pc) {
        this.banner_pc = banner_pc;
    }

    public void setBanner_wap(String banner_wap) {
        this.banner_wap = banner_wap;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEva(int eva) {
        this.eva = eva;
    }

    public void setFav_num(int fav_num) {
        this.fav_num = fav_num;
    }

    public void setIname(String iname) {
        this.iname = iname;
    }

    public void setIndustry_id(int industry_id) {
        this.industry_id = industry_id;
    }

    public void setIs_enable_quickpay(int is_enable_quickpay) {
        this.is_enable_quickpay = is_enable_quickpay;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setQuick_pay(String quick_pay) {
        this.quick_pay = quick_pay;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public void setUaddress(String uaddress) {
        this.uaddress = uaddress;
    }

    public void setUcity(String ucity) {
        this.ucity = ucity;
    }

    public void setUcounty(String ucounty) {
        this.ucounty = ucounty;
    }

    public void setUprovince(String uprovince) {
        this.uprovince = uprovince;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUtown(String utown) {
        this.utown = utown;
    }
}
