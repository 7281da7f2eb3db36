/*
 * Sits at the top of the order-confirmation data: an address id, an is_can_invoice flag and one
 * ConfirmOrderBean_list that carries the totals and per-supplier products.
 */
package com.shop.app.mall.bean;

public class ConfirmOrderBean {
    /**
     address_id	-string	地址ID
     list	-object	订单商品信息
     */

    public String address_id;
    public ConfirmOrderBean_list list;

    /**
     * is_can_invoice	-number	0/1是否可开发票
     */
    public int is_can_invoice;

    /**
     * Returns 0 when the field was never assigned, since int fields default to 0.
     */
    public int getIs_can_invoice() {
        return is_can_invoice;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public ConfirmOrderBean_list getList() {
        return list;
    }

    public void setList(ConfirmOrderBean_list list) {
        this.list = list;
    }
}
