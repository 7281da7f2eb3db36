/*
 * Groups the product rows of one delivery under a name, a uid and a yunfei_total string. It also
 * holds logis_type, the list of ConfirmOrderBean_list_products_wuliu options for that delivery.
 * Every accessor passes its field through unchanged.
 */
package com.shop.app.mall.bean;

import java.util.List;

public class ConfirmOrderBean_list_products_delivery_list {
    /**
     name	-string	商品名称
     uid	-string	商品UID
     yunfei_total	-string	运费总额
     product_list	-array	商品列表
     */

    public String name;
    public String uid;
    public String yunfei_total;
    public List<ConfirmOrderBean_list_products_product_list> product_list;
    /**
     * Explicitly null, so getLogis_type returns null, not an empty list, until a list is assigned.
     */
    public List<ConfirmOrderBean_list_products_wuliu> logis_type=null;

    public List<ConfirmOrderBean_list_products_wuliu> getLogis_type() {
        return logis_type;
    }

    public void setLogis_type(List<ConfirmOrderBean_list_products_wuliu> logis_type) {
        this.logis_type = logis_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getYunfei_total() {
        return yunfei_total;
    }

    public void setYunfei_total(String yunfei_total) {
        this.yunfei_total = yunfei_total;
    }

    public List<ConfirmOrderBean_list_products_product_list> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<ConfirmOrderBean_list_products_product_list> product_list) {
        this.product_list = product_list;
    }
}
