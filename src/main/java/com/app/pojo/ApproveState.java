/*
 * Gson-mapped status record holding region names next to their ids, card type choices and card
 * images.
 */
package com.app.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApproveState {

    @SerializedName("user_id")
    public String userId;
    public String username;
    public String province;
    public String city;
    public String county;
    public String town;
    @SerializedName("card_no")
    public String cardNo;
    public String truename;
    public String comment;
    public String detail;
    public String status;
    /**
     * Region names and region ids arrive as separate keys, and both are kept.
     */
    @SerializedName("province_id")
    public String provinceId;
    @SerializedName("city_id")
    public String cityId;
    @SerializedName("county_id")
    public String countyId;
    @SerializedName("town_id")
    public String townId;

    public List<CardTypes> card_types;
    @SerializedName("img_card")
    public List<String> imgCard;

    /**
     * Element of card_types; Gson fills card_id and card_name by field name.
     */
    public class CardTypes {
        public String card_id;
        public String card_name;
    }
}
