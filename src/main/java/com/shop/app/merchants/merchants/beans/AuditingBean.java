/*
 * Holds one refund or after-sales record for an order: order and product ids, status codes,
 * timestamps, prices, buyer and seller contact data, a nested Logistics block and a list of
 * RefundFee amounts. Nearly every value is kept as a String, with has_goods_return the only
 * boolean in the outer class. The class does no parsing, validation or conversion, so callers
 * interpret the text. Logistics and RefundFee are non-static inner classes, so each instance is
 * tied to an enclosing AuditingBean.
 */
package com.shop.app.merchants.merchants.beans;

import java.util.List;

public class AuditingBean {

    /**
     * Order and product identifiers are Strings, and product_num is text too, so any quantity
     * arithmetic needs parsing first.
     */
    public String order_id;
    public String order_no;
    public String product_id;
    public String product_name;
    public String product_num;
    /**
     * order_status_en, cs_status_en and refund_status_en hold status codes as raw text; this class
     * has no enum or mapping for them, so they are compared as strings.
     */
    public String order_status_en;
    public String cs_status_en;
    public String refund_type;
    public String refund_no;
    /**
     * w_time, goods_return_time, money_return_time, pay_time and close_time are stored as text
     * with no format enforced here; null or empty values pass through unchanged.
     */
    public String w_time;
    public String goods_return_time;
    public String money_return_time;
    public String refund_status_en;
    public String goods_status_cn;
    public String refund_reason_cn;
    public String refund_reason_desc;
    /**
     * sell_price and sell_price_total are set independently; the total is not derived here from
     * sell_price and product_num, so the two can disagree if written separately.
     */
    public String sell_price;
    public String sell_price_total;
    public String buyer_id;
    public String buyer_name;
    public String buyer_avatar;
    public String buyer_tel;
    public String seller_id;
    public String seller_name;
    public String seller_avatar;
    public String seller_tel;
    public String image;
    public String spec_name;
    public String pay_time;
    /**
     * can_close_refund and can_guestbook are flags held as String, not boolean, so a caller must
     * compare their text, and either is null until set.
     */
    public String can_close_refund;
    public String can_guestbook;
    /**
     * Defaults to false; its getter is getHas_goods_return rather than an is-prefixed name.
     */
    public boolean has_goods_return;
    /**
     * format_remain_time and remain_time are separate Strings; neither is computed from the other
     * in this class.
     */
    public String format_remain_time;
    /**
     * Stays null until set, so code reading getLogistics() must check for null before calling its
     * accessors.
     */
    public Logistics logistics;
    public String close_time;
    public String remain_time;
    public String close_reason_en;
    /**
     * Null until set; each RefundFee pairs a wallet name with an amount string, so a total means
     * parsing and summing the entries on the caller's side.
     */
    public List<RefundFee> refund_fee;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_num() {
        return product_num;
    }

    public void setProduct_num(String product_num) {
        this.product_num = product_num;
    }

    public String getOrder_status_en() {
        return order_status_en;
    }

    public void setOrder_status_en(String order_status_en) {
        this.order_status_en = order_status_en;
    }

    public String getCs_status_en() {
        return cs_status_en;
    }

    public void setCs_status_en(String cs_status_en) {
        this.cs_status_en = cs_status_en;
    }

    public String getRefund_type() {
        return refund_type;
    }

    public void setRefund_type(String refund_type) {
        this.refund_type = refund_type;
    }

    public String getRefund_no() {
        return refund_no;
    }

    public void setRefund_no(String refund_no) {
        this.refund_no = refund_no;
    }

    public String getW_time() {
        return w_time;
    }

    public void setW_time(String w_time) {
        this.w_time = w_time;
    }

    public String getGoods_return_time() {
        return goods_return_time;
    }

    public void setGoods_return_time(String goods_return_time) {
        this.goods_return_time = goods_return_time;
    }

    public String getMoney_return_time() {
        return money_return_time;
    }

    public void setMoney_return_time(String money_return_time) {
        this.money_return_time = money_return_time;
    }

    public String getRefund_status_en() {
        return refund_status_en;
    }

    public void setRefund_status_en(String refund_status_en) {
        this.refund_status_en = refund_status_en;
    }

    public String getGoods_status_cn() {
        return goods_status_cn;
    }

    public void setGoods_status_cn(String goods_status_cn) {
        this.goods_status_cn = goods_status_cn;
    }

    public String getRefund_reason_cn() {
        return refund_reason_cn;
    }

    public void setRefund_reason_cn(String refund_reason_cn) {
        this.refund_reason_cn = refund_reason_cn;
    }

    public String getRefund_reason_desc() {
        return refund_reason_desc;
    }

    public void setRefund_reason_desc(String refund_reason_desc) {
        this.refund_reason_desc = refund_reason_desc;
    }

    public String getSell_price() {
        return sell_price;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public String getSell_price_total() {
        return sell_price_total;
    }

    public void setSell_price_total(String sell_price_total) {
        this.sell_price_total = sell_price_total;
    }

    public String getBuyer_id() {
        return buyer_id;
    }

    public void setBuyer_id(String buyer_id) {
        this.buyer_id = buyer_id;
    }

    public String getBuyer_name() {
        return buyer_name;
    }

    public void setBuyer_name(String buyer_name) {
        this.buyer_name = buyer_name;
    }

    public String getBuyer_avatar() {
        return buyer_avatar;
    }

    public void setBuyer_avatar(String buyer_avatar) {
        this.buyer_avatar = buyer_avatar;
    }

    public String getBuyer_tel() {
        return buyer_tel;
    }

    public void setBuyer_tel(String buyer_tel) {
        this.buyer_tel = buyer_tel;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getSeller_avatar() {
        return seller_avatar;
    }

    public void setSeller_avatar(String seller_avatar) {
        this.seller_avatar = seller_avatar;
    }

    public String getSeller_tel() {
        return seller_tel;
    }

    public void setSeller_tel(String seller_tel) {
        this.seller_tel = seller_tel;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getCan_close_refund() {
        return can_close_refund;
    }

    public void setCan_close_refund(String can_close_refund) {
        this.can_close_refund = can_close_refund;
    }

    public String getCan_guestbook() {
        return can_guestbook;
    }

    public void setCan_guestbook(String can_guestbook) {
        this.can_guestbook = can_guestbook;
    }

    public boolean getHas_goods_return() {
        return has_goods_return;
    }

    public void setHas_goods_return(boolean has_goods_return) {
        this.has_goods_return = has_goods_return;
    }

    public String getFormat_remain_time() {
        return format_remain_time;
    }

    public void setFormat_remain_time(String format_remain_time) {
        this.format_remain_time = format_remain_time;
    }

    public Logistics getLogistics() {
        return logistics;
    }

    public void setLogistics(Logistics logistics) {
        this.logistics = logistics;
    }

    public String getClose_time() {
        return close_time;
    }

    public void setClose_time(String close_time) {
        this.close_time = close_time;
    }

    public String getRemain_time() {
        return remain_time;
    }

    public void setRemain_time(String remain_time) {
        this.remain_time = remain_time;
    }

    public String getClose_reason_en() {
        return close_reason_en;
    }

    public void setClose_reason_en(String close_reason_en) {
        this.close_reason_en = close_reason_en;
    }

    public List<RefundFee> getRefund_fee() {
        return refund_fee;
    }

    public void setRefund_fee(List<RefundFee> refund_fee) {
        this.refund_fee = refund_fee;
    }

    /**
     * Delivery details for the record: remarks from both sides, a company name and phone, a
     * tracking number, and a contact name, mobile and address, all as Strings with plain
     * accessors.
     */
    public class Logistics {
        public String seller_remark;
        public String buyer_remark;
        public String com_tel;
        public String name;
        public String logistics_com;
        public String logistics_no;
        public String mobile;
        public String address;

        public String getSeller_remark() {
            return seller_remark;
        }

        public void setSeller_remark(String seller_remark) {
            this.seller_remark = seller_remark;
        }

        public String getBuyer_remark() {
            return buyer_remark;
        }

        public void setBuyer_remark(String buyer_remark) {
            this.buyer_remark = buyer_remark;
        }

        public String getCom_tel() {
            return com_tel;
        }

        public void setCom_tel(String com_tel) {
            this.com_tel = com_tel;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogistics_com() {
            return logistics_com;
        }

        public void setLogistics_com(String logistics_com) {
            this.logistics_com = logistics_com;
        }

        public String getLogistics_no() {
            return logistics_no;
        }

        public void setLogistics_no(String logistics_no) {
            this.logistics_no = logistics_no;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * One refund share: wallet_name labels it and amount holds the value as text; being a
     * non-static inner class, it needs an enclosing AuditingBean to be created.
     */
    public class RefundFee {

        public String wallet_name;
        public String amount;

        public String getWallet_name() {
            return wallet_name;
        }

        public void setWallet_name(String wallet_name) {
            this.wallet_name = wallet_name;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
