/*
 * Records one payment received by a merchant: who paid, the merchant, and the fixed, discount,
 * paid and total prices as strings. getId and getSupply_id strip a trailing ".0" and keep the
 * trimmed value in the field; all other accessors pass values straight through.
 */
package com.shop.app.mall.bean;

public class ReceiptRecordBean {
    public String id; //id,
    public String logo; //图片地址,
    public String mobile; //电话,
    public String name; //商家名标识,如果没有商家名称将用游客代替
    public String pay_no; //支付编号,
    /**
     * Stored as an int, so any value read in must fit in 32 bits (at most 2147483647).
     */
    public int pay_time; //时间戳,
    public String price_discount; //现金抵扣,
    public String price_fixed; //原价,
    public String price_pay; //实际支付,
    /**
     * Totals and prices are strings, so summing or comparing them requires parsing; the shown code
     * does no arithmetic on them.
     */
    public String price_total; //总价,
    public String remark; //备注,
    public int status; //0:未支付 1:已支付,
    public String supply_id; //商家id,
    public String supply_name; //商家名称,
    public int supply_type; //补充商家类型
    public String tname; //商家名,
    public int type;//0：优品 1：微商城,
    public String user_name; //付款人会员账号

    /**
     * Trims a trailing ".0" and saves the result, so "25.0" becomes "25"; "25.00" and null come
     * back unchanged.
     */
    public String getId() {
        if(id!=null&&id.endsWith(".0")){
            id = id.substring(0,id.length()-2);
        }
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPay_no() {
        return pay_no;
    }

    public int getPay_time() {
        return pay_time;
    }

    public String getPrice_discount() {
        return price_discount;
    }

    public String getPrice_fixed() {
        return price_fixed;
    }

    public String getPrice_pay() {
        return price_pay;
    }

    public String getPrice_total() {
        return price_total;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Trims the same way as getId, so a supply id of "8.0" is returned and stored as "8". Reading
     * the public field before this call still gives "8.0".
     */
    public String getSupply_id() {
        if(supply_id!=null&&supply_id.endsWith(".0")){
            supply_id = supply_id.substring(0,supply_id.length()-2);
        }
        return supply_id;
    }

    public String getSupply_name() {
        return supply_name;
    }

    public int getSupply_type() {
        return supply_type;
    }

    public String getTname() {
        return tname;
    }

    public int getType() {
        return type;
    }

    public String getUser_name() {
        return user_name;
    }

    /**
     * Stores raw text; the ".0" trimming only happens inside getId.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPay_no(String pay_no) {
        this.pay_no = pay_no;
    }

    public void setPay_time(int pay_time) {
        this.pay_time = pay_time;
    }

    public void setPrice_discount(String price_discount) {
        this.price_discount = price_discount;
    }

    public void setPrice_fixed(String price_fixed) {
        this.price_fixed = price_fixed;
    }

    public void setPrice_pay(String price_pay) {
        this.price_pay = price_pay;
    }

    public void setPrice_total(String price_total) {
        this.price_total = price_total;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * As with setId, nothing is trimmed here; getSupply_id does that on read.
     */
    public void setSupply_id(String supply_id) {
        this.supply_id = supply_id;
    }

    public void setSupply_name(String supply_name) {
        this.supply_name = supply_name;
    }

    public void setSupply_type(int supply_type) {
        this.supply_type = supply_type;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
