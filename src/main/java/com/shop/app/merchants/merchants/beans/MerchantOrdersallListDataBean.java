/*
 * Holds one order row: store_name, order_no, an int status with a separate status_str, totals,
 * refund_info and its product_list. The getters for sell_price_total and yunfei turn a null or
 * empty value into "0" and store it, so callers can parse them without a missing-value check. All
 * other accessors pass their fields through unchanged.
 */
package com.shop.app.merchants.merchants.beans;

import android.text.TextUtils;

import java.util.List;

public class MerchantOrdersallListDataBean {
    public String id;
    public String store_name;
    public String order_no;
    public RefundInfoBean refund_info;
    public String sell_price_total;
    public String yunfei;
    /**
     * An int here, unlike the String status in DeliverGoodsOrder, and it reads 0 when unset;
     * status_str is a separate field that nothing in this bean keeps in step with it.
     */
    public int status;
    public String status_str;
    public String number_total;
    public List<MerchantOrdersProductListBean> product_list;

    public String getId() {
        return id;
    }

    public String getNumber_total() {
        return number_total;
    }

    public String getOrder_no() {
        return order_no;
    }

    public List<MerchantOrdersProductListBean> getProduct_list() {
        return product_list;
    }

    public RefundInfoBean getRefund_info() {
        return refund_info;
    }

    public String getSell_price_total() {
        // For example, "" becomes "0" and stays "0" on later reads, while "12.50" is returned as
        // is; a non-numeric value is not checked.
        if (TextUtils.isEmpty(sell_price_total))
            sell_price_total = "0";
        return sell_price_total;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_str() {
        return status_str;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getYunfei() {
        // Same default as getSell_price_total, so a null yunfei yields "0" and the two can be
        // parsed and added without a null check.
        if (TextUtils.isEmpty(yunfei))
            yunfei = "0";
        return yunfei;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNumber_total(String number_total) {
        this.number_total = number_total;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setProduct_list(List<MerchantOrdersProductListBean> product_list) {
        this.product_list = product_list;
    }

    public void setRefund_info(RefundInfoBean refund_info) {
        this.refund_info = refund_info;
    }

    public void setSell_price_total(String sell_price_total) {
        this.sell_price_total = sell_price_total;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_str(String status_str) {
        this.status_str = status_str;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setYunfei(String yunfei) {
        this.yunfei = yunfei;
    }
}
