/*
 * Represents one supplier's share of an order: identity fields, string totals, a desc note, a list
 * of delivery entries and an optional ziti SinceBean. Each delivery entry holds a name, uid,
 * yunfei total, logis_type options and the product rows. A few members normalise values:
 * getSupply_id strips ".0", getYunfei_total substitutes "0", and desc starts as an empty string.
 * ziti starts null and changes only through its setter or a direct field write.
 */
package com.shop.app.mall.bean;

import android.text.TextUtils;

import java.util.List;

public class ConfirmOrderBean_list_products {
    /**
     supply_id	-string	供货商ID
     sup_name	-string	供货商名称
     total_num	-string	总件数
     total_product_weight	-string	总重量
     total_market_price	-string	市场价
     total_sell_price	-string	总销售价
     total_supply_price	-string	总供货价
     total_pv	-string	总价分数
     total_score	-string
     total_coupon	-string	总优惠券
     yunfei_total	-string	总运费
     desc	-string	备注填写
     delivery_list	-array	配送地址列表
     sup_uid	-string	厂商UID
     sup_uname	-string
     */

    public String supply_id;
    public String sup_name;
    public String total_num;
    public String total_product_weight;
    public String total_market_price;
    public String total_sell_price;
    public String total_supply_price;
    public String total_pv;
    public String total_score;
    public String total_coupon;
    public String yunfei_total;
    /**
     * Starts as "" rather than null, so a caller can append to it or send it without a null check
     * until something sets it to null.
     */
    public String desc = "";
    public String sup_uid;
    public String sup_uname;

    public List<ConfirmOrderBean_list_products_delivery_list> delivery_list;

    public List<ConfirmOrderBean_list_products_delivery_list> getDelivery_list() {
        return delivery_list;
    }

    public void setDelivery_list(List<ConfirmOrderBean_list_products_delivery_list> delivery_list) {
        this.delivery_list = delivery_list;
    }

    /**
     * Strips one trailing ".0" and stores the result, so "42.0" becomes "42". supply_id must be
     * non-null when this runs, since endsWith is called on it directly.
     */
    public String getSupply_id() {
        if (supply_id.endsWith(".0")) {
            supply_id = supply_id.substring(0, supply_id.length() - 2);
        }
        return supply_id;
    }

    public void setSupply_id(String supply_id) {
        this.supply_id = supply_id;
    }

    public String getSup_name() {
        return sup_name;
    }

    public void setSup_name(String sup_name) {
        this.sup_name = sup_name;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getTotal_product_weight() {
        return total_product_weight;
    }

    public void setTotal_product_weight(String total_product_weight) {
        this.total_product_weight = total_product_weight;
    }

    public String getTotal_market_price() {
        return total_market_price;
    }

    public void setTotal_market_price(String total_market_price) {
        this.total_market_price = total_market_price;
    }

    public String getTotal_sell_price() {
        return total_sell_price;
    }

    public void setTotal_sell_price(String total_sell_price) {
        this.total_sell_price = total_sell_price;
    }

    public String getTotal_supply_price() {
        return total_supply_price;
    }

    public void setTotal_supply_price(String total_supply_price) {
        this.total_supply_price = total_supply_price;
    }

    public String getTotal_pv() {
        return total_pv;
    }

    public void setTotal_pv(String total_pv) {
        this.total_pv = total_pv;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getTotal_coupon() {
        return total_coupon;
    }

    public void setTotal_coupon(String total_coupon) {
        this.total_coupon = total_coupon;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either one yields "0". The field
     * itself is not changed, so a direct read still sees null or "". Any other text, such as
     * "12.00", is returned as is.
     */
    public String getYunfei_total() {
        if (TextUtils.isEmpty(yunfei_total))
            return "0";
        return yunfei_total;
    }

    public void setYunfei_total(String yunfei_total) {
        this.yunfei_total = yunfei_total;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSup_uid() {
        return sup_uid;
    }

    public void setSup_uid(String sup_uid) {
        this.sup_uid = sup_uid;
    }

    public String getSup_uname() {
        return sup_uname;
    }

    public void setSup_uname(String sup_uname) {
        this.sup_uname = sup_uname;
    }

    /**
     * Returns null until setZiti or a direct field write supplies a SinceBean.
     */
    public SinceBean getZiti() {
        return ziti;
    }

    public void setZiti(SinceBean ziti) {
        this.ziti = ziti;
    }

    /**
     * 自提点
     */
    public SinceBean ziti = null;
}
