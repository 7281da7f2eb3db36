/*
 * Extends BaseBean with public order fields and no accessors, so callers set the fields directly.
 * Unset strings and Maps stay null, while buy_type and video_type default to 0. The three raw Map
 * fields carry unchecked key and value types.
 */
package com.shop.app.my.beans;

import common.app.base.pojo.BaseBean;

import java.util.Map;

public class PayOrderBean extends BaseBean{

    public String address_id;
    public String deduction_coupon_user_id;
    public String order_name;
    public String wholesale_params;
    public String num;
    public int buy_type;
    public String op_ids;
    public int video_type;
    public String is_private;
    public String video_type_id;
    public String type;
    public Map desc;
    public String is_invoice;
    public String header;
    public String tax_no;
    public String bank_account;
    public String company_phone;
    public String bank_name;
    public String license_address;
    public Map logtype;
    public Map logtype_duid;

}
