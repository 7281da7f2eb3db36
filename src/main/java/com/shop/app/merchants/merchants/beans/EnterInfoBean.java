/*
 * Holds a merchant's entry record: personal and contact data, a four-level address with a code
 * beside each name, licence and card images, industry choices, and approval and payment state.
 * Three getters fill in defaults. getApprove_supply copies offline_approve_supply in when its own
 * value is null or empty. getEnter_pay_number turns a null or empty value into "0". getNickname
 * falls back to getUsername. The first two write the default back into the field, so after the
 * first call a direct field read also sees it, while getNickname leaves nickname untouched.
 */
package com.shop.app.merchants.merchants.beans;

import android.text.TextUtils;

import java.util.List;

public class EnterInfoBean {
    public String username;
    public String truename;
    public String nickname;
    public String tel;
    public String qrcode;
    public String sname;
    /**
     * A list of image strings, unlike img_license and business_licence_img, which hold one string
     * each. getImg_card returns this same list reference, so changes made through it show in the
     * bean.
     */
    public List<String> img_card;
    public String img_license;
    public String province_code;
    public String province;
    public String city_code;
    public String city;
    public String county_code;
    public String county;
    public String town_code;
    public String town;
    public String address_detail;
    public String detail;
    public String business_name;
    public String business_licence_no;
    public String business_licence_img;
    public String logo;
    public String disabled;
    /**
     * Starts as an empty string, so getApprove_desc returns "" instead of null until
     * setApprove_desc is called; passing null to that setter brings null back.
     */
    public String approve_desc = "";
    public String approve_supply;
    /**
     * Like approve_desc, starts empty rather than null, so getComment returns a non-null value
     * unless setComment is given null.
     */
    public String comment = "";
    public String card_no;
    public String business_entity;
    public String longitude;
    public String latitude;
    public String industry_id;
    /**
     * getIndustry hands out this list as it is, with no empty default, so it reads null until set,
     * unlike FreightTypeBean.getList.
     */
    public List<IndustryDataBean> industry;
    /**
     * Read by getApprove_supply as its fallback when approve_supply is null or empty.
     */
    public String offline_approve_supply;
    public String enter_pay_number;//入驻总缴费
    public String fuzeren_name;
    public String fuzeren_mobile;
    public String is_enter_pay;
    public String banner_wap;
    public String business_entity_mobile;
    public String getAddress_detail() {
        return address_detail;
    }

    public String getApprove_desc() {
        return approve_desc;
    }

    public String getApprove_supply() {
        // TextUtils.isEmpty is true for both null and "". For example, approve_supply "" with
        // offline_approve_supply "1" returns "1" and leaves approve_supply set to "1". If the
        // fallback is also null, null is returned and the copy is tried again on the next call.
        if (TextUtils.isEmpty(approve_supply)) {
            // Writing into the field means later calls keep returning this value even if
            // offline_approve_supply changes afterwards, as long as the copied value is not empty.
            approve_supply = offline_approve_supply;
        }
        return approve_supply;
    }

    public String getBanner_wap() {
        return banner_wap;
    }

    public String getBusiness_entity() {
        return business_entity;
    }

    public String getBusiness_entity_mobile() {
        return business_entity_mobile;
    }

    public String getBusiness_licence_img() {
        return business_licence_img;
    }

    public String getBusiness_licence_no() {
        return business_licence_no;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getCity() {
        return city;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getComment() {
        return comment;
    }

    public String getCounty() {
        return county;
    }

    public String getCounty_code() {
        return county_code;
    }

    public String getDetail() {
        return detail;
    }

    public String getDisabled() {
        return disabled;
    }

    public String getEnter_pay_number() {
        // Null or "" becomes "0" and is stored, so callers parsing the result as a number get 0
        // instead of failing on a missing value; a non-numeric string is returned unchanged.
        if (TextUtils.isEmpty(enter_pay_number))
            enter_pay_number = "0";
        return enter_pay_number;
    }

    public String getFuzeren_mobile() {
        return fuzeren_mobile;
    }

    public String getFuzeren_name() {
        return fuzeren_name;
    }

    public List<String> getImg_card() {
        return img_card;
    }

    public String getImg_license() {
        return img_license;
    }

    public List<IndustryDataBean> getIndustry() {
        return industry;
    }

    public String getIndustry_id() {
        return industry_id;
    }

    public String getIs_enter_pay() {
        return is_enter_pay;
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

    public String getNickname() {
        // Unlike the two defaulting getters above, this fallback is not stored: nickname stays
        // empty, and the result follows any later change to username. If both are empty,
        // username's own value, possibly null, is returned.
        return TextUtils.isEmpty(nickname) ? getUsername() : nickname;
    }

    public String getOffline_approve_supply() {
        return offline_approve_supply;
    }

    public String getProvince() {
        return province;
    }

    public String getProvince_code() {
        return province_code;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getSname() {
        return sname;
    }

    public String getTel() {
        return tel;
    }

    public String getTown() {
        return town;
    }

    public String getTown_code() {
        return town_code;
    }

    public String getTruename() {
        return truename;
    }

    public String getUsername() {
        return username;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    public void setApprove_desc(String approve_desc) {
        this.approve_desc = approve_desc;
    }

    /**
     * The field does take null or "" here, but getApprove_supply replaces that with
     * offline_approve_supply on its next call.
     */
    public void setApprove_supply(String approve_supply) {
        this.approve_supply = approve_supply;
    }

    public void setBanner_wap(String banner_wap) {
        this.banner_wap = banner_wap;
    }

    public void setBusiness_entity(String business_entity) {
        this.business_entity = business_entity;
    }

    public void setBusiness_entity_mobile(String business_entity_mobile) {
        this.business_entity_mobile = business_entity_mobile;
    }

    public void setBusiness_licence_img(String business_licence_img) {
        this.business_licence_img = business_licence_img;
    }

    public void setBusiness_licence_no(String business_licence_no) {
        this.business_licence_no = business_licence_no;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCounty_code(String county_code) {
        this.county_code = county_code;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }

    /**
     * Storing null or "" is allowed; getEnter_pay_number turns it into "0" the next time it is
     * read.
     */
    public void setEnter_pay_number(String enter_pay_number) {
        this.enter_pay_number = enter_pay_number;
    }

    public void setFuzeren_mobile(String fuzeren_mobile) {
        this.fuzeren_mobile = fuzeren_mobile;
    }

    public void setFuzeren_name(String fuzeren_name) {
        this.fuzeren_name = fuzeren_name;
    }

    public void setImg_card(List<String> img_card) {
        this.img_card = img_card;
    }

    public void setImg_license(String img_license) {
        this.img_license = img_license;
    }

    public void setIndustry(List<IndustryDataBean> industry) {
        this.industry = industry;
    }

    public void setIndustry_id(String industry_id) {
        this.industry_id = industry_id;
    }

    public void setIs_enter_pay(String is_enter_pay) {
        this.is_enter_pay = is_enter_pay;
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

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOffline_approve_supply(String offline_approve_supply) {
        this.offline_approve_supply = offline_approve_supply;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public void setTown_code(String town_code) {
        this.town_code = town_code;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
