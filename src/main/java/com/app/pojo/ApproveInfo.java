package com.app.pojo;

import lib.json.bind.annotation.FieldAlias;

import common.app.base.pojo.BaseBean;

/**
 * Identity verification info. FieldAlias maps the server's snake_case keys onto these camel-case
 * fields.
 */
public class ApproveInfo extends BaseBean{

@FieldAlias("address")
    public String address;
@FieldAlias("card_no")
    public String cardNo;

    /**
     * This field has no alias, so its Java name must match the server key exactly.
     */
    public String card_type;
/**
 * The city, county, province and town fields hold the raw server values.
 */
@FieldAlias("city")
    public String cityId;
@FieldAlias("county")
    public String countyId;
@FieldAlias("img_card")
    public String imgCard;
@FieldAlias("province")
    public String provinceId;
@FieldAlias("town")
    public String townId;
@FieldAlias("truename")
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
