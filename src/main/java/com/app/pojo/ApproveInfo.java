/*
 * Data holder whose fields Gson fills from the JSON keys named by @SerializedName, with a getter
 * and setter per field that only read or write it. It extends BaseBean.
 */
package com.app.pojo;

import com.google.gson.annotations.SerializedName;

import common.app.base.pojo.BaseBean;

public class ApproveInfo extends BaseBean{

@SerializedName("address")
    public String address;
@SerializedName("card_no")
    public String cardNo;

    /**
     * card_type has no annotation, so Gson reads and writes it under its own field name
     * "card_type".
     */
    public String card_type;
/**
 * The JSON keys "province", "city", "county" and "town" land in the *Id fields; ApproveState
 * receives ids under keys ending in "_id".
 */
@SerializedName("city")
    public String cityId;
@SerializedName("county")
    public String countyId;
/**
 * img_card is a single String here, while ApproveState maps the same key to a list of strings.
 */
@SerializedName("img_card")
    public String imgCard;
@SerializedName("province")
    public String provinceId;
@SerializedName("town")
    public String townId;
@SerializedName("truename")
    public String trueName;
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCountyId() {
        return countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public String getImgCard() {
        return imgCard;
    }

    public void setImgCard(String imgCard) {
        this.imgCard = imgCard;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getTownId() {
        return townId;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }
}
